/*
 * Exposes the enter image, close-button layout and RecyclerView of an image-list layout with a
 * RelativeLayout root. inflate creates the tree and bind resolves each child by id, throwing
 * NullPointerException on the first one that is missing, so a returned binding always holds three
 * found children.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class FragmentTravelDetailPageImageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView enterImageView;

  @NonNull
  public final RelativeLayout layoutCloseButton;

  /**
   * Binding only locates this view; no adapter or layout manager is set here, so callers configure
   * it after bind returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTravelDetailPageImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView enterImageView, @NonNull RelativeLayout layoutCloseButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.enterImageView = enterImageView;
    this.layoutCloseButton = layoutCloseButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTravelDetailPageImageListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Three lookups; with enter_image missing, id still equals R.id.enter_image when the throw
    // below reads its resource name.
    missingId: {
      id = R.id.enter_image;
      ImageView enterImageView = ViewBindings.findChildViewById(rootView, id);
      if (enterImageView == null) {
        break missingId;
      }

      id = R.id.layout_close_button;
      RelativeLayout layoutCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentTravelDetailPageImageListBinding((RelativeLayout) rootView, enterImageView,
          layoutCloseButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentTravelDetailPageImageListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // keeping root detached until addView below.
    View root = inflater.inflate(R.layout.fragment_travel_detail_page_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
