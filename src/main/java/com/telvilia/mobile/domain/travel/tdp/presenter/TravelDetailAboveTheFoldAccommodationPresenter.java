/*
 * Presenter that keeps an accommodation above-the-fold model and pushes its values into the bound
 * view. updateFromSource copies each source value into the model in one chained setter call,
 * records the animation flag through setWowEnabled, then repaints all sections with that flag.
 * onDisplayPriceChanged redraws only the price, benefit-tag and cash-back badge sections and
 * reuses the stored flag, while bindView repaints everything with animation on. The model is the
 * shared state that every repaint reads, so a partial update keeps the values from the last
 * source.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceAccommodationData;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailAboveTheFoldAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldAccommodationView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelDetailAboveTheFoldAccommodationPresenter
        extends MvpBasePresenterModel<TravelDetailAboveTheFoldAccommodationView, TravelDetailAboveTheFoldAccommodationModel> {

    @Override
    public void bindView(final TravelDetailAboveTheFoldAccommodationView view) {
        super.bindView(view);

        // Repaints as soon as a view is attached, so a view bound after updateFromSource still
        // shows the stored model values.
        updateView();
    }

    @Override
    protected TravelDetailAboveTheFoldAccommodationModel createModel() {
        return TravelDetailAboveTheFoldAccommodationModel.newInstance();
    }

    public void onDisplayPriceChanged(DisplayPriceAccommodationData priceData) {
        // A null price is ignored, leaving both model and view untouched.
        if (priceData != null) {
            // Stored first so a later full repaint shows this price rather than the one from the
            // last source.
            getModel().setDisplayPrice(priceData);
            // isWowEnabled holds the isAnimation value from the last updateFromSource, so after
            // updateFromSource(source, false) this price change is drawn without animation.
            getView().updatePriceInfo(priceData, getModel().isWowEnabled());
            getView().updateBenefitTag(priceData.getBenefitTags(), getModel().isWowEnabled());
            getView().updateCashBackBadge(priceData.getCashBackBadge(), getModel().isWowEnabled());
        }
    }

    public void updateFromSource(TravelDetailAboveTheFoldAccommodationSource source, boolean isAnimation) {
        // A null source is ignored: no model field changes and nothing is redrawn.
        if (source != null) {
            getModel()
                    .setHeadline(source.getProductId())
                    .setBadge(source.getVendorItemPackageId())
                    .setPriceLabel(source.getGrade())
                    .setReviewCount(source.getTitle())
                    .setStarRating(source.getAddress())
                    .setReviewRatingData(source.getReviewRatingData())
                    .setDisplayPrice(source.getDisplayPriceAccommodationData())
                    .setShareWish(source.getShareWishData())
                    .setTags(source.getPromotions())
                    .setUnitList(source.getMapMarkerDataList())
                    .setRoomList(source.getBadgeImages())
                    .setLogDataInfo(source.getLogDataInfo())
                    .setWowEnabled(isAnimation)
                    .setWowCashBackSummary(source.getCashBackSummary())
                    .setBestReview(source.getBestReviews())
                    .setTopReview(source.getAgodaBestReviews())
                    .setLabelText(source.getLocalLanguageTitle())
                    .setFooterText(source.getLocalLanguageAddress())
                    .setSubtitle(source.getVendorId())
            ;
            // Runs only after every setter, so each view section reads a fully populated model.
            updateAllViews(isAnimation);
        }
    }

    protected void updateView() {
        // Reached from bindView, so the first paint animates whatever flag the model holds.
        updateAllViews(true);
    }


    private void updateAllViews(boolean isAnimation) {
        getView().updateBenefit(getModel().getRoomList());
        getView().updateTitleInfo(getModel().getPriceLabel(), getModel().getReviewCount(),
                getModel().getStarRating(), getModel().getLabelText(), getModel().getFooterText());
        getView().updateRatingInfo(getModel().getReviewRatingData());
        getView().updatePriceInfo(getModel().getDisplayPrice(), isAnimation);
        // The display price can be null, so the tags and badge fall back to null instead of
        // dereferencing it.
        getView().updateBenefitTag(getModel().getDisplayPrice() == null ? null : getModel().getDisplayPrice().getBenefitTags(), isAnimation);
        getView().updatePromotionInfo(getModel().getTags());
        getView().updateCashBackBadge(getModel().getDisplayPrice() == null ? null : getModel().getDisplayPrice().getCashBackBadge(), isAnimation);
        getView().updateCashBackSummary(getModel().getWowCashBackSummary(), isAnimation);
        getView().updateBestProductReview(getModel().getBestReview(), getModel().getTopReview(), getModel().getSubtitle());
    }
}
