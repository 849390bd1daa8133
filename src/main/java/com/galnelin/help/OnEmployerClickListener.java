package com.galnelin.help;

/**
 * Reports the picked employee: login e-mail, name, employee id and role.
 */
public interface OnEmployerClickListener {
    void onClick(String email, String name, int id, int role);
}
