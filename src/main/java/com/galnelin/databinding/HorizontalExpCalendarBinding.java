/*
 * Binds the horizontal calendar layout's root LinearLayout and four named children to final
 * fields; one of those children is wrapped in a nested binding. The inflate overloads inflate the
 * layout and end in bind. bind resolves each id in turn and jumps to a single throw at the first
 * missing one. Otherwise it builds the instance through the private constructor, and nothing is
 * recomputed afterwards.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code horizontal_exp_calendar.xml}.
 */
public final class HorizontalExpCalendarBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding that AnimateViewBinding.bind built from the view with id
     * animate_container, not that view itself.
     */
    @NonNull
    public final AnimateViewBinding animateContainer;

    @NonNull
    public final RelativeLayout centerContainer;

    @NonNull
    public final ViewPager monthViewPager;

    @NonNull
    public final ViewPager weekViewPager;

    // endregion

    // region Constructors
    private HorizontalExpCalendarBinding(@NonNull LinearLayout rootView,
                                        @NonNull AnimateViewBinding animateContainer,
                                        @NonNull RelativeLayout centerContainer,
                                        @NonNull ViewPager monthViewPager,
                                        @NonNull ViewPager weekViewPager) {
        this.rootView = rootView;
        this.animateContainer = animateContainer;
        this.centerContainer = centerContainer;
        this.monthViewPager = monthViewPager;
        this.weekViewPager = weekViewPager;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root that was given to bind.
        return rootView;
    }

    // endregion

    // region Static methods
    @NonNull
    public static HorizontalExpCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalExpCalendarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and then adds the root by hand. If a parent is given,
        // it only shapes the root's layout params at this point.
        View root = inflater.inflate(R.layout.horizontal_exp_calendar, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalExpCalendarBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.animate_container;
            // Found as a plain View because it is only handed on to AnimateViewBinding.bind. The
            // null check runs first, so a missing container is reported under its own id.
            View animateContainer = ViewBindings.findChildViewById(rootView, id);
            if (animateContainer == null) {
                break missingId;
            }
            // The nested binding is created before center_container, month_view_pager and
            // week_view_pager are looked up. If one of those is missing, this object is dropped
            // when the exception is thrown.
            AnimateViewBinding binding_animateContainer = AnimateViewBinding.bind(animateContainer);

            id = R.id.center_container;
            RelativeLayout centerContainer = ViewBindings.findChildViewById(rootView, id);
            if (centerContainer == null) {
                break missingId;
            }

            id = R.id.month_view_pager;
            ViewPager monthViewPager = ViewBindings.findChildViewById(rootView, id);
            if (monthViewPager == null) {
                break missingId;
            }

            id = R.id.week_view_pager;
            ViewPager weekViewPager = ViewBindings.findChildViewById(rootView, id);
            if (weekViewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
            return new HorizontalExpCalendarBinding((LinearLayout) rootView, binding_animateContainer,
                    centerContainer, monthViewPager, weekViewPager);
        }
        // After a break, id still names the lookup that failed, and getResourceName turns it into
        // a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
