/*
 * Binds a message box with a countdown, whose views are inflated directly into a caller-given
 * parent that then serves as root. inflate attaches the layout to parent and binds parent. bind
 * resolves six children in order: countdown view, end button, message container, start icon, text
 * view and title flexbox. It throws naming the first one missing, and the root is kept as a plain
 * View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.priceandpdd.TimeCountDownView;
import com.google.android.flexbox.FlexboxLayout;

public final class MessageboxWithCountdownViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeCountDownView countdownView;

  @NonNull
  public final AppCompatImageView endButton;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final AppCompatImageView startIconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FlexboxLayout titleContainer;

  private MessageboxWithCountdownViewBinding(@NonNull View rootView,
      @NonNull TimeCountDownView countdownView, @NonNull AppCompatImageView endButton,
      @NonNull RelativeLayout messageContainer, @NonNull AppCompatImageView startIconView,
      @NonNull TextView textView, @NonNull FlexboxLayout titleContainer) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.endButton = endButton;
    this.messageContainer = messageContainer;
    this.startIconView = startIconView;
    this.textView = textView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageboxWithCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent receives the inflated views and becomes the binding's root, so null is rejected with
    // a NullPointerException naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate adds the layout's views to parent rather
    // than returning a detached tree.
    inflater.inflate(R.layout.messagebox_with_countdown_view, parent);
    // parent, not the inflater's result, is bound, so the child lookups search the container the
    // views were added to.
    return bind(parent);
  }

  @NonNull
  public static MessageboxWithCountdownViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Example: if the layout lacks start_icon_view, the first three lookups succeed and id becomes
    // R.id.start_icon_view. The null result breaks out and the exception names start_icon_view, so
    // text_view and title_container are never looked up.
    missingId: {
      id = R.id.countdown_view;
      TimeCountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.endButton;
      AppCompatImageView endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.start_icon_view;
      AppCompatImageView startIconView = ViewBindings.findChildViewById(rootView, id);
      if (startIconView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_container;
      FlexboxLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new MessageboxWithCountdownViewBinding(rootView, countdownView, endButton,
          messageContainer, startIconView, textView, titleContainer);
    }
    // getResourceName turns the stored numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
