/*
 * Gives typed, non-null access to the views of the activity_create_order layout, so callers need
 * no findViewById calls or casts. Either inflate overload builds the view tree from that layout
 * and passes its root to bind. bind can also be called directly on a root that is already
 * inflated. bind looks up each id in turn, and only when every lookup succeeds does it call the
 * private constructor, which stores the root and each view in final fields. If any view is absent,
 * no binding is made and a NullPointerException names the first missing id; a finished binding
 * holds no other state and never changes.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dd.ShadowLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galnelin.R;

/**
 * Final, with a private constructor, so bind is the only way to get an instance and every field
 * comes from a lookup that succeeded.
 */
public final class ActivityCreateOrderBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the RelativeLayout it was cast to, and handed out only
   * through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout addItemsHeader;

  @NonNull
  public final TextView addPayment;

  @NonNull
  public final FloatingActionButton addPicture;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateEnd;

  @NonNull
  public final TextView dateEndOrderTitle;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final ImageView goon;

  @NonNull
  public final ImageView imag1;

  @NonNull
  public final ImageView imageDate;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final ImageView imageView4;

  /**
   * Typed as TextView even though its id begins with imageView, because bind assigns the lookup
   * for imageView_add_client to a TextView; the view in the layout must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView imageViewAddClient;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img4;

  /**
   * Filled from R.id.img_5, the id with an underscore, not from R.id.img5.
   */
  @NonNull
  public final ImageView img5;

  /**
   * Filled from R.id.img5; the 51 suffix keeps this field apart from img5, which is filled from
   * R.id.img_5.
   */
  @NonNull
  public final ImageView img51;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final ShadowLayout layoutName;

  @NonNull
  public final ShadowLayout layoutOrderName;

  @NonNull
  public final LinearLayout limitField;

  @NonNull
  public final ShadowLayout lytAllNotification;

  @NonNull
  public final LinearLayout lytGoods;

  @NonNull
  public final ConstraintLayout lytItems;

  @NonNull
  public final ShadowLayout lytOrderDescription;

  @NonNull
  public final FrameLayout lytOrderEnd;

  @NonNull
  public final ImageView notepad;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final EditText orderCostprice;

  @NonNull
  public final EditText orderDescription;

  @NonNull
  public final RecyclerView orderImageList;

  @NonNull
  public final EditText orderName;

  @NonNull
  public final TextView orderPayType;

  @NonNull
  public final EditText orderPrepaid;

  @NonNull
  public final EditText orderPrice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarClient;

  @NonNull
  public final ImageView purchase;

  @NonNull
  public final ShadowLayout relativeEmployeer;

  @NonNull
  public final ShadowLayout relativeSource;

  @NonNull
  public final TextView remove;

  @NonNull
  public final EditText selectEmployeer;

  @NonNull
  public final EditText source;

  @NonNull
  public final TextView textClientCard;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAddGoods;

  @NonNull
  public final EditText userAddress;

  @NonNull
  public final EditText userName;

  @NonNull
  public final EditText userPhone;

  private ActivityCreateOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addItemsHeader, @NonNull TextView addPayment,
      @NonNull FloatingActionButton addPicture, @NonNull ImageView calculator,
      @NonNull TextView date, @NonNull TextView dateEnd, @NonNull TextView dateEndOrderTitle,
      @NonNull TextView dateTitle, @NonNull ImageView goBack, @NonNull ImageView goon,
      @NonNull ImageView imag1, @NonNull ImageView imageDate, @NonNull ImageView imageNotification,
      @NonNull ImageView imageView4, @NonNull TextView imageViewAddClient, @NonNull ImageView img2,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img51,
      @NonNull ImageView img6, @NonNull ImageView img7, @NonNull ImageView img8,
      @NonNull ImageView img9, @NonNull ShadowLayout layoutName,
      @NonNull ShadowLayout layoutOrderName, @NonNull LinearLayout limitField,
      @NonNull ShadowLayout lytAllNotification, @NonNull LinearLayout lytGoods,
      @NonNull ConstraintLayout lytItems, @NonNull ShadowLayout lytOrderDescription,
      @NonNull FrameLayout lytOrderEnd, @NonNull ImageView notepad,
      @NonNull TextView notificationDate, @NonNull TextView notificationTime,
      @NonNull TextView notificationTitle, @NonNull EditText orderCostprice,
      @NonNull EditText orderDescription, @NonNull RecyclerView orderImageList,
      @NonNull EditText orderName, @NonNull TextView orderPayType,
      @NonNull EditText orderPrepaid, @NonNull EditText orderPrice,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarClient,
      @NonNull ImageView purchase, @NonNull ShadowLayout relativeEmployeer,
      @NonNull ShadowLayout relativeSource, @NonNull TextView remove,
      @NonNull EditText selectEmployeer, @NonNull EditText source,
      @NonNull TextView textClientCard, @NonNull TextView time, @NonNull TextView timeEnd,
      @NonNull Toolbar toolbar, @NonNull TextView txtAddGoods, @NonNull EditText userAddress,
      @NonNull EditText userName, @NonNull EditText userPhone) {
    this.rootView = rootView;
    this.addItemsHeader = addItemsHeader;
    this.addPayment = addPayment;
    this.addPicture = addPicture;
    this.calculator = calculator;
    this.date = date;
    this.dateEnd = dateEnd;
    this.dateEndOrderTitle = dateEndOrderTitle;
    this.dateTitle = dateTitle;
    this.goBack = goBack;
    this.goon = goon;
    this.imag1 = imag1;
    this.imageDate = imageDate;
    this.imageNotification = imageNotification;
    this.imageView4 = imageView4;
    this.imageViewAddClient = imageViewAddClient;
    this.img2 = img2;
    this.img4 = img4;
    this.img5 = img5;
    this.img51 = img51;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.layoutName = layoutName;
    this.layoutOrderName = layoutOrderName;
    this.limitField = limitField;
    this.lytAllNotification = lytAllNotification;
    this.lytGoods = lytGoods;
    this.lytItems = lytItems;
    this.lytOrderDescription = lytOrderDescription;
    this.lytOrderEnd = lytOrderEnd;
    this.notepad = notepad;
    this.notificationDate = notificationDate;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
    this.orderCostprice = orderCostprice;
    this.orderDescription = orderDescription;
    this.orderImageList = orderImageList;
    this.orderName = orderName;
    this.orderPayType = orderPayType;
    this.orderPrepaid = orderPrepaid;
    this.orderPrice = orderPrice;
    this.progressBar = progressBar;
    this.progressBarClient = progressBarClient;
    this.purchase = purchase;
    this.relativeEmployeer = relativeEmployeer;
    this.relativeSource = relativeSource;
    this.remove = remove;
    this.selectEmployeer = selectEmployeer;
    this.source = source;
    this.textClientCard = textClientCard;
    this.time = time;
    this.timeEnd = timeEnd;
    this.toolbar = toolbar;
    this.txtAddGoods = txtAddGoods;
    this.userAddress = userAddress;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  /**
   * Returns the same view that bind received, with the narrower RelativeLayout type allowed by a
   * covariant override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build the root's layout params from, so the
   * layout_ attributes on the root element are not applied, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used to build the root's layout params even when attachToParent is false;
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the new root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_create_order, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the new view is already in parent when the lookups
      // start; if bind then throws, it stays attached.
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as a direct bind call, so a layout missing
    // any id fails here too.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, not only one made by inflate. The
   * root itself must be a RelativeLayout, or the cast in the final constructor call throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityCreateOrderBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Each step sets id before its lookup, so when a break happens, id still holds the id that
    // failed. The lookups run in field order, so when several views are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.add_items_header;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view that has this id but a different type throws ClassCastException here instead of
      // taking the null path.
      FrameLayout addItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (addItemsHeader == null) {
        break missingId;
      }

      id = R.id.add_payment;
      TextView addPayment = ViewBindings.findChildViewById(rootView, id);
      if (addPayment == null) {
        break missingId;
      }

      id = R.id.add_picture;
      FloatingActionButton addPicture = ViewBindings.findChildViewById(rootView, id);
      if (addPicture == null) {
        break missingId;
      }

      id = R.id.calculator;
      ImageView calculator = ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_end;
      TextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_end_order_title;
      TextView dateEndOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateEndOrderTitle == null) {
        break missingId;
      }

      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.goon;
      ImageView goon = ViewBindings.findChildViewById(rootView, id);
      if (goon == null) {
        break missingId;
      }

      id = R.id.imag1;
      ImageView imag1 = ViewBindings.findChildViewById(rootView, id);
      if (imag1 == null) {
        break missingId;
      }

      id = R.id.image_date;
      ImageView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Assigned to a TextView, so the view with this id must be a TextView; an ImageView here
      // would throw ClassCastException.
      id = R.id.imageView_add_client;
      TextView imageViewAddClient = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddClient == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // R.id.img_5 fills the field img5, while the next step uses R.id.img5 for img51; both ids
      // must exist in the layout, and they must not be swapped.
      id = R.id.img_5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      // The layout id without an underscore goes to img51.
      id = R.id.img5;
      ImageView img51 = ViewBindings.findChildViewById(rootView, id);
      if (img51 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      id = R.id.layoutName;
      ShadowLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutOrderName;
      ShadowLayout layoutOrderName = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderName == null) {
        break missingId;
      }

      id = R.id.limit_field;
      LinearLayout limitField = ViewBindings.findChildViewById(rootView, id);
      if (limitField == null) {
        break missingId;
      }

      id = R.id.lyt_all_notification;
      ShadowLayout lytAllNotification = ViewBindings.findChildViewById(rootView, id);
      if (lytAllNotification == null) {
        break missingId;
      }

      id = R.id.lyt_goods;
      LinearLayout lytGoods = ViewBindings.findChildViewById(rootView, id);
      if (lytGoods == null) {
        break missingId;
      }

      id = R.id.lyt_items;
      ConstraintLayout lytItems = ViewBindings.findChildViewById(rootView, id);
      if (lytItems == null) {
        break missingId;
      }

      id = R.id.lyt_order_description;
      ShadowLayout lytOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderDescription == null) {
        break missingId;
      }

      id = R.id.lyt_order_end;
      FrameLayout lytOrderEnd = ViewBindings.findChildViewById(rootView, id);
      if (lytOrderEnd == null) {
        break missingId;
      }

      id = R.id.notepad;
      ImageView notepad = ViewBindings.findChildViewById(rootView, id);
      if (notepad == null) {
        break missingId;
      }

      id = R.id.notification_date;
      TextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.order_costprice;
      EditText orderCostprice = ViewBindings.findChildViewById(rootView, id);
      if (orderCostprice == null) {
        break missingId;
      }

      id = R.id.order_description;
      EditText orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      // The RecyclerView is only found here; no adapter or layout manager is set by the binding,
      // so that stays with the caller.
      id = R.id.order_image_list;
      RecyclerView orderImageList = ViewBindings.findChildViewById(rootView, id);
      if (orderImageList == null) {
        break missingId;
      }

      id = R.id.order_name;
      EditText orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.order_pay_type;
      TextView orderPayType = ViewBindings.findChildViewById(rootView, id);
      if (orderPayType == null) {
        break missingId;
      }

      id = R.id.order_prepaid;
      EditText orderPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (orderPrepaid == null) {
        break missingId;
      }

      id = R.id.order_price;
      EditText orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarClient;
      ProgressBar progressBarClient = ViewBindings.findChildViewById(rootView, id);
      if (progressBarClient == null) {
        break missingId;
      }

      id = R.id.purchase;
      ImageView purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.relativeEmployeer;
      ShadowLayout relativeEmployeer = ViewBindings.findChildViewById(rootView, id);
      if (relativeEmployeer == null) {
        break missingId;
      }

      id = R.id.relativeSource;
      ShadowLayout relativeSource = ViewBindings.findChildViewById(rootView, id);
      if (relativeSource == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.select_employeer;
      EditText selectEmployeer = ViewBindings.findChildViewById(rootView, id);
      if (selectEmployeer == null) {
        break missingId;
      }

      id = R.id.source;
      EditText source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.textClientCard;
      TextView textClientCard = ViewBindings.findChildViewById(rootView, id);
      if (textClientCard == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
      if (timeEnd == null) {
        break missingId;
      }

      // The toolbar is the androidx.appcompat Toolbar, so the layout's toolbar view must be that
      // class or a subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_add_goods;
      TextView txtAddGoods = ViewBindings.findChildViewById(rootView, id);
      if (txtAddGoods == null) {
        break missingId;
      }

      id = R.id.user_address;
      EditText userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the end of it means every id above was found with the
      // expected type.
      id = R.id.user_phone;
      EditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Reached only when no break happened, so every local is non-null here. The arguments follow
      // the constructor's parameter order exactly, and the cast is where a root that is not a
      // RelativeLayout is rejected.
      return new ActivityCreateOrderBinding((RelativeLayout) rootView, addItemsHeader, addPayment,
          addPicture, calculator, date, dateEnd, dateEndOrderTitle, dateTitle, goBack, goon, imag1,
          imageDate, imageNotification, imageView4, imageViewAddClient, img2, img4, img5, img51, img6,
          img7, img8, img9, layoutName, layoutOrderName, limitField, lytAllNotification, lytGoods,
          lytItems, lytOrderDescription, lytOrderEnd, notepad, notificationDate, notificationTime,
          notificationTitle, orderCostprice, orderDescription, orderImageList, orderName, orderPayType,
          orderPrepaid, orderPrice, progressBar, progressBarClient, purchase, relativeEmployeer,
          relativeSource, remove, selectEmployeer, source, textClientCard, time, timeEnd, toolbar,
          txtAddGoods, userAddress, userName, userPhone);
    }
    // getResourceName turns the numeric id from the failed step into its full resource name, of
    // the form package:id/entry, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with absent views;
    // with only user_phone missing, the message ends with id/user_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
