/*
 * Presenter for the general above-the-fold section that fills its model from a source and pushes
 * the model values into the bound view. updateFromSource copies the source values through one
 * chained setter call, stores the animation flag via setVisible, and repaints all sections with
 * that flag, while bindView repaints with animation on. onDisplayPriceChanged replaces only the
 * price and redraws the price, unit-price descriptions and cash-back badge, reusing the stored
 * flag. All updates go through the shared model, so a partial update keeps the values from the
 * last source.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.domain.travel.tdp.data.DisplayPriceData;
import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailAboveTheFoldModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailAboveTheFoldSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailAboveTheFoldView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.ListUtil;

public class TravelDetailAboveTheFoldPresenter extends MvpBasePresenterModel<TravelDetailAboveTheFoldView, TravelDetailAboveTheFoldModel> {

    @Override
    public void bindView(final TravelDetailAboveTheFoldView view) {
        super.bindView(view);

        // Paints the current model as soon as the view is attached.
        updateView();
    }

    @Override
    protected TravelDetailAboveTheFoldModel createModel() {
        return TravelDetailAboveTheFoldModel.newInstance();
    }

    public void onDisplayPriceChanged(DisplayPriceData priceData) {
        // A null price is ignored.
        if (priceData != null) {
            getModel().setDisplayPrice(priceData);
            // isVisible carries the isAnimation value saved by the last updateFromSource, so
            // passing true there makes this price change animate too.
            getView().updatePriceInfo(priceData, getModel().isVisible());
            // Redrawn from the stored list that updateFromSource filled from
            // getUnitPriceDescriptions; this method does not change that list.
            getView().updateUnitPriceDescriptions(getModel().getRecommendList());
            getView().updateCashBackBadge(priceData.getCashBackBadge(), getModel().isVisible());
        }
    }

    public void updateFromSource(TravelDetailAboveTheFoldSource source, boolean isAnimation) {
        // A null source leaves the model and view as they were.
        if (source != null) {
            getModel()
                    .setTitle(source.getProductId())
                    .setSubtitle(source.getVendorItemPackageId())
                    .setTagList(source.getGrade())
                    .setInfoList(source.getTitle())
                    .setNoticeList(source.getLocation() == null ? ListUtil.newArrayList() : source.getLocation().getAddress())
                    .setHeaderList(source.getGuaranteeMessages())
                    .setPhotoList(source.getProductDescriptions())
                    .setReviewRating(source.getReviewRatingData())
                    .setDisplayPrice(source.getDisplayPriceData())
                    .setShareWish(source.getShareWishData())
                    .setBannerList(source.getPromotions())
                    .setCouponList(source.getMapMarkerDataList())
                    .setReviewList(source.getBadgeImages())
                    .setLogDataInfo(source.getLogDataInfo())
                    .setPromoList(source.getRentalCarInsurance())
                    .setRelatedList(source.getDescriptions())
                    .setFaqList(source.getBestPromotions())
                    .setRecommendList(source.getUnitPriceDescriptions())
                    .setVisible(isAnimation)
                    .setWowCashBackSummary(source.getCashBackSummary())
                    .setBestReview(source.getBestReviews())
                    .setProductType(source.getProductType())
            ;
            // Repaints after the model is fully set, using the caller's animation flag.
            updateAllViews(isAnimation);
        }
    }

    protected void updateView() {
        // The bind-time paint animates regardless of the stored flag.
        updateAllViews(true);
    }


    private void updateAllViews(boolean isAnimation) {
        getView().updateTopDescriptions(getModel().getTopDescriptions());
        getView().updateBestPromotions(getModel().getFaqList());
        getView().updateUnitPriceDescriptions(getModel().getRecommendList());
        getView().updateBenefit(getModel().getReviewList());
        getView().updateTitleInfo(getModel().getTagList(), getModel().getInfoList(), getModel().getNoticeList());
        getView().updateGuaranteeMessages(getModel().getHeaderList());
        getView().updateProductDescriptions(getModel().getPhotoList());
        getView().updateRatingInfo(getModel().getReviewRating());
        getView().updatePriceInfo(getModel().getDisplayPrice(), isAnimation);
        getView().updatePromotionInfo(getModel().getBannerList());
        // Guards a null display price by passing a null badge instead.
        getView().updateCashBackBadge(getModel().getDisplayPrice() == null ? null : getModel().getDisplayPrice().getCashBackBadge(), isAnimation);
        getView().updateCashBackSummary(getModel().getWowCashBackSummary(), isAnimation);
        getView().updateBestProductReview(getModel().getBestReview());
    }
}
