/*
 * Binds a checkbox, an image component and a text view from the price drop filter layout, which is
 * inflated directly into a caller's parent. inflate adds the layout's children to that parent and
 * binds the parent itself, so getRoot returns the parent. bind looks up checkbox, image_view and
 * text_view in turn, and throws naming the first absent one.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ViewPriceDropFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  @NonNull
  public final ImageComponentView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after each of the three lookups has succeeded.
   */
  private ViewPriceDropFilterBinding(@NonNull View rootView, @NonNull RdsCheckBoxV2 checkbox,
      @NonNull ImageComponentView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceDropFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent whenever parent is non-null, which
    // the check above ensures.
    inflater.inflate(R.layout.view_price_drop_filter, parent);
    return ViewPriceDropFilterBinding.bind(parent);
  }

  @NonNull
  public static ViewPriceDropFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.checkbox;
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageComponentView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPriceDropFilterBinding(rootView, checkbox, imageView, textView);
    }
    // If, say, the checkbox is found but image_view is not, id still holds image_view and the
    // thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
