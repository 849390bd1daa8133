package com.galnelin.events;

/**
 * Event telling the order list which day the calendar now shows: day of month and month (1-12).
 */
public class DayUpdateEvent {

    private int day;
    private int month;

    public DayUpdateEvent(int day, int month) {
        this.day = day;
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }
}
