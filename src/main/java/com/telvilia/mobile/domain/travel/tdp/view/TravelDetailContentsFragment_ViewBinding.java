/*
 * Binds the non-accommodation detail fragment's views, found by id in a given root view. These are
 * the coordinator and app bar, the toolbar, the image slider, the scroll and content containers, a
 * recycler container, the nested above-the-fold and bottom-overlay layouts, and the item list
 * header and banner. Only the top button gets a listener, which forwards taps to
 * onClickTopButton(). unbind() nulls all fourteen fields and detaches that listener, and a second
 * call throws.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelDetailContentsFragment_ViewBinding implements Unbinder {
    private TravelDetailContentsFragment target;

    /**
     * The only view with a listener; kept so unbind() can detach it.
     */
    private View topButtonView;

    /**
     * Must be called on the main thread with a source that contains every id below.
     */
    @UiThread
    public TravelDetailContentsFragment_ViewBinding(final TravelDetailContentsFragment target, View source) {
        this.target = target;

        View view;
        // The top button is looked up first so it can be both the typed field and the view that
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.top_button, "field 'topButton' and method 'onClickTopButton'");
        target.topButton = Utils.castView(view, R.id.top_button, "field 'topButton'", ImageView.class);
        topButtonView = view;
        // The listener captures target, so the button keeps the fragment reachable until unbind()
        // clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTopButton();
            }
        });
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.layout_image_slide_view, "field 'imageSlideView'", DetailImageSlideView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'containerLayout'", RelativeLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
        target.travelRecyclerView = Utils.findRequiredViewAsType(source, R.id.travel_recycler_view, "field 'travelRecyclerView'", TravelRecyclerViewContainer.class);
        // This layout's own fields, such as the address and review views, are bound separately by
        // TravelDetailAboveTheFoldLayout_ViewBinding.
        target.aboveTheFoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_above_the_fold, "field 'aboveTheFoldLayout'", TravelDetailAboveTheFoldLayout.class);
        target.itemListHeaderView = Utils.findRequiredViewAsType(source, R.id.item_list_header_view, "field 'itemListHeaderView'", ItemListHeaderView.class);
        // TravelDetailBottomOverlayLayout_ViewBinding binds the buttons inside this layout; only
        // the container is stored here.
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", TravelDetailBottomOverlayLayout.class);
        target.recommendationBannerView = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_view, "field 'recommendationBannerView'", TravelRecommendationBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailContentsFragment target = this.target;
        // this.target becomes null on the first call, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topButton = null;
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.toolbar = null;
        target.imageSlideView = null;
        target.scrollView = null;
        target.containerLayout = null;
        target.contentLayout = null;
        target.travelRecyclerView = null;
        target.aboveTheFoldLayout = null;
        target.itemListHeaderView = null;
        target.bottomOverlayLayout = null;
        target.recommendationBannerView = null;

        // Clears the captured reference before the stored view is released.
        topButtonView.setOnClickListener(null);
        topButtonView = null;
    }
}
