/*
 * Connects the fragment's annotated view fields to views in an inflated layout and releases them
 * again. The constructor looks up each of the nine views by id and assigns it with the expected
 * type; a missing view or one of another type makes it fail. unbind clears its own fragment
 * reference before setting every field to null, so a second call throws IllegalStateException
 * instead of clearing again.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.SellerReviewListFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewListView;

public class SellerReviewListPageFragment_ViewBinding implements Unbinder {
  private SellerReviewListPageFragment fragment;

  @UiThread
  public SellerReviewListPageFragment_ViewBinding(SellerReviewListPageFragment fragment,
      View source) {
    this.fragment = fragment;

    // The quoted field name is used in the failure message when the view is missing or has the
    // wrong type.
    fragment.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", ViewGroup.class);
    fragment.listParentLayout = Utils.findRequiredViewAsType(source, R.id.review_parent_layout, "field 'listParentLayout'", ViewGroup.class);
    fragment.listEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'listEmptyView'", ListEmptyView.class);
    fragment.emptyWarnLayout = Utils.findRequiredViewAsType(source, R.id.empty_warn_layout, "field 'emptyWarnLayout'", ViewGroup.class);
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.reviewListView = Utils.findRequiredViewAsType(source, R.id.review_listview, "field 'reviewListView'", ReviewListView.class);
    fragment.goListTopBtnLayout = Utils.findRequiredViewAsType(source, R.id.review_top_button_layout, "field 'goListTopBtnLayout'", LinearLayout.class);
    fragment.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.review_top_button, "field 'goToTopBtn'", ImageView.class);
    fragment.floatingTabView = Utils.findRequiredViewAsType(source, R.id.floating_filter_view, "field 'floatingTabView'", SellerReviewListFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerReviewListPageFragment target = fragment;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so the guard above trips on any later call.
    fragment = null;

    target.titleBarLayout = null;
    target.listParentLayout = null;
    target.listEmptyView = null;
    target.emptyWarnLayout = null;
    target.swipeRefreshLayout = null;
    target.reviewListView = null;
    target.goListTopBtnLayout = null;
    target.goToTopBtn = null;
    target.floatingTabView = null;
  }
}
