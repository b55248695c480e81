/*
 * Binds the notice message box layout: a ConstraintLayout root with three required children,
 * content text, title start image and title text. bind finds them by ID in that order and throws a
 * NullPointerException naming the first missing one. inflate creates the tree and delegates to
 * bind.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutNoticeMessageBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView titleStartImage;

  @NonNull
  public final TextView titleText;

  private CheckoutNoticeMessageBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView titleStartImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.titleStartImage = titleStartImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutNoticeMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. addView then attaches it
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.checkout_notice_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutNoticeMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If content and title_text are both absent, only content is named, because it is checked
      // first.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_start_image;
      ImageView titleStartImage = ViewBindings.findChildViewById(rootView, id);
      if (titleStartImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast waits until all three children are found, so a missing child is reported
      // before a wrong root type.
      return new CheckoutNoticeMessageBoxBinding((ConstraintLayout) rootView, content,
          titleStartImage, titleText);
    }
    // id still holds the lookup that returned null, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
