/*
 * Binds an attribute category detail row: a ConstraintLayout root that holds a divider guideline,
 * a details list, a highlight tag and a label. Only bind exists, so the caller inflates the layout
 * and passes its root in. bind resolves all four children in order and builds the instance, or
 * throws a NullPointerException naming the first ID that is absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.rds.parts.Tag;

public final class ItemAttributeCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline categoryDividerGuideline;

  @NonNull
  public final LinearLayout categoryDetailsList;

  @NonNull
  public final Tag highlightTag;

  @NonNull
  public final AppCompatTextView categoryLabel;

  private ItemAttributeCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline categoryDividerGuideline, @NonNull LinearLayout categoryDetailsList,
      @NonNull Tag highlightTag, @NonNull AppCompatTextView categoryLabel) {
    this.rootView = rootView;
    this.categoryDividerGuideline = categoryDividerGuideline;
    this.categoryDetailsList = categoryDetailsList;
    this.highlightTag = highlightTag;
    this.categoryLabel = categoryLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttributeCategoryDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A Guideline draws nothing of its own but is still a required lookup, so removing its ID
      // from the layout makes binding the whole row fail.
      id = R.id.guideline_attribute_category_divider;
      Guideline categoryDividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (categoryDividerGuideline == null) {
        break missingId;
      }

      id = R.id.list_attribute_guide_category_details;
      LinearLayout categoryDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (categoryDetailsList == null) {
        break missingId;
      }

      id = R.id.tag_attribute_guide_highlight;
      Tag highlightTag = ViewBindings.findChildViewById(rootView, id);
      if (highlightTag == null) {
        break missingId;
      }

      id = R.id.text_attribute_guide_category_label;
      AppCompatTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a missing
      // child is reported before a wrong root type.
      return new ItemAttributeCategoryDetailBinding((ConstraintLayout) rootView,
          categoryDividerGuideline, categoryDetailsList, highlightTag, categoryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
