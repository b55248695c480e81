/*
 * Wraps an inflated item whose root is a ConstraintLayout and exposes five of its child views by
 * resource id as public final fields. The only way to build an instance is the static bind method.
 * It looks up each child in a fixed order and passes all five to the private constructor. If any
 * child is missing, binding stops with a NullPointerException that names the absent id, so a
 * caller gets either a fully populated binding or none.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;

public final class ItemAutoCompleteEgiftLinkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout breadcrumbLayout;

  public final View dividerLine;

  public final Divider dividerLineV2;

  public final ContainerButton linkButton;

  public final RoundedImageView thumbnailView;

  private ItemAutoCompleteEgiftLinkBinding(ConstraintLayout rootView,
      LinearLayout breadcrumbLayout, View dividerLine,
      Divider dividerLineV2, ContainerButton linkButton,
      RoundedImageView thumbnailView) {
    this.rootView = rootView;
    this.breadcrumbLayout = breadcrumbLayout;
    this.dividerLine = dividerLine;
    this.dividerLineV2 = dividerLineV2;
    this.linkButton = linkButton;
    this.thumbnailView = thumbnailView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAutoCompleteEgiftLinkBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so it still holds the missing view's id after the break. For example, if
    // divider_line is absent, the break leaves id equal to R.id.divider_line and the last three
    // lookups never run.
    missingId: {
      id = R.id.breadcrumb_layout;
      LinearLayout breadcrumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (breadcrumbLayout == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.divider_line_v2;
      Divider dividerLineV2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineV2 == null) {
        break missingId;
      }

      id = R.id.link_bt;
      ContainerButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed in is not a ConstraintLayout.
      return new ItemAutoCompleteEgiftLinkBinding((ConstraintLayout) rootView, breadcrumbLayout,
          dividerLine, dividerLineV2, linkButton, thumbnailView);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
