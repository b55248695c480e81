/*
 * Contract for loading auto-complete results from a link with object-valued params: a load ends in
 * either onDataLoad or onLoadError, and cancel stops the pending load.
 */
package com.telvilia.mobile.domain.travel.input.interactor;

import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteResultVO;

import java.util.Map;

public interface ListAutoCompleteDataLoadInteractor {
    void cancel();

    void loadData(String link, Map<String, Object> params, Callback callback);

    interface Callback {
        void onDataLoad(TravelAutoCompleteResultVO result);

        void onLoadError();
    }
}
