/*
 * Presenter for a simple above-the-fold block: updateFromSource copies the image path, title,
 * review rating and display price from a source into the model, then calls updateView, which hands
 * each stored value to the matching view method. A null source changes nothing.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailDefaultAboveTheFoldModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailDefaultAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailDefaultAboveTheFoldView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelDetailDefaultAboveTheFoldPresenter extends MvpBasePresenterModel<TravelDetailDefaultAboveTheFoldView, TravelDetailDefaultAboveTheFoldModel> {

    @Override
    protected TravelDetailDefaultAboveTheFoldModel createModel() {
        return TravelDetailDefaultAboveTheFoldModel.newInstance();
    }

    public void updateFromSource(TravelDetailDefaultAboveTheFoldSource source) {
        if (source != null) {
            final TravelDetailDefaultAboveTheFoldModel model = getModel();
            model
                    .setTitle(source.getImagePath())
                    .setSubtitle(source.getTitle())
                    .setReviewRating(source.getReviewRatingData())
                    .setDisplayPrice(source.getDisplayPriceAccommodationData())
            ;
            // Repaints only after all four values are set, since updateView reads each of them
            // from the model.
            updateView();
        }
    }

    protected void updateView() {
        getView().updateImageInfo(getModel().getTitle());
        getView().updateTitleInfo(getModel().getSubtitle());
        getView().updateRatingInfo(getModel().getReviewRating());
        // The price is null when the page had no representative price, and it is passed on
        // unchanged.
        getView().updatePriceInfo(getModel().getDisplayPrice());
    }
}
