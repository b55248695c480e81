/*
 * Binds the item_category_item_square layout, a LinearLayout root holding an ImageView with id
 * thumbnail and a TextView with id title, to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each child by id and either returns the filled binding or
 * throws, naming the first id it could not find. The root also serves as the container field, so
 * rootView and container refer to the same LinearLayout.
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

import com.telvilia.mobile.domain.category.R;

public final class ItemCategoryItemSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private ItemCategoryItemSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout parameters and the view is not attached
    // yet. If attachToParent is true, parent must be non-null, because addView is called on it
    // next.
    View root = inflater.inflate(R.layout.item_category_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryItemSquareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it wanted.
    // For example, if title is absent, id equals R.id.title and the error names that entry.
    missingId: {
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCategoryItemSquareBinding((LinearLayout) rootView, container, thumbnail,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
