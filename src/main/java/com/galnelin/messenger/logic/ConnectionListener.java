/*
 * Notified when the connection is established or dropped, with reason.
 */
package com.galnelin.messenger.logic;

public interface ConnectionListener {
    void onConnect();
    void onDisconnect(String reason);
}
