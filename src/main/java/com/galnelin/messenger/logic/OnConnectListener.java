/*
 * Declares a single no-argument onConnect callback for connection notifications.
 */
package com.galnelin.messenger.logic;

public interface OnConnectListener {
    void onConnect();
}
