/*
 * Ticket variant of the gateway search wizard, chosen for the TICKET product type and inflated
 * from the same layout as the tour wizard. Its date row is hidden and its date update does
 * nothing, so the only actions are opening search, searching and confirming. Each of these becomes
 * a presenter callback and is skipped while presenter is null. The select button always reports
 * (true, true), and refresh restyles the unfolded layout as a card after the base refresh.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.foundation.util.view.Dp;

public class TravelGatewaySearchWizardTicketView extends TravelGatewaySearchWizardBaseView {
    /**
     * Looked up only so the shared layout's date row can be hidden.
     */
    TravelGatewaySearchWizardDateCustomerView dateCustomerView;

    /**
     * Each constructor calls initialize after the superclass constructor; initialize hides
     * date_customer_layout without a null check, so the layout must contain it.
     */
    public TravelGatewaySearchWizardTicketView(Context context) {
        super(context);

        initialize();
    }

    public TravelGatewaySearchWizardTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public TravelGatewaySearchWizardTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize();
    }

    private void initialize() {
        dateCustomerView = (TravelGatewaySearchWizardDateCustomerView) findViewById(R.id.date_customer_layout);
        dateCustomerView.setVisibility(GONE);

        updateViewByFolding(true);

        // The optional layouts are null-checked, so listeners are attached only when the inflated
        // layout contains those ids.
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
            WidgetUtil.setMargins(selectButtonLayout, 0, 0, 0, 0);
        }
    }

    @Override
    public void updateStartEndDate(CalendarSelectSource data) {

    }

    @Override
    public int getInflateResourceId() {
        return R.layout.travel_gateway_page_search_wizard_ticket_tour;
    }

    @Override
    public boolean isMyProductType(TravelProductType productType) {
        return productType == TravelProductType.TICKET;
    }

    private void requestSearch() {
        if (presenter != null) {
            presenter.onClickSearch();
        }
    }

    private void confirmSelection() {
        // Always passes (true, true), unlike the rental-car wizard, which derives both flags from
        // view visibility.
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
    public void refresh(TravelSearchWizardVO data, TravelGatewaySearchCondition type) {
        super.refresh(data, type);

        if (unfoldedSearchInputLayout != null) {
            // 여행 게이트웨이 검색 위자드 카드 여백 추가
            int linearVerticalPadding = Dp.convertToPixels(getContext(), 6);
            // Both values are 6dp in pixels, so all four sides of this view get the same padding.
            int linearHorizontalPadding = Dp.convertToPixels(getContext(), 6);

            setPadding(linearVerticalPadding, linearHorizontalPadding, linearVerticalPadding, linearHorizontalPadding);
            if (presenter.shouldShowTopBackground()) {
                setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_shape_blue_gray_100_top);
            }
            TravelViewUtils.prepareCardLayout(unfoldedSearchInputLayout);
            unfoldedSearchInputLayout.setElevation(4.0f);
            unfoldedSearchInputLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            unfoldedSearchInputLayout.setClipToOutline(true);

            unfoldedSearchInputLayout.setBackgroundResource(com.telvilia.mobile.domain.travel.R.drawable.travel_rds_card_shadow_radius_6);
            // Padding is zeroed after the background is set, so any padding from the drawable does
            // not stay on the card.
            unfoldedSearchInputLayout.setPadding(0, 0, 0, 0);
        }
    }
}
