// Stand-in for the Facebook SDK's LoginManager (the Facebook sign-in service can't be reached): signs in with a token made on the device.
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    /** Signs in: a new token, valid 60 days, becomes the current one. */
    public LoginResult logIn() {
        AccessToken token = new AccessToken("fb-" + UUID.randomUUID(),
                new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
        AccessToken.setCurrentAccessToken(token);
        return new LoginResult(token);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
