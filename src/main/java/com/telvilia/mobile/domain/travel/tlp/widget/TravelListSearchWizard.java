/*
 * Hosts at most one product-specific search wizard at a time and forwards every wizard call to it.
 * updateProductType swaps the child: it clears the layout, creates the accommodation, ticket/tour
 * or rental car view, and hands it the click listener. It then starts the cursor and sets the
 * default search text. The interface methods pass through only while a child is held, so calls
 * made before the first product type is set are ignored.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class TravelListSearchWizard extends LinearLayout implements TravelListSearchWizardView {

    /**
     * The child created by the last updateProductType call; each interface method below forwards
     * to it.
     */
    private TravelListSearchWizardView currentView;    // NOSONAR

    /**
     * The last type passed to updateProductType. It is compared there to skip rebuilding, and
     * updateSearchText uses it to pick the default text.
     */
    private TravelProductType productType;

    public TravelListSearchWizard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelListSearchWizard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateProductType(TravelProductType productType, OnClickEventListener listener) {
        // The same type as before returns at once, keeping the existing child and its listener;
        // e.g. calling with ACCOMMODATION twice keeps the first listener even if a different one
        // is passed.
        if (this.productType == productType) {
            return;
        }

        // The old child is removed before the new type is recorded, so a null type leaves the
        // layout empty.
        removeAllViews();
        this.productType = productType;

        if (productType == null) {
            return;
        }

        if (TravelProductType.ACCOMMODATION == productType) {
            TravelListSearchWizardAccommodationView accommodationView = new TravelListSearchWizardAccommodationView(getContext());
            currentView = accommodationView;
            accommodationView.setOnClickEventListener(listener);
            addView(accommodationView);
            // Header texts are set after addView; the customer title here is non-empty, so the
            // customer layout stays shown.
            accommodationView.setHeaderTexts(getResources().getString(R.string.travel_check_in_check_out),
                    getResources().getString(R.string.travel_customer_count));
        } else if (productType.isTicketOrTour()) {
            TravelListSearchWizardTicketTourView ticketTourView = new TravelListSearchWizardTicketTourView(getContext());
            currentView = ticketTourView;
            ticketTourView.setOnClickEventListener(listener);
            addView(ticketTourView);
        } else if (TravelProductType.RENTAL_CAR == productType) {
            TravelListSearchWizardRentalCarView rentalCarView = new TravelListSearchWizardRentalCarView(getContext());
            currentView = rentalCarView;
            rentalCarView.setOnClickEventListener(listener);
            addView(rentalCarView);
        }

        // Runs after the new child is added, so the cursor animation starts on that view.
        showCursor();
        updateSearchText("");    // 기본 텍스트 설정
    }

    @Override
    public void hideCustomerLayout() {
        if (currentView != null) {
            currentView.hideCustomerLayout();
        }
    }

    @Override
    public void showCursor() {
        if (currentView != null) {
            currentView.showCursor();
        }
    }

    @Override
    public void showRentalCarRegionDialog(List regionList) {
        if (currentView != null) {
            currentView.showRentalCarRegionDialog(regionList);
        }
    }

    @Override
    public void updateCustomerCount(String text) {
        if (currentView != null) {
            currentView.updateCustomerCount(text);
        }
    }

    @Override
    public void updateDateTimeText(CalendarSelectSource openSource, String text, String period) {
        if (currentView != null) {
            currentView.updateDateTimeText(openSource, text, period);
        }
    }

    @Override
    public void updateDisplayCategoryCodes(List categories, String selected) {
        if (currentView != null) {
            currentView.updateDisplayCategoryCodes(categories, selected);
        }
    }

    @Override
    public void updateSearchText(final String text) {
        // Needs both a child and a type; if either is missing, nothing is updated.
        if (currentView == null || productType == null) {
            return;
        }

        // Non-empty text is passed through as given.
        if (StringUtil.isNotEmpty(text)) {
            currentView.updateSearchText(text);
        } else {
            // Empty text picks a default for each type. ACCOMMODATION, TICKET and TOUR each have
            // their own string. Other types, such as RENTAL_CAR, get no call, so their child keeps
            // its current text.
            switch (productType) {
                case ACCOMMODATION:
                    currentView.updateSearchText(getResources().getString(R.string.travel_input_destination));
                    break;
                case TICKET:
                    currentView.updateSearchText(getResources().getString(R.string.travel_default_search_text_ticket));
                    break;
                case TOUR:
                    currentView.updateSearchText(getResources().getString(R.string.travel_default_search_text_tour));
                    break;
                default:
                    break;
            }
        }
    }
}
