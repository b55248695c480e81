/*
 * Wraps the horizontal section item layout, whose root is a ConstraintLayout, in a holder of ten
 * views. inflate builds the tree from the layout resource and passes its root to bind. bind looks
 * up nine child views by ID in a fixed order and exposes the root a second time as rootContainer.
 * It builds the holder only after every lookup succeeds, and the first missing ID stops it with a
 * NullPointerException naming that ID. All view fields are final and set once in the private
 * constructor.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.presentation.view.pagination.PageIndicator;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class CommonViewItemHorizontalSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ContainerButton button;

  @NonNull
  public final FrameLayout customTopContainer;

  @NonNull
  public final Divider dividerTop;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind sets it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final PageIndicator indicator;

  private CommonViewItemHorizontalSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ContainerButton button,
      @NonNull FrameLayout customTopContainer, @NonNull Divider dividerTop,
      @NonNull ImageView footerIcon, @NonNull TextView footerText,
      @NonNull RelativeLayout headerContainer, @NonNull RecyclerView horizontalRecyclerView,
      @NonNull ConstraintLayout rootContainer, @NonNull PageIndicator indicator) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.button = button;
    this.customTopContainer = customTopContainer;
    this.dividerTop = dividerTop;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.headerContainer = headerContainer;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.rootContainer = rootContainer;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewItemHorizontalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without attaching it. addView then attaches it, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_view_item_horizontal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewItemHorizontalSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both button and footer_text
      // are absent only button is reported.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button;
      ContainerButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.custom_top_container;
      FrameLayout customTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (customTopContainer == null) {
        break missingId;
      }

      id = R.id.divider_top;
      Divider dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_recyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root is taken by cast instead.
      // id is not updated here and still names horizontal_recyclerView, but the indicator lookup
      // below reassigns it before any failure can use it.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.indicator;
      PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned views. The cast to ConstraintLayout
      // already ran above, so a root of another type has already failed with a ClassCastException.
      return new CommonViewItemHorizontalSectionBinding((ConstraintLayout) rootView,
          backgroundImage, button, customTopContainer, dividerTop, footerIcon, footerText,
          headerContainer, horizontalRecyclerView, rootContainer, indicator);
    }
    // If indicator is the only missing view, id is R.id.indicator here and the message ends with
    // its resource name, in package:id/indicator form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
