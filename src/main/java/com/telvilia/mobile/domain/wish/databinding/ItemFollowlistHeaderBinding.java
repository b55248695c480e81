/*
 * Binds the item_followlist_header layout, which has a RelativeLayout root, to its store count
 * TextView. inflate builds the tree detached and passes its root to bind. bind resolves
 * tv_store_count and throws if it is absent.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;

public final class ItemFollowlistHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView storeCountText;

  private ItemFollowlistHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView storeCountText) {
    this.rootView = rootView;
    this.storeCountText = storeCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. parent still supplies the
    // layout params, and the root is added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_followlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowlistHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_store_count;
      TextView storeCountText = ViewBindings.findChildViewById(rootView, id);
      if (storeCountText == null) {
        break missingId;
      }

      return new ItemFollowlistHeaderBinding((RelativeLayout) rootView, storeCountText);
    }
    // Reached only when the lookup failed. getResourceName turns the integer ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
