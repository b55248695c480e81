/*
 * Shows a header and a wrapping grid of recommended search keywords, fetched through
 * RecommendedKeywordApiHandler using the user's recent searches and a category hint. bindViews
 * wires up the header, the list and the retry status view. After that, loadRecommendedKeywords
 * shows the loading layout and sends the request, and the handler calls back into onSuccess or
 * onError on this page. These callbacks swap the list and status view, fill the adapter and send
 * impression logs once per page. They then pass the result to every registered response listener,
 * and on success to the optional load listener.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.common.StatusView;
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO;
import com.telvilia.mobile.domain.search.common.module.SearchModule;
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;
import com.telvilia.mobile.domain.search.searchhome.RecommendedKeywordApiHandler;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordModel;
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendedKeywordPage extends BasePageV2 implements RecommendedKeywordApiHandler.ResponseListener {
    private ConstraintLayout headerContainer;
    private TextView titleText;

    private RecyclerView recyclerView;
    private SearchKeywordRecyclerAdapter adapter;
    private StatusView statusView;

    /**
     * Extra observers notified after this page has handled each response. Duplicates are kept, so
     * a listener added twice is called twice, and the list is emptied only by
     * clearResponseListeners.
     */
    private List<RecommendedKeywordApiHandler.ResponseListener> responseListeners = new ArrayList<>();

    /**
     * Created on the first load and reused by every later load, including retries from the status
     * view's refresh button.
     */
    private RecommendedKeywordApiHandler apiHandler;
    /**
     * Set after the first successful response that carries logging data, so view and impression
     * events go out at most once per page instance, even across reloads.
     */
    private boolean loggingSent;

    /**
     * Together with selectedKeyword, chooses the category value sent with each request; both are
     * set only through setPreSelectedFilter.
     */
    private PreSelectedFilter preSelectedFilter;
    private String selectedKeyword;

    @Nullable
    private ViewEventSender viewEventSender;
    @Nullable
    private RecommendedKeywordLoadListener loadListener;

    public RecommendedKeywordPage(Context context) {
        super(context);
    }

    @Override
    public void bindViews() {
        initHeader();
        initRecyclerView();
        initStatusView();
    }

    @Override
    public void inflateStubs() {
        inflateStub(R.id.page_header, R.layout.search_home_v2_header);
        inflateStub(R.id.page_content, R.layout.search_home_v2_recommeded_keyword_recycler_content);
    }

    private void initHeader() {
        headerContainer = findViewById(R.id.header_container);
        titleText = findViewById(R.id.header_title_text);
        titleText.setText(R.string.recommended_keyword);

        Button infoButton = findViewById(R.id.header_title_icon);
        infoButton.setVisibility(View.VISIBLE);
        // Besides opening the explanation popup, a tap reports onClearClicked to the inherited
        // event listener when one is set.
        infoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog();
                if (eventListener != null) {
                    eventListener.onClearClicked();
                }
            }
        });
    }

    private void initRecyclerView() {
        FlexboxLayoutManager flexBoxLayoutManager = new FlexboxLayoutManager(context);
        // Wrapping lets keyword chips flow onto new lines instead of forming one long row.
        flexBoxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        adapter = new SearchKeywordRecyclerAdapter();
        recyclerView = findViewById(R.id.content_recycler_list);
        recyclerView.setContentDescription(getResources().getString(R.string.description_hot_keyword_recycler));
        recyclerView.setLayoutManager(flexBoxLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Nested scrolling is turned off, so the list does not take part in a parent's nested
        // scrolling.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    }

    private void initStatusView() {
        statusView = findViewById(R.id.status_layout);
        statusView.getRefreshButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the whole request, rebuilding the keyword string and category
                // from the current state.
                loadRecommendedKeywords();
            }
        });
    }

    public void addResponseListener(RecommendedKeywordApiHandler.ResponseListener listener) {
        this.responseListeners.add(listener);
    }

    public void clearResponseListeners() {
        this.responseListeners.clear();
    }

    private boolean hasPreSelectedFilter() {
        // A filter counts only when it is non-null and reports itself valid; otherwise loading
        // falls back to the selected keyword.
        return preSelectedFilter != null && preSelectedFilter.isValid();
    }

    private void showInfoDialog() {
        DialogInterface.OnClickListener cl = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        // The popup can be cancelled, and its single OK button only dismisses it.
        Popup.builder(getContext())
                .message(R.string.recommended_keyword_dialog_message)
                .addButton(DialogButtonInfo.create(getContext().getString(com.telvilia.mobile.design.R.string.dc_ok), DialogButtonStyle.TEXT_PRIMARY, cl))
                .cancelable(true)
                .create()
                .show();
    }

    // SearchKeyword 요청
    public void loadRecommendedKeywords() {
        // The loading layout shown here is hidden again by either onSuccess or onError.
        loadingLayout.setVisibility(View.VISIBLE);

        if (apiHandler == null) {
            apiHandler = new RecommendedKeywordApiHandler(this);
        }
        // 최근 검색어
        SearchKeywordModel model = new SearchKeywordModel(ModuleManager.get(SearchModule.SEARCH_DATA_STORE));
        // Recent keywords are joined with commas and no spaces, so shoes, bag, hat becomes
        // "shoes,bag,hat"; a null list sends an empty string.
        StringBuilder builder = new StringBuilder();
        if (model.getRecentKeywords() != null) {
            boolean isFirstIndex = true;
            for (RecentKeywordWithCategoryVO recentKeyword : model.getRecentKeywords()) {
                if (isFirstIndex) {
                    isFirstIndex = false;
                } else {
                    builder.append(",");
                }
                builder.append(recentKeyword.getKeyword());
            }
        }

        // Chooses a valid filter's category ID first, else the selected keyword if it is
        // non-empty, else an empty string. For example, a null filter with keyword tv sends "tv".
        String categoryId = "";
        if (hasPreSelectedFilter()) {
            // preSelectedfilter가 있는 경우 preSelectedFilter 카테고리 ID 사용
            categoryId = preSelectedFilter.getCategoryId();
        } else if (StringUtil.isNotEmpty(selectedKeyword)) {
            // 카테고리 ID가 없고, Keyword가 있는 경우 Keyword 사용
            categoryId = selectedKeyword;
        }
        apiHandler.requestRecommendedKeywords(builder.toString(), categoryId); // SearchKeyword 조회 요청
    }

    @Override
    public void onSuccess(RecommendedKeywordVO responseVO) {
        // Any successful response, even an empty one, hides the status view and shows the list
        // area.
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);

        List recommendedKeywordList = responseVO.getRecommendedKeywordList();
        // A non-empty list is wrapped in one section titled with the response's request ID. An
        // empty or null list hides the header and clears the adapter.
        if (CollectionUtil.isNotEmpty(recommendedKeywordList)) {
            headerContainer.setVisibility(View.VISIBLE);

            SearchHomeSection section = new SearchHomeSection<>(recommendedKeywordList);
            section.setViewType(110);
            section.setTitle(responseVO.getRequestId());
            adapter.setItems(Collections.singletonList(section));
        } else {
            headerContainer.setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>());
        }

        recyclerView.setAdapter(adapter);

        if (!loggingSent && responseVO.getLogging() != null) {
            ViewEventLogHelper.logViewEvent(viewEventSender, RecommendedKeywordPage.this, responseVO.getLogging());
            ComponentLogFacade.logImpression(responseVO.getLogging());
            loggingSent = true;
        }

        // Outside listeners run only after this page has updated its own views and logging.
        if (CollectionUtil.isNotEmpty(responseListeners)) {
            for (RecommendedKeywordApiHandler.ResponseListener listener : responseListeners) {
                listener.onSuccess(responseVO);
            }
        }

        // Unlike the response listeners, the load listener hears only about successes.
        if (loadListener != null) {
            loadListener.onLoaded(responseVO);
        }
    }

    @Override
    public void onError() {
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        // The status view holds the refresh button wired in initStatusView, so the user can retry
        // from this state.
        statusView.showStatus(100);

        // Errors are forwarded to the response listeners, but the load listener is not called.
        if (CollectionUtil.isNotEmpty(responseListeners)) {
            for (RecommendedKeywordApiHandler.ResponseListener listener : responseListeners) {
                listener.onError();
            }
        }
    }

    /**
     * Only stores the values, which take effect on the next loadRecommendedKeywords call; either
     * may be null.
     */
    public void setPreSelectedFilter(@Nullable PreSelectedFilter preSelectedFilter, @Nullable String selectedKeyword) {
        this.preSelectedFilter = preSelectedFilter;
        this.selectedKeyword = selectedKeyword;
    }

    public void setBoldTitle(boolean isBold) {
        // Keeps the current typeface and changes only its style.
        titleText.setTypeface(titleText.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Needs bindViews first, and the recycler's parent must give it RelativeLayout params or the
     * cast fails. The argument becomes the bottom margin as given, with no dp-to-pixel conversion,
     * and the other margins are reset to zero.
     */
    public void setBottomMargin(int dp) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        if (params != null) {
            params.setMargins(0, 0, 0, dp);
            recyclerView.setLayoutParams(params);
        }
    }

    /**
     * Needs bindViews first, since the adapter is created there. The same listener then receives
     * events from the keyword items and from the header info button.
     */
    public void setEventListener(SearchHomeEventListener eventListener) {
        this.eventListener = eventListener;
        this.adapter.setEventListener(eventListener);
    }

    public void setRecommendedKeywordLoadListener(@Nullable RecommendedKeywordLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Left and bottom margins get 16 dp converted to pixels, while the argument becomes the top
     * margin as given and the right margin is zero.
     */
    public void setTopMargin(int dp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.titleText.getLayoutParams();
        if (params != null) {
            int paddingDp = Dp.toPx(getContext(), 16);
            params.setMargins(paddingDp, dp, 0, paddingDp);
            this.titleText.setLayoutParams(params);
        }
    }

    public void setViewEventSender(ViewEventSender sender) {
        this.viewEventSender = sender;
    }

    public interface RecommendedKeywordLoadListener {
        void onLoaded(@NonNull RecommendedKeywordVO response);
    }
}
