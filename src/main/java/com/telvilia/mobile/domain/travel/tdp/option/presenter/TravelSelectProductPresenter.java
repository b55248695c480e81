/*
 * Presenter for the product-selection dialog: it supplies an empty model and, when a product is
 * picked, hands the chosen item to the view as the result and then closes the dialog.
 */
package com.telvilia.mobile.domain.travel.tdp.option.presenter;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.tdp.option.model.TravelSelectProductModel;
import com.telvilia.mobile.domain.travel.tdp.option.view.TravelSelectProductMvpView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;

public class TravelSelectProductPresenter extends MvpBasePresenterModel<TravelSelectProductMvpView, TravelSelectProductModel> {

    @Override
    protected TravelSelectProductModel createModel() {
        return TravelSelectProductModel.create();
    }

    public void onProductSelected(TravelListItemWrapper travelListItemWrapper) {
        // The result is sent first and the dialog dismissed second; getView() must return a view
        // for both calls.
        getView().sendActivityResult(travelListItemWrapper);
        getView().dismissDialog();
    }
}
