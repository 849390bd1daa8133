/*
 * Holds three private string fields: id, name and image.
 */
package com.galnelin.direct.accounts.connectvk;

public class GroupModel {

    private String id;

    private String name;

    private String image;
}
