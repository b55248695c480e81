/*
 * Presents a full-screen list of hotel images: the constructor builds the model from the intent's
 * image URLs and start position, and binding the view either closes the screen or loads the
 * images. With an empty or missing list the activity is finished at once, so no image viewer is
 * shown without content.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter;

import com.telvilia.mobile.domain.travel.legacy.guell.booking.TravelOverseasHotelMainImageListModel;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelMainImageListIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.view.TravelOverseasHotelMainImageListView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class TravelOverseasHotelMainImageListFragmentPresenter extends MvpBasePresenterModel<TravelOverseasHotelMainImageListView, TravelOverseasHotelMainImageListModel> {

    private final TravelOverseasHotelMainImageListIntentData intentData;

    public TravelOverseasHotelMainImageListFragmentPresenter(TravelOverseasHotelMainImageListIntentData intentData) {
        this.intentData = intentData;
        // Must come after the field is set, since createModel reads this.intentData.
        setModel(createModel());
    }

    @Override
    public void bindView(final TravelOverseasHotelMainImageListView view) {
        super.bindView(view);
        // The view is updated as soon as it is bound, so the decision to finish or show images is
        // made once per bind.
        updateView();
    }

    public void finishView() {
        getView().finishActivity();
    }

    @Override
    protected TravelOverseasHotelMainImageListModel createModel() {
        TravelOverseasHotelMainImageListModel hotelDetailModel = new TravelOverseasHotelMainImageListModel();
        hotelDetailModel.setImageList(this.intentData.getImageUrls());
        hotelDetailModel.setPosition(this.intentData.getPosition());
        return hotelDetailModel;
    }

    protected void updateView() {
        // For example, an intent with three URLs and position 2 loads all three images with the
        // third one selected; with no URLs the activity finishes.
        if (CollectionUtil.isEmpty(getModel().getImageList())) {
            getView().finishActivity();
        } else {
            getView().loadImages(getModel().getImageList(), getModel().getPosition());
        }
    }
}
