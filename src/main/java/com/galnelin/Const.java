package com.galnelin;

/**
 * Every sender and receiver compares this code, so it must stay the same for all of them.
 */
public class Const {
    public static final int CLIENT_ACTIVITY_CODE = 3344;
}
