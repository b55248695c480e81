/*
 * Binds the sub-header layout. inflate builds item_recent_view_list_sub_header detached, adds it
 * to parent only when asked, and hands the root to bind. bind requires a single FlexboxLayout
 * child, sub_title_flexbox, and throws NullPointerException naming that id when it is absent.
 */
package com.telvilia.mobile.domain.recentlyviewed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.recentlyviewed.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemRecentViewListSubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout subTitleFlexbox;

  private ItemRecentViewListSubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout subTitleFlexbox) {
    this.rootView = rootView;
    this.subTitleFlexbox = subTitleFlexbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentViewListSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. If attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_recent_view_list_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentViewListSubHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one required view, so when the block breaks, id always holds sub_title_flexbox.
      id = R.id.sub_title_flexbox;
      FlexboxLayout subTitleFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (subTitleFlexbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRecentViewListSubHeaderBinding((LinearLayout) rootView, subTitleFlexbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
