/*
 * Drives the overseas hotel inquiry screen: it loads existing inquiry data when a view attaches
 * and submits a new inquiry memo through a second interactor. The presenter is the callback for
 * both interactors. Load results update the model's reservation IDs and the view's notices, while
 * enroll results go straight to the view. submitInquiry only sends a request once a load has
 * stored at least one reservation ID, so a load must succeed before an inquiry can be enrolled.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelInquiry;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelInquiryModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelInquiryEnrollBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelInquiryLoadBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelInquiryIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelInquiryView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelOverseasHotelInquiryFragmentPresenter extends
        TravelMvpBasPresenterModel<TravelOverseasHotelInquiryView, TravelOverseasHotelInquiryModel> implements
        TravelOverseasHotelInquiryEnrollBaseInteractor.EnrollCallback,
        TravelOverseasHotelInquiryLoadBaseInteractor.LoadCallback {

    private final TravelOverseasHotelInquiryIntentData intentData;
    private final ReferrerStore referrerStore;
    private final TravelOverseasHotelInquiryLoadBaseInteractor loadInteractor;
    private final TravelOverseasHotelInquiryEnrollBaseInteractor enrollInteractor;

    public TravelOverseasHotelInquiryFragmentPresenter(@NonNull TravelOverseasHotelInquiryIntentData intentData,
                                                       ReferrerStore referrerStore,
                                                       TravelOverseasHotelInquiryLoadBaseInteractor loadInteractor,
                                                       TravelOverseasHotelInquiryEnrollBaseInteractor enrollInteractor) {
        this.intentData = intentData;
        this.referrerStore = referrerStore;
        this.loadInteractor = loadInteractor;
        this.enrollInteractor = enrollInteractor;
        setModel(createModel());
    }

    @Override
    public void updateReferrer() {
        referrerStore.onUrlChanged("/travel_booking_inquiry");
    }

    @Override
    public void onEnrollSuccess(Object result) {
        // The enroll result is cast to String, so the enroll interactor must deliver a String or
        // this throws ClassCastException.
        getView().showEnrollSuccess((String) result);
    }

    @Override
    public void onEnrollError(String firstCode, String secondCode) {
        getView().showEnrollError(firstCode, secondCode);
    }

    @Override
    public void onLoadSuccess(Object result) {
        TravelOverseasHotelInquiry inquiry = (TravelOverseasHotelInquiry) result;
        if (inquiry == null) {
            getView().showNoInquiry();
        } else {
            // Vendor item IDs are kept as the reservation IDs that submitInquiry later reads. A
            // null inquiry leaves whatever IDs were stored before untouched.
            getModel().setReservationIds(inquiry.getVendorItemIds());
            getView().showNotices(inquiry.getNotices());
        }
    }

    @Override
    public void onLoadError(String firstCode, String secondCode) {
        getView().showMessage(firstCode, secondCode);
    }

    @Override
    public void attachView(@NonNull TravelOverseasHotelInquiryView view) {
        super.attachView(view);
        // The views are set up before the load starts, so the load results have views to fill.
        view.setupViews();
        requestInquiry();
    }

    private void requestInquiry() {
        loadInteractor.loadInquiry(getModel().getGuestName(), this);
    }

    @Override
    protected TravelOverseasHotelInquiryModel createModel() {
        TravelOverseasHotelInquiryModel model = new TravelOverseasHotelInquiryModel();
        // The guest name field holds the intent's product ID, and it is the key for both the load
        // and the enroll calls.
        model.setGuestName(intentData.getProductId());
        return model;
    }

    public void onMemoChanged(String memo) {
        validateMemo(memo);
    }

    public void validateMemo(String memo) {
        if (StringUtil.isNotEmpty(memo)) {
            getView().showMemoWarning();
        } else {
            getView().hideWarning();
        }
    }

    /**
     * The checks run in order. An empty memo shows the comment warning. If no reservation IDs were
     * loaded, the warning is hidden and nothing is sent. Otherwise only the first reservation ID,
     * turned into a string, is enrolled along with the memo; for IDs [101, 205] the request uses
     * "101".
     */
    public void submitInquiry(String memo) {
        if (StringUtil.isEmpty(memo)) {
            getView().showWarning(R.string.msg_qna_comment_01);
        } else if (CollectionUtil.isEmpty(getModel().getReservationIds())) {
            getView().hideWarning();
        } else {
            getModel().setMemo(memo);
            enrollInteractor.enrollInquiry(getModel().getGuestName(), String.valueOf(getModel().getReservationIds().get(0)),
                    getModel().getMemo(), this);
        }
    }
}
