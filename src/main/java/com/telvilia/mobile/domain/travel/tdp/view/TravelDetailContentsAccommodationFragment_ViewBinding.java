/*
 * Binds the accommodation detail fragment's view tree, found by id in a given root view. That tree
 * includes the collapsing app bar, the image slider, the scroll view, nested above-the-fold and
 * bottom-overlay layouts, two web views, banners and the fragment containers. Taps on the calendar
 * date area go to onClickCalendarButton() and taps on the adult/child text go to
 * onClickAdultChildButton(). The fragment gets no field for those two views, so this binding keeps
 * them itself for unbind(). unbind() nulls the fourteen fields and detaches both listeners, and it
 * allows only one call.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.widget.AccommodationTopOverlayView;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelCoupangWebView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelFoldableWebView;
import com.telvilia.mobile.domain.travel.widget.TravelPageSectionView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TravelDetailContentsAccommodationFragment_ViewBinding implements Unbinder {
    private TravelDetailContentsAccommodationFragment target;

    /**
     * These are the only references to the two clickable views, so they must survive until
     * unbind() removes the listeners.
     */
    private View calendarDateView;
    private View adultChildTextView;

    /**
     * Runs on the main thread; any id missing from source stops construction with
     * IllegalStateException.
     */
    @UiThread
    public TravelDetailContentsAccommodationFragment_ViewBinding(final TravelDetailContentsAccommodationFragment target, View source) {
        this.target = target;

        View view;
        // Each line checks both that the view is present and that it has the declared type, and a
        // mismatch names the field in the error.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.layout_image_slide_view, "field 'imageSlideView'", DetailImageSlideView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.aboveTheFoldLayout = Utils.findRequiredViewAsType(source, R.id.layout_above_the_fold, "field 'aboveTheFoldLayout'", TravelDetailAboveTheFoldAccommodationLayout.class);
        target.movePriceCalendarSectionView = Utils.findRequiredViewAsType(source, R.id.move_price_calendar_section_view, "field 'movePriceCalendarSectionView'", TravelPageSectionView.class);
        target.itemListContainerLayout = Utils.findRequiredViewAsType(source, R.id.item_list_fragment_container, "field 'itemListContainerLayout'", RelativeLayout.class);
        target.contentsWebView = Utils.findRequiredViewAsType(source, R.id.layout_contents_webview, "field 'contentsWebView'", TravelFoldableWebView.class);
        target.webContentBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_web_content, "field 'webContentBottomLayout'", TravelCoupangWebView.class);
        target.topOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_overlay, "field 'topOverlayLayout'", AccommodationTopOverlayView.class);
        // This layout type has its own binding class that binds its inner buttons; this line only
        // stores the layout itself.
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", TravelDetailBottomAccommodationOverlayLayout.class);
        target.floatingImageBannerView = Utils.findRequiredViewAsType(source, R.id.floating_image_banner_view, "field 'floatingImageBannerView'", TravelDetailFloatingImageBannerView.class);
        target.hotelInfoContainer = Utils.findRequiredViewAsType(source, R.id.hotel_info_fragment_container, "field 'hotelInfoContainer'", RelativeLayout.class);
        target.recommendationBannerView = Utils.findRequiredViewAsType(source, R.id.recommendation_banner_view, "field 'recommendationBannerView'", TravelRecommendationBannerView.class);
        // The message names only the method, because no field on the target receives this view.
        view = Utils.findRequiredView(source, R.id.calendar_date_layout, "method 'onClickCalendarButton'");
        calendarDateView = view;
        // Debounced, so a burst of taps opens the calendar handler only once until the listener
        // resets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCalendarButton();
            }
        });
        // Same handling as the calendar view: the view is stored only here, and taps go to
        // onClickAdultChildButton().
        view = Utils.findRequiredView(source, R.id.adult_child_text, "method 'onClickAdultChildButton'");
        adultChildTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAdultChildButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelDetailContentsAccommodationFragment target = this.target;
        // Fails if bindings were already cleared, because this.target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBarLayout = null;
        target.toolbarLayout = null;
        target.imageSlideView = null;
        target.scrollView = null;
        target.aboveTheFoldLayout = null;
        target.movePriceCalendarSectionView = null;
        target.itemListContainerLayout = null;
        target.contentsWebView = null;
        target.webContentBottomLayout = null;
        target.topOverlayLayout = null;
        target.bottomOverlayLayout = null;
        target.floatingImageBannerView = null;
        target.hotelInfoContainer = null;
        target.recommendationBannerView = null;

        // Removing the listeners also drops the target that the anonymous classes captured.
        calendarDateView.setOnClickListener(null);
        calendarDateView = null;
        adultChildTextView.setOnClickListener(null);
        adultChildTextView = null;
    }
}
