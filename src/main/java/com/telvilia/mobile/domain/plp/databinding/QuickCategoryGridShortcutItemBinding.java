/*
 * Gives typed access to a grid item made of an icon image and a name label under a RelativeLayout
 * root. inflate builds the layout without attaching it, adds it to the parent only on request, and
 * then hands the new root to bind. bind finds both children and fails with the missing id's
 * resource name if either is absent.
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

public final class QuickCategoryGridShortcutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageComponentView iconImage;

  @NonNull
  public final LabelComponentView nameText;

  private QuickCategoryGridShortcutItemBinding(@NonNull RelativeLayout rootLayout,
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
  public static QuickCategoryGridShortcutItemBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than searched for, so bind throws ClassCastException when given a
      // view that is not a RelativeLayout.
      return new QuickCategoryGridShortcutItemBinding((RelativeLayout) rootView, iconImage,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QuickCategoryGridShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind needs. When attachToParent is true the parent must be non-null, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.quick_category_grid_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
