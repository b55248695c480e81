/*
 * Binds the four child views of an image-and-text tab item into a caller-supplied parent, which
 * becomes the binding root. inflate attaches the layout to parent and binds parent. bind resolves
 * border, container, image and title in that order and either constructs the binding or throws
 * naming the first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedSelectedTabView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class ImageTextTabItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedSelectedTabView borderView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageComponentView imageView;

  @NonNull
  public final TextView titleView;

  private ImageTextTabItemViewBinding(@NonNull View rootView,
      @NonNull RoundedSelectedTabView borderView, @NonNull LinearLayout contentContainer,
      @NonNull ImageComponentView imageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.contentContainer = contentContainer;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected here before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null parent makes this call attach the inflated views, and parent, not the
    // inflater's return value, is handed to bind as the root.
    inflater.inflate(R.layout.image_text_tab_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageTextTabItemViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.border_view;
      RoundedSelectedTabView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageComponentView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The title id keeps its tv_image_tab_ prefix while the field is titleView; a layout missing
      // only this id yields a message ending in id/tv_image_tab_title_view.
      id = R.id.tv_image_tab_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ImageTextTabItemViewBinding(rootView, borderView, contentContainer, imageView,
          titleView);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
