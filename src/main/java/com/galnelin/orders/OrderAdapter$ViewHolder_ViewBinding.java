/*
 * Connects each view field of an OrderAdapter.ViewHolder to its child in an inflated order_item
 * layout, and later clears those references. The constructor looks up each id in source and casts
 * it to the field's type, and unbind undoes the same fields one by one. The constructor fills the
 * target before unbind can run. unbind works once only: a second call finds the target already
 * cleared and throws.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelin.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder whose fields were filled. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderAdapter.ViewHolder target;

  /**
   * Each lookup is required. Utils.findRequiredViewAsType throws if the id is absent from source
   * or the view has another class, and the quoted field name goes into that error. So each id here
   * must exist in order_item with a matching view type, or creating the holder fails.
   */
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'clientName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderPrePrice = Utils.findRequiredViewAsType(source, R.id.order_pre_price, "field 'orderPrePrice'", TextView.class);
    target.orderEndPrice = Utils.findRequiredViewAsType(source, R.id.order_end_price, "field 'orderEndPrice'", TextView.class);
    target.clientDate = Utils.findRequiredViewAsType(source, R.id.client_order_date, "field 'clientDate'", TextView.class);
    target.lytCall = Utils.findRequiredViewAsType(source, R.id.lyt_call, "field 'lytCall'", LinearLayout.class);
    target.lytChat = Utils.findRequiredViewAsType(source, R.id.lyt_chat, "field 'lytChat'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The ids and field names do not line up one to one: relative_order fills orderViewContent,
    // while order_content_layout fills orderView. A change to either side must keep both in step.
    target.orderViewContent = Utils.findRequiredViewAsType(source, R.id.relative_order, "field 'orderViewContent'", RelativeLayout.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.cardView_status, "field 'orderStatus'", CardView.class);
    target.cardViewEmployee = Utils.findRequiredViewAsType(source, R.id.cardView_employer, "field 'cardViewEmployee'", CardView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.employeeName = Utils.findRequiredViewAsType(source, R.id.employee_name, "field 'employeeName'", TextView.class);
    target.preOrderView = Utils.findRequiredViewAsType(source, R.id.relative_preOrder, "field 'preOrderView'", RelativeLayout.class);
    target.orderView = Utils.findRequiredViewAsType(source, R.id.order_content_layout, "field 'orderView'", LinearLayout.class);
    target.acceptOrder = Utils.findRequiredViewAsType(source, R.id.linear_accept_preorder, "field 'acceptOrder'", LinearLayout.class);
    target.navigateToWhatsApp = Utils.findRequiredViewAsType(source, R.id.navigate_whatsapp, "field 'navigateToWhatsApp'", ConstraintLayout.class);
    target.chatPreorder = Utils.findRequiredViewAsType(source, R.id.lyt_chat_preorder, "field 'chatPreorder'", LinearLayout.class);
    target.viewNavigate = Utils.findRequiredViewAsType(source, R.id.view_navigate, "field 'viewNavigate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the rest of the method can
    // still null its views.
    OrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any of these views, so its fields must not be read
    // until it is bound again.
    target.date = null;
    target.time = null;
    target.orderName = null;
    target.clientName = null;
    target.address = null;
    target.orderPrice = null;
    target.orderPrePrice = null;
    target.orderEndPrice = null;
    target.clientDate = null;
    target.lytCall = null;
    target.lytChat = null;
    target.image = null;
    target.orderViewContent = null;
    target.orderStatus = null;
    target.cardViewEmployee = null;
    target.statusText = null;
    target.employeeName = null;
    target.preOrderView = null;
    target.orderView = null;
    target.acceptOrder = null;
    target.navigateToWhatsApp = null;
    target.chatPreorder = null;
    target.viewNavigate = null;
  }
}
