/*
 * Binds the item_rlux_wish_list_header layout, whose root must be a ConstraintLayout, to its
 * bottom Divider and total count TextView. inflate produces the detached root, optionally attaches
 * it, and calls bind. bind looks up bottom_divider and then total_count_text, and throws for the
 * first one that is missing.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ItemRluxWishListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Divider bottomDivider;

  @NonNull
  public final TextView totalCountText;

  private ItemRluxWishListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Divider bottomDivider, @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRluxWishListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's layout params apply while the call
    // still returns the new root.
    View root = inflater.inflate(R.layout.item_rlux_wish_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRluxWishListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If both IDs are missing, only bottom_divider is reported, because the block breaks on the
    // first failed lookup.
    missingId: {
      id = R.id.bottom_divider;
      Divider bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.total_count_text;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when bind is given a view
      // of another type.
      return new ItemRluxWishListHeaderBinding((ConstraintLayout) rootView, bottomDivider,
          totalCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
