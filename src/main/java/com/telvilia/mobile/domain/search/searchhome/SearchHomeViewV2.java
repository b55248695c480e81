/*
 * The search home screen, built from separate section pages placed into fixed slots of one layout.
 * The constructor inflates the layout, creates each page through PageViewGenerator, adds it to its
 * slot and registers four pages as listeners of the recommended-keyword page, so that one response
 * feeds all of them. loadContent passes the pre-selected filter down, sets up spacing and starts
 * the requests. Their load callbacks either move the fresh trending page or swap the hot-keyword
 * slot for a ranking view. A single null-tolerant wrapper around the outside event listener is
 * shared by every page. A timing logger begins at creation and is submitted either at the end of
 * loadContent or in onBannerUpdated, depending on an A/B flag.
 */
package com.telvilia.mobile.domain.search.searchhome;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.SearchHomeCalculator;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.item.BannerView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.KeywordRankingView;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.KeywordRankingVO;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;
import com.telvilia.mobile.domain.search.searchhome.page.CAvenueCurationPage;
import com.telvilia.mobile.domain.search.searchhome.page.CAvenueKeywordPage;
import com.telvilia.mobile.domain.search.searchhome.page.CategoryTrendingPage;
import com.telvilia.mobile.domain.search.searchhome.page.FreshTrendingPage;
import com.telvilia.mobile.domain.search.searchhome.page.HotKeywordPageV2;
import com.telvilia.mobile.domain.search.searchhome.page.PageType;
import com.telvilia.mobile.domain.search.searchhome.page.PageViewGenerator;
import com.telvilia.mobile.domain.search.searchhome.page.RecentKeywordPageV2;
import com.telvilia.mobile.domain.search.searchhome.page.RecommendedKeywordPage;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class SearchHomeViewV2 extends FrameLayout {
    @Nullable
    private BannerView bannerView;
    /**
     * Created on the first ranking load and bound only that once; it takes the place of the
     * hot-keyword slot.
     */
    private KeywordRankingView keywordRankingView;

    private View divider1;
    private View divider2;

    private RecentKeywordPageV2 recentKeywordPage;
    private RecommendedKeywordPage recommendedKeywordPage;
    private FreshTrendingPage freshTrendingPage;
    private CategoryTrendingPage categoryTrendingPage;
    private HotKeywordPageV2 hotKeywordPage;

    @Nullable
    private CAvenueKeywordPage cavenueKeywordPage;

    @Nullable
    private CAvenueCurationPage cavenueCurationPage;

    private TtiLogger ttiLogger;

    /**
     * Holds the null-tolerant wrapper built in setEventListener, never the raw listener.
     */
    private SearchHomeEventListener eventListener;

    /**
     * Read when the banner or the ranking view is bound, so they receive whatever sender is stored
     * at that moment.
     */
    private ViewEventSender viewEventSender;


    public SearchHomeViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHomeViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Called from loadContent; 12dp is converted to pixels once and used as the top spacing for
     * each page, as a margin on some and as padding on others, while the two dividers are hidden.
     */
    private void setupLayout() {
        final int topRedSpaceHeightDp = 12;
        final int topRedSpaceHeight = Dp.toPx(getContext(), topRedSpaceHeightDp);

        recentKeywordPage.setBoldTitle(true);
        recommendedKeywordPage.setBoldTitle(true);
        freshTrendingPage.setBoldTitle(true);
        hotKeywordPage.setBoldTitle(true);
        divider1.setVisibility(GONE);
        divider2.setVisibility(GONE);
        recentKeywordPage.setTopMargin(topRedSpaceHeight);
        recentKeywordPage.setBottomMargin(0);
        recommendedKeywordPage.setTopMargin(topRedSpaceHeight);
        recommendedKeywordPage.setBottomMargin(0);
        freshTrendingPage.setTopPadding(topRedSpaceHeight);
        freshTrendingPage.setBottomMargin(0);
        categoryTrendingPage.setTopPadding(topRedSpaceHeight);
        categoryTrendingPage.setBottomMargin(0);
        hotKeywordPage.setTopMargin(topRedSpaceHeight);
    }

    /**
     * The page already has a parent from initView, so it is detached first; a view cannot be added
     * to a second parent. Passing false moves it back into the first slot.
     */
    private void moveFreshTrendingPage(boolean isSecondOrder) {
        ViewGroup parentViewGroup = (ViewGroup) freshTrendingPage.getParent();
        parentViewGroup.removeView(freshTrendingPage);

        if (isSecondOrder) {
            ViewGroup viewGroup = findViewById(R.id.fresh_trending_keyword_page2);
            viewGroup.addView(freshTrendingPage);
        } else {
            ViewGroup viewGroup = findViewById(R.id.fresh_trending_keyword_page);
            viewGroup.addView(freshTrendingPage);
        }
    }

    /**
     * The hot-keyword slot is hidden on each call, but the ranking view is created and bound only
     * on the first, so later entities are not bound.
     */
    private void showKeywordRanking(@NonNull LinkGroupEntity entity) {
        View hotKeywordLayout = findViewById(R.id.hot_keyword_page);
        hotKeywordLayout.setVisibility(GONE);

        if (keywordRankingView == null) {
            keywordRankingView = new KeywordRankingView(getContext());
            keywordRankingView.bind(entity, viewEventSender);
            ViewGroup viewGroup = findViewById(R.id.keyword_ranking_page);
            viewGroup.addView(keywordRankingView);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // The logger is begun before inflation so that the measurement covers building the view.
        ttiLogger = Falcon.newLogger("searchHome");
        ttiLogger.begin();
        ttiLogger.putDimension("page", "srp");
        ttiLogger.putDimension("type", "searchHome");

        ttiLogger.setCalculator(new SearchHomeCalculator());

        inflate(getContext(), R.layout.search_home_v2_layout, this);

        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        contentLayout.setBackgroundResource(com.telvilia.mobile.design.R.color.primary_white_01);

        FrameLayout contentMask = findViewById(R.id.content_mask);
        // Every touch on the mask notifies onClearClicked; returning false leaves the touch
        // unconsumed so the views beneath still get it.
        contentMask.setOnTouchListener((view, event) -> SearchHomeViewV2.this.onContentTouch(view, event));

        divider1 = findViewById(R.id.divider_1);
        divider2 = findViewById(R.id.divider_2);

        recentKeywordPage = (RecentKeywordPageV2) PageViewGenerator.createPage(getContext(), PageType.RECENT_KEYWORD);
        categoryTrendingPage = (CategoryTrendingPage) PageViewGenerator.createPage(getContext(), PageType.CATEGORY_TRENDING_KEYWORD);
        recommendedKeywordPage = (RecommendedKeywordPage) PageViewGenerator.createPage(getContext(), PageType.RECOMMENDED_KEYWORD);
        freshTrendingPage = (FreshTrendingPage) PageViewGenerator.createPage(getContext(), PageType.FRESH_TRENDING_KEYWORD);
        hotKeywordPage = (HotKeywordPageV2) PageViewGenerator.createPage(getContext(), PageType.HOT_KEYWORD);
        cavenueKeywordPage = (CAvenueKeywordPage) PageViewGenerator.createPage(getContext(), PageType.CAVENUE_KEYWORD);
        cavenueCurationPage = (CAvenueCurationPage) PageViewGenerator.createPage(getContext(), PageType.CAVENUE_CURATION);

        bannerView = new BannerView(getContext());

        // These three start hidden; bindBanner is what shows the banner.
        freshTrendingPage.setVisibility(GONE);
        categoryTrendingPage.setVisibility(GONE);
        bannerView.setVisibility(GONE);

        // Recommended-keyword responses are passed on to these four pages;
        // refreshRecommendedKeywords removes them again.
        recommendedKeywordPage.addResponseListener(freshTrendingPage);
        recommendedKeywordPage.addResponseListener(categoryTrendingPage);
        recommendedKeywordPage.addResponseListener(cavenueKeywordPage);
        recommendedKeywordPage.addResponseListener(cavenueCurationPage);

        ViewGroup viewGroup = findViewById(R.id.recent_keyword_page);
        viewGroup.addView(recentKeywordPage);

        viewGroup = findViewById(R.id.cavenue_keyword_page);
        viewGroup.addView(cavenueKeywordPage);

        viewGroup = findViewById(R.id.cavenue_curation_page);
        viewGroup.addView(cavenueCurationPage);

        viewGroup = findViewById(R.id.category_trending_keyword_page);
        viewGroup.addView(categoryTrendingPage);

        viewGroup = findViewById(R.id.recommended_keyword_page);
        viewGroup.addView(recommendedKeywordPage);

        viewGroup = findViewById(R.id.fresh_trending_keyword_page);
        viewGroup.addView(freshTrendingPage);

        viewGroup = findViewById(R.id.hot_keyword_page);
        viewGroup.addView(hotKeywordPage);

        viewGroup = findViewById(R.id.banner_page);
        viewGroup.addView(bannerView);

        // Must run after the pages exist, since the delete listener refers to four of them.
        setupDeleteListener();

        ttiLogger.markViewCreated();
    }

    /**
     * Called for every touch event on the mask, not only for taps.
     */
    private boolean onContentTouch(View view, MotionEvent event) {
        if (eventListener != null) {
            eventListener.onClearClicked();
        }

        return false;
    }

    private void onRankingLoaded(@NonNull KeywordRankingVO keywordRankingVO) {
        showKeywordRanking(keywordRankingVO.getEntity());
    }

    private void onRecommendedLoaded(@NonNull RecommendedKeywordVO recommendedKeywordVO) {
        // order option 2 places the fresh trending page in the second slot
        moveFreshTrendingPage(recommendedKeywordVO.getKeywordsOrderOption() == 2);
    }

    /**
     * While the recent-keyword page is selecting keywords to delete, four other pages are dimmed,
     * and onFinish restores them; the two cavenue pages are not included.
     */
    private void setupDeleteListener() {
        recentKeywordPage.setSelectToDeleteListener(new RecentKeywordPageV2.SelectToDeleteListener() {
            @Override
            public void onSelectToDelete() {
                recommendedKeywordPage.setDimmed(true);
                categoryTrendingPage.setDimmed(true);
                freshTrendingPage.setDimmed(true);
                hotKeywordPage.setDimmed(true);
            }

            @Override
            public void onFinish() {
                recommendedKeywordPage.setDimmed(false);
                categoryTrendingPage.setDimmed(false);
                freshTrendingPage.setDimmed(false);
                hotKeywordPage.setDimmed(false);
            }
        });
    }

    /**
     * A null entity, image or image URL hides the banner. Otherwise the banner is bound, shown,
     * tracked for timing, and an impression is logged on every call that gets this far.
     */
    private void bindBanner(@Nullable BannerEntity entity) {
        if (bannerView == null) {
            return;
        }

        if (entity == null || entity.getImage() == null || entity.getImage().getUrl() == null) {
            bannerView.setVisibility(GONE);
            return;
        }

        bannerView.setContent(entity);
        bannerView.setEventHandler(entity, viewEventSender);
        bannerView.setVisibility(VISIBLE);
        ListViewSupportUtil.trackView(ttiLogger, bannerView);

        ComponentLogFacade.logImpression(entity.getLoggingVO());
    }

    /**
     * Does nothing before the first ranking load, because the view does not exist yet.
     */
    public void resetKeywordRanking() {
        if (keywordRankingView != null) {
            keywordRankingView.reset();
        }
    }

    /**
     * Only detaches the pages registered in initView; no request is sent here.
     */
    public void refreshRecommendedKeywords() {
        recommendedKeywordPage.clearResponseListeners();
    }

    public void startTti() {
        ttiLogger.start();
    }

    /**
     * When the A/B flag is on, the timing logger is submitted here after each banner bind instead
     * of in loadContent.
     */
    public void onBannerUpdated(@Nullable BannerEntity entity) {
        bindBanner(entity);

        if (SearchABTest.isSearchHomeTtiSubmitTiming()) {
            ttiLogger.submit();
        }
    }

    /**
     * The filters are handed to the pages before their requests start, and the load listeners are
     * set before the matching requests, so the requests carry the filters and no response is
     * missed.
     */
    public void loadContent(@Nullable PreSelectedFilter preSelectedFilter, @Nullable String preSelectedPriceRangeOptionJsonString) {
        recommendedKeywordPage.setPreSelectedFilter(preSelectedFilter, preSelectedPriceRangeOptionJsonString);
        categoryTrendingPage.requestKeywords();
        recentKeywordPage.setPreSelectedFilter(preSelectedFilter);
        freshTrendingPage.setPreSelectedFilter(preSelectedFilter);
        hotKeywordPage.setPreSelectedFilter(preSelectedFilter);
        setupLayout();

        recentKeywordPage.loadRecentKeywords();
        recommendedKeywordPage.setRecommendedKeywordLoadListener(recommendedKeywordVO -> SearchHomeViewV2.this.onRecommendedLoaded(recommendedKeywordVO));
        recommendedKeywordPage.requestRecommendedKeywords();
        hotKeywordPage.setRankingKeywordLoadListener(keywordRankingVO -> SearchHomeViewV2.this.onRankingLoaded(keywordRankingVO));
        hotKeywordPage.requestHotKeywords();

        // Only one of the two submit points runs for a given flag value; the other is in
        // onBannerUpdated.
        if (!SearchABTest.isSearchHomeTtiSubmitTiming()) {
            ttiLogger.submit();
        }
    }

    /**
     * Every page receives the same wrapper, so a null listener turns each callback into a no-op
     * instead of failing.
     */
    public void setEventListener(SearchHomeEventListener eventListener) {
        this.eventListener = new SearchHomeEventListenerDeleage(eventListener);

        recentKeywordPage.setEventListener(this.eventListener);
        cavenueKeywordPage.setEventListener(this.eventListener);
        cavenueCurationPage.setEventListener(this.eventListener);
        categoryTrendingPage.setEventListener(this.eventListener);
        recommendedKeywordPage.setEventListener(this.eventListener);
        freshTrendingPage.setEventListener(this.eventListener);
        hotKeywordPage.setEventListener(this.eventListener);
    }

    /**
     * Only three pages get the sender directly; it is also stored for the banner and the ranking
     * view, which read it when they bind.
     */
    public void setViewEventSender(ViewEventSender viewEventSender) {
        recommendedKeywordPage.setViewEventSender(viewEventSender);
        freshTrendingPage.setViewEventSender(viewEventSender);
        hotKeywordPage.setViewEventSender(viewEventSender);
        this.viewEventSender = viewEventSender;
    }

    /**
     * Forwards each callback only when the outer listener is non-null.
     */
    private class SearchHomeEventListenerDeleage implements SearchHomeEventListener {
        private final SearchHomeEventListener delegate;

        public SearchHomeEventListenerDeleage(@Nullable SearchHomeEventListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onMoreClicked() {
            if (delegate != null) {
                delegate.onMoreClicked();
            }
        }

        @Override
        public void onClearClicked() {
            if (delegate != null) {
                delegate.onClearClicked();
            }
        }

        @Override
        public void onKeywordClicked(@NonNull String keyword) {
            if (delegate != null) {
                delegate.onKeywordClicked(keyword);
            }
        }

        @Override
        public void onChildItemClicked(SearchHomeSection.ChildItemWrapper childItemWrapper, int index) {
            if (delegate != null) {
                delegate.onChildItemClicked(childItemWrapper, index);
            }
        }

        /**
         * After forwarding, the ranking view is reset, and this happens even when the delegate is
         * null.
         */
        @Override
        public void onChildItemViewClicked(SearchHomeSection.ChildItemWrapper childItemWrapper, @Nullable View itemView, int index) {
            if (delegate != null) {
                delegate.onChildItemViewClicked(childItemWrapper, itemView, index);
            }

            resetKeywordRanking();
        }
    }
}
