/*
 * Connects CreateOrderActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and attaches click listeners that forward to the activity's
 * handler methods; unbind undoes all of it. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Each view that gets a
 * listener is also kept in a private field here so unbind can detach it. Construction must come
 * after the activity's content view is set, because a lookup that finds no view throws, and unbind
 * may run only once.
 */
package com.galnelin.orders;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnelin.R;

/**
 * Holds the bound activity until unbind clears it, plus one field for each view that was given a
 * click listener.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private CreateOrderActivity target;

  /**
   * This and the View fields below keep the views that carry click listeners, one per view, so
   * unbind can remove each listener again.
   */
  private View view7f09032b;

  private View view7f090125;

  private View view7f0903c3;

  private View view7f0901be;

  private View view7f090310;

  private View view7f090126;

  private View view7f0903c4;

  private View view7f090297;

  private View view7f09029a;

  private View view7f0902e9;

  private View view7f0901e3;

  private View view7f090058;

  private View view7f0901ba;

  private View view7f090057;

  private View view7f0903de;

  private View view7f0902d6;

  private View view7f090295;

  private View view7f0900b3;

  /**
   * Uses the window's decor view as the search root, which covers the whole content of the
   * activity.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass. Any missing id, or a view of the wrong type,
   * throws part way through and leaves the activity partly bound.
   */
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so each of those ids is looked
    // up only once.
    View view;
    // findRequiredViewAsType looks up the id and casts in one step. The quoted text names the
    // field in the exception thrown when the view is absent.
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", EditText.class);
    target.orderDescription = Utils.findRequiredViewAsType(source, R.id.order_description, "field 'orderDescription'", EditText.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", EditText.class);
    target.orderPrepaid = Utils.findRequiredViewAsType(source, R.id.order_prepaid, "field 'orderPrepaid'", EditText.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", EditText.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", EditText.class);
    target.paymentTypeView = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'paymentTypeView'", TextView.class);
    target.costPrice = Utils.findRequiredViewAsType(source, R.id.order_costprice, "field 'costPrice'", EditText.class);
    // Looked up untyped first because the same view also gets a listener. castView then checks
    // that it is an EditText before storing it in the field.
    view = Utils.findRequiredView(source, R.id.source, "field 'source' and method 'onViewClicked'");
    target.source = Utils.castView(view, R.id.source, "field 'source'", EditText.class);
    view7f09032b = view;
    // The debouncing listener ignores a click that arrives before the main thread has come back to
    // it, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the activity's shared handler can tell which of its many
        // sources fired, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onViewClicked'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView but routed to the same shared handler as the text fields above.
    view = Utils.findRequiredView(source, R.id.goon, "field 'goon' and method 'onViewClicked'");
    target.goon = Utils.castView(view, R.id.goon, "field 'goon'", ImageView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted; the same holds
    // for lytEmployer below.
    target.lytOrderDescription = Utils.findRequiredView(source, R.id.lyt_order_description, "field 'lytOrderDescription'");
    target.lytAllNotification = Utils.findRequiredViewAsType(source, R.id.lyt_all_notification, "field 'lytAllNotification'", FrameLayout.class);
    target.lytEmployer = Utils.findRequiredView(source, R.id.relativeEmployeer, "field 'lytEmployer'");
    view = Utils.findRequiredView(source, R.id.select_employeer, "field 'selectEmployeer' and method 'onViewClicked'");
    target.selectEmployeer = Utils.castView(view, R.id.select_employeer, "field 'selectEmployeer'", EditText.class);
    view7f090310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateEndOrderTitle = Utils.findRequiredViewAsType(source, R.id.date_end_order_title, "field 'dateEndOrderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_end, "field 'dateEnd' and method 'onViewClicked'");
    target.dateEnd = Utils.castView(view, R.id.date_end, "field 'dateEnd'", TextView.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onViewClicked'");
    target.timeEnd = Utils.castView(view, R.id.time_end, "field 'timeEnd'", TextView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_date, "field 'notificationDate' and method 'onViewClicked'");
    target.notificationDate = Utils.castView(view, R.id.notification_date, "field 'notificationDate'", TextView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_time, "field 'notificationTime' and method 'onViewClicked'");
    target.notificationTime = Utils.castView(view, R.id.notification_time, "field 'notificationTime'", TextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without listeners need only the typed lookup and get no private field here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Unlike most clickable views here, this one calls removeOrder with no argument instead of the
    // shared handler.
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'removeOrder'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", TextView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeOrder();
      }
    });
    target.sellerRemindTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'sellerRemindTitle'", TextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.order_image_list, "field 'imageList'", RecyclerView.class);
    target.limitFieldView = Utils.findRequiredViewAsType(source, R.id.limit_field, "field 'limitFieldView'", LinearLayout.class);
    target.lytGoods = Utils.findRequiredViewAsType(source, R.id.lyt_goods, "field 'lytGoods'", LinearLayout.class);
    target.clientCard = Utils.findRequiredViewAsType(source, R.id.textClientCard, "field 'clientCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_add_client, "field 'addClient' and method 'onViewClicked'");
    target.addClient = Utils.castView(view, R.id.imageView_add_client, "field 'addClient'", TextView.class);
    view7f0901e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_picture, "field 'addImage' and method 'addImage'");
    // Cast to the Material floating action button; a different view type at this id throws.
    target.addImage = Utils.castView(view, R.id.add_picture, "field 'addImage'", FloatingActionButton.class);
    view7f090058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    target.clientLading = Utils.findRequiredViewAsType(source, R.id.progressBarClient, "field 'clientLading'", ProgressBar.class);
    // From here on, views get only a listener and no activity field, so only this binder's private
    // fields refer to them.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_payment, "method 'onViewClicked'");
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_goods, "method 'onViewClicked'");
    view7f0903de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The purchase, notepad and calculator views each call their own no-argument handler instead
    // of the shared one.
    view = Utils.findRequiredView(source, R.id.purchase, "method 'purchaseClicked'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notepad, "method 'notePadClicked'");
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notePadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator, "method 'calculatorClicked'");
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculatorClicked();
      }
    });
  }

  /**
   * Detaches the activity from its views: it clears every field the constructor set, then removes
   * every listener.
   */
  @Override
  public void unbind() {
    CreateOrderActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so a repeat call fails at the check above.
    this.target = null;

    // After these assignments the activity no longer holds any of the bound views.
    target.userName = null;
    target.orderName = null;
    target.orderDescription = null;
    target.orderPrice = null;
    target.orderPrepaid = null;
    target.userPhone = null;
    target.userAddress = null;
    target.paymentTypeView = null;
    target.costPrice = null;
    target.source = null;
    target.date = null;
    target.time = null;
    target.goon = null;
    target.lytOrderDescription = null;
    target.lytAllNotification = null;
    target.lytEmployer = null;
    target.selectEmployeer = null;
    target.dateEndOrderTitle = null;
    target.dateEnd = null;
    target.timeEnd = null;
    target.notificationDate = null;
    target.notificationTime = null;
    target.progressBar = null;
    target.remove = null;
    target.sellerRemindTitle = null;
    target.imageList = null;
    target.limitFieldView = null;
    target.lytGoods = null;
    target.clientCard = null;
    target.addClient = null;
    target.addImage = null;
    target.clientLading = null;

    // Each listener captured the activity, so removing it breaks the view's link back to the
    // activity. The field is then nulled so this binder lets go of the view too.
    view7f09032b.setOnClickListener(null);
    view7f09032b = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f090310.setOnClickListener(null);
    view7f090310 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0903de.setOnClickListener(null);
    view7f0903de = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
