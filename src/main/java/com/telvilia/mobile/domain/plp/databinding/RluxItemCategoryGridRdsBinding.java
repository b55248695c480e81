/*
 * Binds a category grid cell holding an icon image component and a name label component under a
 * RelativeLayout root. inflate builds the cell detached from the parent, adds it only when
 * attachToParent is true, and binds the new cell. bind finds the icon and then the name, and
 * reports the first absent one by resource name.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class RluxItemCategoryGridRdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageComponentView iconImage;

  @NonNull
  public final LabelComponentView nameText;

  private RluxItemCategoryGridRdsBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageComponentView iconImage, @NonNull LabelComponentView nameText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RluxItemCategoryGridRdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image_rds;
      ImageComponentView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name_text_rds;
      LabelComponentView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast, not searched, so binding a view other than a RelativeLayout throws
      // ClassCastException after both children were found.
      return new RluxItemCategoryGridRdsBinding((RelativeLayout) rootView, iconImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RluxItemCategoryGridRdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the cell rather than the parent, which is what bind
    // must receive. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rlux_item_category_grid_rds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
