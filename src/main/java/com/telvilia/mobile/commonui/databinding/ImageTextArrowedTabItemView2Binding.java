/*
 * View binding for image_text_arrowed_tab_item_view2, whose views are inflated straight into a
 * caller's parent, which then becomes the binding's root. It exposes an arrow TriangleView, a
 * border RoundedSelectedTabView, an ImageComponentView and two title TextViews. bind() looks them
 * up in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Callers must therefore pass the parent that already holds this layout's children.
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

public final class ImageTextArrowedTabItemView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TriangleView arrowView;

  @NonNull
  public final RoundedSelectedTabView borderView;

  @NonNull
  public final ImageComponentView imageView;

  /**
   * Bound from id tv_image_tab_center_title_view; titleView likewise comes from
   * tv_image_tab_title_view.
   */
  @NonNull
  public final TextView centerTitleView;

  @NonNull
  public final TextView titleView;

  private ImageTextArrowedTabItemView2Binding(@NonNull View rootView,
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
  public static ImageTextArrowedTabItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached directly to it; passing null
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind runs on parent, whose
    // children now include the required views.
    inflater.inflate(R.layout.image_text_arrowed_tab_item_view2, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextArrowedTabItemView2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Lookups run arrow_view, border_view, image_view, then the center and plain title ids. If
    // both image_view and tv_image_tab_title_view are missing, the message names image_view,
    // because the check stops at the first failure.
    missingId: {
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
      TextView centerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (centerTitleView == null) {
        break missingId;
      }

      id = R.id.tv_image_tab_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageTextArrowedTabItemView2Binding(rootView, arrowView, borderView, imageView,
          centerTitleView, titleView);
    }
    // getResourceName renders the missing id in package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
