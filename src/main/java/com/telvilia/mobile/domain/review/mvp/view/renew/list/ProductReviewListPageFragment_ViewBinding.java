/*
 * Connects the nine view fields of ProductReviewListPageFragment to views inside a given root
 * view, and later releases them. The constructor resolves each resource id under source and casts
 * the view to the field's type. A layout that lacks one of these ids, or holds a view of another
 * type there, makes construction fail with the field name in the message. unbind undoes every
 * assignment and may run only once per binding instance.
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
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp.ProductReviewListFilterView;
import com.telvilia.mobile.domain.review.widget.ReviewListView;

public class ProductReviewListPageFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind. It is null afterwards, which is how a repeated
     * unbind is detected.
     */
    private ProductReviewListPageFragment target;

    @UiThread
    public ProductReviewListPageFragment_ViewBinding(ProductReviewListPageFragment target, View source) {
        this.target = target;

        // Each required lookup throws rather than leaving its field null, so all nine fields are
        // set once the constructor returns.
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", ViewGroup.class);
        target.listParentLayout = Utils.findRequiredViewAsType(source, R.id.review_parent_layout, "field 'listParentLayout'", ViewGroup.class);
        target.listEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'listEmptyView'", ListEmptyView.class);
        target.emptyWarnLayout = Utils.findRequiredViewAsType(source, R.id.empty_warn_layout, "field 'emptyWarnLayout'", ViewGroup.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.reviewListView = Utils.findRequiredViewAsType(source, R.id.review_listview, "field 'reviewListView'", ReviewListView.class);
        target.goListTopBtnLayout = Utils.findRequiredViewAsType(source, R.id.review_top_button_layout, "field 'goListTopBtnLayout'", LinearLayout.class);
        target.goToTopBtn = Utils.findRequiredViewAsType(source, R.id.review_top_button, "field 'goToTopBtn'", ImageView.class);
        target.floatingTabView = Utils.findRequiredViewAsType(source, R.id.floating_sort_filter_view, "field 'floatingTabView'", ProductReviewListFilterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductReviewListPageFragment target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to views of a hierarchy that is no
        // longer in use.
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
