/*
 * Binds an inflated sub_template_email_header tree, whose LinearLayout root holds two required
 * TextViews. inflate inflates the layout and delegates to bind. bind looks up
 * tv_checkout_header_text and then tv_email_sub_title, and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class SubTemplateEmailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView emailSubTitle;

  private SubTemplateEmailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull TextView emailSubTitle) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.emailSubTitle = emailSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateEmailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params at this point; the view is attached by the explicit
    // addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_email_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateEmailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // SubTemplateHeaderBinding binds the same tv_checkout_header_text id. Each search stays
      // under the root passed to bind, so the two layouts do not pick up each other's views.
      id = R.id.tv_checkout_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.tv_email_sub_title;
      TextView emailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSubTitle == null) {
        break missingId;
      }

      // The root is cast only when the binding is built, so a root that is not a LinearLayout
      // throws ClassCastException after both lookups have succeeded.
      return new SubTemplateEmailHeaderBinding((LinearLayout) rootView, headerText, emailSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
