/*
 * Connects the four list-screen views of the fragment to its fields by resource id, and clears
 * them again on unbind. The constructor fails if any view is missing or has the wrong type. A
 * second unbind is rejected.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewListView;

public class WrittenReviewListMvpFragment_ViewBinding implements Unbinder {
  private WrittenReviewListMvpFragment target;

  /**
   * Each lookup checks both presence and type, and the quoted field name is used in the error
   * message.
   */
  @UiThread
  public WrittenReviewListMvpFragment_ViewBinding(WrittenReviewListMvpFragment target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.reviewListView = Utils.findRequiredViewAsType(source, R.id.review_listview, "field 'reviewListView'", ReviewListView.class);
    target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'listEmptyView'", ListEmptyView.class);
    target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.review_top_button, "field 'goToTopBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenReviewListMvpFragment target = this.target;
    // The target is cleared first, so a repeated call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.reviewListView = null;
    target.listEmptyView = null;
    target.goToTopBtn = null;
  }
}
