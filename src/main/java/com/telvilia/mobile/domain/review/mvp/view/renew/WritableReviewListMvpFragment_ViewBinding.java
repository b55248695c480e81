/*
 * Looks up the four views the fragment needs by id in the layout it inflated, casts each to its
 * expected type and stores it in the matching fragment field. unbind later clears all four fields.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ReviewListView;

public class WritableReviewListMvpFragment_ViewBinding implements Unbinder {
    private WritableReviewListMvpFragment target;

    @UiThread
    public WritableReviewListMvpFragment_ViewBinding(WritableReviewListMvpFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type; the quoted field
        // name is used in that error message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.reviewListView = Utils.findRequiredViewAsType(source, R.id.review_listview, "field 'reviewListView'", ReviewListView.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'listEmptyView'", ListEmptyView.class);
        target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.review_top_button, "field 'goToTopBtn'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WritableReviewListMvpFragment target = this.target;
        // target is cleared before the fields, so a second unbind reaches the null check and
        // throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.reviewListView = null;
        target.listEmptyView = null;
        target.goToTopBtn = null;
    }
}
