/*
 * Binds a page navigator layout: TextViews for the current and total page numbers, and
 * FlexboxLayouts bound from next_button and previous_button. inflate fills a non-null parent and
 * binds against it, so getRoot returns that parent. bind resolves four ids in order and throws,
 * naming the first one it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ViewBestRankingPageNavigatorV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentPageNumber;

  /**
   * Typed as FlexboxLayout, so the view at next_button must be a FlexboxLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FlexboxLayout nextButton;

  @NonNull
  public final FlexboxLayout previousButton;

  @NonNull
  public final TextView totalPageNumber;

  private ViewBestRankingPageNavigatorV2Binding(@NonNull View rootView,
      @NonNull TextView currentPageNumber, @NonNull FlexboxLayout nextButton,
      @NonNull FlexboxLayout previousButton, @NonNull TextView totalPageNumber) {
    this.rootView = rootView;
    this.currentPageNumber = currentPageNumber;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.totalPageNumber = totalPageNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBestRankingPageNavigatorV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message "parent" rather than letting inflation go ahead
    // without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_best_ranking_page_navigator_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBestRankingPageNavigatorV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is current page, next, previous, total. The first null ends the block, and the
    // remaining ids are not looked up.
    missingId: {
      id = R.id.current_page_number;
      TextView currentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPageNumber == null) {
        break missingId;
      }

      id = R.id.next_button;
      FlexboxLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      FlexboxLayout previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.total_page_number;
      TextView totalPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalPageNumber == null) {
        break missingId;
      }

      return new ViewBestRankingPageNavigatorV2Binding(rootView, currentPageNumber, nextButton,
          previousButton, totalPageNumber);
    }
    // The resource name of the failed id is appended to the fixed prefix to form the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
