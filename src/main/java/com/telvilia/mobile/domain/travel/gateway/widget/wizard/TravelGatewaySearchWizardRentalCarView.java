/*
 * Rental-car variant of the gateway search wizard, chosen when the product type is RENTAL_CAR.
 * Taps on the top area, the pickup and drop-off date rows, the search button and the select button
 * become presenter callbacks, each skipped while presenter is null. The pickup/drop-off date rows
 * and searchInputView2 are shown as opposites: updateView shows the date rows only when the
 * selected category's destination is DOMESTIC_JEJU, and confirmSelection reports those
 * visibilities back to the presenter. When TravelABTest.isEnabledByDefault() is true, type
 * categories and search text are suppressed and the display-category area is shown instead. After
 * the base refresh, refresh restyles the unfolded layout as a card.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelDestinationEnum;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelRentalCarDisplayCodeVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.foundation.TravelOnClickListener;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardAreaView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardSearchInputView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardTopAreaView;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarRentalCarDialogFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

public class TravelGatewaySearchWizardRentalCarView extends TravelGatewaySearchWizardBaseView {

    /**
     * Pickup and drop-off date rows, found in initialize; they show date and time only, because
     * their customer part is hidden there.
     */
    TravelGatewaySearchWizardDateCustomerView pickupDateCustomerView;
    TravelGatewaySearchWizardDateCustomerView dropOffDateCustomerView;
    /**
     * Search input that setDateCustomerVisible shows whenever the two date rows are hidden, and
     * the reverse.
     */
    TravelGatewaySearchWizardSearchInputView searchInputView2;
    TravelGatewaySearchWizardTopAreaView topAreaView;
    TravelGatewaySearchWizardAreaView areaView;

    /**
     * Each constructor calls initialize after the superclass constructor; initialize uses the
     * pickup, drop-off and top-area views without null checks, so the inflated layout must contain
     * those ids.
     */
    public TravelGatewaySearchWizardRentalCarView(Context context) {
        super(context);
        initialize();
    }

    public TravelGatewaySearchWizardRentalCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TravelGatewaySearchWizardRentalCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Keeps the search input and both date rows in opposite states; confirmSelection reads these
     * visibilities, so any other change to them alters what the presenter receives.
     */
    private void setDateCustomerVisible(boolean dateCustomerVisible) {
        if (dateCustomerVisible) {
            searchInputView2.setVisibility(GONE);
            pickupDateCustomerView.setVisibility(VISIBLE);
            dropOffDateCustomerView.setVisibility(VISIBLE);

        } else {
            searchInputView2.setVisibility(VISIBLE);
            pickupDateCustomerView.setVisibility(GONE);
            dropOffDateCustomerView.setVisibility(GONE);
        }
    }

    private void initialize() {
        pickupDateCustomerView = (TravelGatewaySearchWizardDateCustomerView) findViewById(R.id.date_customer_layout_pickup);
        dropOffDateCustomerView = (TravelGatewaySearchWizardDateCustomerView) findViewById(R.id.date_customer_layout_drop_off);
        searchInputView2 = (TravelGatewaySearchWizardSearchInputView) findViewById(R.id.search_input_layout);
        topAreaView = (TravelGatewaySearchWizardTopAreaView) findViewById(R.id.top_area_layout);
        areaView = (TravelGatewaySearchWizardAreaView) findViewById(R.id.area_layout);

        // Gives each date row its pickup or drop-off label, with an empty second description.
        pickupDateCustomerView.updateDateCustomerDescription(getResources().getString(R.string.travel_gateway_date_of_rental_car_pickup), "");
        dropOffDateCustomerView.updateDateCustomerDescription(getResources().getString(R.string.travel_gateway_date_of_rental_car_dropoff), "");

        pickupDateCustomerView.setCustomerLayoutVisibility(GONE);
        dropOffDateCustomerView.setCustomerLayoutVisibility(GONE);

        // Must run after the findViewById calls above, because this class's override of
        // updateViewByFolding uses topAreaView.
        updateViewByFolding(true);

        ClickHookDispatcher.setOnClickListener(topAreaView, view -> openTopArea());
        ClickHookDispatcher.setOnClickListener(pickupDateCustomerView, view -> openPickupCalendar());
        ClickHookDispatcher.setOnClickListener(dropOffDateCustomerView, view -> openDropOffCalendar());
        // The search, top-search and select layouts are null-checked, so listeners are attached
        // only when the inflated layout contains those ids.
        View topSearchLayout = findViewById(R.id.top_search_layout);
        if (topSearchLayout != null) {
            ClickHookDispatcher.setOnClickListener(topSearchLayout, view -> openSearchInput());
        }
        View searchLayout = findViewById(R.id.search_layout);
        if (searchLayout != null) {
            ClickHookDispatcher.setOnClickListener(searchLayout, view -> requestSearch());
        }
        View selectButtonLayout = findViewById(R.id.select_button_layout);
        if (selectButtonLayout != null) {
            ClickHookDispatcher.setOnClickListener(selectButtonLayout, view -> confirmSelection());
            // Clears every margin on the select button layout to zero.
            WidgetUtil.setMargins(selectButtonLayout, 0, 0, 0, 0);
        }
    }

    @Override
    public int getInflateResourceId() {
        return R.layout.travel_gateway_page_search_wizard_rental_car;
    }

    @Override
    public boolean isMyProductType(TravelProductType productType) {
        return productType == TravelProductType.RENTAL_CAR;
    }

    @Override
    public void updateSearchText(String keyword) {
        if (TravelABTest.isEnabledByDefault()) {
            searchInputView2.setVisibility(GONE);
        } else {
            super.updateSearchText(keyword);
        }
    }

    @Override
    public void refreshTypeCategories(List list) {
        // Under the test flag the base class gets a fresh empty list, so no type categories are
        // shown whatever the caller passes.
        super.refreshTypeCategories(TravelABTest.isEnabledByDefault() ? ListUtil.newArrayList() : list);
    }

    /**
     * isStart picks the start or end date and time from data. If data or its start date is null,
     * the formatter gets null for both date and time.
     */
    private String formatDateText(CalendarSelectSource data, boolean isStart) {
        if (isStart) {
            if (data != null && data.getStart() != null) {
                return TravelDateFormatter.formatDateWithTimeFromContext(getContext(), data.getStart().valueString(), data.getStartTime().valueString(), true);
            } else {
                return TravelDateFormatter.formatDateWithTimeFromContext(getContext(), null, null, true);
            }
        } else {
            if (data != null && data.getStart() != null) {
                return TravelDateFormatter.formatDateWithTimeFromContext(getContext(), data.getEnd().valueString(), data.getEndTime().valueString(), true);
            } else {
                return TravelDateFormatter.formatDateWithTimeFromContext(getContext(), null, null, true);
            }
        }
    }

    @Override
    public void updateStartEndDate(CalendarSelectSource data) {
        // Both rows take their text from the same selection source, with an empty second text.
        pickupDateCustomerView.updateDateTimeText(formatDateText(data, true), "");
        dropOffDateCustomerView.updateDateTimeText(formatDateText(data, false), "");
    }

    private void openDropOffCalendar() {
        if (presenter != null) {
            presenter.onClickDropOffDate();
        }
    }

    private void openPickupCalendar() {
        if (presenter != null) {
            presenter.onClickPickupDate();
        }
    }

    private void openTopArea() {
        if (presenter != null) {
            presenter.onClickTopArea();
        }
    }

    private void requestSearch() {
        if (presenter != null) {
            presenter.onClickSearch();
        }
    }

    /**
     * Example: with a Jeju category selected, updateView shows the date rows, so the call is
     * onClickSelectButton(true, false); with any other selection it is (false, true). If
     * updateSearchText has hidden the search input under the test flag, a non-Jeju selection gives
     * (false, false).
     */
    private void confirmSelection() {
        if (presenter != null) {
            presenter.onClickSelectButton(pickupDateCustomerView.getVisibility() == View.VISIBLE,
                    searchInputView2.getVisibility() == View.VISIBLE);
        }
    }

    private void openSearchInput() {
        if (presenter != null) {
            presenter.onClickTopSearch();
        }
    }

    @Override
    public void showCalendarDialog(CalendarSelectSource calendarSelectSource, TravelProductType travelProductType) {
        Fragment fragment;
        if (getTag() instanceof Fragment) {
            fragment = (Fragment) getTag();
        } else {
            return;
        }

        TravelCalendarRentalCarDialogFragment calendarDialogFragment = TravelCalendarRentalCarDialogFragment.newInstance(calendarSelectSource, travelProductType, false, false);
        // Targeting the host fragment with request code 400 lets the dialog send its result back
        // to that fragment under that code.
        calendarDialogFragment.setTargetFragment(fragment, 400);
        TravelDialogFragmentUtil.showDialogNow(fragment, calendarDialogFragment);
    }

    @Override
    public void refresh(TravelSearchWizardVO data, TravelGatewaySearchCondition type) {
        super.refresh(data, type);

        if (unfoldedSearchInputLayout != null) {
            // 여행 게이트웨이 검색 위자드 카드 여백 추가
            int linearVerticalPadding = Dp.convertToPixels(getContext(), 6);
            // Both values are 6dp converted to pixels, and setPadding takes left, top, right,
            // bottom, so every side of this view gets the same 6dp.
            int linearHorizontalPadding = Dp.convertToPixels(getContext(), 6);

            setPadding(linearVerticalPadding, linearHorizontalPadding, linearVerticalPadding, linearHorizontalPadding);
            if (presenter.shouldShowTopBackground()) {
                setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_shape_blue_gray_100_top);
            }
            // Elevation 4px with a BACKGROUND outline provider and clipping gives the card a
            // shadow and clips its children to the shape of the background set below.
            TravelViewUtils.prepareCardLayout(unfoldedSearchInputLayout);
            unfoldedSearchInputLayout.setElevation(4.0f);
            unfoldedSearchInputLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            unfoldedSearchInputLayout.setClipToOutline(true);

            unfoldedSearchInputLayout.setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_rds_card_shadow_radius_6);
            // Padding is reset after setBackgroundResource, because a background drawable with its
            // own padding would otherwise change the card's padding.
            unfoldedSearchInputLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void updateView(List list) {
        if (CollectionUtil.isEmpty(list)) {
            setDateCustomerVisible(false);
            return;
        }
        for (TravelTypeCategoryVO travelTypeCategoryVO : (List<TravelTypeCategoryVO>) list) {
            if (travelTypeCategoryVO.isSelected()) {
                boolean checkIsJeju = TravelDestinationEnum.DOMESTIC_JEJU == travelTypeCategoryVO.getDestinationType();
                setDateCustomerVisible(checkIsJeju);
                break;
            }
        }
    }

    @Override
    public void removeChannelItemIfPossible(List channelItems) {
        // Do not remove the channel item.
    }

    @Override
    public void updateDisplayCategoryCodes(List rentalCarDisplayCodeList) {
        if (!TravelABTest.isEnabledByDefault()) {
            areaView.setVisibility(GONE);
            topAreaView.setVisibility(GONE);
        } else {
            areaView.setVisibility(VISIBLE);
            areaView.updateDisplayCategoryCodes(rentalCarDisplayCodeList);
            areaView.setOnClickListener(new TravelOnClickListener<TravelRentalCarDisplayCodeVO>() {
                @Override
                public void onClickView(View view, TravelRentalCarDisplayCodeVO model) {
                    if (presenter != null) {
                        presenter.onClickDisplayCategoryCode(model);
                    }
                }
            });
            // topAreaView is filled here but kept gone; updateViewByFolding also keeps it hidden
            // under the same flag.
            WidgetUtil.setVisibleOrGone(topAreaView, false);
            topAreaView.updateDisplayCategoryCodes(rentalCarDisplayCodeList);
        }
    }

    @Override
    public void updateTypeCategories(List typeCategories) {
        // Under the test flag, incoming type categories are dropped before they reach the base
        // class.
        if (TravelABTest.isEnabledByDefault()) {
            return;
        }
        super.updateTypeCategories(typeCategories);
    }

    @Override
    public void updateViewByFolding(boolean foldingByScroll) {
        // Runs the base folding logic first, then under the test flag forces the top search input
        // and top area to stay gone, whatever visibility the base class set.
        super.updateViewByFolding(foldingByScroll);

        if (TravelABTest.isEnabledByDefault()) {
            WidgetUtil.setVisibleOrGone(topSearchInputView, false);
            WidgetUtil.setVisibleOrGone(topAreaView, false);
        }
    }
}
