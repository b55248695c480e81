/*
 * Builds the top section of an accommodation detail screen: title and location, rating, price,
 * benefit badges, promotions, cash-back, facilities, an item list header and a best-review area
 * with tabs over a pager of review fragments. The presenter made by createPresenter receives data
 * through updateSource and updateDisplayPrice, and the update methods of the view interface show
 * it, while the host calls a few setters directly. Clicks and impressions all leave through one
 * OnEventListener. The best-review adapter captures that listener and the parent fragment when it
 * is created, so setButtonClickListener and setParentFragment must run before
 * updateBestProductReview. A window scroll listener and a touch listener on the location text add
 * impression reporting and tap detection on top of the bound data.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedAttributeType;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonClickListener;
import com.telvilia.mobile.domain.travel.common.widget.OnCommonImpressionListener;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelDetailAboveTheFoldAccommodationBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.data.ReviewRatingAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailItemListHeaderSource;
import com.telvilia.mobile.domain.travel.tdp.presenter.TravelDetailAboveTheFoldAccommodationPresenter;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewFragment;
import com.telvilia.mobile.domain.travel.tdp.review.view.TravelBestProductReviewView;
import com.telvilia.mobile.domain.travel.tdp.review.vo.TravelBestProductReviewVO;
import com.telvilia.mobile.domain.travel.tdp.vo.DiscountFlexBoxInfoVO;
import com.telvilia.mobile.domain.travel.tdp.vo.FacilityVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewAccommodationVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackSummaryVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderViewV2;
import com.telvilia.mobile.domain.travel.util.logger.Feature;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackSummaryView;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.extension.TagUtil;
import com.telvilia.mobile.rds.extension.dynamiclayout.DynamicFlexBoxExtensionKt;
import com.telvilia.mobile.rds.units.BasicFillTabItem;
import com.telvilia.mobile.rds.units.FillTab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors inflate the binding in initViews, so every update method can rely on the
 * binding existing from construction on.
 */
public class TravelDetailAboveTheFoldAccommodationLayout extends MvpRelativeLayout<TravelDetailAboveTheFoldAccommodationView, TravelDetailAboveTheFoldAccommodationPresenter> implements TravelDetailAboveTheFoldAccommodationView {
    /**
     * Generated binding for the inflated layout; it holds the references to all child views used
     * below.
     */
    private LayoutTravelDetailAboveTheFoldAccommodationBinding binding;
    /**
     * Single outbound channel for clicks and impressions; it may be null, and every use of this
     * field checks for null first, directly or inside the adapter.
     */
    private OnEventListener onEventListener;
    /**
     * Hosts the best-review pager's fragments; while it is null the pager stays hidden.
     */
    private Fragment parentFragment;
    /**
     * Last review link stored by updateRatingInfo and sent with review layout clicks.
     */
    private String reviewLink;
    /**
     * Maps best-review tab positions to the feature reported when a tab is selected; entries are
     * appended in tab order, first-source tab then second-source tab, each time the tabs are set
     * up.
     */
    private final List<Feature> bestReviewTabFeatures = new ArrayList();

    /**
     * Events the host handles; onSubViewImpression comes from the scroll-driven visibility check,
     * and the rest come from clicks and from tab or pager changes.
     */
    public interface OnEventListener {
        void onAgodaBestReviewImpression(int reviewCount);

        void onBestReviewClick(String link);

        void onBestReviewItemChanged(int position);

        void onBestReviewTabClick(@NonNull Feature feature);

        void onDynamicDiscountBadgeClick(@Nullable String link);

        void onFeatureClick(String link);

        void onMapButtonClick();

        void onReviewLayoutClick(String link);

        void onSubViewImpression(@NonNull Feature feature);
    }

    /**
     * Feeds the best-review pager one review fragment per page; the page count equals the size of
     * the list given to setItems.
     */
    public static class BestReviewFragmentStateAdapter extends FragmentStateAdapter {
        /**
         * setItems replaces this wholesale, and the adapter then keeps the caller's list
         * reference.
         */
        private List<TravelBestProductReviewVO> items = new ArrayList();
        /**
         * Captured once at construction, so a listener set on the layout later does not reach an
         * adapter that already exists.
         */
        private final OnEventListener listener;

        public BestReviewFragmentStateAdapter(Fragment fragment, OnEventListener onEventListener) {
            super(fragment);
            this.listener = onEventListener;
        }

        public void setItems(List<TravelBestProductReviewVO> list) {
            this.items = list;
        }

        @Override
        @NonNull
        public Fragment createFragment(int i) {
            // The pager supplies the position, so it lies between 0 and getItemCount() minus one.
            TravelBestProductReviewVO travelBestProductReviewVO = this.items.get(i);
            TravelBestProductReviewFragment newInstance = TravelBestProductReviewFragment.newInstance(travelBestProductReviewVO);
            // Only items of this type get a forwarding listener here; the EMPTY placeholder and
            // the second-source item get none set.
            if (travelBestProductReviewVO.getType() == TravelBestProductReviewVO.Type.COUPANG) {
                newInstance.setOnEventListener(new TravelBestProductReviewView.OnEventListener() {
                    @Override
                    public void onBestReviewClick(String str) {
                        // The adapter can be built with a null listener if setButtonClickListener
                        // has not run yet, hence a check in every callback.
                        if (BestReviewFragmentStateAdapter.this.listener != null) {
                            BestReviewFragmentStateAdapter.this.listener.onBestReviewClick(str);
                        }
                    }

                    @Override
                    public void onBestReviewItemChanged(int i2) {
                        if (BestReviewFragmentStateAdapter.this.listener != null) {
                            BestReviewFragmentStateAdapter.this.listener.onBestReviewItemChanged(i2);
                        }
                    }

                    @Override
                    public void onFeatureClick(String str) {
                        if (BestReviewFragmentStateAdapter.this.listener != null) {
                            BestReviewFragmentStateAdapter.this.listener.onFeatureClick(str);
                        }
                    }
                });
            }
            return newInstance;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Constructor used for layout inflation; the three-argument form at the end of the class does
     * the same setup.
     */
    public TravelDetailAboveTheFoldAccommodationLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * Shows the discount flex box only when both the info object and its flex-box data exist;
     * otherwise it is set to GONE so no stale content from an earlier bind remains.
     */
    private void bindDiscountFlexBox(DiscountFlexBoxInfoVO discountFlexBoxInfoVO) {
        if (discountFlexBoxInfoVO == null || discountFlexBoxInfoVO.getDiscountFlexBoxData() == null) {
            this.binding.discountFlexBox.setVisibility(8);
            return;
        }
        this.binding.discountFlexBox.setVisibility(0);
        DynamicFlexBoxExtensionKt.bindFlexBox(this.binding.discountFlexBox, discountFlexBoxInfoVO.getDiscountFlexBoxData());
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become direct content of this
        // RelativeLayout.
        this.binding = LayoutTravelDetailAboveTheFoldAccommodationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.rds_ic_location_fill);
        Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.ic_travel_arrow_mint_s);
        // Both compound icons need explicit bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws each drawable at the bounds it already has; the left pin
        // is forced to a square of this size.
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.travel_ic_drawable_height_small);
        if (drawable != null) {
            drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
        }
        if (drawable2 != null) {
            // Wrapping lets the tint apply across platform versions; the arrow keeps its own
            // intrinsic size.
            drawable2 = DrawableCompat.wrap(drawable2);
            drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
            DrawableCompat.setTint(drawable2, ContextCompat.getColor(getContext(), R.color.rds_bluegray_900));
        }
        this.binding.locationText.setCompoundDrawables(drawable, null, drawable2, null);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel dimension is used as is and not
        // scaled again.
        this.binding.locationText.setTextSize(0, getContext().getResources().getDimensionPixelSize(R.dimen.t5_font_size));
        this.binding.locationText.setTextColor(getContext().getColor(R.color.rds_bluegray_900));
        Typeface typeface = this.binding.locationText.getTypeface();
        // Style 1 is Typeface.BOLD, applied on top of whatever typeface the layout set.
        this.binding.locationText.setTypeface(typeface, 1);
        WidgetUtil.setMargins(this.binding.locationText, 0, Dp.convertToPixels(getContext(), 8), 0, 0);
        ClickHookDispatcher.setOnClickListener(this.binding.locationText, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TravelDetailAboveTheFoldAccommodationLayout.this.onLocationClick(view);
            }
        });
        // Fires on any scroll in this window, so visibility is rechecked for five views each time;
        // the two price views report the same UNIT_PRICE feature but keep separate sent flags in
        // their own tags.
        getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                TravelDetailAboveTheFoldAccommodationLayout.this.sendImpressionIfVisible(TravelDetailAboveTheFoldAccommodationLayout.this.binding.locationText, Feature.LOCATION);
                TravelDetailAboveTheFoldAccommodationLayout.this.sendImpressionIfVisible(TravelDetailAboveTheFoldAccommodationLayout.this.binding.priceInfoView.getUnitPriceView(), Feature.UNIT_PRICE);
                TravelDetailAboveTheFoldAccommodationLayout.this.sendImpressionIfVisible(TravelDetailAboveTheFoldAccommodationLayout.this.binding.priceInfoView.getOriginalUnitPriceView(), Feature.UNIT_PRICE);
                TravelDetailAboveTheFoldAccommodationLayout.this.sendImpressionIfVisible(TravelDetailAboveTheFoldAccommodationLayout.this.binding.promotionTextList, Feature.PROMOTIONS);
                TravelDetailAboveTheFoldAccommodationLayout.this.sendImpressionIfVisible(TravelDetailAboveTheFoldAccommodationLayout.this.binding.urgencyMessageView, Feature.URGENCY_MESSAGES);
            }
        });
        // A tap on the rating goes out as a review layout click that carries the stored
        // reviewLink.
        ClickHookDispatcher.setOnClickListener(this.binding.reviewRatingView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TravelDetailAboveTheFoldAccommodationLayout.this.onReviewRatingClick(view);
            }
        });
    }

    /**
     * The view argument is unused; location clicks and the synthetic tap from the touch listener
     * both end in notifyMapButtonClick.
     */
    private void onLocationClick(View view) {
        notifyMapButtonClick();
    }

    private void onReviewRatingClick(View view) {
        notifyReviewLayoutClick();
    }

    private void notifyMapButtonClick() {
        OnEventListener onEventListener = this.onEventListener;
        if (onEventListener != null) {
            onEventListener.onMapButtonClick();
        }
    }

    private void notifyReviewLayoutClick() {
        OnEventListener onEventListener = this.onEventListener;
        if (onEventListener != null) {
            onEventListener.onReviewLayoutClick(this.reviewLink);
        }
    }

    /**
     * Reports an impression once the view becomes fully visible; the view's tag
     * remembers whether the impression was already sent while it stays on screen.
     */
    private void sendImpressionIfVisible(View view, Feature feature) {
        // Starts true, so a tag that is not a Boolean (caught below) counts as already reported
        // and triggers no report.
        boolean z = true;
        try {
            if (view.getTag() != null) {
                z = ((Boolean) view.getTag()).booleanValue();
            } else {
                z = false;
            }
        } catch (ClassCastException unused) {
        }
        // getGlobalVisibleRect returns false when no part of the view is on screen; otherwise it
        // fills rect with the visible part in window coordinates.
        Rect rect = new Rect();
        boolean globalVisibleRect = view.getGlobalVisibleRect(rect);
        // Only full visibility counts. For a 300x120 view with 40 pixels clipped at the bottom,
        // rect is 300x80, the heights differ and no report is sent.
        if (globalVisibleRect && rect.width() == view.getWidth() && rect.height() == view.getHeight() && !z) {
            z = true;
            OnEventListener onEventListener = this.onEventListener;
            if (onEventListener != null) {
                onEventListener.onSubViewImpression(feature);
            }
        }
        // The flag resets only when the view is entirely off screen. A view that stays partly
        // visible keeps the flag, so scrolling half out and back does not report twice, while
        // leaving fully and returning does.
        if (!globalVisibleRect) {
            z = false;
        }
        // Overwrites any other tag on the view with the flag.
        view.setTag(Boolean.valueOf(z));
    }

    /**
     * Builds the page list so pager indexes line up with tab positions: index 0 for the first
     * source, index 1 for the second.
     */
    private void setupBestReviewPager(TravelBestProductReviewVO travelBestProductReviewVO, TravelBestProductReviewVO travelBestProductReviewVO2) {
        // A FragmentStateAdapter needs a host fragment, so without setParentFragment the whole
        // pager area is hidden.
        if (this.parentFragment == null) {
            this.binding.bestReviewPager.setVisibility(8);
            this.binding.bestReviewPagerLayout.setVisibility(8);
            return;
        }
        ArrayList arrayList = new ArrayList();
        if (travelBestProductReviewVO != null && travelBestProductReviewVO.getReviews() != null && !travelBestProductReviewVO.getReviews().isEmpty()) {
            arrayList.add(travelBestProductReviewVO);
        }
        // Sets the type on the caller's own object; setupBestReviewTabs sets the same type again.
        if (travelBestProductReviewVO2 != null && travelBestProductReviewVO2.getReviews() != null && !travelBestProductReviewVO2.getReviews().isEmpty()) {
            travelBestProductReviewVO2.setType(TravelBestProductReviewVO.Type.AGODA);
            arrayList.add(travelBestProductReviewVO2);
            // Size 1 here means the first source had no reviews, so an EMPTY placeholder goes in
            // at index 0 and pushes the second source to index 1 to match its tab. With only the
            // first source, the list is a single page and no tabs are shown.
            if (arrayList.size() == 1) {
                TravelBestProductReviewVO travelBestProductReviewVO3 = new TravelBestProductReviewVO();
                travelBestProductReviewVO3.setType(TravelBestProductReviewVO.Type.EMPTY);
                arrayList.add(0, travelBestProductReviewVO3);
            }
        }
        if (!arrayList.isEmpty()) {
            BestReviewFragmentStateAdapter bestReviewFragmentStateAdapter = new BestReviewFragmentStateAdapter(this.parentFragment, this.onEventListener);
            bestReviewFragmentStateAdapter.setItems(arrayList);
            this.binding.bestReviewPager.setAdapter(bestReviewFragmentStateAdapter);
            this.binding.bestReviewPager.setVisibility(0);
            // Swiping is disabled; pages change only through tab selection.
            this.binding.bestReviewPager.setUserInputEnabled(false);
            this.binding.bestReviewPagerLayout.setVisibility(0);
            return;
        }
        this.binding.bestReviewPager.setVisibility(8);
        this.binding.bestReviewPagerLayout.setVisibility(8);
    }

    private void setupBestReviewTabs(TravelBestProductReviewVO travelBestProductReviewVO, final TravelBestProductReviewVO travelBestProductReviewVO2) {
        // Tabs exist only when the second source has reviews; with just the first source, the
        // pager alone shows it.
        if (travelBestProductReviewVO2 == null || !CollectionUtil.isNotEmpty(travelBestProductReviewVO2.getReviews())) {
            this.binding.bestReviewTab.setVisibility(8);
            return;
        }
        // Reports the second source's review count once per setup, before any tab is built.
        OnEventListener onEventListener = this.onEventListener;
        if (onEventListener != null) {
            onEventListener.onAgodaBestReviewImpression(travelBestProductReviewVO2.getReviews().size());
        }
        // Stays 1 when the first source is missing or empty, which later makes the second tab the
        // initial selection.
        int i = 1;
        ArrayList arrayList = new ArrayList();
        if (travelBestProductReviewVO != null && CollectionUtil.isNotEmpty(travelBestProductReviewVO.getReviews())) {
            final TravelBestProductReviewVO travelBestProductReviewVO3 = travelBestProductReviewVO;
            arrayList.add(new BasicFillTabItem() {
                @Override
                public String getName() {
                    return String.format(TravelDetailAboveTheFoldAccommodationLayout.this.getContext().getString(R.string.travel_best_review_tab_title_coupang), Integer.valueOf(travelBestProductReviewVO3.getReviewCount()));
                }
            });
            this.bestReviewTabFeatures.add(Feature.COUPANG_BEST_REVIEW_TAB);
            i = 0;
        } else {
            // Even with no reviews the first-source tab is kept and shows a count of 0, so the
            // second-source tab always sits at position 1.
            arrayList.add(new BasicFillTabItem() {
                @Override
                public String getName() {
                    return String.format(TravelDetailAboveTheFoldAccommodationLayout.this.getContext().getString(R.string.travel_best_review_tab_title_coupang), 0);
                }
            });
            this.bestReviewTabFeatures.add(Feature.COUPANG_BEST_REVIEW_TAB);
        }
        travelBestProductReviewVO2.setType(TravelBestProductReviewVO.Type.AGODA);
        arrayList.add(new BasicFillTabItem() {
            @Override
            public String getName() {
                // The label is formatted each time getName is called, so it uses the count the
                // object holds at that moment.
                return String.format(TravelDetailAboveTheFoldAccommodationLayout.this.getContext().getString(R.string.travel_best_review_tab_title_agoda), Integer.valueOf(travelBestProductReviewVO2.getReviewCount()));
            }
        });
        this.bestReviewTabFeatures.add(Feature.AGODA_BEST_REVIEW_TAB);
        this.binding.bestReviewTab.setData(arrayList);
        this.binding.bestReviewTab.setColor(FillTab.Color.BLUEGRAY);
        // Both tabs are always present here: position 0 is the first source and position 1 the
        // second, matching the pager indexes built in setupBestReviewPager.
        ClickHookDispatcher.addOnTabSelectedListener(this.binding.bestReviewTab, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Jumps without animation; this needs the pager adapter already in place, which is
                // why updateBestProductReview sets up the pager first.
                TravelDetailAboveTheFoldAccommodationLayout.this.binding.bestReviewPager.setCurrentItem(tab.getPosition(), false);
                if (TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener != null) {
                    int position = tab.getPosition();
                    if (position < TravelDetailAboveTheFoldAccommodationLayout.this.bestReviewTabFeatures.size()) {
                        TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener.onBestReviewTabClick((Feature) TravelDetailAboveTheFoldAccommodationLayout.this.bestReviewTabFeatures.get(position));
                    }
                }
            }
        });
        this.binding.bestReviewTab.setVisibility(0);
        // Example: first source empty, second with 3 reviews. The pager holds EMPTY then the
        // second source, and selecting tab 1 shows the second-source page rather than the
        // placeholder.
        if (i != 0) {
            TabLayout tabLayout = this.binding.bestReviewTab;
            tabLayout.selectTab(tabLayout.getTabAt(1));
        }
    }

    /**
     * Selectable text consumes clicks, so a short touch without movement on the
     * location text is treated as a tap on the map button.
     */
    private void setupTapDetection() {
        // Each call installs a new anonymous listener with its own down position and time.
        TouchHookDispatcher.setViewOnTouchListener(this.binding.locationText, new View.OnTouchListener() {
            private float downX;
            private float downY;
            private long downTime;

            // Arguments are down x, down y, up x, up y, down time and up time. A tap moves less
            // than 10 pixels on each axis and lasts under 200 milliseconds, measured by wall-clock
            // time rather than event time.
            private boolean isTap(float f, float f2, float f3, float f4, long j, long j2) {
                float abs = Math.abs(f3 - f);
                float abs2 = Math.abs(f4 - f2);
                return ((double) abs) < 10.0d && ((double) abs2) < 10.0d && j2 - j < 200;
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; all other actions fall through
                // to return false.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        long currentTimeMillis = System.currentTimeMillis();
                        // Example: down at (40, 12) and up at (46, 15) after 150 ms moves 6 and 3
                        // pixels, so it counts as a tap; the same up after 250 ms does not.
                        if (isTap(this.downX, this.downY, x, y, this.downTime, currentTimeMillis)) {
                            TravelDetailAboveTheFoldAccommodationLayout.this.notifyMapButtonClick();
                            // Consuming the up stops the selectable text from also handling it.
                            return true;
                        }
                    }
                } else {
                    // Records the down without consuming it, so the text keeps receiving the
                    // gesture for selection.
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    this.downTime = System.currentTimeMillis();
                }
                return false;
            }
        });
    }

    /**
     * Exposes the header view to the host; it is the same view that updateHeader binds.
     */
    @NonNull
    public ItemListHeaderViewV2 getItemListHeaderViewV2() {
        return this.binding.itemListHeaderView;
    }

    @Override
    public TravelDetailAboveTheFoldAccommodationPresenter createPresenter() {
        return new TravelDetailAboveTheFoldAccommodationPresenter();
    }

    /**
     * Only hands the data to the presenter; visible changes come back through updatePriceInfo and
     * the other interface methods.
     */
    public void updateDisplayPrice(DisplayPriceAccommodationData displayPriceAccommodationData) {
        ((TravelDetailAboveTheFoldAccommodationPresenter) this.presenter).onDisplayPriceChanged(displayPriceAccommodationData);
    }

    public void updateSource(TravelDetailAboveTheFoldAccommodationSource travelDetailAboveTheFoldAccommodationSource, boolean z) {
        ((TravelDetailAboveTheFoldAccommodationPresenter) this.presenter).updateFromSource(travelDetailAboveTheFoldAccommodationSource, z);
    }

    /**
     * Selection state is reset on each attach, and this also reinstalls the location tap
     * detection.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resetTextSelection();
    }

    @Override
    public void updatePriceInfo(DisplayPriceAccommodationData displayPriceAccommodationData, boolean z) {
        // z alone decides whether urgency messages are shown and bound.
        WidgetUtil.setVisibleOrGone(this.binding.urgencyMessageView, z);
        if (z) {
            this.binding.urgencyMessageView.setUrgencyMessages(displayPriceAccommodationData.getUrgencyMessages());
        }
        // Two exclusive renderings: the price widget when the data carries one, otherwise the
        // older price info view with discount badges and flex box.
        if (displayPriceAccommodationData != null && displayPriceAccommodationData.getPriceWidget() != null) {
            this.binding.priceWidgetView.setVisibility(0);
            // With the badges experiment on, the tax and price descriptions are hidden even though
            // the widget is shown.
            if (TravelABTest.isAtfBadgesUspEnabled()) {
                this.binding.taxDescriptionText.setVisibility(8);
                this.binding.priceDescriptionView.setVisibility(8);
            } else {
                this.binding.taxDescriptionText.setVisibility(0);
                this.binding.priceDescriptionView.setVisibility(0);
                WidgetUtil.setTextOrHide(this.binding.taxDescriptionText, TravelSpannedUtil.buildSpannableFromList(getContext(), displayPriceAccommodationData.getTaxDescription()));
                this.binding.priceDescriptionView.setDescriptions(displayPriceAccommodationData.getDescriptions());
            }
            // The older price view is hidden, and the discount flex box is left as it was, since
            // bindDiscountFlexBox runs only in the other branch.
            this.binding.priceInfoView.setVisibility(8);
            this.binding.priceWidgetView.bindPriceWidget(displayPriceAccommodationData.getPriceWidget(), DependenciesProviderImpl.createBasicProvider(getContext()));
            return;
        }
        this.binding.priceWidgetView.setVisibility(8);
        this.binding.taxDescriptionText.setVisibility(8);
        this.binding.priceDescriptionView.setVisibility(8);
        // Gets the whole data object, which may be null, together with the urgency flag.
        this.binding.priceInfoView.bindPriceInfo(displayPriceAccommodationData, z);
        // Forwards discount badge clicks to the host with their link, which may be null.
        this.binding.priceInfoView.setOnClickBadgeImageListener(new TravelBadgeImageListView.OnEventListener() {
            @Override
            public void onBadgeClick(String str) {
                if (TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener != null) {
                    TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener.onDynamicDiscountBadgeClick(str);
                }
            }
        });
        bindDiscountFlexBox(displayPriceAccommodationData != null ? displayPriceAccommodationData.getDiscountFlexBoxInfo() : null);
    }

    /**
     * Turning selection off and on again makes each text view set up its selection handling afresh
     * after the view is attached.
     */
    private void resetTextSelection() {
        if (this.binding.titleText.isTextSelectable()) {
            this.binding.titleText.setTextIsSelectable(false);
            this.binding.titleText.setTextIsSelectable(true);
        }
        if (this.binding.locationText.isTextSelectable()) {
            this.binding.locationText.setTextIsSelectable(false);
            this.binding.locationText.setTextIsSelectable(true);
            // Installed only here, so a location text that is not selectable relies on its click
            // listener alone.
            setupTapDetection();
        }
    }

    /**
     * Must run before updateBestProductReview, since the pager adapter copies the listener when it
     * is created; the badge callback calls the listener passed in here, not the field.
     */
    public void setButtonClickListener(final OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
        this.binding.benefitBadgeListView.setButtonClickListener(new TravelBadgeImageListView.OnEventListener() {
            @Override
            public void onBadgeClick(String str) {
                onEventListener.onFeatureClick(str);
            }
        });
    }

    /**
     * Must run before updateBestProductReview, or the pager and its layout are hidden.
     */
    public void setParentFragment(@NonNull Fragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public void updateBenefitTag(List list, boolean z) {
        // Only the first tag is shown, and only when z is true; otherwise the tag view is hidden.
        if (!CollectionUtil.isEmpty(list) && z) {
            TagUtil.bindTag(this.binding.benefitTag, (TagVO) list.get(0));
        } else {
            this.binding.benefitTag.setVisibility(8);
        }
    }

    @Override
    public void updateBenefit(List list) {
        // An empty or null list hides the badge list; a non-empty list goes to setBadges with no
        // visibility change here.
        if (CollectionUtil.isEmpty(list)) {
            this.binding.benefitBadgeListView.setVisibility(8);
            return;
        }
        this.binding.benefitBadgeListView.setBadges(list);
    }

    @Override
    public void updateBestProductReview(TravelBestProductReviewVO travelBestProductReviewVO, TravelBestProductReviewVO travelBestProductReviewVO2, String str) {
        // The pager comes before the tabs, because selecting the initial tab moves the pager and
        // needs its adapter in place.
        setupBestReviewPager(travelBestProductReviewVO, travelBestProductReviewVO2);
        setupBestReviewTabs(travelBestProductReviewVO, travelBestProductReviewVO2);
        // The summary view binds from the first source only, whether or not the second has
        // reviews.
        if (travelBestProductReviewVO != null) {
            this.binding.bestReviewSummaryView.bindBestReview(travelBestProductReviewVO.getProductReview(), travelBestProductReviewVO.getScheme());
        } else {
            this.binding.bestReviewSummaryView.setVisibility(8);
        }
    }

    @Override
    public void updateCashBackBadge(TravelWowCashBackTextVO travelWowCashBackTextVO, boolean z) {
        // With the badges experiment on, the cash-back badge is hidden whatever the data.
        if (TravelABTest.isAtfBadgesUspEnabled()) {
            this.binding.cashBackBadgeView.setVisibility(8);
        } else {
            this.binding.cashBackBadgeView.bindCashBack(travelWowCashBackTextVO, z);
        }
    }

    @Override
    public void updateCashBackSummary(TravelWowCashBackSummaryVO travelWowCashBackSummaryVO, boolean z) {
        // The listener is set before binding, and its clicks forward only after a null check,
        // since onEventListener may be unset.
        this.binding.cashBackSummaryView.setEventListener(new TravelRocketWowCashBackSummaryView.OnEventListener() {
            @Override
            public void onFeatureClick(String str) {
                if (TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener != null) {
                    TravelDetailAboveTheFoldAccommodationLayout.this.onEventListener.onFeatureClick(str);
                }
            }
        });
        this.binding.cashBackSummaryView.bindSummary(travelWowCashBackSummaryVO, z);
    }

    public void updateHeader(TravelDetailItemListHeaderSource travelDetailItemListHeaderSource, boolean z) {
        // A null source leaves the header and its dividers as they were rather than hiding them.
        if (travelDetailItemListHeaderSource != null) {
            this.binding.itemListHeaderView.updateStickyBar(travelDetailItemListHeaderSource, z);
            this.binding.itemListHeaderView.setVisibility(0);
            this.binding.itemListHeaderTopDivider.setVisibility(0);
            this.binding.itemListHeaderBottomDivider.setVisibility(0);
        }
    }

    @Override
    public void updatePromotionInfo(List list) {
        // Toggles the whole promotion layout, not just the list, so the surrounding area
        // disappears when there are no promotions.
        if (CollectionUtil.isNotEmpty(list)) {
            this.binding.promotionLayout.setVisibility(0);
            this.binding.promotionTextList.setTextList(list);
            return;
        }
        this.binding.promotionLayout.setVisibility(8);
    }

    @Override
    public void updateRatingInfo(ReviewRatingAccommodationData reviewRatingAccommodationData) {
        if (reviewRatingAccommodationData != null) {
            // Copies only average, count and state into the object the rating view expects.
            ProductReviewAccommodationVO productReviewAccommodationVO = new ProductReviewAccommodationVO();
            productReviewAccommodationVO.setRatingAverage(reviewRatingAccommodationData.getRatingAverage());
            productReviewAccommodationVO.setRatingCount(reviewRatingAccommodationData.getRatingCount());
            productReviewAccommodationVO.setRatingState(reviewRatingAccommodationData.getRatingState());
            this.binding.reviewRatingView.bindRating(productReviewAccommodationVO);
            // Stored for later rating clicks; on the null branch the earlier link is kept while
            // the view is hidden.
            this.reviewLink = reviewRatingAccommodationData.getReviewLink();
            return;
        }
        this.binding.reviewRatingView.setVisibility(8);
    }

    @Override
    public void updateTitleInfo(String str, String str2, String str3, String str4, String str5) {
        // str is a prefix, str2 the title and str4 a subtitle; str3 and str5 combine into the
        // location line.
        if (StringUtil.isNotEmpty(str2)) {
            ArrayList arrayList = new ArrayList();
            // The title becomes a spannable built from one attribute entry: a fixed color string,
            // a true flag and a size of 18 tagged as a dip size.
            arrayList.add(new TravelTextAttributeVO(str2, "#212B36", true, 18, ListUtil.singletonListOrEmpty(TravelSpannedAttributeType.SIZE_DIP.name())));
            this.binding.titleLayout.setVisibility(0);
            // The prefix is set only when a title exists; an empty title leaves the prefix view as
            // it was.
            WidgetUtil.setTextOrHide(this.binding.titlePrefixText, StringUtil.nullToEmpty(str));
            this.binding.titleText.setText(TravelSpannedUtil.buildSpannableFromList(getContext(), arrayList));
            this.binding.titleText.setVisibility(0);
        } else {
            // A null title becomes an empty string before it reaches setTextOrHide.
            WidgetUtil.setTextOrHide(this.binding.titleText, StringUtil.nullToEmpty(str2));
        }
        WidgetUtil.setTextOrHide(this.binding.subtitleText, StringUtil.nullToEmpty(str4));
        if (StringUtil.areAllNotEmpty(str3, str5)) {
            // Example: str5 "Old Town" and str3 "Harbor" give "Old Town (Harbor)"; if either is
            // empty, str3 is shown alone and str5 is dropped.
            str3 = str5 + " (" + str3 + ")";
        }
        WidgetUtil.setTextOrHide(this.binding.locationText, StringUtil.nullToEmpty(str3));
    }

    public void updateFacility(FacilityVO facilityVO, OnCommonClickListener onCommonClickListener, OnCommonImpressionListener onCommonImpressionListener) {
        // Listeners are attached before bindFacility; a null facility hides both the facility
        // layout and its divider.
        if (facilityVO != null) {
            this.binding.facilityView.setOnClickListener(onCommonClickListener);
            this.binding.facilityView.setOnImpressionListener(onCommonImpressionListener);
            this.binding.facilityView.bindFacility(facilityVO);
            this.binding.facilityLayout.setVisibility(0);
            this.binding.facilityDivider.setVisibility(0);
            return;
        }
        this.binding.facilityLayout.setVisibility(8);
        this.binding.facilityDivider.setVisibility(8);
    }

    /**
     * Same setup as the two-argument constructor, with the default style attribute passed through.
     */
    public TravelDetailAboveTheFoldAccommodationLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews();
    }
}
