/*
 * Holds seven integer totals for one period in package-visible mutable fields; StatsPagerAdapter
 * starts from all zeros and overwrites them in place.
 */
package com.galnelin.stats;

public class Statistics {
    int count;
    int turnover;
    int costPrice;
    int cash;
    int cashless;
    int expense;
    int profit;


    public Statistics(int count, int turnover, int costPrice, int cash, int cashless, int expense, int profit) {
        this.count = count;
        this.turnover = turnover;
        this.costPrice = costPrice;
        this.cash = cash;
        this.cashless = cashless;
        this.expense = expense;
        this.profit = profit;
    }

}
