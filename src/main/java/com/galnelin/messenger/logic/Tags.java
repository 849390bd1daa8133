/*
 * Holds two shared string constants for view and lifecycle tags.
 */
package com.galnelin.messenger.logic;

public class Tags {
    public final static String VIEW_TAG = "view_tag";
    public final static String LC_TAG = "lifecycle_tag";
}
