/*
 * Holds typed references to the seventeen views of the travel detail contents screen, from the
 * collapsing toolbar and app bar through the scroll view, image slider, list header and recycler
 * container to the banner and overlay views. inflate creates the layout detached, optionally adds
 * it to a parent and delegates to bind; bind can also be called on a root inflated elsewhere. bind
 * resolves sixteen children by id in a fixed order and reuses the CoordinatorLayout root for the
 * container field. Construction therefore succeeds only when every id is found under the root.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.banner.view.TravelRecommendationBannerView;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldLayout;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailBottomOverlayLayout;
import com.telvilia.mobile.domain.travel.tdp.widget.DetailImageSlideView;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderView;
import com.telvilia.mobile.domain.travel.tdp.widget.SlidingFloatingMessageBox;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelRecyclerViewContainer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentTravelDetailContentsBinding implements ViewBinding {
    /**
     * getRoot returns this field; it is the same object as the public container field.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SlidingFloatingMessageBox bottomFloatingNudgeSliding;

    /**
     * This field is not found by id. bind assigns the root itself here, so container and getRoot()
     * are the same view.
     */
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final ImageView delimiterLine;

    @NonNull
    public final ItemListHeaderView itemListHeaderView;

    @NonNull
    public final TravelDetailAboveTheFoldLayout layoutAboveTheFold;

    @NonNull
    public final TravelDetailBottomOverlayLayout layoutBottomOverlay;

    @NonNull
    public final RelativeLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final DetailImageSlideView layoutImageSlideView;

    @NonNull
    public final TravelRecommendationBannerView recommendationBannerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBarGradation;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final ImageView topButton;

    @NonNull
    public final TravelRecyclerViewContainer travelRecyclerView;

    /**
     * The constructor is private, so instances come only from bind, after each reference has
     * passed its null check.
     */
    private FragmentTravelDetailContentsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull SlidingFloatingMessageBox bottomFloatingNudgeSliding,
            @NonNull CoordinatorLayout container, @NonNull ImageView delimiterLine,
            @NonNull ItemListHeaderView itemListHeaderView,
            @NonNull TravelDetailAboveTheFoldLayout layoutAboveTheFold,
            @NonNull TravelDetailBottomOverlayLayout layoutBottomOverlay,
            @NonNull RelativeLayout layoutContainer, @NonNull LinearLayout layoutContent,
            @NonNull DetailImageSlideView layoutImageSlideView,
            @NonNull TravelRecommendationBannerView recommendationBannerView,
            @NonNull NestedScrollView scrollView, @NonNull View titleBarGradation,
            @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
            @NonNull ImageView topButton, @NonNull TravelRecyclerViewContainer travelRecyclerView) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomFloatingNudgeSliding = bottomFloatingNudgeSliding;
        this.container = container;
        this.delimiterLine = delimiterLine;
        this.itemListHeaderView = itemListHeaderView;
        this.layoutAboveTheFold = layoutAboveTheFold;
        this.layoutBottomOverlay = layoutBottomOverlay;
        this.layoutContainer = layoutContainer;
        this.layoutContent = layoutContent;
        this.layoutImageSlideView = layoutImageSlideView;
        this.recommendationBannerView = recommendationBannerView;
        this.scrollView = scrollView;
        this.titleBarGradation = titleBarGradation;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.topButton = topButton;
        this.travelRecyclerView = travelRecyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelDetailContentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that the parent, when one is given, only supplies layout
        // parameters. Attaching is decided by the flag below.
        View root = inflater.inflate(R.layout.fragment_travel_detail_contents, parent, false);
        // Passing true requires a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTravelDetailContentsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its target into id before searching. A break therefore leaves id
        // naming exactly the view that was not found, and the code after this block turns it into
        // the error.
        missingId: {
            // The lookups run in this fixed order. When several views are missing, only the first
            // one in this sequence is reported.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_floating_nudge_sliding;
            SlidingFloatingMessageBox bottomFloatingNudgeSliding = ViewBindings.findChildViewById(rootView, id);
            if (bottomFloatingNudgeSliding == null) {
                break missingId;
            }

            // The root cannot be matched by findChildViewById, which searches only below it, so it
            // is cast directly. This cast runs after the first two lookups: a missing
            // app_bar_layout is reported before a root of the wrong type would raise
            // ClassCastException.
            CoordinatorLayout container = (CoordinatorLayout) rootView;

            id = R.id.delimiter_line;
            ImageView delimiterLine = ViewBindings.findChildViewById(rootView, id);
            if (delimiterLine == null) {
                break missingId;
            }

            // The field is named itemListHeaderView and its id is item_list_header_view, so the
            // two names line up in this layout.
            id = R.id.item_list_header_view;
            ItemListHeaderView itemListHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (itemListHeaderView == null) {
                break missingId;
            }

            id = R.id.layout_above_the_fold;
            TravelDetailAboveTheFoldLayout layoutAboveTheFold = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboveTheFold == null) {
                break missingId;
            }

            id = R.id.layout_bottom_overlay;
            TravelDetailBottomOverlayLayout layoutBottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomOverlay == null) {
                break missingId;
            }

            id = R.id.layout_container;
            RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_image_slide_view;
            DetailImageSlideView layoutImageSlideView = ViewBindings.findChildViewById(rootView, id);
            if (layoutImageSlideView == null) {
                break missingId;
            }

            id = R.id.recommendation_banner_view;
            TravelRecommendationBannerView recommendationBannerView = ViewBindings.findChildViewById(rootView, id);
            if (recommendationBannerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar_gradation;
            View titleBarGradation = ViewBindings.findChildViewById(rootView, id);
            if (titleBarGradation == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.top_button;
            ImageView topButton = ViewBindings.findChildViewById(rootView, id);
            if (topButton == null) {
                break missingId;
            }

            // This is the last of the sixteen checks. The constructor runs only when it passes, so
            // no half-filled binding is ever returned.
            id = R.id.travel_recycler_view;
            TravelRecyclerViewContainer travelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (travelRecyclerView == null) {
                break missingId;
            }

            // The root is cast again here, so rootView and container end up holding the same
            // CoordinatorLayout.
            return new FragmentTravelDetailContentsBinding((CoordinatorLayout) rootView, appBarLayout,
                    bottomFloatingNudgeSliding, container, delimiterLine, itemListHeaderView, layoutAboveTheFold,
                    layoutBottomOverlay, layoutContainer, layoutContent, layoutImageSlideView, recommendationBannerView,
                    scrollView, titleBarGradation, toolbar, toolbarLayout, topButton, travelRecyclerView);
        }
        // Converts the int id into its resource name for the message. For example, if both toolbar
        // and top_button are absent, the lookups stop at toolbar and only toolbar is named.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here with NullPointerException instead of being stored as null,
        // which is why every public field can be marked NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
