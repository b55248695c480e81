/*
 * Presenter for an image banner that attaches the source given to its constructor to a newly
 * created model and asks the bound view to refresh once binding finishes.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter;

import com.telvilia.mobile.domain.travel.tdp.model.TravelDetailInfoAccommodationModel;
import com.telvilia.mobile.domain.travel.tdp.model.source.TravelDetailPageContentsAccommodationSource;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailImageBannerView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelDetailImageBannerPresenter extends MvpBasePresenterModel<TravelDetailImageBannerView, TravelDetailInfoAccommodationModel> {

    /**
     * Kept only so createModel can attach it to the model.
     */
    private TravelDetailPageContentsAccommodationSource source;

    public TravelDetailImageBannerPresenter(TravelDetailPageContentsAccommodationSource source) {
        this.source = source;
    }

    @Override
    public void bindView(final TravelDetailImageBannerView view) {
        super.bindView(view);
        // Asks the view to redraw right after binding.
        getView().refresh();
    }

    @Override
    protected TravelDetailInfoAccommodationModel createModel() {
        return TravelDetailInfoAccommodationModel.create().setSource(source);
    }
}
