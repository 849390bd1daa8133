/*
 * Holds a shopping-list entry whose name is fixed and whose tick state changes in place.
 */
package com.galnelin.model.local;

/**
 * A shopping-list entry and whether it is ticked.
 */
public class Purchase {
    private String name;
    private boolean selected;

    public Purchase(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Mutates the same object the list holds.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
