/*
 * Turns RecyclerView vertical scroll deltas into onGoUp and onGoDown calls. setOnRvScrollListener
 * keeps at most one such listener attached by removing the previous one first; listeners added
 * directly through addOnScrollListener are not affected.
 */
package com.galnelin.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports the scroll direction to one listener at a time.
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Remembered only so the next setOnRvScrollListener call can detach it.
     */
    private OnScrollListener rvScrollListener;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the listener set before.
     */
    public void setOnRvScrollListener(OnScrollListener listener) {
        if (rvScrollListener != null) {
            removeOnScrollListener(rvScrollListener);
        }
        rvScrollListener = listener;
        addOnScrollListener(listener);
    }

    public static abstract class OnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // A positive dy means the content scrolled toward its end. A dy of 0, as in a
            // horizontal-only scroll, calls neither method.
            if (dy > 0) {
                onGoDown();
            } else if (dy < 0) {
                onGoUp();
            }
        }

        protected abstract void onGoUp();

        protected abstract void onGoDown();
    }
}
