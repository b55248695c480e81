/*
 * Binds a similar-product review thumbnail section: two GradientTextView titles, a plain title, a
 * title container, a RecyclerView and a LinearLayout for the review list, a network error layout,
 * a FrameLayout review list and a bottom button. inflate attaches the layout to the given parent
 * and then calls bind on that parent, so getRoot returns the parent itself. bind checks the nine
 * ids in a fixed order and stops at the first one not found under the root. It turns that id into
 * a resource name for the NullPointerException message. Once built, the binding only hands out the
 * stored references.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.GradientTextView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ViewSimilarProductThumbnailReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GradientTextView highlightTitle;

  @NonNull
  public final RecyclerView layoutRecyclerReviewList;

  @NonNull
  public final LinearLayout layoutReviewList;

  @NonNull
  public final LinearLayout networkErrorLayout;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final FrameLayout reviewList;

  @NonNull
  public final ButtonComponentView textButtonBottom;

  @NonNull
  public final GradientTextView title;

  @NonNull
  public final FrameLayout titleContainer;

  /**
   * Private. Callers reach it only through bind, after all nine lookups have returned non-null
   * views.
   */
  private ViewSimilarProductThumbnailReviewBinding(@NonNull View rootView,
      @NonNull GradientTextView highlightTitle, @NonNull RecyclerView layoutRecyclerReviewList,
      @NonNull LinearLayout layoutReviewList, @NonNull LinearLayout networkErrorLayout,
      @NonNull TextView normalTitle, @NonNull FrameLayout reviewList,
      @NonNull ButtonComponentView textButtonBottom, @NonNull GradientTextView title,
      @NonNull FrameLayout titleContainer) {
    this.rootView = rootView;
    this.highlightTitle = highlightTitle;
    this.layoutRecyclerReviewList = layoutRecyclerReviewList;
    this.layoutReviewList = layoutReviewList;
    this.networkErrorLayout = networkErrorLayout;
    this.normalTitle = normalTitle;
    this.reviewList = reviewList;
    this.textButtonBottom = textButtonBottom;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimilarProductThumbnailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Covers the runtime case that the @NonNull annotation does not prevent, throwing with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument overload attaches the layout's views to parent, so
    // the following bind searches parent's descendants.
    inflater.inflate(R.layout.view_similar_product_thumbnail_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSimilarProductThumbnailReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    // Lookups run in declaration order. If both layout_review_list and title are absent, the error
    // names layout_review_list because it is checked first.
    missingId: {
      id = R.id.highlight_title;
      GradientTextView highlightTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightTitle == null) {
        break missingId;
      }

      id = R.id.layout_recycler_review_list;
      RecyclerView layoutRecyclerReviewList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerReviewList == null) {
        break missingId;
      }

      id = R.id.layout_review_list;
      LinearLayout layoutReviewList = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewList == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      LinearLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.normal_title;
      TextView normalTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      id = R.id.review_list;
      FrameLayout reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.text_button_bottom;
      ButtonComponentView textButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (textButtonBottom == null) {
        break missingId;
      }

      // R.id.title is the same constant used by other bindings in this package, so this lookup
      // matches whichever descendant of rootView carries that id. If more than one does, the first
      // one found is taken.
      id = R.id.title;
      GradientTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ViewSimilarProductThumbnailReviewBinding(rootView, highlightTitle,
          layoutRecyclerReviewList, layoutReviewList, networkErrorLayout, normalTitle, reviewList,
          textButtonBottom, title, titleContainer);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
