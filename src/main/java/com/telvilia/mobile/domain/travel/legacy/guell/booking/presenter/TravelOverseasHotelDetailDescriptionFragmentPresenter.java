/*
 * Presents an overseas hotel's detail description, taking the text from the intent data and
 * showing it when a view attaches. The constructor builds the model from the intent before any
 * view exists. attachView then pushes the model's description into the view, so no network call is
 * involved.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelDetailDescriptionModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelDetailDescriptionIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelDetailDescriptionView;
import com.telvilia.mobile.domain.travel.legacy.guell.model.TravelMvpBasPresenterModel;

public class TravelOverseasHotelDetailDescriptionFragmentPresenter extends
        TravelMvpBasPresenterModel<TravelOverseasHotelDetailDescriptionView, TravelOverseasHotelDetailDescriptionModel> {
    private final TravelOverseasHotelDetailDescriptionIntentData intentData;
    private final ReferrerStore referrerStore;

    public TravelOverseasHotelDetailDescriptionFragmentPresenter(@NonNull TravelOverseasHotelDetailDescriptionIntentData intentData,
                                                                 ReferrerStore referrerStore) {
        this.intentData = intentData;
        this.referrerStore = referrerStore;
        // Setting the model here ensures bindDescription finds it when attachView runs later.
        setModel(createModel());
    }

    @Override
    public void updateReferrer() {
        referrerStore.onUrlChanged("/travel_booking_detail_description");
    }

    @Override
    public void attachView(@NonNull TravelOverseasHotelDetailDescriptionView view) {
        super.attachView(view);
        // This runs after super.attachView so that getView returns the view just attached. Each
        // re-attach shows the same stored text again.
        bindDescription();
    }

    @Override
    protected TravelOverseasHotelDetailDescriptionModel createModel() {
        TravelOverseasHotelDetailDescriptionModel model = new TravelOverseasHotelDetailDescriptionModel();
        model.setDescription(intentData.getDescription());
        return model;
    }

    protected void bindDescription() {
        getView().showDescription(getModel().getDescription());
    }
}
