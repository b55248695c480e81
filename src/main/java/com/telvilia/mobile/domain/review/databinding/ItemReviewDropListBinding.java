/*
 * Binds the item_review_drop_list layout: a LinearLayout root with a header unit, a top divider
 * and a LinearLayout container. inflate creates the layout and hands it to bind. bind looks up
 * those three children in order and returns an immutable binding, or throws naming the first id
 * not found.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ItemReviewDropListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound as a container only; nothing inside it is referenced by this binding.
   */
  @NonNull
  public final LinearLayout dropContainer;

  @NonNull
  public final HeaderUnit header;

  @NonNull
  public final Divider topDivider;

  private ItemReviewDropListBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout dropContainer, @NonNull HeaderUnit header,
      @NonNull Divider topDivider) {
    this.root = root;
    this.dropContainer = dropContainer;
    this.header = header;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReviewDropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent's layout parameters; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_review_drop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewDropListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If header is absent, the block breaks with id equal to R.id.header, so top_divider is never
    // searched and the message names header.
    missingId: {
      id = R.id.drop_container;
      LinearLayout dropContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropContainer == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ItemReviewDropListBinding((LinearLayout) rootView, dropContainer, header,
          topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
