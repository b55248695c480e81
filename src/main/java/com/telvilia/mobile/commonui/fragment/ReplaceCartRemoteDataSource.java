package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartResultVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Replaces one cart item on the server. Both arguments must be non-null. The result arrives as a
 * single value or an error.
 */
public interface ReplaceCartRemoteDataSource extends DataSource {
    /**
     * 장바구니 교체 요청
     * @param cartItemId 교체할 상품의 cartItemId
     * @param requestBody 교체 요청을 위한 JsonObject
     * @return Single<ReplaceCartResultVO> 서버에서의 교체 요청 결과
     */
    @NotNull
    public Single<ReplaceCartResultVO> replaceCart(@NotNull String cartItemId, @NotNull JsonObject requestBody);
}
