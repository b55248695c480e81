/*
 * Drives the rental-car bridge screen. The constructor puts the intent data's reservation into a
 * new model. attachView starts a load through the interactor with this presenter as callback.
 * onDataLoaded then either shows the list, after copying the loaded title into the intent data's
 * reservation, or shows the empty state. Both tracking methods read the same reservation fields
 * from the model, and they send a page-view event and a deal-click event.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelRentalCarBridgeDTO;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelRentalCarBridgeModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelRentalCarBridgeLoadBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelRentalCarBridgeIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelRentalCarBridgeView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.domain.travel.util.logger.TravelLogger;
import com.telvilia.mobile.domain.travel.util.logger.lumberjack.SchemaModelTarget;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelRentalCarBridgeFragmentPresenter extends
	TravelMvpBasPresenterModel<TravelRentalCarBridgeView, TravelRentalCarBridgeModel> implements
	TravelRentalCarBridgeLoadBaseInteractor.LoadCallback {

	/**
	 * Source of the reservation: createModel reads it, and onDataLoaded writes the loaded title
	 * into the reservation it holds.
	 */
	private final TravelRentalCarBridgeIntentData intentData;

	private final ReferrerStore referrerStore;

	/**
	 * Performs the load and reports back through onDataLoaded or onError on this presenter.
	 */
	private final TravelRentalCarBridgeLoadBaseInteractor interactor;

	public TravelRentalCarBridgeFragmentPresenter(@NonNull final TravelRentalCarBridgeIntentData intentData,
												  final ReferrerStore referrerStore,
												  final TravelRentalCarBridgeLoadBaseInteractor interactor) {
		this.intentData = intentData;
		this.referrerStore = referrerStore;

		this.interactor = interactor;

		// Runs after the fields are assigned because createModel reads intentData, so the model
		// exists before attachView can start a load.
		setModel(createModel());
	}

	/**
	 * Passes the model's reservation, which is null when the intent data held none, and registers
	 * this presenter as the callback.
	 */
	private void loadBookingData() {
		interactor.loadData(getModel().getRentalCarReservation(), this);
	}

	@Override
	public void trackPageView() {
		// EnumMap keyed by TrackingKey. Reservation keys are added only when a reservation exists,
		// so without one the event carries just the view path.
		Map<TrackingKey, String> trackingData = new EnumMap<>(TrackingKey.class);
		trackingData.put(TrackingKey.VIEW, "/rental_car_search_bridge");
		// The same path is recorded as the current view in the referrer store.
		referrerStore.setCurrentView("/rental_car_search_bridge");
		if (getModel().getRentalCarReservation() != null) {
			trackingData.put(TrackingKey.PICK_UP_DATE, getModel().getRentalCarReservation().getPickUpDate());
			trackingData.put(TrackingKey.DROP_OFF_DATE, getModel().getRentalCarReservation().getDropOffDate());
			trackingData.put(TrackingKey.PICK_UP_TIME, getModel().getRentalCarReservation().getPickUpTime());
			trackingData.put(TrackingKey.DROP_OFF_TIME, getModel().getRentalCarReservation().getDropOffTime());
			// Filter keys are joined with commas, so keys A and B become "A,B".
			trackingData.put(TrackingKey.FILTER_KEY, DelimiterUtil.join(getModel().getRentalCarReservation().getFilterKeys(), ","));
			trackingData.put(TrackingKey.ITEM_ID, getModel().getRentalCarReservation().getItemId());
		}
		TravelLogger.builder().withParams(trackingData).pageView().withPageViewDefaults().withCommonDefaults().send(SchemaModelTarget.TRAVEL_RENTALCAR_PAGE_VIEW);
	}

	@Override
	public void onDataLoaded(Object obj) {
		// Unchecked cast: anything other than a TravelRentalCarBridgeDTO or null throws
		// ClassCastException here.
		TravelRentalCarBridgeDTO data = (TravelRentalCarBridgeDTO) obj;
		// Null data and an empty entity list both lead to the empty state.
		if (data != null && !CollectionUtil.isEmpty(data.getEntityList())) {
			// The title is stored before the list is shown.
			intentData.getData().setTitle(data.getTitle());
			getView().showList(data);
		} else {
			getView().showEmpty();
		}
	}

	@Override
	public void onError(String errorCode, String message) {
	}

	@Override
	public void attachView(TravelRentalCarBridgeView view) {
		// The base class attaches the view first because onDataLoaded calls getView. Every attach
		// starts a new load, so reattaching reloads.
		super.attachView(view);
		loadBookingData();
	}

	@Override
	protected TravelRentalCarBridgeModel createModel() {
		TravelRentalCarBridgeModel model = new TravelRentalCarBridgeModel();
		model.setRentalCarReservation(intentData.getData());
		return model;
	}

	/**
	 * Sends a deal-click event with the same reservation fields as the page view, and uses a
	 * HashMap with no view path. The serial string is added only when non-empty. Vendor item ids
	 * are added only when the list is non-empty, joined with commas, so ids 11 and 22 become
	 * "11,22".
	 */
	public void trackDealClick(String coupangSrl, @Nullable List<Long> vendorItemIds) {
		Map<TrackingKey, String> trackingData = new HashMap<>();
		if (getModel().getRentalCarReservation() != null) {
			trackingData.put(TrackingKey.PICK_UP_DATE, getModel().getRentalCarReservation().getPickUpDate());
			trackingData.put(TrackingKey.DROP_OFF_DATE, getModel().getRentalCarReservation().getDropOffDate());
			trackingData.put(TrackingKey.PICK_UP_TIME, getModel().getRentalCarReservation().getPickUpTime());
			trackingData.put(TrackingKey.DROP_OFF_TIME, getModel().getRentalCarReservation().getDropOffTime());
			trackingData.put(TrackingKey.FILTER_KEY, DelimiterUtil.join(getModel().getRentalCarReservation().getFilterKeys(), ","));
			trackingData.put(TrackingKey.ITEM_ID, getModel().getRentalCarReservation().getItemId());
		}
		if (StringUtil.isNotEmpty(coupangSrl)) {
			trackingData.put(TrackingKey.COUPANGSRL, coupangSrl);
		}
		if (CollectionUtil.isNotEmpty(vendorItemIds)) {
			trackingData.put(TrackingKey.VENDOR_ITEM_ID_LIST, DelimiterUtil.join(vendorItemIds, ","));
		}

		TravelLogger.builder().withParams(trackingData).click().withClickDefaults().withCommonDefaults().send(SchemaModelTarget.TRAVEL_RENTALCAR_CLICK_DEAL);
	}
}
