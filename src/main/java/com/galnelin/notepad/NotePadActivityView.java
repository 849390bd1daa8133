/*
 * Declares the two calls the presenter makes on the notes screen. The @Skip annotation gives both
 * calls the skip strategy.
 */
package com.galnelin.notepad;

import com.galnelin.model.local.Notepad;

import java.util.ArrayList;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.Skip;

@Skip
interface NotePadActivityView extends MvpView {

    void showNotes(ArrayList<Notepad> notes);
    void showError(String error);
}
