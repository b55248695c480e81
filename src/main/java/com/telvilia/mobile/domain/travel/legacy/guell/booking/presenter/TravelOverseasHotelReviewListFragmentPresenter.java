/*
 * Loads and shows customer reviews for one overseas hotel, using the intent's product ID as the
 * review key. The constructor builds the model from the intent data, and attachView triggers the
 * load. The presenter receives the result as the interactor's LoadCallback and stores a usable
 * list in the model before showing it.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelReviewList;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelReviewListModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.interactor.TravelOverseasHotelReviewListLoadBaseInteractor;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelReviewListIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelReviewListView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelOverseasHotelReviewListFragmentPresenter extends
        TravelMvpBasPresenterModel<TravelOverseasHotelReviewListView, TravelOverseasHotelReviewListModel>
        implements TravelOverseasHotelReviewListLoadBaseInteractor.LoadCallback {
    private final TravelOverseasHotelReviewListIntentData intentData;
    private final ReferrerStore referrerStore;
    private final TravelOverseasHotelReviewListLoadBaseInteractor loadInteractor;

    public TravelOverseasHotelReviewListFragmentPresenter(@NonNull TravelOverseasHotelReviewListIntentData intentData,
                                                          ReferrerStore referrerStore,
                                                          TravelOverseasHotelReviewListLoadBaseInteractor loadInteractor) {
        this.intentData = intentData;
        this.referrerStore = referrerStore;
        this.loadInteractor = loadInteractor;
        // The model must exist before attachView, because requestReviewList reads the review key
        // from it.
        setModel(createModel());
    }

    @Override
    public void updateReferrer() {
        referrerStore.onUrlChanged("/travel_booking_review_list");
    }

    @Override
    public void onLoadSuccess(Object result) {
        TravelOverseasHotelReviewList reviewList = (TravelOverseasHotelReviewList) result;
        // A null result and a list with no customer reviews are both treated as no reviews. In
        // that case the model is left unchanged, so it keeps any list from an earlier load.
        if (reviewList == null || CollectionUtil.isEmpty(reviewList.getCustomerReviews())) {
            getView().showNoReviews();
        } else {
            getModel().setReviewList(reviewList);
            getView().showReviewList(reviewList);
        }
    }

    @Override
    public void onLoadError(String firstCode, String secondCode) {
        // Errors are shown with both codes as received, and the model is not touched.
        getView().showMessage(firstCode, secondCode);
    }

    @Override
    public void attachView(@NonNull TravelOverseasHotelReviewListView view) {
        super.attachView(view);
        // Every attach starts a new request, so re-attaching a view reloads the reviews from the
        // network.
        requestReviewList();
    }

    private void requestReviewList() {
        loadInteractor.loadReviewList(getModel().getReviewKey(), this);
    }

    @Override
    protected TravelOverseasHotelReviewListModel createModel() {
        TravelOverseasHotelReviewListModel model = new TravelOverseasHotelReviewListModel();
        model.setReviewKey(intentData.getProductId());
        return model;
    }
}
