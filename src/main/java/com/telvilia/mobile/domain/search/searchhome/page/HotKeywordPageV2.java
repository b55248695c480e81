/*
 * Shows hot keywords as a vertical list with a header, a status view for failures and a footer
 * with the last update time. loadHotKeywords shows the loading view and asks HotKeywordApiHandler,
 * which is given this page as its ResponseListener, for keywords. It passes the valid pre-selected
 * filter's id or an empty string. onSuccess and onError switch between the list with its footer
 * and the status view. When a response has ranking entries but no hot keywords, the first ranking
 * entry goes to the RankingKeywordLoadListener. The first response's first ranking entry is also
 * sent once as a view event.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.StatusView;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.HotKeywordVO;
import com.telvilia.mobile.domain.search.dto.KeywordRankingVO;
import com.telvilia.mobile.domain.search.searchhome.HotKeywordApiHandler;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HotKeywordPageV2 extends BasePageV2 implements HotKeywordApiHandler.ResponseListener {

    private RecyclerView contentRecycler;
    private SearchKeywordRecyclerAdapter adapter;
    private TextView headerTitle;

    private StatusView statusView;
    /**
     * Created lazily by loadHotKeywords and reused by the refresh button, which therefore needs
     * loadHotKeywords to have run first.
     */
    private HotKeywordApiHandler apiHandler;
    private ViewEventSender viewEventSender;

    @Nullable
    private PreSelectedFilter preSelectedFilter;

    /**
     * Becomes true after the first onSuccess whether or not a view event was sent, so later
     * responses never log.
     */
    private boolean impressionLogged;
    @Nullable
    private RankingKeywordLoadListener rankingLoadListener;

    private View footerView;
    private TextView updateInfo;

    public HotKeywordPageV2(Context context) {
        super(context);
    }

    private void initFooter() {
        // Hidden until a successful response arrives.
        footerView = findViewById(R.id.footer_view_layout);
        footerView.setVisibility(GONE);

        updateInfo = (TextView) findViewById(R.id.update_info);
    }

    private void initHeaderTitle() {
        headerTitle = (TextView) findViewById(R.id.header_title_text);
        headerTitle.setText(R.string.hot_keyword);
    }

    private void initContentRecycler() {
        // The default LinearLayoutManager is vertical, unlike the horizontal rows of the trending
        // pages.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        adapter = new SearchKeywordRecyclerAdapter();
        contentRecycler = (RecyclerView) findViewById(R.id.content_recycler_list);
        contentRecycler.setContentDescription(getResources().getString(R.string.description_hot_keyword_recycler));
        contentRecycler.setLayoutManager(linearLayoutManager);
        contentRecycler.setAdapter(adapter);
        contentRecycler.setItemAnimator(new DefaultItemAnimator());
        ViewCompat.setNestedScrollingEnabled(contentRecycler, false);
    }

    private void initStatusView() {
        statusView = (StatusView) findViewById(R.id.status_layout);

        statusView.getRefreshButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(VISIBLE);
                // Retries with the same category-code rule as loadHotKeywords.
                apiHandler.requestHotKeywords(hasPreSelectedFilter() ? preSelectedFilter.getId() : "");
            }
        });
    }

    private boolean hasPreSelectedFilter() {
        // A filter that is not valid counts as no filter, which gives an empty category code.
        return preSelectedFilter != null && preSelectedFilter.isValid();
    }

    @Override
    public void onError() {
        // Hides the loading view, the list and the footer and shows the status view; the adapter
        // keeps its previous sections.
        loadingLayout.setVisibility(GONE);
        contentRecycler.setVisibility(GONE);
        statusView.setVisibility(VISIBLE);
        statusView.showStatus(100);
        footerView.setVisibility(GONE);
    }

    @Override
    public void onSuccess(HotKeywordVO rData) {
        adapter.clearSections();

        // Loading, list and footer states switch even when both lists turn out empty; only the hot
        // keyword branch rewrites the update text.
        loadingLayout.setVisibility(GONE);
        contentRecycler.setVisibility(VISIBLE);
        footerView.setVisibility(VISIBLE);

        statusView.setVisibility(GONE);

        // A raw List, handed straight to the section whatever its item type.
        List hotKeywordList = rData.getHotKeywordList();
        List<KeywordRankingVO> hotRankingList = rData.getEntityList();

        // Hot keywords take precedence: the ranking listener is called only when the hot list is
        // empty and ranking entries exist.
        if (CollectionUtil.isNotEmpty(hotKeywordList)) {
            final SearchHomeSection hotKeywordSection = new SearchHomeSection<>(hotKeywordList);
            // Differs from the view type 110 set by the trending pages.
            hotKeywordSection.setViewType(4);
            hotKeywordSection.setTitle(rData.getRequestId());
            adapter.addSection(hotKeywordSection);
            adapter.notifyDataSetChanged();
            // Formats month.day and hour:minute in 24-hour time, using the default locale, the
            // default time zone and the device clock at response time; the update label is
            // appended after a space.
            SimpleDateFormat format = new SimpleDateFormat("MM.dd HH:mm");
            Date date = new Date();

            String updateTime = format.format(date) + " " + context.getResources().getString(R.string.update);

            updateInfo.setText(updateTime);
            updateInfo.setVisibility(VISIBLE);
        } else if (CollectionUtil.isNotEmpty(hotRankingList)) {
            if (rankingLoadListener != null) {
                rankingLoadListener.onRankingKeywordLoaded(hotRankingList.get(0));
            }
        }

        // The first ranking entry is logged once per page
        if (!impressionLogged) {
            if (CollectionUtil.isNotEmpty(hotRankingList)) {
                KeywordRankingVO exposure = hotRankingList.get(0);
                if (exposure != null) {
                    // Sends the first ranking entry's logging data and entity; a null first entry
                    // sends nothing.
                    ViewEventLogHelper.sendViewEventWithEntity(viewEventSender, this, exposure.obtainLogging(), exposure.getEntity());
                }
            }
            impressionLogged = true;
        }

    }

    @Override
    public void bindViews() {
        // Runs during construction, so headerTitle exists before setBoldTitle or setTopMargin can
        // be called.
        initHeaderTitle();
        initContentRecycler();
        initStatusView();
        initFooter();
    }

    @Override
    public void inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_header);
        inflateStub(R.id.page_content, R.layout.search_home_v2_hot_item_recycler_content);
        inflateStub(R.id.page_footer, R.layout.item_information_footer);
    }

    /**
     * Must run before the refresh button can work, since this is where apiHandler is created.
     */
    public void loadHotKeywords() {
        loadingLayout.setVisibility(VISIBLE);

        if (apiHandler == null) {
            apiHandler = new HotKeywordApiHandler(this);
        }

        String categoryCode = hasPreSelectedFilter() ? preSelectedFilter.getId() : "";
        apiHandler.requestHotKeywords(categoryCode);
    }

    public void setPreSelectedFilter(@Nullable PreSelectedFilter preSelectedFilter) {
        // Only stored; it takes effect on the next loadHotKeywords call or refresh tap.
        this.preSelectedFilter = preSelectedFilter;
    }

    public void setBoldTitle(boolean isBold) {
        headerTitle.setTypeface(headerTitle.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void setEventListener(SearchHomeEventListener eventListener) {
        // Unlike the trending pages, this does not store the listener in the inherited
        // eventListener field.
        adapter.setEventListener(eventListener);
    }

    public void setRankingKeywordLoadListener(@Nullable RankingKeywordLoadListener rankingLoadListener) {
        this.rankingLoadListener = rankingLoadListener;
    }

    public void setTopMargin(int topMargin) {
        // Expects the header title to sit in a ConstraintLayout. Left and bottom margins become 16
        // dp, right becomes 0, and the top margin comes from the caller.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) headerTitle.getLayoutParams();
        if (lp == null) {
            return;
        }

        final int dp16 = Dp.toPx(getContext(), 16);
        lp.setMargins(dp16, topMargin, 0, dp16);
        headerTitle.setLayoutParams(lp);
    }

    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    public interface RankingKeywordLoadListener {

        /**
         * Receives the first ranking entry when a response has ranking entries but no hot
         * keywords.
         */
        void onRankingKeywordLoaded(@NonNull KeywordRankingVO keywordRanking);
    }
}
