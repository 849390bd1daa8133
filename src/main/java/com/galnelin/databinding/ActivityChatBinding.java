/*
 * Holds typed, final references to the views of the activity_chat layout, including views whose
 * types come from the imported chat-list and circular-image libraries. Either inflate overload
 * builds the layout and gives its top view to bind. bind looks up eleven required children by id,
 * in a fixed order. Only when all are present does it pass them, with the top view cast to
 * ConstraintLayout, to the private constructor. A missing child ends the search with a
 * NullPointerException naming its id.
 */
package com.galnelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessagesList;
import com.galnelin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNamePrefix;

  @NonNull
  public final ImageView addAttach;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CircleImageView circleImageView;

  /**
   * Found by id under the top view, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout input;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ImageView send;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final EditText text;

  @NonNull
  public final ProgressBar updating;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountNamePrefix, @NonNull ImageView addAttach, @NonNull ImageView back,
      @NonNull CircleImageView circleImageView, @NonNull ConstraintLayout input,
      @NonNull MessagesList messagesList, @NonNull ImageView send, @NonNull TextView senderName,
      @NonNull EditText text, @NonNull ProgressBar updating) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNamePrefix = accountNamePrefix;
    this.addAttach = addAttach;
    this.back = back;
    this.circleImageView = circleImageView;
    this.input = input;
    this.messagesList = messagesList;
    this.send = send;
    this.senderName = senderName;
    this.text = text;
    this.updating = updating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's top element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the parent only shapes the layout params.
    // Attaching is done below, and bind then sees the same view either way.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first, so the break reports the earliest failure in this order.
    // Example: if both back and send are missing, only back is named.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNamePrefix;
      TextView accountNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (accountNamePrefix == null) {
        break missingId;
      }

      id = R.id.addAttach;
      ImageView addAttach = ViewBindings.findChildViewById(rootView, id);
      if (addAttach == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      // The generic return type of findChildViewById makes the cast to CircleImageView implicit. A
      // view with this id but of another type throws ClassCastException, while a missing one gives
      // null.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.input;
      ConstraintLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messagesList;
      // The same rule applies to MessagesList: the id must belong to a view of that exact class or
      // a subclass of it.
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.updating;
      ProgressBar updating = ViewBindings.findChildViewById(rootView, id);
      if (updating == null) {
        break missingId;
      }

      // The top view is cast here only after all eleven lookups have succeeded, so a wrong root
      // type shows up as ClassCastException only when no child is missing.
      return new ActivityChatBinding((ConstraintLayout) rootView, accountName, accountNamePrefix,
          addAttach, back, circleImageView, input, messagesList, send, senderName, text, updating);
    }
    // Turns the numeric id left by the break into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
