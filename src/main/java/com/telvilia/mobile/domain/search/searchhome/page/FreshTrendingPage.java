/*
 * Shows fresh trending keywords from a RecommendedKeywordVO in a horizontal recycler under a title
 * and an optional icon. The layout manager is chosen once, on the first setPreSelectedFilter call:
 * a two-row grid when shouldUseGrid holds, otherwise a single row. onSuccess clears the adapter,
 * then either hides the page when there are no keywords or fills one section; in grid mode it also
 * sends a view event through the optional ViewEventSender. onError hides the page.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.FreshTrendingKeywordsVO;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;
import com.telvilia.mobile.domain.search.searchhome.RecommendedKeywordApiHandler;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class FreshTrendingPage extends BasePageV2 implements RecommendedKeywordApiHandler.ResponseListener {
    private ConstraintLayout headerContainer;
    private TextView headerTitle;
    private ImageView headerIcon;
    private RecyclerView contentRecycler;
    private SearchKeywordRecyclerAdapter adapter;

    @Nullable
    private ViewEventSender viewEventSender;
    @Nullable
    private PreSelectedFilter preSelectedFilter;

    public FreshTrendingPage(Context context) {
        super(context);
    }

    /**
     * Leaves the layout manager unset; setPreSelectedFilter supplies it.
     */
    private void initContentRecycler() {
        adapter = new SearchKeywordRecyclerAdapter();
        contentRecycler = (RecyclerView) findViewById(R.id.content_recycler_list);
        contentRecycler.setContentDescription(getResources().getString(R.string.description_recent_keyword_recycler));
        contentRecycler.setAdapter(adapter);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        ViewCompat.setNestedScrollingEnabled(contentRecycler, false);
    }

    // Grid layout only with a valid pre-selected filter and the experiment turned on
    private boolean shouldUseGrid() {
        return preSelectedFilter != null && preSelectedFilter.isValid() && CommonABTest.isTrendingGridEnabled();
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        if (shouldUseGrid()) {
            // With horizontal orientation, a span count of 2 means two rows filled column by
            // column. For example, five keywords take three columns, and the last column holds one
            // item.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            return gridLayoutManager;
        }
        final LinearLayoutManager horizontalManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        return horizontalManager;
    }

    /**
     * Applied only when no layout manager exists, so the first setPreSelectedFilter call fixes
     * grid or row. A later change to the filter or the experiment does not switch it.
     */
    private void applyLayoutManager() {
        if (contentRecycler != null && contentRecycler.getLayoutManager() == null) {
            contentRecycler.setLayoutManager(createLayoutManager());
        }
    }

    @Override
    public void onError() {
        setVisibility(GONE);
    }

    @Override
    public void onSuccess(RecommendedKeywordVO rData) {
        // Cleared before the checks, so a response without keywords leaves nothing stale.
        adapter.clearSections();

        final FreshTrendingKeywordsVO freshTrendingKeywords = rData.getFreshTrendingKeywords();

        // A missing block or a block without keywords hides the whole page.
        if (freshTrendingKeywords == null || !CollectionUtil.isNotEmpty(freshTrendingKeywords.getKeywords())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        headerTitle.setText(SpannedUtil.toSpanned(freshTrendingKeywords.getTitle()));
        // With no icon, the image view keeps whatever state it already had.
        if (freshTrendingKeywords.getIcon() != null) {
            ImageLoader.with(getContext()).load(freshTrendingKeywords.getIcon().getUrl()).into(headerIcon);
        }

        final SearchHomeSection recentSection = new SearchHomeSection<>(freshTrendingKeywords.getKeywords());
        // Same view type as CategoryTrendingPage's keyword section.
        recentSection.setViewType(110);
        // The section title carries the response's request id rather than header text.
        recentSection.setTitle(rData.getRequestId());
        adapter.addSection(recentSection);
        adapter.notifyDataSetChanged();

        // shouldUseGrid is evaluated again here, so logging follows the current filter and
        // experiment even if the layout was fixed as a single row earlier.
        if (shouldUseGrid()) {
            ViewEventLogHelper.sendViewEvent(viewEventSender, this, rData.getLogging());
        }
    }

    @Override
    public void bindViews() {
        headerContainer = (ConstraintLayout) findViewById(R.id.header_container);
        headerTitle = (TextView) findViewById(R.id.header_title_text);
        headerIcon = (ImageView) findViewById(R.id.header_title_icon);
        initContentRecycler();
    }

    @Override
    public void inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_fresh_trending_keywords_header);
        inflateStub(R.id.page_content, R.layout.search_home_v2_recent_item_recycler_content);
    }

    /**
     * Call this before the page is shown. It is the only place that installs the layout manager,
     * and the filter must already be set for the grid decision.
     */
    public void setPreSelectedFilter(@Nullable PreSelectedFilter preSelectedFilter) {
        this.preSelectedFilter = preSelectedFilter;
        applyLayoutManager();
    }

    public void setBoldTitle(boolean isBold) {
        headerTitle.setTypeface(headerTitle.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setBottomMargin(int bottomMargin) {
        // Left, top and right margins are reset to 0. Nothing changes when the recycler has no
        // layout params yet.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentRecycler.getLayoutParams();
        if (lp == null) {
            return;
        }

        lp.setMargins(0, 0, 0, bottomMargin);
        contentRecycler.setLayoutParams(lp);
    }

    public void setEventListener(SearchHomeEventListener eventListener) {
        this.eventListener = eventListener;
        adapter.setEventListener(eventListener);
    }

    public void setTopPadding(int topPadding) {
        // Only the top padding comes from the caller. Left and bottom are 16 dp, and right is 0.
        final int dp16 = Dp.toPx(getContext(), 16);
        headerContainer.setPadding(dp16, topPadding, 0, dp16);
    }

    /**
     * Must be set before onSuccess for the grid-mode view event to have a sender.
     */
    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }
}
