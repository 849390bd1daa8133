package com.galnelin.auth.view;

import com.galnelin.generalui.accounts.AuthView$$State;

/**
 * Passes AuthFView calls to the attached views, as AuthView$$State does. Nothing is kept for views
 * that attach afterwards.
 */
public class AuthFView$$State extends AuthView$$State implements AuthFView {
}
