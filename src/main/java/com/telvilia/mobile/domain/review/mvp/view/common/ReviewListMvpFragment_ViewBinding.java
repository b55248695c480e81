package com.telvilia.mobile.domain.review.mvp.view.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewListView;

/**
 * ButterKnife binding for the shared review list fragment views. The constructor looks up seven
 * views in the source layout and stores them in the target fragment's fields. unbind sets those
 * fields back to null and drops its reference to the fragment, so the views are no longer held
 * after teardown. Subclass bindings call this constructor first and call unbind last.
 */
public class ReviewListMvpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
   */
  private ReviewListMvpFragment target;

  public ReviewListMvpFragment_ViewBinding(ReviewListMvpFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is absent or the view is not
    // of the given class, so the layout must contain all seven views.
    target.reviewNextPageBtn = Utils.findRequiredViewAsType(source, R.id.review_next_page, "field 'reviewNextPageBtn'", ImageView.class);
    target.emptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'emptyListText'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.goListTopBtn = Utils.findRequiredViewAsType(source, R.id.review_top_button, "field 'goListTopBtn'", ImageView.class);
    target.goListTopBtnLayout = Utils.findRequiredViewAsType(source, R.id.review_top_button_layout, "field 'goListTopBtnLayout'", LinearLayout.class);
    target.reviewListView = Utils.findRequiredViewAsType(source, R.id.review_listview, "field 'reviewListView'", ReviewListView.class);
    target.emptyWarnLayout = Utils.findRequiredViewAsType(source, R.id.empty_warn_layout, "field 'emptyWarnLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReviewListMvpFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call fail fast.
    this.target = null;

    // Nulls every bound field so that the fragment stops holding its view tree.
    target.reviewNextPageBtn = null;
    target.emptyListText = null;
    target.swipeRefreshLayout = null;
    target.goListTopBtn = null;
    target.goListTopBtnLayout = null;
    target.reviewListView = null;
    target.emptyWarnLayout = null;
  }
}
