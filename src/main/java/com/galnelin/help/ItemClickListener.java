package com.galnelin.help;

/**
 * Reports a tap on the list row or option at the given position.
 */
public interface ItemClickListener {
    void onClick(int position);
}
