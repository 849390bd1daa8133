package com.galnelin.stats.clientstats;

/**
 * One client's name and the sum of their orders.
 */
public class ClientStatModel {
    private String name;
    private long sum;

    public ClientStatModel(String name, long sum) {
        this.name = name;
        this.sum = sum;
    }

    public String getName() {
        return name;
    }

    public long getSum() {
        return sum;
    }
}
