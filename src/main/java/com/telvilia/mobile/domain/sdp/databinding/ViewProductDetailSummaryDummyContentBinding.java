/*
 * Binds a small layout whose root is itself a LinearLayout holding an icon container and a text
 * view. There is no inflate method: ViewProductDetailSummaryBinding.bind calls bind on its
 * dummy_summary_content_container child, and the two required children are then checked in order.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ViewProductDetailSummaryDummyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind casts the root once for this field and again for
   * rootView.
   */
  @NonNull
  public final LinearLayout dummySummaryContentContainer;

  @NonNull
  public final LinearLayout dummyIconsContainer;

  @NonNull
  public final AppCompatTextView dummySummaryContent;

  private ViewProductDetailSummaryDummyContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dummySummaryContentContainer,
      @NonNull LinearLayout dummyIconsContainer,
      @NonNull AppCompatTextView dummySummaryContent) {
    this.rootView = rootView;
    this.dummySummaryContentContainer = dummySummaryContentContainer;
    this.dummyIconsContainer = dummyIconsContainer;
    this.dummySummaryContent = dummySummaryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductDetailSummaryDummyContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root needs no lookup, only a cast, so a root of another type fails here with
      // ClassCastException before any child is checked.
      LinearLayout dummySummaryContentContainer = (LinearLayout) rootView;

      id = R.id.dummy_icons_container;
      LinearLayout dummyIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dummyIconsContainer == null) {
        break missingId;
      }

      id = R.id.dummy_summary_content;
      AppCompatTextView dummySummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (dummySummaryContent == null) {
        break missingId;
      }

      // Reached only when both dummy_icons_container and dummy_summary_content were found.
      return new ViewProductDetailSummaryDummyContentBinding((LinearLayout) rootView,
          dummySummaryContentContainer, dummyIconsContainer, dummySummaryContent);
    }
    // Only dummy_icons_container or dummy_summary_content can reach here, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
