/*
 * Binds the checkout message box item layout, whose root is a FrameLayout, to typed references for
 * its action text, inner container and message box. inflate creates the layout detached, adds it
 * to the parent only when asked, and passes the root to bind. bind checks the required ids in
 * order and throws, naming the first one missing. The public frame field is the root itself, so
 * frame and getRoot return the same view.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.units.MessageBox;

public final class CheckoutViewItemRdsMsgBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MessageBox messageBox;

  private CheckoutViewItemRdsMsgBoxBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionText, @NonNull FrameLayout container, @NonNull FrameLayout frame,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.container = container;
    this.frame = frame;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRdsMsgBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkout_view_item_rds_msg_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemRdsMsgBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // frame is the root cast to FrameLayout, not a lookup. container, by contrast, was searched
      // for among the root's children, so the two fields hold different views.
      FrameLayout frame = (FrameLayout) rootView;

      // The message box is checked last. If both it and the action text are missing, the error
      // names the action text, because it is checked first.
      id = R.id.rds_message_box;
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      return new CheckoutViewItemRdsMsgBoxBinding((FrameLayout) rootView, actionText, container,
          frame, messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
