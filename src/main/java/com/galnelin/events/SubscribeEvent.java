/*
 * Event carrying a subscribed flag, fixed once at construction.
 */
package com.galnelin.events;

public class SubscribeEvent {

    private boolean subscribed;

    public SubscribeEvent(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
