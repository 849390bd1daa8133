/*
 * Opens MainActivity after sign-in and waits until the app's messenger exists and is connected. It
 * then checks that a JWT was fetched, and that the test server recorded a messenger_fcm_token for
 * the user equal to the fcmToken it received.
 */
package com.galnelin.messenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galnelin.App;
import com.galnelin.FreshState;
import com.galnelin.TestServer;
import com.galnelin.generalui.MainActivity;
import com.galnelin.model.UserData;
import com.google.gson.JsonObject;

import io.paperdb.Paper;
import stubserver.Centrifugo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The messenger connects when the main screen opens: push token, messenger JWT, WebSocket, the user's channel. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void theMainScreenRegistersThePushTokenAndConnectsTheMessenger() {
        FreshState.reset();
        UserData user = TestServer.signIn("msg-connect@test.ru", "secret1");
        Robolectric.buildActivity(MainActivity.class).setup();
        App app = Chats.app();
        // The null check guards isConnected while the messenger may not exist yet.
        TestServer.idleUntil(() -> app.getMessenger() != null && app.getMessenger().isConnected());

        assertNotNull(app.getJwtReceiver().getJwt());
        // The token reaches the server separately from the connection, so the test waits until the
        // server's record for the user has it.
        TestServer.idleUntil(() -> Centrifugo.sent(user.getId()).has("messenger_fcm_token"));
        JsonObject sent = Centrifugo.sent(user.getId());
        assertEquals(sent.get("fcmToken"), sent.get("messenger_fcm_token"));
    }
}
