/*
 * Binds the activity_tutorial layout to typed fields: inflate builds the view tree from the
 * resource, and bind looks up 21 required child views by id and hands them, with the root, to the
 * private constructor. The lookups run one after another inside a labeled block, and the first one
 * that returns null jumps to a shared error path that throws with that view's resource name. So a
 * binding is only returned when every field is set.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnelin.R;

public final class ActivityTutorialBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; it is the view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView after;

    /**
     * after1 and the other fields ending in 1 come from ids ending in _1, so each is a view
     * distinct from the field of the same name without the suffix.
     */
    @NonNull
    public final TextView after1;

    @NonNull
    public final CardView cardviewNext;

    @NonNull
    public final CardView cardviewPay;

    @NonNull
    public final CardView cardviewPay1;

    @NonNull
    public final TextView googleAttention;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView infinityEmployee;

    @NonNull
    public final TextView infinityEmployee1;

    @NonNull
    public final TextView periodTitle;

    @NonNull
    public final TextView periodTitle1;

    @NonNull
    public final TextView pricePerMonth;

    @NonNull
    public final TextView pricePerMonth1;

    @NonNull
    public final RelativeLayout subscrLayout;

    @NonNull
    public final RelativeLayout subscrLayout1;

    @NonNull
    public final LinearLayout subscritionLayout;

    @NonNull
    public final TextView tempTitle;

    @NonNull
    public final TextView tempTitle1;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager viewpagerTutorial;

    private ActivityTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView after,
            @NonNull TextView after1, @NonNull CardView cardviewNext, @NonNull CardView cardviewPay,
            @NonNull CardView cardviewPay1, @NonNull TextView googleAttention, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull TextView infinityEmployee, @NonNull TextView infinityEmployee1,
            @NonNull TextView periodTitle, @NonNull TextView periodTitle1, @NonNull TextView pricePerMonth,
            @NonNull TextView pricePerMonth1, @NonNull RelativeLayout subscrLayout,
            @NonNull RelativeLayout subscrLayout1, @NonNull LinearLayout subscritionLayout,
            @NonNull TextView tempTitle, @NonNull TextView tempTitle1, @NonNull TextView title,
            @NonNull ViewPager viewpagerTutorial) {
        this.rootView = rootView;
        this.after = after;
        this.after1 = after1;
        this.cardviewNext = cardviewNext;
        this.cardviewPay = cardviewPay;
        this.cardviewPay1 = cardviewPay1;
        this.googleAttention = googleAttention;
        this.image1 = image1;
        this.image2 = image2;
        this.infinityEmployee = infinityEmployee;
        this.infinityEmployee1 = infinityEmployee1;
        this.periodTitle = periodTitle;
        this.periodTitle1 = periodTitle1;
        this.pricePerMonth = pricePerMonth;
        this.pricePerMonth1 = pricePerMonth1;
        this.subscrLayout = subscrLayout;
        this.subscrLayout1 = subscrLayout1;
        this.subscritionLayout = subscritionLayout;
        this.tempTitle = tempTitle;
        this.tempTitle1 = tempTitle1;
        this.title = title;
        this.viewpagerTutorial = viewpagerTutorial;
    }

    /**
     * Returns the view bind received; when created through inflate, this is the layout's top view,
     * not the parent it may have been added to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root has no parent and the caller must
     * place it in a hierarchy.
     */
    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. false is
        // always passed because inflating with true would return the parent instead of the layout
        // root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; with false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView1) {
        // Holds the id of the lookup being tried; after a failed lookup it still holds that id,
        // which is how the error path knows which view was missing.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw after it; the block
        // ends in a return, so the throw is reached only through a break.
        missingId: {
            id = R.id.after;
            TextView after = ViewBindings.findChildViewById(rootView1, id);
            if (after == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first null, so when several ids are
            // missing, only the earliest in this sequence is reported.
            id = R.id.after_1;
            TextView after1 = ViewBindings.findChildViewById(rootView1, id);
            if (after1 == null) {
                break missingId;
            }

            id = R.id.cardview_next;
            CardView cardviewNext = ViewBindings.findChildViewById(rootView1, id);
            if (cardviewNext == null) {
                break missingId;
            }

            id = R.id.cardview_pay;
            CardView cardviewPay = ViewBindings.findChildViewById(rootView1, id);
            if (cardviewPay == null) {
                break missingId;
            }

            id = R.id.cardview_pay_1;
            CardView cardviewPay1 = ViewBindings.findChildViewById(rootView1, id);
            if (cardviewPay1 == null) {
                break missingId;
            }

            id = R.id.google_attention;
            TextView googleAttention = ViewBindings.findChildViewById(rootView1, id);
            if (googleAttention == null) {
                break missingId;
            }

            id = R.id.image_1;
            ImageView image1 = ViewBindings.findChildViewById(rootView1, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image_2;
            ImageView image2 = ViewBindings.findChildViewById(rootView1, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.infinity_employee;
            TextView infinityEmployee = ViewBindings.findChildViewById(rootView1, id);
            if (infinityEmployee == null) {
                break missingId;
            }

            id = R.id.infinity_employee_1;
            TextView infinityEmployee1 = ViewBindings.findChildViewById(rootView1, id);
            if (infinityEmployee1 == null) {
                break missingId;
            }

            id = R.id.period_title;
            TextView periodTitle = ViewBindings.findChildViewById(rootView1, id);
            if (periodTitle == null) {
                break missingId;
            }

            id = R.id.period_title_1;
            TextView periodTitle1 = ViewBindings.findChildViewById(rootView1, id);
            if (periodTitle1 == null) {
                break missingId;
            }

            id = R.id.price_per_month;
            TextView pricePerMonth = ViewBindings.findChildViewById(rootView1, id);
            if (pricePerMonth == null) {
                break missingId;
            }

            id = R.id.price_per_month_1;
            TextView pricePerMonth1 = ViewBindings.findChildViewById(rootView1, id);
            if (pricePerMonth1 == null) {
                break missingId;
            }

            id = R.id.subscr_layout;
            RelativeLayout subscrLayout = ViewBindings.findChildViewById(rootView1, id);
            if (subscrLayout == null) {
                break missingId;
            }

            id = R.id.subscr_layout_1;
            RelativeLayout subscrLayout1 = ViewBindings.findChildViewById(rootView1, id);
            if (subscrLayout1 == null) {
                break missingId;
            }

            id = R.id.subscrition_layout;
            LinearLayout subscritionLayout = ViewBindings.findChildViewById(rootView1, id);
            if (subscritionLayout == null) {
                break missingId;
            }

            id = R.id.temp_title;
            TextView tempTitle = ViewBindings.findChildViewById(rootView1, id);
            if (tempTitle == null) {
                break missingId;
            }

            id = R.id.temp_title_1;
            TextView tempTitle1 = ViewBindings.findChildViewById(rootView1, id);
            if (tempTitle1 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView1, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewpager_tutorial;
            ViewPager viewpagerTutorial = ViewBindings.findChildViewById(rootView1, id);
            if (viewpagerTutorial == null) {
                break missingId;
            }

            // The root is cast only after all 21 lookups succeed; a root that is not a
            // ConstraintLayout fails here with ClassCastException instead of the missing-view
            // message.
            return new ActivityTutorialBinding((ConstraintLayout) rootView1, after, after1, cardviewNext, cardviewPay,
                    cardviewPay1, googleAttention, image1, image2, infinityEmployee, infinityEmployee1, periodTitle,
                    periodTitle1, pricePerMonth, pricePerMonth1, subscrLayout, subscrLayout1, subscritionLayout,
                    tempTitle, tempTitle1, title, viewpagerTutorial);
        }
        // Turns the numeric id into its resource name for the message. For example, if the layout
        // lacks cardview_pay_1, the first four lookups succeed and the fifth breaks with id set to
        // R.id.cardview_pay_1, so the message ends in id/cardview_pay_1.
        String missingId1 = rootView1.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
