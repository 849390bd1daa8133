/*
 * A date strip with two pagers, a one-week row and a six-row month grid, of which one is visible
 * at a time. Both pagers map page numbers to dates around a fixed centre page holding the week or
 * month current at construction. Both redraw every page when the selection or the order marks
 * change. The selected day lives in the static Config.selectionDate, so it is shared with the host
 * and survives switching pagers. The listener must be set after construction, since init collapses
 * before any listener exists and that first switch reports nothing.
 */
package com.galnelin.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnelin.AccountManager;
import com.galnelin.calendar.common.Config;
import com.galnelin.databinding.DayCellViewBinding;
import com.galnelin.databinding.HorizontalExpCalendarBinding;
import com.galnelin.events.DayUpdateEvent;
import com.galnelin.model.Order;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Calendar strip: one week, or a whole month when expanded. Tapping a day selects it
 * (Config.selectionDate), tells the listener and posts a DayUpdateEvent. With custom marks on,
 * each day shows how many stored orders it has.
 */
public class HorizontalExpCalendar extends FrameLayout {

    public interface HorizontalExpCalListener {
        void onCalendarScroll(DateTime dateTime);

        void onDateSelected(DateTime dateTime);

        void onChangeViewPager(Config.ViewPagerType viewPagerType);
    }

    /**
     * There are 1001 pages, with the middle one, 500, as the construction week or month, so the
     * week pager reaches 500 weeks either way and the month pager 500 months.
     */
    private static final int PAGES = 1001;
    private static final int MIDDLE = PAGES / 2;

    /**
     * These are the Monday of the current week and the first of the current month, both at start
     * of day; they anchor page MIDDLE.
     */
    private final DateTime initWeek = DateTime.now().withTimeAtStartOfDay().withDayOfWeek(1);
    private final DateTime initMonth = DateTime.now().withTimeAtStartOfDay().withDayOfMonth(1);

    private HorizontalExpCalendarBinding binding;
    private HorizontalExpCalListener listener;
    private boolean expanded = false;
    private boolean renderMarks = false;
    private Map<String, Integer> orderCounts = new HashMap<>();

    public HorizontalExpCalendar(Context context) {
        super(context);
        init();
    }

    public HorizontalExpCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = HorizontalExpCalendarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initPager(binding.weekViewPager, Config.ViewPagerType.WEEK);
        initPager(binding.monthViewPager, Config.ViewPagerType.MONTH);
        collapse();
    }

    private void initPager(ViewPager pager, Config.ViewPagerType type) {
        pager.setAdapter(new CalendarAdapter(type));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (listener != null) listener.onCalendarScroll(firstDay(type, position));
            }
        });
    }

    public void setHorizontalExpCalListener(HorizontalExpCalListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        showPager(true);
    }

    public void collapse() {
        showPager(false);
    }

    private void showPager(boolean month) {
        expanded = month;
        Config.currentViewPager = month ? Config.ViewPagerType.MONTH : Config.ViewPagerType.WEEK;
        binding.monthViewPager.setVisibility(month ? View.VISIBLE : View.GONE);
        binding.weekViewPager.setVisibility(month ? View.GONE : View.VISIBLE);
        ViewPager pager = month ? binding.monthViewPager : binding.weekViewPager;
        // Jumps to the page holding the selected day, so expanding shows that day's month and
        // collapsing shows its week. A change of page can fire onPageSelected, and so
        // onCalendarScroll.
        pager.setCurrentItem(pageOf(Config.currentViewPager, Config.selectionDate), false);
        if (listener != null) listener.onChangeViewPager(Config.currentViewPager);
    }

    /**
     * Shows the calendar and brings the host's day label up to the selected day.
     */
    public void setVisible() {
        setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new DayUpdateEvent(Config.selectionDate.getDayOfMonth(), Config.selectionDate.getMonthOfYear()));
    }

    /**
     * Counts the stored orders of each day (by the date part of date_creation) and shows the
     * counts when render is true.
     */
    public void renderCustomMarks(boolean render) {
        renderMarks = render;
        orderCounts.clear();
        // Reads the "orders" list from the Paper book named by AccountManager.getDBname(). With
        // nothing stored, the empty default leaves every count unset.
        List<Order> orders = Paper.book(AccountManager.getDBname()).read("orders", new ArrayList<Order>());
        for (Order order : orders) {
            String date = order.getDateCreation();
            // A value with no space has no date part to cut off, so it is not counted.
            if (date == null || date.lastIndexOf(" ") < 0) continue;
            // The key is everything before the last space. It only matches a cell when that part
            // has the yyyy-MM-dd form that dayCell looks up.
            String day = date.substring(0, date.lastIndexOf(" "));
            Integer count = orderCounts.get(day);
            orderCounts.put(day, count == null ? 1 : count + 1);
        }
        refresh();
    }

    private void selectDate(DateTime date) {
        Config.selectionDate = date;
        // Redraws both pagers, so the old day loses and the new day gains the bold text and the
        // mark.
        refresh();
        EventBus.getDefault().post(new DayUpdateEvent(date.getDayOfMonth(), date.getMonthOfYear()));
        if (listener != null) listener.onDateSelected(date);
    }

    private void refresh() {
        // This works as a full redraw because getItemPosition returns POSITION_NONE, which makes
        // each pager destroy and rebuild every page it holds.
        binding.weekViewPager.getAdapter().notifyDataSetChanged();
        binding.monthViewPager.getAdapter().notifyDataSetChanged();
    }

    private DateTime firstDay(Config.ViewPagerType type, int position) {
        // For example, page 503 of the week pager is initWeek plus 3 weeks, and page 498 of the
        // month pager is initMonth minus 2 months.
        return type == Config.ViewPagerType.WEEK ? initWeek.plusWeeks(position - MIDDLE) : initMonth.plusMonths(position - MIDDLE);
    }

    private int pageOf(Config.ViewPagerType type, DateTime date) {
        DateTime day = date.withTimeAtStartOfDay();
        if (type == Config.ViewPagerType.WEEK) {
            // This is the millisecond gap between the two Mondays, in whole days. A span that
            // crosses a clock change is an hour short or long, so 7 days can come out as 6.
            long days = (day.withDayOfWeek(1).getMillis() - initWeek.getMillis()) / (24L * 3600 * 1000);
            // Rounding to whole weeks absorbs that: 6 / 7.0 rounds to 1, and a Monday 14 days
            // later gives 14 / 7.0 = 2, page 502.
            return MIDDLE + (int) Math.round(days / 7.0);
        }
        // Counts calendar months apart and ignores the day. A selection in November of the year
        // before, with initMonth in February, gives -12 + 11 - 2 = -3, which is page 497.
        int months = (day.getYear() - initMonth.getYear()) * 12 + day.getMonthOfYear() - initMonth.getMonthOfYear();
        return MIDDLE + months;
    }

    private View dayCell(ViewGroup row, DateTime date, int month) {
        DayCellViewBinding cell = DayCellViewBinding.inflate(LayoutInflater.from(getContext()), row, false);
        // Zero width with weight 1 gives the seven cells of a row equal shares of it.
        cell.getRoot().setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cell.text.setText(String.valueOf(date.getDayOfMonth()));
        boolean selected = date.withTimeAtStartOfDay().isEqual(Config.selectionDate.withTimeAtStartOfDay());
        boolean today = date.withTimeAtStartOfDay().isEqual(DateTime.now().withTimeAtStartOfDay());
        // In the month grid, days of neighbouring months are light grey even when they are today.
        // Otherwise today is blue and other days black. Week rows pass month 0, so they never grey
        // a day.
        cell.text.setTextColor(month != 0 && date.getMonthOfYear() != month ? Color.LTGRAY : today ? Color.parseColor("#007DD8") : Color.BLACK);
        cell.text.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        cell.markContainer.getRoot().setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        Integer count = orderCounts.get(date.toString("yyyy-MM-dd"));
        // orderCounts is filled whether marks are on or off; only this flag decides whether a
        // count is shown.
        if (renderMarks && count != null) {
            cell.orderCount.setText(String.valueOf(count));
            cell.orderCount.setVisibility(View.VISIBLE);
        } else {
            cell.orderCount.setVisibility(View.INVISIBLE);
        }
        cell.getRoot().setOnClickListener(v -> selectDate(date));
        return cell.getRoot();
    }

    private LinearLayout weekRow(DateTime monday, int month) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            row.addView(dayCell(row, monday.plusDays(i), month));
        }
        return row;
    }

    private class CalendarAdapter extends PagerAdapter {
        private final Config.ViewPagerType type;

        CalendarAdapter(Config.ViewPagerType type) {
            this.type = type;
        }

        @Override
        public int getCount() {
            return PAGES;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            DateTime first = firstDay(type, position);
            View page;
            if (type == Config.ViewPagerType.WEEK) {
                page = weekRow(first, 0);
            } else {
                LinearLayout month = new LinearLayout(getContext());
                month.setOrientation(LinearLayout.VERTICAL);
                // The grid starts on the Monday on or before the 1st, so up to six days of the
                // previous month lead the first row.
                DateTime monday = first.withDayOfWeek(1);
                // Six rows give 42 cells, enough for a 31-day month that starts on a Sunday: 6
                // leading days plus 31 is 37.
                for (int i = 0; i < 6; i++) {
                    month.addView(weekRow(monday.plusWeeks(i), first.getMonthOfYear()),
                            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                }
                page = month;
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
