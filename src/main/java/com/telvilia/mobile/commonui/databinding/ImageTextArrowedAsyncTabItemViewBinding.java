/*
 * Binds the five child views of an arrowed image-and-text tab item, with the layout attached
 * straight into a caller-supplied parent that then serves as the root. inflate requires that
 * parent, adds the layout to it and calls bind on parent. bind looks up each child in a fixed
 * order and either builds the binding or throws naming the first id it could not find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedSelectedTabView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.rds.extension.imagetabitem.TriangleView;

public final class ImageTextArrowedAsyncTabItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TriangleView arrowView;

  @NonNull
  public final RoundedSelectedTabView borderView;

  @NonNull
  public final ImageComponentView imageView;

  @NonNull
  public final TextView centerTitleView;

  @NonNull
  public final TextView titleView;

  private ImageTextArrowedAsyncTabItemViewBinding(@NonNull View rootView,
      @NonNull TriangleView arrowView, @NonNull RoundedSelectedTabView borderView,
      @NonNull ImageComponentView imageView, @NonNull TextView centerTitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.borderView = borderView;
    this.imageView = imageView;
    this.centerTitleView = centerTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextArrowedAsyncTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the parameter name before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it. bind
    // then receives parent, so getRoot returns parent itself.
    inflater.inflate(R.layout.image_text_arrowed_async_tab_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextArrowedAsyncTabItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checks run in this order, so if border_view and image_view are both absent the message
      // names border_view.
      id = R.id.arrow_view;
      TriangleView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.border_view;
      RoundedSelectedTabView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageComponentView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_image_tab_center_title_view;
      // The field names drop the tv_image_tab_ prefix of their ids, so search for the ids when
      // editing the layout.
      TextView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.tv_image_tab_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageTextArrowedAsyncTabItemViewBinding(rootView, arrowView, borderView, imageView,
          centerTitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
