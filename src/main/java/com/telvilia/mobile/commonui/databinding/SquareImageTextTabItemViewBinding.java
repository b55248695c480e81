/*
 * Binds the border, content container, image and title views of the
 * square_image_text_tab_item_view layout to typed fields. inflate attaches the layout to the given
 * parent and binds that parent, so the parent is the returned root. bind resolves the four ids in
 * order and throws a NullPointerException naming the first id it cannot find beneath the root.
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

public final class SquareImageTextTabItemViewBinding implements ViewBinding {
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

  private SquareImageTextTabItemViewBinding(@NonNull View rootView,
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
  public static SquareImageTextTabItemViewBinding bind(@NonNull View rootView) {
    // id tracks the id being resolved. For example, if border_view is found but content_container
    // is not, the break leaves id at content_container. The message then reads "Missing required
    // view with ID: " followed by getResourceName's package:id/content_container form.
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

      id = R.id.tv_image_tab_title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new SquareImageTextTabItemViewBinding(rootView, borderView, contentContainer,
          imageView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SquareImageTextTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check runs despite @NonNull because the two-argument inflate call attaches to parent
    // and bind then needs parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent, so its return
    // value is not needed.
    inflater.inflate(R.layout.square_image_text_tab_item_view, parent);
    return bind(parent);
  }
}
