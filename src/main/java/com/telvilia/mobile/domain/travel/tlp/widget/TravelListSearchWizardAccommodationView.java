/*
 * Shows the accommodation search wizard: a destination field, a date field with an optional period
 * line, and a customer count field. Clicks on these three areas go through ClickHookDispatcher to
 * the matching listener callback. Text updates arrive through the TravelListSearchWizardView
 * methods. showCursor runs an alpha animation on the cursor view and hides the cursor when it
 * ends. The rental car region and category methods do nothing here.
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
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardAccommodationBinding;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelListSearchWizardAccommodationView extends LinearLayout implements TravelListSearchWizardView {

    private TravelListPageSearchWizardAccommodationBinding binding; //NOSONAR

    /**
     * While null, clicks on the search, date and customer areas are dropped.
     */
    protected OnClickEventListener listener;

    public TravelListSearchWizardAccommodationView(Context context) {
        super(context);
        initViews();
    }

    public TravelListSearchWizardAccommodationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelListSearchWizardAccommodationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Public and called by every constructor. It inflates with attachToRoot true, then binds the
     * three click areas to their handlers.
     */
    public void initViews() {
        binding = TravelListPageSearchWizardAccommodationBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ClickHookDispatcher.setOnClickListener(binding.searchLayout, this::onSearchClick);
        ClickHookDispatcher.setOnClickListener(binding.dateDescriptionLayout, this::onStartEndDateClick);
        ClickHookDispatcher.setOnClickListener(binding.customerCountLayout, this::onCustomerCountClick);
    }

    private void onSearchClick(View view) {
        notifySearchClick();
    }

    private void onStartEndDateClick(View v) {
        notifyStartEndDateClick();
    }

    private void onCustomerCountClick(View v) {
        notifyCustomerCountClick();
    }

    /**
     * The destination prompt that updateSearchText falls back to when it gets empty text.
     */
    public String getDefaultSearchText() {
        return getResources().getString(R.string.travel_input_destination);
    }

    @Override
    public void hideCustomerLayout() {
        // Only the customer area is hidden; the search and date areas are not affected.
        WidgetUtil.setVisibleOrGone(binding.customerCountLayout, false);
    }

    private void notifyCustomerCountClick() {
        if (listener != null) {
            listener.onClickCustomerCount();
        }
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

    /**
     * The date title is always set. An empty customer title hides the customer layout instead of
     * leaving an empty label.
     */
    public void setHeaderTexts(String dateTitle, String customerTitle) {
        binding.dateDescriptionText.setText(dateTitle);
        if (StringUtil.isEmpty(customerTitle)) {
            hideCustomerLayout();
        } else {
            binding.customerCountDescriptionText.setText(customerTitle);
        }
    }

    public void setOnClickEventListener(OnClickEventListener l) {
        listener = l;
    }

    @Override
    public void showCursor() {
        // This local listener shadows the click listener field. Its only job is to hide the cursor
        // at the end of the animation.
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                WidgetUtil.setVisibleOrGone(binding.cursorView, false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
        // The cursor view is hidden through the listener once the animation ends, so it does not
        // stay on screen afterward.
        AnimationUtil.startAlphaAnimation(binding.cursorView, 500, 50, 2, 9, listener);
    }

    @Override
    public void showRentalCarRegionDialog(List regionList) {
        // do nothing
    }

    @Override
    public void updateCustomerCount(String text) {
        // The text is set even when empty, and the layout is shown only for non-empty text; e.g.
        // an empty string hides the whole customer area.
        binding.customerCountText.setText(text);
        WidgetUtil.setVisibleOrGone(binding.customerCountLayout, StringUtil.isNotEmpty(text));
    }

    @Override
    public void updateDateTimeText(CalendarSelectSource openSource, String text, String period) {
        // openSource is not used here. The main date text is set directly, while the period line
        // goes through setTextOrHide.
        binding.dateTimeText.setText(text);
        WidgetUtil.setTextOrHide(binding.periodText, period);
    }

    @Override
    public void updateDisplayCategoryCodes(List categories, String selected) {
        // do nothing
    }

    @Override
    public void updateSearchText(final String text) {
        // Empty input falls back to the destination prompt, so an empty call still shows the
        // prompt.
        String searchText = StringUtil.isEmpty(text) ? getDefaultSearchText() : text;
        binding.searchText.setText(searchText);
    }
}
