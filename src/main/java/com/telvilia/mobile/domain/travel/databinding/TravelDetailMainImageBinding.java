/*
 * Holds typed references into the travel_detail_main_image layout, whose root is a RelativeLayout.
 * inflate creates the tree and bind fills the fields: four children are found by ID, while
 * mainLayout is the root view itself. A missing child stops bind with a NullPointerException
 * carrying that child's resource name.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.viewpager.PagerContainer;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailMainImageOverlayView;

public final class TravelDetailMainImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final RelativeLayout itemImageLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TravelDetailMainImageOverlayView mainImageOverlay;

  @NonNull
  public final PagerContainer pagerContainer;

  private TravelDetailMainImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView indicator,
      @NonNull RelativeLayout itemImageLayout, @NonNull RelativeLayout mainLayout,
      @NonNull TravelDetailMainImageOverlayView mainImageOverlay,
      @NonNull PagerContainer pagerContainer) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.itemImageLayout = itemImageLayout;
    this.mainLayout = mainLayout;
    this.mainImageOverlay = mainImageOverlay;
    this.pagerContainer = pagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent's layout parameters apply. It is added
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.travel_detail_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailMainImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path, with id set to the lookup that failed.
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_image_layout;
      RelativeLayout itemImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImageLayout == null) {
        break missingId;
      }

      // mainLayout is the root itself, so it is cast rather than looked up and cannot fail, and id
      // is left unchanged here. The same root object is passed twice to the constructor. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.main_image_overlay;
      TravelDetailMainImageOverlayView mainImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mainImageOverlay == null) {
        break missingId;
      }

      id = R.id.pager_container;
      PagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      return new TravelDetailMainImageBinding((RelativeLayout) rootView, indicator, itemImageLayout,
          mainLayout, mainImageOverlay, pagerContainer);
    }
    // getResourceName maps the failing numeric ID to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
