package com.galnelin.help;

import com.galnelin.model.local.Notepad;

/**
 * Reports a tap on a note row.
 */
public interface NoteClickListener {
    void onClick(Notepad note);
}
