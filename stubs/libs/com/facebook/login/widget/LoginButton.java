// Stand-in for the Facebook SDK's LoginButton (the Facebook sign-in service can't be reached): a button that signs in through LoginManager.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LoginButton extends AppCompatButton {
    private OnClickListener externalListener;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The caller's listener runs first, then the sign-in, as with the SDK's button.
        super.setOnClickListener(view -> {
            if (externalListener != null) externalListener.onClick(view);
            if (callback != null) callback.onSuccess(LoginManager.getInstance().logIn());
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        externalListener = listener;
    }

    /** The stand-in grants whatever is asked for. */
    public void setPermissions(String... permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }
}
