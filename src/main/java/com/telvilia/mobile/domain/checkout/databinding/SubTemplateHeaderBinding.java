/*
 * Binds an inflated sub_template_header tree, whose LinearLayout root holds two required
 * TextViews. inflate inflates the layout and then calls bind. bind checks
 * tv_checkout_header_richtext and then tv_checkout_header_text, and throws a NullPointerException
 * naming the first absent id.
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

public final class SubTemplateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerRichText;

  @NonNull
  public final TextView headerText;

  private SubTemplateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerRichText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerRichText = headerRichText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching happens in the addView below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sub_template_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides what is reported. For example, if
    // tv_checkout_header_richtext is absent, id still holds its value at the break, the message
    // names it, and tv_checkout_header_text is never searched.
    missingId: {
      id = R.id.tv_checkout_header_richtext;
      TextView headerRichText = ViewBindings.findChildViewById(rootView, id);
      if (headerRichText == null) {
        break missingId;
      }

      id = R.id.tv_checkout_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast only at construction, so a root that is not a LinearLayout throws
      // ClassCastException after both children have been found.
      return new SubTemplateHeaderBinding((LinearLayout) rootView, headerRichText, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
