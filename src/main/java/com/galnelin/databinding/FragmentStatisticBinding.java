/*
 * Binds the views of the statistic fragment layout to typed final fields, so callers can read them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or hands an already inflated tree straight to bind. bind
 * looks up seventeen child views by id in a fixed order and throws at the first one that is
 * absent. Otherwise it casts the root to FrameLayout and passes every view to the private
 * constructor. The resulting object only holds the references and does no further work.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.galnelin.R;

/**
 * Provides direct access to all views defined in {@code fragment_statistic.xml}.
 */
public final class FragmentStatisticBinding implements ViewBinding {
    // region Properties
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final CardView cardViewDateBegin;

    @NonNull
    public final CardView cardViewDateEnd;

    @NonNull
    public final CardView cardViewShow;

    @NonNull
    public final MaterialCardView cardViewToday;

    @NonNull
    public final MaterialCardView cardViewYesterday;

    @NonNull
    public final EditText edtEndDate;

    @NonNull
    public final EditText edtStartDate;

    @NonNull
    public final LinearLayout linearEnd;

    @NonNull
    public final LinearLayout linearStart;

    @NonNull
    public final ImageView navigationMenu;

    /**
     * A ConstraintLayout found below the root under the id R.id.rootView; despite the field name,
     * it is a different object from the FrameLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout statsTabLayout;

    @NonNull
    public final ViewPager2 statsViewPager;

    @NonNull
    public final TextView textToday;

    @NonNull
    public final TextView textYesterday;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View viewLine;

    // endregion

    // region Constructors
    private FragmentStatisticBinding(@NonNull FrameLayout rootLayout,
                                    @NonNull CardView cardViewDateBegin,
                                    @NonNull CardView cardViewDateEnd,
                                    @NonNull CardView cardViewShow,
                                    @NonNull MaterialCardView cardViewToday,
                                    @NonNull MaterialCardView cardViewYesterday,
                                    @NonNull EditText edtEndDate,
                                    @NonNull EditText edtStartDate,
                                    @NonNull LinearLayout linearEnd,
                                    @NonNull LinearLayout linearStart,
                                    @NonNull ImageView navigationMenu,
                                    @NonNull ConstraintLayout rootView,
                                    @NonNull TabLayout statsTabLayout,
                                    @NonNull ViewPager2 statsViewPager,
                                    @NonNull TextView textToday,
                                    @NonNull TextView textYesterday,
                                    @NonNull Toolbar toolbar,
                                    @NonNull View viewLine) {
        // Store root view for direct access
        this.rootLayout = rootLayout;

        // Plain one-to-one assignments. Several parameters share a type (three CardViews, two
        // MaterialCardViews, two EditTexts, two LinearLayouts, two TextViews), so a swapped
        // argument in bind would still compile; only the argument order keeps each field on its
        // own view.
        this.cardViewDateBegin = cardViewDateBegin;
        this.cardViewDateEnd = cardViewDateEnd;
        this.cardViewShow = cardViewShow;
        this.cardViewToday = cardViewToday;
        this.cardViewYesterday = cardViewYesterday;
        this.edtEndDate = edtEndDate;
        this.edtStartDate = edtStartDate;
        this.linearEnd = linearEnd;
        this.linearStart = linearStart;
        this.navigationMenu = navigationMenu;
        this.rootView = rootView;
        this.statsTabLayout = statsTabLayout;
        this.statsViewPager = statsViewPager;
        this.textToday = textToday;
        this.textYesterday = textYesterday;
        this.toolbar = toolbar;
        this.viewLine = viewLine;
    }

    // endregion

    // region Public methods
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the outer FrameLayout that bind received, not the rootView field.
        return rootLayout;
    }

    // endregion

    // region Static methods
    @NonNull
    public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater cannot build layout params from the root's layout_
        // attributes, and the returned root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStatisticBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards. Passing
        // parent still lets the inflater create layout params that suit that parent.
        View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
        if (attachToParent) {
            // The parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Both inflate overloads end here, so the required-view checks in bind apply to every
        // layout they inflate.
        return bind(root);
    }

    @NonNull
    public static FragmentStatisticBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // view that was not found. Each step assigns the id before its lookup for that reason.
        int id;
        // The labeled block works as an early exit: any missing view breaks out to the throw
        // below, and only a complete set of views reaches the return inside.
        missingId:
        {
            id = R.id.cardView_date_begin;
            // findChildViewById searches only the descendants of the root and returns null when
            // none carries the id. Its generic result is cast at this assignment, so a view of
            // another type under this id throws ClassCastException.
            CardView cardViewDateBegin = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDateBegin == null) {
                break missingId;
            }

            // Example: if cardView_date_begin exists but cardView_date_end does not, id is
            // R.id.cardView_date_end when the break below fires, and the exception names that id.
            id = R.id.cardView_date_end;
            CardView cardViewDateEnd = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDateEnd == null) {
                break missingId;
            }

            id = R.id.cardView_show;
            CardView cardViewShow = ViewBindings.findChildViewById(rootView, id);
            if (cardViewShow == null) {
                break missingId;
            }

            id = R.id.cardViewToday;
            MaterialCardView cardViewToday = ViewBindings.findChildViewById(rootView, id);
            if (cardViewToday == null) {
                break missingId;
            }

            id = R.id.cardViewYesterday;
            MaterialCardView cardViewYesterday = ViewBindings.findChildViewById(rootView, id);
            if (cardViewYesterday == null) {
                break missingId;
            }

            id = R.id.edtEndDate;
            EditText edtEndDate = ViewBindings.findChildViewById(rootView, id);
            if (edtEndDate == null) {
                break missingId;
            }

            id = R.id.edtStartDate;
            EditText edtStartDate = ViewBindings.findChildViewById(rootView, id);
            if (edtStartDate == null) {
                break missingId;
            }

            id = R.id.linearEnd;
            LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
            if (linearEnd == null) {
                break missingId;
            }

            id = R.id.linearStart;
            LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
            if (linearStart == null) {
                break missingId;
            }

            id = R.id.navigation_menu;
            ImageView navigationMenu = ViewBindings.findChildViewById(rootView, id);
            if (navigationMenu == null) {
                break missingId;
            }

            // Looks up the child whose id is rootView. The local is called constraintRootView
            // because the method parameter already uses the name rootView.
            id = R.id.rootView;
            ConstraintLayout constraintRootView = ViewBindings.findChildViewById(rootView, id);
            if (constraintRootView == null) {
                break missingId;
            }

            id = R.id.statsTabLayout;
            TabLayout statsTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (statsTabLayout == null) {
                break missingId;
            }

            id = R.id.statsViewPager;
            ViewPager2 statsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (statsViewPager == null) {
                break missingId;
            }

            id = R.id.textToday;
            TextView textToday = ViewBindings.findChildViewById(rootView, id);
            if (textToday == null) {
                break missingId;
            }

            id = R.id.textYesterday;
            TextView textYesterday = ViewBindings.findChildViewById(rootView, id);
            if (textYesterday == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast throws ClassCastException
            // if the root passed in is not a FrameLayout.
            return new FragmentStatisticBinding((FrameLayout) rootView, cardViewDateBegin, cardViewDateEnd,
                    cardViewShow, cardViewToday, cardViewYesterday, edtEndDate, edtStartDate,
                    linearEnd, linearStart, navigationMenu, constraintRootView, statsTabLayout,
                    statsViewPager, textToday, textYesterday, toolbar, viewLine);
        }
        // getResourceName turns the id left over from the failed step into its full resource name,
        // in the package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, so bind and inflate need no throws clause. When several views are
        // absent, the lookup order decides which id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // endregion
}
