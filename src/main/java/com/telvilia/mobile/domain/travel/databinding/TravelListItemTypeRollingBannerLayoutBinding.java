/*
 * Binds the rolling banner item layout. inflate builds the view tree from the layout resource and
 * passes it to bind. bind finds the one required child, the image, by id and stores it with the
 * root; if the image is missing, bind throws NullPointerException naming the id.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelListItemTypeRollingBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView itemImage;

  private TravelListItemTypeRollingBannerLayoutBinding(@NonNull LinearLayout root,
      @NonNull ImageView itemImage) {
    this.root = root;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListItemTypeRollingBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new view layout params from the parent
    // without attaching it; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.travel_list_item_type_rolling_banner_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListItemTypeRollingBannerLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.item_image;
    ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup, the error is raised inline; the message ends with the full resource
    // name of item_image.
    if (itemImage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast, not looked up, so a root that is not a LinearLayout throws
    // ClassCastException.
    return new TravelListItemTypeRollingBannerLayoutBinding((LinearLayout) rootView, itemImage);
  }
}
