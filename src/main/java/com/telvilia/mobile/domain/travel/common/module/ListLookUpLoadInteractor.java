/*
 * Contract for loading a look-up result for a URL and keyword, answered through Callback with
 * either an error or a TravelLookUpResultVO, plus a cancel call.
 */
package com.telvilia.mobile.domain.travel.common.module;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;

public interface ListLookUpLoadInteractor {
    void loadData(String url, String keyword, Callback mListener);

    void cancel();

    interface Callback {
        void onLoadError();

        void onDataLoad(TravelLookUpResultVO response);
    }
}
