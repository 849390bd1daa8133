/*
 * Reports that history was updated, or an error with no detail.
 */
package com.galnelin.messenger.logic;

public interface OnHistoryUpdateListener {

    void onHistoryUpdated();

    void onError();

}
