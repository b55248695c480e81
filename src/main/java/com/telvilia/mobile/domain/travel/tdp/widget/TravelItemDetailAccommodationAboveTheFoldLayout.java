/*
 * Renders the top section of an accommodation detail page from one source object: check-in and
 * guest conditions, title, main facilities, rate plan name and list, display price and cash-back
 * badge. bind is the single public entry point and calls each private binder in turn.
 * setBadgeListVisible can later show or hide the price view on its own. Only the two
 * attribute-taking constructors exist, and both inflate the layout into this view so the binding
 * is ready before bind runs.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelItemDetailAboveTheFoldBinding;
import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailAccommodationAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelWowCashBackTextVO;
import com.telvilia.mobile.domain.travel.widget.TravelBadgeImageListView;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelItemDetailAccommodationAboveTheFoldLayout extends LinearLayout {
    private LayoutTravelItemDetailAboveTheFoldBinding binding;

    public TravelItemDetailAccommodationAboveTheFoldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TravelItemDetailAccommodationAboveTheFoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutTravelItemDetailAboveTheFoldBinding.inflate(inflater, this, true);
    }

    private void bindCashBackBadge(TravelWowCashBackTextVO cashBackBadge, boolean isVisible) {
        binding.rocketWowCashBackText.bindCashBack(cashBackBadge, isVisible);
    }

    private void bindDisplayPrice(DisplayPriceAccommodationData data, boolean isDescriptionVisible, TravelBadgeImageListView.OnEventListener listener) {
        // The badge click listener is attached to the price view before the price data is bound.
        binding.priceView.setOnClickBadgeImageListener(listener);
        binding.priceView.bindAccommodationPrice(data, isDescriptionVisible);
    }

    private void bindRatePlans(List ratePlans) {
        binding.multiTextRatePlans.setRows(ratePlans);
    }

    private void bindCheckInfo(TravelItemDetailAccommodationAboveTheFoldSource data) {
        // When StringUtil.isEmpty reports the two condition texts empty, the whole conditions row
        // is hidden. Otherwise each text is set or hidden on its own, so one missing value leaves
        // just the other.
        if (StringUtil.isEmpty(data.getCheckInCheckOut(), data.getNumberOfAdultAndChild())) {
            binding.layoutReserveConditions.setVisibility(GONE);
        } else {
            binding.layoutReserveConditions.setVisibility(VISIBLE);

            WidgetUtil.setTextOrHide(binding.textCheckInCheckOut, data.getCheckInCheckOut());
            WidgetUtil.setTextOrHide(binding.textNumberOfAdultAndChild, data.getNumberOfAdultAndChild());
        }
    }

    public void bind(TravelItemDetailAccommodationAboveTheFoldSource data, boolean isDescriptionVisible, TravelBadgeImageListView.OnEventListener listener) {
        // A null source leaves every view as it was.
        if (data == null) {
            return;
        }

        bindCheckInfo(data);

        WidgetUtil.setTextOrHide(binding.textTitle, data.getTitle());
        // Facilities arrive as a list of text attributes and are merged into one spannable before
        // being set or hidden.
        WidgetUtil.setTextOrHide(binding.textMainFacilities, TravelSpannedUtil.buildSpannableFromList(getContext(), data.getMainFacilities()));
        WidgetUtil.setTextOrHide(binding.textRatePlanName, data.getRatePlanName());

        bindRatePlans(data.getRatePlans());

        bindDisplayPrice(data.getDisplayPriceAccommodationData(), isDescriptionVisible, listener);

        // The badge takes the price data's cash-back badge, or null when there is no price data.
        // Its visibility follows isDescriptionVisible.
        bindCashBackBadge(data.getDisplayPriceAccommodationData() == null ? null : data.getDisplayPriceAccommodationData().getCashBackBadge(), isDescriptionVisible);
    }

    public void setBadgeListVisible(boolean isVisible) {
        // Toggles the entire price view, not only its badges.
        WidgetUtil.setVisibleOrGone(binding.priceView, isVisible);
    }
}
