/*
 * View contract for the product-selection dialog: the dialog can close itself and send a chosen
 * list item back.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface TravelSelectProductMvpView extends MvpView {
    void dismissDialog();
    void sendActivityResult(TravelListItemWrapper listItemWrapper);
}
