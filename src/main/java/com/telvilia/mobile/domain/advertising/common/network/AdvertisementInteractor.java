/*
 * Network entry points for ads: loading ad info, turning an ad request into a dynamic template,
 * fetching the next page of items, and cancelling requests. Every load method reports its result
 * through a callback and returns nothing.
 */
package com.telvilia.mobile.domain.advertising.common.network;

import com.telvilia.mobile.domain.advertising.dto.AdRequestVO;
import com.telvilia.mobile.domain.advertising.dto.JsonAdInfoVO;
import com.telvilia.mobile.domain.advertising.dto.NextPageRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import org.jetbrains.annotations.NotNull;

public interface AdvertisementInteractor {

    /**
     * The same path is repeated in Companion, so both copies must be changed together.
     */
    @NotNull
    String AD_INFO_REQUEST_URL = "/modular/v1/pages/53/ad-info";

    @NotNull
    static final Companion companion = Companion.INSTANCE;

    public static final class Companion {
        @NotNull
        public static final String AD_INFO_REQUEST_URL = "/modular/v1/pages/53/ad-info";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    void loadAdInfo(@NotNull HttpResponseCallback<JsonAdInfoVO> callback);

    void loadAsyncUrl(@NotNull AdRequestVO adRequestVO, @NotNull AdResultCallback callback);

    /**
     * The callback may receive a null DcoItemVO.
     */
    void loadNextPageRequest(@NotNull NextPageRequest request, @NotNull NextPageCallback callback);

    void cancelRequest();
}
