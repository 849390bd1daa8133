/*
 * Binds the statistics screen's views to StatisticFragment fields and routes their clicks to its
 * handlers. The constructor looks up each view by id in the given root, stores typed references on
 * the target, and attaches listeners. The two date fields and the show card all call onViewClicked
 * with the clicked view, and the navigation menu calls openDrawer. Views that get listeners are
 * also kept in this object so unbind can detach them. unbind may be called only once; afterwards
 * the fragment holds none of these view references.
 */
package com.galnelin.stats;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.galnelin.R;

public class StatisticFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released, so a second unbind
   * throws.
   */
  private StatisticFragment target;

  private View viewStartDate;

  private View viewEndDate;

  private View viewNavigationMenu;

  private View viewCardShow;

  public StatisticFragment_ViewBinding(final StatisticFragment target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, naming the field and method in the message; the cast
    // then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.edtStartDate, "field 'startDate' and method 'onViewClicked'");
    target.startDate = Utils.castView(view, R.id.edtStartDate, "field 'startDate'", EditText.class);
    viewStartDate = view;
    // Debouncing drops repeat clicks that arrive in quick succession. onViewClicked receives the
    // view itself, so it must tell its three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtEndDate, "field 'endDate' and method 'onViewClicked'");
    target.endDate = Utils.castView(view, R.id.edtEndDate, "field 'endDate'", EditText.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned and get no listener, so unbind just nulls them.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
    target.today = Utils.findRequiredViewAsType(source, R.id.cardViewToday, "field 'today'", MaterialCardView.class);
    target.yesterday = Utils.findRequiredViewAsType(source, R.id.cardViewYesterday, "field 'yesterday'", MaterialCardView.class);
    target.textToday = Utils.findRequiredViewAsType(source, R.id.textToday, "field 'textToday'", TextView.class);
    target.textYesterday = Utils.findRequiredViewAsType(source, R.id.textYesterday, "field 'textYesterday'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.statsTabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.statsViewPager, "field 'viewPager'", ViewPager2.class);
    // This view gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.navigation_menu, "method 'openDrawer'");
    viewNavigationMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardView_show, "method 'onViewClicked'");
    viewCardShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.rootView = null;
    target.today = null;
    target.yesterday = null;
    target.textToday = null;
    target.textYesterday = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The anonymous listeners capture the target, so they are removed to keep the views from
    // holding on to the fragment.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewNavigationMenu.setOnClickListener(null);
    viewNavigationMenu = null;
    viewCardShow.setOnClickListener(null);
    viewCardShow = null;
  }
}
