/*
 * Binds a vertical review thumbnail block: a go-to-review ButtonComponentView, a review list
 * LinearLayout, a title TextView and a top LinearLayout. inflate attaches the layout to a caller's
 * parent and then binds on that parent, so the parent is what getRoot returns. bind resolves the
 * four ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ViewVerticalThumbnailReviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ButtonComponentView goToReviewButton;

  @NonNull
  public final LinearLayout reviewListLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ViewVerticalThumbnailReviewBinding(@NonNull View rootView,
      @NonNull ButtonComponentView goToReviewButton, @NonNull LinearLayout reviewListLayout,
      @NonNull TextView title, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.goToReviewButton = goToReviewButton;
    this.reviewListLayout = reviewListLayout;
    this.title = title;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalThumbnailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate adds the layout's views to it. Binding
    // parent next lets the lookups find them.
    inflater.inflate(R.layout.view_vertical_thumbnail_review, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVerticalThumbnailReviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.go_to_review_button;
      // A view with this id whose class is not ButtonComponentView makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      ButtonComponentView goToReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (goToReviewButton == null) {
        break missingId;
      }

      id = R.id.review_list_layout;
      LinearLayout reviewListLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewListLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ViewVerticalThumbnailReviewBinding(rootView, goToReviewButton, reviewListLayout,
          title, topLayout);
    }
    // Reached only through a break. If go_to_review_button and review_list_layout are found but
    // title is not, id holds R.id.title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
