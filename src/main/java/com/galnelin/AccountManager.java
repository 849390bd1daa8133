/*
 * Tracks which account is active and keeps that choice in Paper storage. The default book holds
 * currentAccount, currentId and the list of known accounts. Each account's own data lives in a
 * book named after its numeric id. App calls init once at startup, after Paper.init. The
 * constructor restores the saved account, or builds one from an older local_user entry and copies
 * that user's keys into the per-id book. Every account change rewrites the saved values and asks
 * App to open that id's chat database, so getDBname, which other code uses to pick a book, follows
 * the current account.
 */
package com.galnelin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.galnelin.generalui.accounts.Account;
import com.galnelin.model.UserData;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class AccountManager {
    // Instance of the Singleton. Volatile is needed to meet the visibility requirement.
    // We need it because threads can cache values and don't see changes, made by other threads.
    // Volatile, in turn, prevents threads from caching a variable.
    private static volatile AccountManager instance;

    /**
     * Both setCurrentAccount overloads update currentAccount and currentId together. switchAccount
     * sets the id first and replaces the account only when a stored entry with that id exists.
     */
    private Account currentAccount;
    private int currentId;

    private final App app;

    /**
     * Builds a new instance each time it is called, replacing any earlier one; getInstance returns
     * whatever was stored here.
     */
    protected static void init(App app) {
        Log.e("account manager", "init: "+(app == null));
        instance = new AccountManager(app);
    }

    private AccountManager(App app) {
        this.app = app;

        // This local shadows the field, which is still null at this point; only the value read
        // from storage is tested below.
        Account currentAccount = Paper.book().read("currentAccount");
        UserData localUser = Paper.book().read("local_user");
        if(localUser!=null){
            // Runs only when a user was stored but no account was saved yet: the default-book data
            // is moved under the user's id.
            if(currentAccount==null){
                String dbName = String.valueOf(localUser.getId());
                int id = localUser.getId();
                String name = localUser.getFullName();
                // Each key is copied only if the per-id book lacks it and, for the later keys, the
                // default book holds a value, so existing per-account data is never overwritten.
                if(!Paper.book(dbName).contains("local_user")) Paper.book(dbName).write("local_user", localUser);
                if(!Paper.book(dbName).contains("isEmployee") && Paper.book().read("isEmployee")!=null) Paper.book(dbName).write("isEmployee", Paper.book().read("isEmployee"));
                if(!Paper.book(dbName).contains("myId") && Paper.book().read("myId")!=null) Paper.book(dbName).write("myId", Paper.book().read("myId"));
                String authToken = Paper.book().read("authToken");
                if(!Paper.book(dbName).contains("authToken") && authToken!=null) Paper.book(dbName).write("authToken", authToken);
                // authToken may be null here; the account is still created and made current.
                setCurrentAccount(id, name, authToken);
            }
        }
        // At most one of the two setCurrentAccount calls runs, because the branch above requires
        // this stored account to be null.
        if(currentAccount!=null) {
            Log.i("accounts","AccountManager: currentAccount "+currentAccount.getId());
            setCurrentAccount(currentAccount);
        }
    }

    /**
     * Needs both an active account and a local_user entry in that account's book.
     */
    public static boolean isLoggedIn() {
        return getInstance().getCurrentAccount()!=null &&
               Paper.book(getDBname()).read("local_user")!=null;
    }

    public static AccountManager getInstance() {
        return instance;
    }



    public int getCurrentAccountId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
        Paper.book().write("currentId", currentId);
    }

    /**
     * The book name is the id in decimal, e.g. id 42 gives "42"; before any account is set
     * currentId is 0, giving "0".
     */
    public static String getDBname() {
        int currentAccountId = AccountManager.getInstance().getCurrentAccountId();
        return String.valueOf(currentAccountId);
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(int id, String name, String authToken) {
        this.currentAccount = new Account(id, name, authToken);
        this.currentId = id;
        Paper.book().write("currentAccount", currentAccount);
        Paper.book().write("currentId", currentId);
        // The duplicate check relies on Account's equals, so an equal account is not appended
        // twice.
        List<Account> accounts = Paper.book().read("accounts", new ArrayList<Account>());
        if(!accounts.contains(currentAccount)) accounts.add(currentAccount);
        app.switchChatDatabase(id);
        Paper.book().write("accounts", accounts);
    }

    private void setCurrentAccount(Account acc) {
        this.currentAccount = acc;
        this.currentId = acc.getId();
        Paper.book().write("currentAccount", currentAccount);
        Paper.book().write("currentId", currentId);
        List<Account> accounts = Paper.book().read("accounts", new ArrayList<Account>());
        if(!accounts.contains(currentAccount)) accounts.add(currentAccount);
        app.switchChatDatabase(currentId);
        Paper.book().write("accounts", accounts);
    }
    /**
     * Order matters: the saved id and account are written, the socket is closed, and the chat
     * database is reopened for the new id. Only then is the activity finished and restarted with
     * its own intent, so the new screen reads the new account's data.
     */
    public void  switchAccount(int id, Activity activity){
        this.currentId = id;
        List<Account> accounts = Paper.book().read("accounts", new ArrayList<Account>());
        for(Account acc : accounts) {
            if(acc.getId()==id){
                currentAccount = acc;
            }
        }
        Paper.book().write("currentAccount", currentAccount);
        Paper.book().write("currentId", currentId);
        app.closeWebSocketMessanger();
        app.switchChatDatabase(id);
        Intent intent = activity.getIntent();

        activity.finish();

        activity.startActivity(intent);

    }
    /**
     * Unlike the reads in the setters, no default list is passed here.
     */
    public List<Account> connectedAccounts() {
        return Paper.book().read("accounts");
    }

}
