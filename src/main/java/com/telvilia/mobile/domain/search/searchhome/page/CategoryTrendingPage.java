/*
 * Shows category trending keywords from a RecommendedKeywordVO as one horizontal row under a
 * header with a title and an optional icon. Construction builds the header and recycler through
 * BasePageV2's inflateStubs and bindViews, and the recycler gets its layout manager only when
 * refreshLayout is called. Each onSuccess clears the adapter, then either hides the page when
 * there are no keywords or fills one section and redraws; onError hides the page.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class CategoryTrendingPage extends BasePageV2 implements RecommendedKeywordApiHandler.ResponseListener {
    private ConstraintLayout headerContainer;
    private TextView headerTitle;
    private ImageView headerIcon;
    private RecyclerView contentRecycler;
    private SearchKeywordRecyclerAdapter adapter;

    public CategoryTrendingPage(Context context) {
        super(context);
    }

    /**
     * No layout manager is set here; refreshLayout adds one later.
     */
    private void initContentRecycler() {
        adapter = new SearchKeywordRecyclerAdapter();
        contentRecycler = (RecyclerView) findViewById(R.id.content_recycler_list);
        contentRecycler.setContentDescription(getResources().getString(R.string.description_recent_keyword_recycler));
        contentRecycler.setAdapter(adapter);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        ViewCompat.setNestedScrollingEnabled(contentRecycler, false);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        final LinearLayoutManager horizontalManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        return horizontalManager;
    }

    /**
     * A layout manager that is already present is kept, so repeated refreshLayout calls change
     * nothing.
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
        // Cleared first, so a response without keywords leaves no stale keywords behind.
        adapter.clearSections();

        final FreshTrendingKeywordsVO freshTrendingKeywords = rData.getCategoryTrendingKeywords();

        // A missing keyword block or a block without keywords hides the whole page.
        if (freshTrendingKeywords == null || !CollectionUtil.isNotEmpty(freshTrendingKeywords.getKeywords())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        headerTitle.setText(SpannedUtil.toSpanned(freshTrendingKeywords.getTitle()));
        if (freshTrendingKeywords.getIcon() != null) {
            ImageLoader.with(getContext()).load(freshTrendingKeywords.getIcon().getUrl()).into(headerIcon);
        } else {
            // Without an icon, the image view is removed from the layout.
            headerIcon.setVisibility(GONE);
        }

        final SearchHomeSection recentSection = new SearchHomeSection<>(freshTrendingKeywords.getKeywords());
        // Same view type as FreshTrendingPage sets for its keyword section.
        recentSection.setViewType(110);
        // The section title carries the response's request id rather than header text.
        recentSection.setTitle(rData.getRequestId());
        adapter.addSection(recentSection);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called from BasePageV2.init after inflateStubs, so the stubs are inflated and the adapter
     * exists before any public setter can run.
     */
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
     * Must be called before keywords can appear, since a RecyclerView without a layout manager
     * lays out no items.
     */
    public void refreshLayout() {
        applyLayoutManager();
    }

    /**
     * Keeps the current typeface family and only switches bold on or off.
     */
    public void setBoldTitle(boolean isBold) {
        headerTitle.setTypeface(headerTitle.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Left, top and right margins are reset to 0. Nothing changes when the recycler has no layout
     * params yet.
     */
    public void setBottomMargin(int bottomMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentRecycler.getLayoutParams();
        if (lp == null) {
            return;
        }

        lp.setMargins(0, 0, 0, bottomMargin);
        contentRecycler.setLayoutParams(lp);
    }

    /**
     * Stored on the inherited field and also handed to the adapter.
     */
    public void setEventListener(SearchHomeEventListener eventListener) {
        this.eventListener = eventListener;
        adapter.setEventListener(eventListener);
    }

    /**
     * Only the top padding comes from the caller. Left and bottom are 16 dp converted by Dp.toPx,
     * and right is 0.
     */
    public void setTopPadding(int topPadding) {
        final int dp16 = Dp.toPx(getContext(), 16);
        headerContainer.setPadding(dp16, topPadding, 0, dp16);
    }
}
