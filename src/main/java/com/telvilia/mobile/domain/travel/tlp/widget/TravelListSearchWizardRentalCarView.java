/*
 * Rental-car variant of the search wizard. It holds region, pick-up and drop-off child views,
 * hands all three the same click listener, and splits one combined date text between the pick-up
 * and drop-off labels. Interface members for the search text, cursor and customer count do nothing
 * here.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.databinding.TravelListPageSearchWizardRentalCarBinding;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelListSearchWizardRentalCarView extends LinearLayout implements TravelListSearchWizardView {

    private TravelListPageSearchWizardRentalCarBinding binding;

    protected OnClickEventListener listener;

    public TravelListSearchWizardRentalCarView(Context context) {
        super(context);
        initView();
    }

    public TravelListSearchWizardRentalCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListSearchWizardRentalCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        this.binding = TravelListPageSearchWizardRentalCarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setOnClickEventListener(OnClickEventListener listener) {
        this.listener = listener;

        // Each child keeps its own listener reference, so all three must be given it here or their
        // taps go nowhere.
        binding.regionLayout.setOnClickListener(listener);
        binding.pickupLayout.setOnClickListener(listener);
        binding.dropoffLayout.setOnClickListener(listener);
    }

    /**
     * Does nothing for this variant.
     */
    @Override
    public void showCursor() {
    }

    @Override
    public void hideCustomerLayout() {

    }

    @Override
    public void updateCustomerCount(final String carCount) {
        // no Used.
    }

    @Override
    public void updateDateTimeText(CalendarSelectSource calendarSelectSource, final String dateTimeText, String userCount) {

        // The text must split on " - " into exactly two parts; "A - B" gives pick-up "A" and
        // drop-off "B", while "A" or "A - B - C" leaves both labels and the duration unchanged.
        if (StringUtil.isEmpty(dateTimeText) || dateTimeText.split(" - ").length != 2) {
            return;
        }

        binding.pickupLayout.setMainText(dateTimeText.split(" - ")[0]);
        binding.dropoffLayout.setMainText(dateTimeText.split(" - ")[1]);
        // The duration comes from calendarSelectSource, not from the split text, and userCount is
        // ignored.
        binding.dropoffLayout.updateDurationText(calendarSelectSource);
    }

    @Override
    public void updateDisplayCategoryCodes(List<TravelRentalCarDisplayCodeVO> categories, String clCode) {
        binding.regionLayout.updateRegionDisplay(categories, clCode);
    }

    @Override
    public void showRentalCarRegionDialog(List<TravelRentalCarDisplayCodeVO> categories) {
        binding.regionLayout.showRegionPopup(categories);
    }

    @Override
    public void updateSearchText(String s) {

    }
}
