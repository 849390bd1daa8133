package com.galnelin.auth.view;

import com.galnelin.generalui.accounts.AuthView;

/**
 * The login screen: the same commands as AuthView, which the account screens use. Errors and
 * acceptEnter reach only a view attached at that moment.
 */
public interface AuthFView extends AuthView {
}
