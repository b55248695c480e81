/*
 * Binds the item_category_swipe_list layout, a LinearLayout root with two TextViews, an ImageView
 * and an AutoScrollViewPager. inflate creates the tree and passes the root to bind. bind resolves
 * the four children by id and either builds the binding or throws a NullPointerException naming
 * the first id not found. rootView and container are the same LinearLayout.
 */
package com.telvilia.mobile.domain.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollViewPager;
import com.telvilia.mobile.domain.category.R;

public final class ItemCategorySwipeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameKo;

  @NonNull
  public final TextView linkMore;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollViewPager swipeList;

  private ItemCategorySwipeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameKo, @NonNull TextView linkMore, @NonNull ImageView newIcon,
      @NonNull LinearLayout container, @NonNull AutoScrollViewPager swipeList) {
    this.rootView = rootView;
    this.categoryNameKo = categoryNameKo;
    this.linkMore = linkMore;
    this.newIcon = newIcon;
    this.container = container;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, and parent lends only its layout parameters. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_category_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySwipeListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With categoryNameKo and swipe_list both absent,
      // the break happens here and the message names categoryNameKo.
      id = R.id.categoryNameKo;
      TextView categoryNameKo = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameKo == null) {
        break missingId;
      }

      id = R.id.link_more;
      TextView linkMore = ViewBindings.findChildViewById(rootView, id);
      if (linkMore == null) {
        break missingId;
      }

      id = R.id.new_icon;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      // container is just the root cast to LinearLayout. It takes no lookup and leaves id at
      // R.id.new_icon, so the next miss still reports the right entry.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.swipe_list;
      AutoScrollViewPager swipeList = ViewBindings.findChildViewById(rootView, id);
      if (swipeList == null) {
        break missingId;
      }

      return new ItemCategorySwipeListBinding((LinearLayout) rootView, categoryNameKo, linkMore,
          newIcon, container, swipeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
