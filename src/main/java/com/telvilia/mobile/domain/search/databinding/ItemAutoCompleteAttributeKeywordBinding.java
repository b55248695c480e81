/*
 * Binds an autocomplete attribute keyword row with a ConstraintLayout root and eleven looked-up
 * children, one of which is wrapped in a nested content binding. Control runs from inflate to
 * bind. bind resolves the barrier first, then the content container together with that container's
 * own children through the nested binding, and then the remaining dividers, icons and end-section
 * views. Every lookup is required, so the layout must contain all three divider views and all icon
 * views at once, or binding fails with a NullPointerException naming the first one absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ItemAutoCompleteAttributeKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier acAttributeBarrier;

  /**
   * Holds a nested binding, not a view: reach the content views through its fields, and reach the
   * container view itself through its getRoot.
   */
  @NonNull
  public final ItemAutoCompleteAttributeKeywordContentBinding contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerNotFullWidth;

  @NonNull
  public final Divider dividerV2;

  @NonNull
  public final ImageView endSectionIcon;

  @NonNull
  public final TextView endSectionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconCellContainer;

  @NonNull
  public final ConstraintLayout iconContainer;

  @NonNull
  public final RoundedImageView roundIcon;

  private ItemAutoCompleteAttributeKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier acAttributeBarrier,
      @NonNull ItemAutoCompleteAttributeKeywordContentBinding contentContainer,
      @NonNull View divider, @NonNull View dividerNotFullWidth, @NonNull Divider dividerV2,
      @NonNull ImageView endSectionIcon, @NonNull TextView endSectionText, @NonNull ImageView icon,
      @NonNull FrameLayout iconCellContainer, @NonNull ConstraintLayout iconContainer,
      @NonNull RoundedImageView roundIcon) {
    this.rootView = rootView;
    this.acAttributeBarrier = acAttributeBarrier;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.dividerNotFullWidth = dividerNotFullWidth;
    this.dividerV2 = dividerV2;
    this.endSectionIcon = endSectionIcon;
    this.endSectionText = endSectionText;
    this.icon = icon;
    this.iconCellContainer = iconCellContainer;
    this.iconContainer = iconContainer;
    this.roundIcon = roundIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteAttributeKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the optional add below keeps bind working on
    // the row's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_complete_attribute_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteAttributeKeywordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ac_attribute_barrier;
      Barrier acAttributeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (acAttributeBarrier == null) {
        break missingId;
      }

      id = R.id.content_container;
      // Fetched as a plain View because it is passed to the nested bind instead of being stored
      // directly.
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a missing badge, description, keyword or recent
      // category icon inside the container throws from the nested bind with that child's ID,
      // before divider and the later IDs are checked. The container must also be a
      // ConstraintLayout for the nested bind to succeed.
      ItemAutoCompleteAttributeKeywordContentBinding contentContainerBinding = ItemAutoCompleteAttributeKeywordContentBinding.bind(contentContainer);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_not_full_width;
      View dividerNotFullWidth = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotFullWidth == null) {
        break missingId;
      }

      id = R.id.divider_v2;
      // dividerV2 uses the Divider component type while divider and dividerNotFullWidth are plain
      // Views. Each lookup must return a view of its declared type, or the assignment throws
      // ClassCastException.
      Divider dividerV2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerV2 == null) {
        break missingId;
      }

      id = R.id.end_section_icon;
      ImageView endSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (endSectionIcon == null) {
        break missingId;
      }

      id = R.id.end_section_text;
      TextView endSectionText = ViewBindings.findChildViewById(rootView, id);
      if (endSectionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_cell_container;
      FrameLayout iconCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconCellContainer == null) {
        break missingId;
      }

      id = R.id.icon_container;
      ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.round_icon;
      RoundedImageView roundIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundIcon == null) {
        break missingId;
      }

      // The stored field is the nested binding, not the raw container view found earlier.
      return new ItemAutoCompleteAttributeKeywordBinding((ConstraintLayout) rootView,
          acAttributeBarrier, contentContainerBinding, divider, dividerNotFullWidth, dividerV2,
          endSectionIcon, endSectionText, icon, iconCellContainer, iconContainer, roundIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
