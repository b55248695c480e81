/*
 * A status panel that shows a loading indicator, a message block with an optional button, a
 * failure block, or nothing, depending on the Status given to setStatus. Closed-sale and
 * no-results messages come from objects stored earlier by setMessageLinks. The no-dates message is
 * built from string resources. The action button routes to a different listener method depending
 * on the current status, and the retry button always calls retry.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.dto.widget.TravelTextExpressionType;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelNotResultsOrClosedSaleLayoutBinding;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelButtonInfoVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailMessageLinkVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TravelClosedSaleAndNoResultsFoundsLayout extends LinearLayout {

    /**
     * INIT changes no visibility, and COMPLETED hides the whole panel; each other state shows
     * exactly one of the loading, message and failure layouts.
     */
    public enum Status {
        INIT, LOADING, COMPLETED, CLOSED_SALE, NO_RESULTS_FOUNDS, NO_START_END_DATE, FAILED
    }

    private TravelNotResultsOrClosedSaleLayoutBinding binding;
    /**
     * Read when a click is dispatched, so the action button's meaning follows the last status set.
     */
    private Status status = Status.INIT;
    private OnClickEventListener clickListener;

    /**
     * setMessageLinks only stores these two; they appear on the next setStatus call with
     * CLOSED_SALE or NO_RESULTS_FOUNDS.
     */
    private TravelDetailMessageLinkVO noResultsMessageLink;
    private TravelDetailMessageLinkVO closedSaleMessageLink;

    public interface OnClickEventListener {
        void closedSaleLink();

        void noResultsFounds();

        void noStartEndDate();

        void retry();
    }

    public TravelClosedSaleAndNoResultsFoundsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TravelClosedSaleAndNoResultsFoundsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 버튼 이름이 있는지 체크
     *
     * @param button 버튼정보
     * @return 버튼 이름이 있다면 true, 아니면 false
     */
    private boolean hasButtonName(TravelButtonInfoVO button) {
        // The name is a list of text segments; a null button or an empty list both count as having
        // no name.
        return button != null && CollectionUtil.isNotEmpty(button.getName());
    }


    private void initView() {
        binding = TravelNotResultsOrClosedSaleLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // At construction the status is INIT, so this only stores it and leaves the layout's
        // default visibility.
        setStatus(status);

        // Both click handlers go through ClickHookDispatcher rather than being set on the views
        // directly.
        ClickHookDispatcher.setOnClickListener(binding.retryButtonLayout, v -> onRetryClicked(v));
        ClickHookDispatcher.setOnClickListener(binding.textButtonLayout, v -> onActionClicked(v));
    }

    private void onRetryClicked(View v) {
        notifyRetry();
    }

    private void onActionClicked(View v) {
        dispatchAction();
    }

    /**
     * Does nothing without a listener or when the status is INIT, LOADING, COMPLETED or FAILED.
     */
    private void dispatchAction() {
        if (clickListener == null) {
            return;
        }

        if (status == TravelClosedSaleAndNoResultsFoundsLayout.Status.CLOSED_SALE) {
            clickListener.closedSaleLink();
        } else if (status == TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_RESULTS_FOUNDS) {
            clickListener.noResultsFounds();
        }  else if (status == TravelClosedSaleAndNoResultsFoundsLayout.Status.NO_START_END_DATE) {
            clickListener.noStartEndDate();
        }
    }

    @NonNull
    private TravelButtonInfoVO getNoStartEndDateButtonText() {
        TravelButtonInfoVO button = new TravelButtonInfoVO();
        button.setName(ListUtil.singletonListOrEmpty(new TravelTextAttributeVO(getResources().getString(R.string.travel_detail_page_list_no_list_button), TravelTextExpressionType.BLUE_14_CENTER_BOLD)));
        return button;
    }

    /**
     * Builds three rows: the first has two segments in different styles, the next two have one
     * segment each.
     */
    private List<List<TravelTextAttributeVO>> getNoStartEndDateMessages() {
        List<List<TravelTextAttributeVO>> messages = new ArrayList<>();
        messages.add(Arrays.asList(new TravelTextAttributeVO(getContext().getString(R.string.travel_accommodation_no_start_end_date_1), TravelTextExpressionType.MINT_20_CENTER), new TravelTextAttributeVO(getContext().getString(R.string.travel_accommodation_no_start_end_date_2), TravelTextExpressionType.ONYX_20_CENTER)));
        messages.add(ListUtil.singletonListOrEmpty(new TravelTextAttributeVO(getContext().getString(R.string.travel_accommodation_no_start_end_date_3), TravelTextExpressionType.ONYX_20_CENTER)));
        messages.add(ListUtil.singletonListOrEmpty(new TravelTextAttributeVO(getContext().getString(R.string.travel_accommodation_no_start_end_date_4), TravelTextExpressionType.GRAY_888888_14_CENTER)));
        return messages;
    }

    private void notifyRetry() {
        if (clickListener == null) {
            return;
        }

        clickListener.retry();
    }

    private void bindMessageLink(TravelDetailMessageLinkVO detailMessageLink) {
        // A null link returns early and leaves the messages and button from earlier in place.
        if (detailMessageLink == null) {
            return;
        }

        // Messages are bound before the button, and the button row is shown only when it has a
        // name.
        binding.messagesMultiListOfTextAttributeListView.bind(detailMessageLink.getMessages());

        if (hasButtonName(detailMessageLink.getButton())) {
            binding.buttonText.setText(detailMessageLink.getButton().getName());
            binding.textButtonLayout.setVisibility(VISIBLE);
        } else {
            binding.textButtonLayout.setVisibility(GONE);
        }
    }

    public void setMessageLinks(TravelDetailMessageLinkVO closedSaleMessageLink, TravelDetailMessageLinkVO noResultsMessageLink) {
        this.closedSaleMessageLink = closedSaleMessageLink;
        this.noResultsMessageLink = noResultsMessageLink;
    }

    /**
     * A null status is ignored and the previous status is kept.
     */
    public void setStatus(Status status) {
        if (status == null) {
            return;
        }

        this.status = status;
        switch (status) {
            case INIT: break;
            case LOADING:
                setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.VISIBLE);
                binding.messageLinkLayout.setVisibility(View.GONE);
                binding.failLayout.setVisibility(View.GONE);
                break;
            case NO_START_END_DATE:
            case CLOSED_SALE:
            case NO_RESULTS_FOUNDS:
                // NO_START_END_DATE returns early after binding its generated content, so it skips
                // the stored message links below. A new value object is built on every call.
                if (status == Status.NO_START_END_DATE) {
                    setVisibility(View.VISIBLE);
                    binding.loadingLayout.setVisibility(View.GONE);
                    binding.messageLinkLayout.setVisibility(View.VISIBLE);
                    binding.failLayout.setVisibility(View.GONE);

                    TravelDetailMessageLinkVO messageLinkVO = new TravelDetailMessageLinkVO();

                    messageLinkVO.setButton(getNoStartEndDateButtonText());
                    messageLinkVO.setMessages(getNoStartEndDateMessages());
                    bindMessageLink(messageLinkVO);
                    return;
                }

                setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.messageLinkLayout.setVisibility(View.VISIBLE);
                binding.failLayout.setVisibility(View.GONE);
                // Picks the stored link matching the status. A null link leaves whatever the
                // message block showed before.
                bindMessageLink(status == Status.CLOSED_SALE ? closedSaleMessageLink : noResultsMessageLink);

                break;
            // Hides the whole panel once results are in.
            case COMPLETED: setVisibility(View.GONE); break;
            case FAILED:
                setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.messageLinkLayout.setVisibility(View.GONE);
                binding.failLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Replaces any earlier listener; with null, both click handlers do nothing.
     */
    public void setOnClickEventListener(OnClickEventListener l) {
        this.clickListener = l;
    }
}
