/*
 * Tour variant of the gateway search wizard, chosen for the TOUR product type and sharing the
 * ticket layout. Unlike the ticket view, it keeps the date row with its customer part hidden.
 * Either date description layout, when present, asks the presenter to open date selection.
 * showCalendarDialog then opens a date dialog on the host fragment, and updateStartEndDate shows
 * the chosen start date or an all-dates label. Search, top search and select taps go to the
 * presenter while it is non-null. refresh applies the same card styling as the other wizard
 * variants.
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
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelGatewaySearchWizardTourView extends TravelGatewaySearchWizardBaseView {
    /**
     * Date row from the shared layout, set up in initialize with empty descriptions and its
     * customer part hidden.
     */
    TravelGatewaySearchWizardDateCustomerView dateCustomerView;

    public TravelGatewaySearchWizardTourView(Context context) {
        super(context);

        initialize();
    }

    public TravelGatewaySearchWizardTourView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public TravelGatewaySearchWizardTourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {
        dateCustomerView = (TravelGatewaySearchWizardDateCustomerView) findViewById(R.id.date_customer_layout);
        // Clears both description texts on the row, which shows only a date.
        dateCustomerView.updateDateCustomerDescription("", "");
        dateCustomerView.setCustomerLayoutVisibility(GONE);

        updateViewByFolding(true);

        View topSearchLayout = findViewById(R.id.top_search_layout);
        if (topSearchLayout != null) {
            ClickHookDispatcher.setOnClickListener(topSearchLayout, view -> openSearchInput());
        }
        View searchLayout = findViewById(R.id.search_layout);
        if (searchLayout != null) {
            ClickHookDispatcher.setOnClickListener(searchLayout, view -> requestSearch());
        }
        // The v1 and v2 date description layouts both open date selection; each is wired only if
        // the inflated layout contains it.
        View dateDescriptionLayout = findViewById(R.id.date_description_layout);
        if (dateDescriptionLayout != null) {
            ClickHookDispatcher.setOnClickListener(dateDescriptionLayout, view -> openDateSelection());
        }
        View selectButtonLayout = findViewById(R.id.select_button_layout);
        if (selectButtonLayout != null) {
            ClickHookDispatcher.setOnClickListener(selectButtonLayout, view -> confirmSelection());
        }

        View dateDescriptionLayoutV2 = findViewById(R.id.date_description_layout_v2);
        if (dateDescriptionLayoutV2 != null) {
            ClickHookDispatcher.setOnClickListener(dateDescriptionLayoutV2, view -> openDateSelection());
        }
        // Margins are zeroed apart from the listener setup, but under the same null check as
        // selectButtonLayout.
        if (selectButtonLayout != null) {
            WidgetUtil.setMargins(selectButtonLayout, 0, 0, 0, 0);
        }
    }

    @Override
    public int getInflateResourceId() {
        return R.layout.travel_gateway_page_search_wizard_ticket_tour;
    }

    @Override
    public boolean isMyProductType(TravelProductType productType) {
        return productType == TravelProductType.TOUR;
    }

    /**
     * The end date is never used; there are three outcomes. Example: a start date with an "all"
     * date search type gives the travel_all_date string. A start date with any other or null
     * search type gives the formatted start date, with the flag true. Null data or a null start
     * gives formatDateOrSelect(null, false).
     */
    private String formatDateText(CalendarSelectSource data) {
        if (data != null && data.getStart() != null) {
            if (data.getDateSearchType() != null && data.getDateSearchType().isAll()) {
                return getContext().getResources().getString(R.string.travel_all_date);
            }

            return TravelDateFormatter.formatDateOrSelect(getResources(), data.getStart().valueString(), true);
        }
        return TravelDateFormatter.formatDateOrSelect(getResources(), null, false);
    }

    @Override
    public void updateStartEndDate(CalendarSelectSource data) {
        // The text goes through the inherited updateDateTimeText with an empty second argument,
        // not directly to dateCustomerView.
        updateDateTimeText(formatDateText(data), "");
    }

    private void openDateSelection() {
        if (presenter != null) {
            presenter.onClickDate();
        }
    }

    private void requestSearch() {
        if (presenter != null) {
            presenter.onClickSearch();
        }
    }

    private void confirmSelection() {
        if (presenter != null) {
            presenter.onClickSelectButton(true, true);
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

        TravelCalendarSelectDialogFragment cd = TravelCalendarSelectDialogFragment.newInstance(calendarSelectSource, travelProductType, false, true);
        // Request code 400 routes the dialog's result back to the host fragment under that code.
        cd.setTargetFragment(fragment, 400);
        TravelDialogFragmentUtil.showDialogNow(fragment, cd);
    }

    @Override
    public void refresh(TravelSearchWizardVO data, TravelGatewaySearchCondition type) {
        super.refresh(data, type);

        if (unfoldedSearchInputLayout != null) {
            // 여행 게이트웨이 검색 위자드 카드 여백 추가
            int linearVerticalPadding = Dp.convertToPixels(getContext(), 6);
            // Both values are 6dp in pixels, applied to all four sides of this view.
            int linearHorizontalPadding = Dp.convertToPixels(getContext(), 6);

            setPadding(linearVerticalPadding, linearHorizontalPadding, linearVerticalPadding, linearHorizontalPadding);
            if (presenter.shouldShowTopBackground()) {
                setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_shape_blue_gray_100_top);
            }
            TravelViewUtils.prepareCardLayout(unfoldedSearchInputLayout);
            // The shadow and clipping follow the background outline, so the rounded background set
            // below defines the card's shape.
            unfoldedSearchInputLayout.setElevation(4.0f);
            unfoldedSearchInputLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            unfoldedSearchInputLayout.setClipToOutline(true);

            unfoldedSearchInputLayout.setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_rds_card_shadow_radius_6);
            // Reset after setBackgroundResource so that any padding from the drawable is removed.
            unfoldedSearchInputLayout.setPadding(0, 0, 0, 0);
        }
    }

}
