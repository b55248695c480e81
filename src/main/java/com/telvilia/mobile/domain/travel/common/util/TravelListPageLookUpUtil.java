/*
 * Starts a list-page lookup from either a lookup URL or location info and reports the result
 * through a TravelListPageLookUpCallback. startLookUp answers null at once when both are empty.
 * Otherwise loadLookUpResult hands the request to the ListLookUpLoadInteractor from the travel
 * module and routes its answer either to the callback or to the scheme handler.
 */
package com.telvilia.mobile.domain.travel.common.util;

import android.content.Context;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.common.module.ListLookUpLoadInteractor;
import com.telvilia.mobile.domain.travel.common.module.TravelModule;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelListPageLookUpUtil {

    private TravelListPageLookUpUtil() {
        throw new UnsupportedOperationException();
    }

    private static void loadLookUpResult(final Context context, final String daypassLookupUrl, final String daypassLocationInfo, final TravelListPageLookUpCallback callback) {
        boolean isLookupKey = StringUtil.isNotEmpty(daypassLookupUrl);

        ListLookUpLoadInteractor listLookUpLoadInteractor = ModuleManager.get(TravelModule.TRAVEL_MODEL_PROVIDER).get();
        // When a lookup URL is present the location info is sent as null, so the URL takes
        // precedence.
        listLookUpLoadInteractor.load(daypassLookupUrl, isLookupKey ? null : daypassLocationInfo, new ListLookUpLoadInteractor.Callback() {
            private boolean isValidResult(TravelLookUpResultVO resultVO) {
                return resultVO != null && TravelProductType.isTypeEnabled(resultVO.getProductType());
            }

            @Override
            public void onFailed() {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onLoaded(TravelLookUpResultVO resultVO) {
                // A result reaches the callback only when it is non-null and its product type is
                // enabled. Otherwise a fallback scheme, if present, is opened with the captured
                // context and the callback is not called at all. A null result without a scheme
                // likewise produces no callback.
                if (isValidResult(resultVO)) {
                    if (callback != null) {
                        callback.onResult(resultVO);
                    }
                } else if (resultVO != null && StringUtil.isNotEmpty(resultVO.getFallbackScheme())) {
                    ModuleManager.get(CommonModule.SCHEME_HANDLER).open(context, resultVO.getFallbackScheme());
                }
            }
        });
    }

    public static void startLookUp(Context context, String daypassLookupUrl, String daypassLocationInfo, TravelListPageLookUpCallback callback) {
        if (StringUtil.isAllEmpty(daypassLookupUrl, daypassLocationInfo)) {
            if (callback != null) {
                callback.onResult(null);
            }
        } else {
            loadLookUpResult(context, daypassLookupUrl, daypassLocationInfo, callback);
        }
    }
}
