/*
 * Holds direct references to the five child views of an attribute-guide header whose root is a
 * ConstraintLayout, so callers reach them through fields instead of repeated lookups. The only way
 * to build one is bind. It looks up every child by resource id below a given root and either
 * returns a filled binding or throws, naming the first id it failed to find. getRoot hands back
 * the same root that was passed in.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ViewAttributeGuideHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier barrierAttributeGuideHeader;

  public final AppCompatImageView imageAttributeGuideBackButton;

  public final AppCompatImageView imageAttributeGuideCloseButton;

  public final AppCompatTextView textAttributeGuideTitle;

  public final View viewAttributeGuideHeaderDivider;

  private ViewAttributeGuideHeaderBinding(ConstraintLayout rootView,
      Barrier barrierAttributeGuideHeader,
      AppCompatImageView imageAttributeGuideBackButton,
      AppCompatImageView imageAttributeGuideCloseButton,
      AppCompatTextView textAttributeGuideTitle,
      View viewAttributeGuideHeaderDivider) {
    this.rootView = rootView;
    this.barrierAttributeGuideHeader = barrierAttributeGuideHeader;
    this.imageAttributeGuideBackButton = imageAttributeGuideBackButton;
    this.imageAttributeGuideCloseButton = imageAttributeGuideCloseButton;
    this.textAttributeGuideTitle = textAttributeGuideTitle;
    this.viewAttributeGuideHeaderDivider = viewAttributeGuideHeaderDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order and stop at the first miss, so when several views are absent only
   * the first one's id appears in the message. The root must also be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  public static ViewAttributeGuideHeaderBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      // The assignment inside the argument list stores the id before the search, so a break from
      // any later check leaves id holding the view that was not found.
      Barrier barrierAttributeGuideHeader = ViewBindings.findChildViewById(rootView, id = R.id.barrier_attribute_guide_header);
      if (barrierAttributeGuideHeader == null) {
        break missingId;
      }

      AppCompatImageView imageAttributeGuideBackButton = ViewBindings.findChildViewById(rootView, id = R.id.image_attribute_guide_back_button);
      if (imageAttributeGuideBackButton == null) {
        break missingId;
      }

      AppCompatImageView imageAttributeGuideCloseButton = ViewBindings.findChildViewById(rootView, id = R.id.image_attribute_guide_close_button);
      if (imageAttributeGuideCloseButton == null) {
        break missingId;
      }

      AppCompatTextView textAttributeGuideTitle = ViewBindings.findChildViewById(rootView, id = R.id.text_attribute_guide_title);
      if (textAttributeGuideTitle == null) {
        break missingId;
      }

      View viewAttributeGuideHeaderDivider = ViewBindings.findChildViewById(rootView, id = R.id.view_attribute_guide_header_divider);
      if (viewAttributeGuideHeaderDivider == null) {
        break missingId;
      }

      return new ViewAttributeGuideHeaderBinding((ConstraintLayout) rootView,
          barrierAttributeGuideHeader, imageAttributeGuideBackButton,
          imageAttributeGuideCloseButton, textAttributeGuideTitle, viewAttributeGuideHeaderDivider);
    }
    // Example: if only the close button is missing, id holds
    // R.id.image_attribute_guide_close_button here, and the message ends with its full resource
    // name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
