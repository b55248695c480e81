/*
 * Binds an inflated sub_template_pay_box_radio_button tree, whose ConstraintLayout root holds an
 * ImageView, an RdsRadioButtonV2 and a title TextView. inflate inflates the layout and then calls
 * bind. bind checks iv_image, rb_radio and tv_title in order, casts the root after the first
 * lookup, and throws a NullPointerException naming the first absent id.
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
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class SubTemplatePayBoxRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final TextView title;

  private SubTemplatePayBoxRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ConstraintLayout containerLayout,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.containerLayout = containerLayout;
    this.radioButton = radioButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplatePayBoxRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens in the addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_pay_box_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplatePayBoxRadioButtonBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups sets what is reported. For example, if iv_image is present but
    // rb_radio is absent, id holds R.id.rb_radio at the break, the message names it, and tv_title
    // is never searched.
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs after iv_image is found, so a root that is not a ConstraintLayout throws
      // ClassCastException before rb_radio and tv_title are searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // rb_radio and tv_title are also bound by SubTemplatePayBoxCreditCardInfoBinding; the search
      // covers only this root's descendants, so the two layouts do not resolve each other's views.
      id = R.id.rb_radio;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SubTemplatePayBoxRadioButtonBinding((ConstraintLayout) rootView, image,
          containerLayout, radioButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
