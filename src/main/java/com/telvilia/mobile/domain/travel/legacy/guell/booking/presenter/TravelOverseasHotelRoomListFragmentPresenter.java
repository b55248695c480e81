/*
 * Loads the room list for an overseas hotel reservation and, when the response asks for it, sets
 * up loading of cancellation policies as the user scrolls. attachView reads the reservation data
 * that the model took from the intent and calls the room list interactor, with this presenter as
 * callback. On a non-empty result the view shows the rooms, a scroll listener from the
 * cancel-policy interactor is installed, and the list is stored in the model. The listener's
 * callback feeds policy texts and cancelable rooms back to the view, and removes the listener once
 * its requests are exhausted.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data.HotelReservationData;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomCancelable;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelRoomList;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelRoomListModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelRoomListCancelablePolicyScrollInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelRoomListLoadBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelRoomListIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelRoomListView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;
import java.util.Map;

public class TravelOverseasHotelRoomListFragmentPresenter extends
        TravelMvpBasPresenterModel<TravelOverseasHotelRoomListView, TravelOverseasHotelRoomListModel>
        implements TravelOverseasHotelRoomListLoadBaseInteractor.LoadCallback {
    private final TravelOverseasHotelRoomListIntentData intentData;
    private final ReferrerStore referrerStore;
    private final TravelOverseasHotelRoomListLoadBaseInteractor loadInteractor;
    private final TravelOverseasHotelRoomListCancelablePolicyScrollInteractor cancelablePolicyInteractor;

    public TravelOverseasHotelRoomListFragmentPresenter(@NonNull TravelOverseasHotelRoomListIntentData intentData,
                                                        ReferrerStore referrerStore,
                                                        TravelOverseasHotelRoomListLoadBaseInteractor loadInteractor,
                                                        TravelOverseasHotelRoomListCancelablePolicyScrollInteractor cancelablePolicyInteractor) {
        this.intentData = intentData;
        this.referrerStore = referrerStore;
        this.loadInteractor = loadInteractor;
        this.cancelablePolicyInteractor = cancelablePolicyInteractor;
        setModel(createModel());
    }

    @Override
    public void updateReferrer() {
        referrerStore.onUrlChanged("/travel_booking_room_list");
    }

    @Override
    public void onLoadSuccess(Object result) {
        TravelOverseasHotelRoomList roomList = (TravelOverseasHotelRoomList) result;
        if (roomList == null || CollectionUtil.isEmpty(roomList.getRoomInfoList())) {
            getView().showNoRooms();
        } else {
            // The scroll listener is built from roomList itself rather than from the model, so
            // storing the list in the model after this call does not affect it.
            getView().showRoomList(roomList);
            requestCancelPolicies(roomList);
            getModel().setRoomList(roomList);
        }
    }

    @Override
    public void onLoadError(String firstCode, String secondCode) {
        getView().showMessage(firstCode, secondCode);
    }

    @Override
    public void attachView(@NonNull TravelOverseasHotelRoomListView view) {
        super.attachView(view);
        requestRoomList();
    }

    /**
     * The request uses the reservation's product ID, dates and persons (passed as adults), not the
     * model's room key. Without reservation data no request is made, and the view gets neither
     * rooms nor an error.
     */
    private void requestRoomList() {
        HotelReservationData reservationData = getModel().getReservationData();
        if (reservationData == null) {
            return;
        }
        loadInteractor.loadRoomList(reservationData.getProductId(), reservationData.getCheckIn(),
                reservationData.getCheckOut(), reservationData.getPersons(), this);
    }

    private void requestCancelPolicies(TravelOverseasHotelRoomList roomList) {
        // Cancel policies are fetched only when the response includes cancel policy info whose
        // isRequestCancelPolicy flag is true. Otherwise the view's scroll listener is left as it
        // was.
        if (roomList == null || roomList.getCancelPolicyInfo() == null || !roomList.getCancelPolicyInfo().isRequestCancelPolicy()) {
            return;
        }
        getView().setScrollListener(cancelablePolicyInteractor.createScrollListener(intentData.getData(),
                roomList, new TravelOverseasHotelRoomListCancelablePolicyScrollInteractor.Callback() {

                    @Override
                    public void onRequestsExhausted() {
                        // Clearing the listener stops further scroll-driven requests once the
                        // interactor reports it has none left.
                        TravelOverseasHotelRoomListFragmentPresenter.this.getView().setScrollListener(null);
                    }

                    @Override
                    public void onPolicyTextsLoaded(List<TextAttributeVO> policyTexts, int totalCount,
                                                    int requestedCount) {
                        // The texts and both counts are forwarded as given, and the presenter
                        // keeps no copy of them.
                        TravelOverseasHotelRoomListFragmentPresenter.this.getView()
                                .setCancelPolicies(policyTexts, totalCount, requestedCount);
                    }

                    @Override
                    public void onCancelableRoomsLoaded(List<TravelOverseasHotelRoomCancelable> cancelables) {
                        // An empty batch is ignored, so the view updates only when there are
                        // cancelable rooms to apply.
                        if (CollectionUtil.isEmpty(cancelables)) {
                            return;
                        }
                        TravelOverseasHotelRoomListFragmentPresenter.this.getView().updateCancelables(cancelables);
                    }
                }));
    }

    @Override
    protected TravelOverseasHotelRoomListModel createModel() {
        TravelOverseasHotelRoomListModel model = new TravelOverseasHotelRoomListModel();
        model.setRoomKey(intentData.getProductId());
        // Room key and reservation data both come from the intent, but only the reservation data
        // is read by requestRoomList.
        model.setReservationData(intentData.getData());
        return model;
    }

    public void onPurchaseRequested(TravelOverseasHotelRoomList.ReservationInfo reservationInfo,
                                    Map<String, String> customParameters) {
        // Purchase is delegated to the view, with the chosen reservation info and custom
        // parameters passed unchanged.
        getView().openPurchase(reservationInfo, customParameters);
    }
}
