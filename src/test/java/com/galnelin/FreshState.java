package com.galnelin;

import androidx.test.core.app.ApplicationProvider;

import java.lang.reflect.Field;
import java.util.Map;

import io.paperdb.Paper;

/**
 * Static state that outlives Robolectric's per-test application: Paper keeps its books (and their
 * folders) in a static map, and ButterKnife's click debouncing waits for a main-looper message that a
 * finished test may have dropped. reset() drops the books so a test starts with empty storage, sets up
 * the accounts again as App.onCreate does, and lets clicks through.
 */
public final class FreshState {

    public static void reset() {
        try {
            Field books = Paper.class.getDeclaredField("mBookMap");
            books.setAccessible(true);
            ((Map<?, ?>) books.get(null)).clear();
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AccountManager.init(ApplicationProvider.getApplicationContext());
    }
}
