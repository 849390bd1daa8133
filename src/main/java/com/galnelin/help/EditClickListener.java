package com.galnelin.help;

/**
 * Reports a tap on the edit control of the row at the given position, with the row's name.
 */
public interface EditClickListener {
    void onClick(int position, String name);
}
