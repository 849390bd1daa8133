package com.galnelin.generalui.accounts;

import java.util.Objects;

/**
 * A signed-in account, kept in the default Paper book. Equal by id alone, so the stored accounts
 * list holds each account once.
 */
public class Account {
    private int id;
    private String name;
    private String authToken;

    public Account(int id, String name, String authToken) {
        this.id = id;
        this.name = name;
        this.authToken = authToken;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return id == ((Account) obj).id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
