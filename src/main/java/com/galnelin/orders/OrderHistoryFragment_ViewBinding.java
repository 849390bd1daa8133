/*
 * Looks up OrderHistoryFragment's views under a given root, stores them in the fragment's fields,
 * and routes four views' clicks to fragment methods through DebouncingOnClickListener. The
 * constructor needs the fragment's layout already inflated into source, because every lookup is
 * required. unbind reverses this: it nulls the fragment's fields and removes the four listeners,
 * and only its first call succeeds. The four clicked views are kept in this object because unbind
 * still needs them after the fragment's fields are cleared, and two of them never had a field.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelin.R;
import com.galnelin.calendar.HorizontalExpCalendar;
import com.galnelin.customview.CustomRecyclerView;

public class OrderHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null as the sign of a second call.
   */
  private OrderHistoryFragment target;

  /**
   * These four fields each hold one clicked view so that unbind can take its listener off.
   */
  private View view7f0900f5;

  private View view7f0901c9;

  private View view7f09035c;

  private View view7f090295;

  @UiThread
  public OrderHistoryFragment_ViewBinding(final OrderHistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // absent under source or the view has another class. A layout change therefore fails here, at
    // bind time.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", HorizontalExpCalendar.class);
    target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.list, "field 'rvToDoList'", CustomRecyclerView.class);
    target.lytMonth = Utils.findRequiredViewAsType(source, R.id.lyt_month, "field 'lytMonth'", RelativeLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.show_month_view, "field 'tvMonth'", TextView.class);
    target.noOrders = Utils.findRequiredViewAsType(source, R.id.no_items_place_holder, "field 'noOrders'", TextView.class);
    target.lytOrderContent = Utils.findRequiredViewAsType(source, R.id.lyt_order_content, "field 'lytOrderContent'", LinearLayout.class);
    target.expandIV = Utils.findRequiredViewAsType(source, R.id.main_expandIV, "field 'expandIV'", ImageView.class);
    // create_order is both a field and a click target. It is found once, cast for the field, and
    // that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.create_order, "field 'createOrder' and method 'startCreateOrder'");
    target.createOrder = Utils.castView(view, R.id.create_order, "field 'createOrder'", ImageView.class);
    view7f0900f5 = view;
    // A click that arrives before the listener's reset has run on the main thread is ignored, so a
    // quick double tap calls startCreateOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startCreateOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'infoClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", ImageView.class);
    view7f0901c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infoClicked();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.toolbar_name, "field 'name'", TextView.class);
    target.navigationMenu = Utils.findRequiredViewAsType(source, R.id.navigation_menu, "field 'navigationMenu'", ImageView.class);
    target.subscribePeriod = Utils.findRequiredViewAsType(source, R.id.subscribePeriod, "field 'subscribePeriod'", TextView.class);
    // purchase has a click handler but no field. After this it is reachable only through
    // view7f09035c.
    view = Utils.findRequiredView(source, R.id.purchase, "method 'purchaseClicked'");
    view7f09035c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClicked();
      }
    });
    target.loadingListProgress = Utils.findRequiredViewAsType(source, R.id.update_list_progress, "field 'loadingListProgress'", LinearLayout.class);
    target.statusFilterText = Utils.findRequiredViewAsType(source, R.id.statusFilter, "field 'statusFilterText'", TextView.class);
    target.statusHint = Utils.findRequiredViewAsType(source, R.id.cardView_status_hint, "field 'statusHint'", CardView.class);
    target.closeHint = Utils.findRequiredViewAsType(source, R.id.close_hint, "field 'closeHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.notepad, "method 'notePadClicked'");
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notePadClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, fragment code that reads these fields gets null.
    target.calendarView = null;
    target.rvToDoList = null;
    target.lytMonth = null;
    target.tvMonth = null;
    target.noOrders = null;
    target.lytOrderContent = null;
    target.expandIV = null;
    target.createOrder = null;
    target.info = null;
    target.name = null;
    target.navigationMenu = null;
    target.subscribePeriod = null;
    target.loadingListProgress = null;
    target.statusFilterText = null;
    target.statusHint = null;
    target.closeHint = null;

    // With the listeners removed, the views can no longer call into the fragment if they outlive
    // this binding.
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0901c9.setOnClickListener(null);
    view7f0901c9 = null;
    view7f09035c.setOnClickListener(null);
    view7f09035c = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
