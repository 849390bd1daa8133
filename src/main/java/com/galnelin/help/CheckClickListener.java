package com.galnelin.help;

/**
 * Reports the new checked state of the row at the given position.
 */
public interface CheckClickListener {
    void onClick(int position, boolean isSelected);
}
