/*
 * Contract for loading auto-complete presets with string-valued params; unlike the plain
 * auto-complete contract, its callback also receives onLoadStarted as a load begins.
 */
package com.telvilia.mobile.domain.travel.input.interactor;

import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompletePresetResultVO;

import java.util.Map;

public interface ListAutoCompletePresetDataLoadInteractor {
    void cancel();

    void loadData(String link, Map<String, String> params, Callback callback);

    interface Callback {
        void onLoadStarted();

        void onDataLoad(TravelAutoCompletePresetResultVO result);

        void onLoadError();
    }
}
