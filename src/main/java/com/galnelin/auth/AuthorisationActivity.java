/*
 * Decides at startup whether the user goes straight into the app or must log in. It reads the
 * saved token, user id, registration and subscription flags, and the local user from the Paper
 * book named by AccountManager. It also records the install referrer in that book asynchronously.
 * It then either starts TutorialActivity or MainActivity and finishes, or disables FCM and shows
 * AuthFragment in the auth container.
 */
package com.galnelin.auth;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.galnelin.AccountManager;
import com.galnelin.R;
import com.galnelin.auth.fragment.AuthFragment;
import com.galnelin.generalui.MainActivity;
import com.galnelin.help.FCMHandler;
import com.galnelin.model.UserData;
import com.galnelin.tutorial.TutorialActivity;

import io.paperdb.Paper;

public class AuthorisationActivity extends AppCompatActivity {

    /**
     * These are loaded once in onCreate from the Paper book and used only for the routing decision
     * there.
     */
    private boolean isNewReg, isSubscribe;
    private UserData localUserData;
    /**
     * This is kept as a field so that the asynchronous setup callback can read from and close the
     * same connection.
     */
    private InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity);

        // FCM is enabled up front and disabled again below if no session is found.
        FCMHandler.enableFCM();
        System.out.println(this.getExternalCacheDir());
        Log.i("paperPath: ", Paper.book(AccountManager.getDBname()).getPath());
        // Missing keys fall back to false, so a fresh install counts as neither newly registered
        // nor subscribed. localUserData is null when it was never saved.
        isNewReg = Paper.book(AccountManager.getDBname()).read("new_reg", false);
        isSubscribe = Paper.book(AccountManager.getDBname()).read("isSubscribe", false);
        localUserData = Paper.book(AccountManager.getDBname()).read("local_user");
        getIntent().getBooleanExtra("login", false);

        Paper.book(AccountManager.getDBname()).write("firstLaunch",true);
        String auth = "";
        // When no token is stored, auth stays an empty string, which the routing test treats as
        // logged out.
        if (Paper.book(AccountManager.getDBname()).read("authToken") != null) {
            auth = Paper.book(AccountManager.getDBname()).read("authToken");
        }

        referrerClient = InstallReferrerClient.newBuilder(this).build();
        // startConnection returns at once and the listener runs later. The referrer may therefore
        // be written after this activity has already routed and finished.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        // Connection established.
                        ReferrerDetails response = null;
                        try {
                            // getInstallReferrer can throw RemoteException. In that case the stack
                            // trace is printed and nothing is stored.
                            response = referrerClient.getInstallReferrer();
                            String referrerUrl = response.getInstallReferrer();
                            long referrerClickTime = response.getReferrerClickTimestampSeconds();
                            long appInstallTime = response.getInstallBeginTimestampSeconds();
                            Log.i("installRefferer: ", response.getInstallReferrer());
                            // Readers of the referrer must use this exact key.
                            Paper.book(AccountManager.getDBname()).write("refferer", response.getInstallReferrer());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } finally {
                            // The connection is closed whether or not the read succeeded.
                            referrerClient.endConnection();
                        }
                        break;
                    // On either failure code nothing is read, and the connection is only closed.
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        // API not available on the current Play Store app.
                        referrerClient.endConnection();
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        // Connection couldn't be established.
                        referrerClient.endConnection();
                        break;
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });

        // myId defaults to 0 when it is unset, and the check below treats 0 as not logged in.
        int myId = 0;
        if (Paper.book(AccountManager.getDBname()).read("myId") != null) {
            myId = Paper.book(AccountManager.getDBname()).read("myId");
        }
        // A session counts only when a token exists and the stored id is neither 0 nor 295.
        // Anything else falls through to the login flow.
        if (!auth.isEmpty() && myId != 295 && myId != 0) {
            // Example: new_reg true, isSubscribe false and activeSubscribe 0 lead to the tutorial,
            // while activeSubscribe 1 leads to MainActivity. The localUserData null check must
            // come before getUserSubscribe, or the call fails on a missing user.
            if (isNewReg && !isSubscribe && localUserData != null
                    && localUserData.getUserSubscribe().getActiveSubscribe() != 1) {
                Intent intent = new Intent(this, TutorialActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // Finishing removes this screen, so Back from the next screen does not return here.
            finish();

        } else {
            FCMHandler.disableFCM();
            Bundle args = new Bundle();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragment_transaction = fragmentManager.beginTransaction();
            Fragment auth_fragment = new AuthFragment();
            auth_fragment.setArguments(args);
            fragment_transaction.add(R.id.auth_container, auth_fragment);
            // The add is committed even if the activity state was already saved. In that case the
            // transaction is not kept if the activity is restored.
            fragment_transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the given text as the title of a dialog that reuses the add-employer success layout,
     * with the subtitle hidden. OK only dismisses the dialog.
     */
    private void showAtentionDialog(String reffer) {
        Dialog dialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        dialog.getWindow().setBackgroundDrawableResource(R.color.dark_grey);

        dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        dialog.setContentView(R.layout.dialog_success_add_employer);
        ((TextView) dialog.findViewById(R.id.title)).setText(reffer);
        ((TextView) dialog.findViewById(R.id.sub_title)).setVisibility(View.GONE);
        dialog.findViewById(R.id.ok).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }
}
