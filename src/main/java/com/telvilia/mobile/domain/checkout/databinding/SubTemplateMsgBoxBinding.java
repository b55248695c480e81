/*
 * Binds an inflated sub_template_msg_box tree, whose FrameLayout root holds an action TextView, a
 * nested FrameLayout and a MessageBox. inflate inflates the layout and then calls bind. bind
 * checks action_text, container and rds_message_box in that order, casts the root after the second
 * lookup, and throws a NullPointerException naming the first absent id.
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

public final class SubTemplateMsgBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * A child FrameLayout found by the id container, not the root.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Refers to the same FrameLayout that getRoot returns, unlike container, which is a child.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final MessageBox messageBox;

  private SubTemplateMsgBoxBinding(@NonNull FrameLayout rootView, @NonNull TextView actionText,
      @NonNull FrameLayout container, @NonNull FrameLayout containerLayout,
      @NonNull MessageBox messageBox) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.container = container;
    this.containerLayout = containerLayout;
    this.messageBox = messageBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateMsgBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens in the addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_msg_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateMsgBoxBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the reported name is the first missing one. For
    // example, if action_text is found but container is not, the message names container and
    // rds_message_box is never searched.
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

      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.rds_message_box;
      // The lookup takes its type from this assignment, so a view under rds_message_box that is
      // not a MessageBox throws ClassCastException rather than the missing-view exception.
      MessageBox messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      return new SubTemplateMsgBoxBinding((FrameLayout) rootView, actionText, container,
          containerLayout, messageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
