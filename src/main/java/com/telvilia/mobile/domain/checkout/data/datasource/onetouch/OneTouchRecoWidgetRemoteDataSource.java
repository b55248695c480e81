/*
 * Declares a single remote fetch whose only input is the request URL, so any query values must
 * already be in that URL. The result is one JsonDealList.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.onetouch;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface OneTouchRecoWidgetRemoteDataSource extends DataSource {

    /**
     * 원터치 구매 상품위젯 상품 정보 받아오기
     */
    @NotNull
    Single<JsonDealList> requestOneClickRecoWidgetList(@NotNull String requestUrl);
}
