package com.telvilia.mobile.domain.travel.util;

import android.content.Context;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelLookUpResultVO;
import com.telvilia.mobile.domain.travel.common.module.ListLookUpLoadInteractor;
import com.telvilia.mobile.domain.travel.common.util.TravelListPageLookUpCallback;
import com.telvilia.mobile.domain.travel.di.module.TravelModuleEntryPoint;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

/**
 * Looks up the product type for a product or hotel id, then routes the result to the caller or to
 * a fallback scheme.
 */
public class TravelListPageLookUpUtil {

    /**
     * lookUp 결과가 지원하는 상품 타입이면 callback 으로 전달하고,
     * 그렇지 않으면 fallback scheme 으로 이동 처리함
     */
    private static void loadLookUp(final Context context, final String productId, final String hotelId, final TravelListPageLookUpCallback callback) {
        boolean hasProductId = StringUtil.isNotEmpty(productId);
        TravelModuleEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, TravelModuleEntryPoint.class);
        // productId takes precedence. hotelId is sent only when productId is empty.
        entryPoint.getTravelModelProvider().newListLookUpLoadInteractor().loadData(productId, hasProductId ? null : hotelId, new ListLookUpLoadInteractor.Callback() {
            @Override
            public void onDataLoad(TravelLookUpResultVO lookUpData) {
                // If the type is unsupported and no fallback scheme is present, nothing happens
                // and the callback is never called.
                if (isSupported(lookUpData)) {
                    if (callback != null) {
                        callback.onLookedUp(lookUpData);
                    }
                } else if (lookUpData != null
                        && StringUtil.isNotEmpty(lookUpData.getFallbackScheme())) { // known type 아니면 fallBackScheme 을 통해 핸들러로 넘겨 처리
                    CommonModuleEntryPoint commonEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
                    commonEntryPoint.getSchemeHandler().handleUrl(context, lookUpData.getFallbackScheme());
                }
            }

            @Override
            public void onLoadError() {
                // Callers see null both for a failed load and for missing ids (see lookUp), so
                // they cannot tell the two apart.
                if (callback != null) {
                    callback.onLookedUp(null); // 페치 실패 response 도 null 로 전달
                }
            }

            private boolean isSupported(TravelLookUpResultVO result) {
                return result != null && TravelProductType.checkSupportedKnownType(result.getProductType()); // 클라이언트에서 처리 가능한 productType 이면 fallback scheme 으로 처리할 필요가 없음
            }
        });
    }

    /**
     * 상품 타입을 조회하고 결과를 처리함. 조회할 id 가 모두 없으면 callback 에 null 전달
     * @param context context
     * @param productId productId
     * @param hotelId hotelId
     * @param callback callback
     */
    public static void lookUp(final Context context, final String productId, final String hotelId, final TravelListPageLookUpCallback callback) {

        // When both ids are empty, the callback gets null at once and no request is made.
        if (StringUtil.isAllEmpty(productId, hotelId)) {
            if (callback != null) {
                callback.onLookedUp(null);
            }
            return;
        }
        loadLookUp(context, productId, hotelId, callback);
    }
}
