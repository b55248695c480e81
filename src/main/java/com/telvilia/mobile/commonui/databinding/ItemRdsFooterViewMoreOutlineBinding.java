/*
 * Binds the views of the item_rds_footer_view_more_outline layout. inflate builds the view tree
 * and passes its root to bind, which finds the image and label children by id and wraps them
 * together with the LinearLayout root. The public container field and getRoot both return that
 * same root view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class ItemRdsFooterViewMoreOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageComponentView moreImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LabelComponentView moreText;

  private ItemRdsFooterViewMoreOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageComponentView moreImage, @NonNull LinearLayout container,
      @NonNull LabelComponentView moreText) {
    this.rootView = rootView;
    this.moreImage = moreImage;
    this.container = container;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRdsFooterViewMoreOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root and not
    // parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_rds_footer_view_more_outline, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRdsFooterViewMoreOutlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view not
    // found, and the code after the block names that view in the exception.
    missingId: {
      id = R.id.more_image;
      ImageComponentView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      // The root layout doubles as the container
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.more_text;
      LabelComponentView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      return new ItemRdsFooterViewMoreOutlineBinding((LinearLayout) rootView, moreImage, container,
          moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
