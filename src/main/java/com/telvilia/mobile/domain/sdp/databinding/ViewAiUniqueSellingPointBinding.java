/*
 * Looks up twelve child views by resource ID beneath a root view and keeps them as final fields,
 * so callers reach each widget without searching again. There are two ways in: inflate puts the
 * layout's views straight into a given parent and then binds that parent, and bind works on a
 * hierarchy that already exists. bind checks each lookup in a fixed order and stops at the first
 * missing view with a NullPointerException naming that ID, so a returned binding never holds a
 * null widget.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.Objects;

public final class ViewAiUniqueSellingPointBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent; after a direct bind it is whatever view was passed.
   * None of the bound widgets can be this view itself, because the lookups search only below it.
   */
  @NonNull
  private final View rootView;

  /**
   * Filled from the ID constraint_horizontal_scroll_container, so the layout ID differs from the
   * field name; the same holds for infoIcon, infoText, startImage and
   * flexboxDescriptionBackground.
   */
  @NonNull
  public final LinearLayout horizontalScrollContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView flexboxDescription;

  @NonNull
  public final LinearLayout flexboxDescriptionBackground;

  @NonNull
  public final ImageView flexboxInfoIcon;

  @NonNull
  public final TextView flexboxInfoText;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView flexboxStartImage;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ViewAiUniqueSellingPointBinding(@NonNull View rootView,
      @NonNull LinearLayout horizontalScrollContainer,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView infoIcon,
      @NonNull TextView infoText, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView startImage, @NonNull TextView flexboxDescription,
      @NonNull LinearLayout flexboxDescriptionBackground, @NonNull ImageView flexboxInfoIcon,
      @NonNull TextView flexboxInfoText, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView flexboxStartImage) {
    this.rootView = rootView;
    this.horizontalScrollContainer = horizontalScrollContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.constraintLayout = constraintLayout;
    this.startImage = startImage;
    this.flexboxDescription = flexboxDescription;
    this.flexboxDescriptionBackground = flexboxDescriptionBackground;
    this.flexboxInfoIcon = flexboxInfoIcon;
    this.flexboxInfoText = flexboxInfoText;
    this.flexboxLayout = flexboxLayout;
    this.flexboxStartImage = flexboxStartImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent as the root, which attaches the layout's views to it, and then binds
   * parent itself. getRoot therefore returns the caller's container rather than a newly created
   * view.
   */
  @NonNull
  public static ViewAiUniqueSellingPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the view that bind searches, so it is checked before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ai_unique_selling_point, parent);
    return bind(parent);
  }

  /**
   * Resolves the IDs from constraint_horizontal_scroll_container to flexbox_start_image and builds
   * a binding only if all twelve are found. For example, if the first two lookups succeed but
   * constraint_info_icon is absent, the block is left with id set to that ID and the nine later
   * lookups never run. The exception then names only that ID, even if others are also missing.
   */
  @NonNull
  public static ViewAiUniqueSellingPointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.constraint_horizontal_scroll_container;
      // findChildViewById searches the children of rootView and their descendants. It returns null
      // when no view has the ID or when rootView is not a ViewGroup.
      LinearLayout horizontalScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollContainer == null) {
        break missingId;
      }

      id = R.id.constraint_horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.constraint_info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.constraint_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_start_image;
      ImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.flexbox_description;
      TextView flexboxDescription = ViewBindings.findChildViewById(rootView, id);
      if (flexboxDescription == null) {
        break missingId;
      }

      id = R.id.flexbox_description_background_view;
      LinearLayout flexboxDescriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (flexboxDescriptionBackground == null) {
        break missingId;
      }

      id = R.id.flexbox_info_icon;
      ImageView flexboxInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (flexboxInfoIcon == null) {
        break missingId;
      }

      id = R.id.flexbox_info_text;
      TextView flexboxInfoText = ViewBindings.findChildViewById(rootView, id);
      if (flexboxInfoText == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.flexbox_start_image;
      ImageView flexboxStartImage = ViewBindings.findChildViewById(rootView, id);
      if (flexboxStartImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every @NonNull field is filled.
      return new ViewAiUniqueSellingPointBinding(rootView, horizontalScrollContainer,
          horizontalScrollView, infoIcon, infoText, constraintLayout, startImage,
          flexboxDescription, flexboxDescriptionBackground, flexboxInfoIcon, flexboxInfoText,
          flexboxLayout, flexboxStartImage);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which keeps the
    // message readable. This line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
