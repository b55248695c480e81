/*
 * Binds the divider, left and right buttons, placeholder view and like button of a call-to-action
 * bar. inflate attaches the layout's views to a required parent and then runs bind on that parent,
 * so the parent serves as root. bind looks up five ids in a fixed order and either returns a
 * binding holding all of them or throws an exception naming the first one missing.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class CommonRdsCtaBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ContainerButton buttonLeft;

  @NonNull
  public final ContainerButton buttonRight;

  @NonNull
  public final View ctaBarPlaceholder;

  @NonNull
  public final ImageView likeButton;

  private CommonRdsCtaBarBinding(@NonNull View rootView, @NonNull Divider divider,
      @NonNull ContainerButton buttonLeft, @NonNull ContainerButton buttonRight,
      @NonNull View ctaBarPlaceholder, @NonNull ImageView likeButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.ctaBarPlaceholder = ctaBarPlaceholder;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRdsCtaBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the bar's views are attached to it and it is the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Only the attaching side effect of this call is needed; the views it adds are then found by
    // searching parent.
    inflater.inflate(R.layout.common_rds_cta_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonRdsCtaBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider field is bound to the barDivider id, and the placeholder field to
      // ctaBarPlaceHolder, so search the layout by these ids, not by the field names.
      id = R.id.barDivider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.buttonLeft;
      ContainerButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      ContainerButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.ctaBarPlaceHolder;
      View ctaBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ctaBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      return new CommonRdsCtaBarBinding(rootView, divider, buttonLeft, buttonRight,
          ctaBarPlaceholder, likeButton);
    }
    // If buttonLeft is found but buttonRight is not, id is R.id.buttonRight here, and that view's
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
