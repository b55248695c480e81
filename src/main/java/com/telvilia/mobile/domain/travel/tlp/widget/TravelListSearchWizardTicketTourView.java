/*
 * Ticket and tour variant of the search wizard: a search row and a date row whose taps go to
 * onClickSearch and onClickStartEndDate, a search label, and a blinking cursor. updateSearchText
 * and updateDateTimeText fill the labels. The date row and its divider show only while a date text
 * exists. Rental-car and customer-count members of the interface do nothing here.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.AnimationUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardTicketTourBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelListSearchWizardTicketTourView extends LinearLayout implements TravelListSearchWizardView {

    private TravelListPageSearchWizardTicketTourBinding binding;

    /**
     * Null until setOnClickEventListener is called; both notify methods check it before each call.
     */
    protected OnClickEventListener listener;

    public TravelListSearchWizardTicketTourView(Context context) {
        super(context);
        initView();
    }

    public TravelListSearchWizardTicketTourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListSearchWizardTicketTourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.binding = TravelListPageSearchWizardTicketTourBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(binding.searchLayout, this::onSearchButtonClicked);
        ClickHookDispatcher.setOnClickListener(binding.dateLayout, this::onStartEndDateClicked);
    }

    /**
     * Fallback text for updateSearchText; it is public and non-final, so a subclass can supply a
     * different default.
     */
    public String getDefaultSearchText() {
        return "";
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void showCursor() {
        // Inside showCursor this local animation listener shadows the click listener field of the
        // same name.
        final Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // no Used.
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the animation finishes, the cursor is set to GONE and leaves the layout.
                WidgetUtil.setVisibleOrGone(binding.cursorView, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // no Used.
            }
        };
        // Uses the interface's cursor constants with Animation.REVERSE, so each repeat plays the
        // alpha change forward and then back.
        AnimationUtil.startAlphaAnimation(binding.cursorView, CURSOR_DURATION, CURSOR_OFFSET, Animation.REVERSE, CURSOR_REPEAT_COUNT, listener);
    }

    @Override
    public void updateDateTimeText(CalendarSelectSource calendarSelectSource, final String dateTimeText, String ticketCount) {
        // An empty or null text hides the date row and the divider together, and the text is still
        // written either way.
        final boolean showDate = StringUtil.isNotEmpty(dateTimeText);
        WidgetUtil.setVisibleOrGone(binding.dateLayout, showDate);
        WidgetUtil.setVisibleOrGone(binding.dividerView, showDate);
        binding.dateText.setText(dateTimeText);
    }

    @Override
    public void hideCustomerLayout() {
        // no Used.
    }

    @Override
    public void updateCustomerCount(String count) {
        // no Used.
    }

    @Override
    public void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> categories, String clCode) {
        // no Used.
    }

    @Override
    public void showRentalCarRegionDialog(List<TravelRentalCarDisplayCodeVO> categories) {
        // no Used.
    }

    @Override
    public void updateSearchText(String displayInput) {
        // An empty input falls back to getDefaultSearchText, which here yields an empty string.
        String text = StringUtil.isEmpty(displayInput) ? getDefaultSearchText() : displayInput;
        binding.searchText.setText(text);
    }

    private void onSearchButtonClicked(View view) {
        notifySearchClick();
    }

    private void onStartEndDateClicked(View view) {
        notifyStartEndDateClick();
    }

    private void notifyStartEndDateClick() {
        if (listener != null) {
            listener.onClickStartEndDate();
        }
    }

    private void notifySearchClick() {
        if (listener != null) {
            listener.onClickSearch();
        }
    }
}
