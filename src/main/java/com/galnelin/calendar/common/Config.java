package com.galnelin.calendar.common;

import org.joda.time.DateTime;

/**
 * State shared by the calendar and its host: the selected day (today until one is picked) and the
 * pager in use.
 */
public class Config {

    public enum ViewPagerType {
        MONTH, WEEK
    }

    public static DateTime selectionDate = DateTime.now().withTimeAtStartOfDay();

    public static ViewPagerType currentViewPager = ViewPagerType.WEEK;
}
