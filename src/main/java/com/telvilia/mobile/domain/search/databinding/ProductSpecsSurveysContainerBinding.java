/*
 * Binds an already-inflated tree whose root is a ViewSwitcher. It exposes an AttributeGuideView, a
 * LinearLayout container, a nested header binding and the ViewSwitcher itself. bind looks up the
 * children by ID, builds the header binding from the view it finds, and fails with the first
 * missing ID it reaches.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.BottomSheetDialogHeaderBinding;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.attributeguide.AttributeGuideView;

public final class ProductSpecsSurveysContainerBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final AttributeGuideView attributeGuideView;

  @NonNull
  public final BottomSheetDialogHeaderBinding bottomSheetHeader;

  @NonNull
  public final LinearLayout linearSpecSurveyHighlightsContainer;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ViewSwitcher viewSwitcher;

  private ProductSpecsSurveysContainerBinding(@NonNull ViewSwitcher rootView,
      @NonNull AttributeGuideView attributeGuideView,
      @NonNull BottomSheetDialogHeaderBinding bottomSheetHeader,
      @NonNull LinearLayout linearSpecSurveyHighlightsContainer,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.attributeGuideView = attributeGuideView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.linearSpecSurveyHighlightsContainer = linearSpecSurveyHighlightsContainer;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSpecsSurveysContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomsheet_attribute_guide_view;
      AttributeGuideView attributeGuideView = ViewBindings.findChildViewById(rootView, id);
      if (attributeGuideView == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet_header;
      // Only the header's own root is checked here; its children are left to
      // BottomSheetDialogHeaderBinding.bind in the next step.
      View layoutBottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheetHeader == null) {
        break missingId;
      }
      // The nested bind runs before linear_spec_survey_highlights_container is searched. Any
      // exception it throws therefore surfaces first and bypasses this block's missing-ID message.
      BottomSheetDialogHeaderBinding bottomSheetHeader = BottomSheetDialogHeaderBinding.bind(layoutBottomSheetHeader);

      id = R.id.linear_spec_survey_highlights_container;
      LinearLayout linearSpecSurveyHighlightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearSpecSurveyHighlightsContainer == null) {
        break missingId;
      }

      // No lookup is done for the switcher; the root is cast directly, so a root of another type
      // throws ClassCastException.
      ViewSwitcher viewSwitcher = (ViewSwitcher) rootView;

      return new ProductSpecsSurveysContainerBinding((ViewSwitcher) rootView, attributeGuideView,
          bottomSheetHeader, linearSpecSurveyHighlightsContainer, viewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
