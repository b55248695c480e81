/*
 * Inflates the dialog_rating layout and binds its LinearLayout root to three ContainerButton
 * children, two text views and an image. Both inflate overloads end in bind, which finds the six
 * children by id in a fixed order. bind throws NullPointerException naming the first id it cannot
 * find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton btnNotNow;

  @NonNull
  public final ContainerButton btnRateApp;

  @NonNull
  public final ContainerButton btnSendFeedback;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconApp;

  @NonNull
  public final TextView titleText;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ContainerButton btnNotNow,
      @NonNull ContainerButton btnRateApp, @NonNull ContainerButton btnSendFeedback,
      @NonNull TextView contentText, @NonNull ImageView iconApp, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRateApp = btnRateApp;
    this.btnSendFeedback = btnSendFeedback;
    this.contentText = contentText;
    this.iconApp = iconApp;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated standalone and left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds to parent only when asked. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the child that was missing.
    missingId: {
      id = R.id.btn_not_now;
      ContainerButton btnNotNow = ViewBindings.findChildViewById(rootView, id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      ContainerButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_send_feedback;
      ContainerButton btnSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnSendFeedback == null) {
        break missingId;
      }

      // The contentText field is bound to the view with id content, not a matching content_text
      // id.
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_app;
      ImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      // Likewise, titleText comes from the id title.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException once all
      // six children were found.
      return new DialogRatingBinding((LinearLayout) rootView, btnNotNow, btnRateApp, btnSendFeedback,
          contentText, iconApp, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
