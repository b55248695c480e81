/*
 * Binds the item_category_swipe_bg_icon_title layout, whose root is a RelativeLayout, to typed
 * fields for its icon, name text, background image, rounded content layout and new marker. inflate
 * creates the tree and delegates to bind. bind resolves five children by id in order and throws a
 * NullPointerException naming the first one it cannot find. The root is exposed twice, as rootView
 * and as container, which are the same object.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RoundCornerLayout;
import com.telvilia.mobile.domain.category.R;

public final class ItemCategorySwipeBgIconTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cateIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView layoutBgImage;

  @NonNull
  public final RoundCornerLayout layoutContent;

  @NonNull
  public final ImageView newIcon;

  private ItemCategorySwipeBgIconTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cateIcon, @NonNull TextView categoryName,
      @NonNull RelativeLayout container, @NonNull ImageView layoutBgImage,
      @NonNull RoundCornerLayout layoutContent, @NonNull ImageView newIcon) {
    this.rootView = rootView;
    this.cateIcon = cateIcon;
    this.categoryName = categoryName;
    this.container = container;
    this.layoutBgImage = layoutBgImage;
    this.layoutContent = layoutContent;
    this.newIcon = newIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySwipeBgIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The attach step below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_swipe_bg_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySwipeBgIconTitleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cate_icon;
      ImageView cateIcon = ViewBindings.findChildViewById(rootView, id);
      if (cateIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // container is the root itself and needs no lookup. A root that is not a RelativeLayout
      // makes this cast throw ClassCastException before the remaining ids are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.layout_bg_image;
      ImageView layoutBgImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgImage == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The result is cast to RoundCornerLayout by this assignment. So a view of another type
      // carrying this id fails with ClassCastException rather than the missing-view error.
      RoundCornerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      return new ItemCategorySwipeBgIconTitleBinding((RelativeLayout) rootView, cateIcon,
          categoryName, container, layoutBgImage, layoutContent, newIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
