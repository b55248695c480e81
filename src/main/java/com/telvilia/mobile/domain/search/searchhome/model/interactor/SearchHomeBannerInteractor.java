/*
 * Loads search-home banners through the network module and passes the entity list to a
 * SearchHomeBanner.Callback. The request field holds the latest request, so a new load or
 * cancelRequest can cancel it.
 */
package com.telvilia.mobile.domain.search.searchhome.model.interactor;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.search.searchhome.dto.JsonSearchHomeBannerVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

public class SearchHomeBannerInteractor implements SearchHomeBanner {
    private IRequest<JsonSearchHomeBannerVO> request;

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    public void loadBanners(Callback callback) {
        // An earlier request is cancelled before the field is replaced, so at most one request is
        // tracked at a time.
        if (request != null) {
            request.cancel();
        }
        request = ModuleManager.get(CommonModule.NETWORK).newRequestBuilder("/modular/v1/endpoints/560/banners", JsonSearchHomeBannerVO.class).build();
        request.execute(new HttpResponseCallback<JsonSearchHomeBannerVO>() {
            @Override
            public void onResponse(JsonSearchHomeBannerVO body) {
                // No callback happens when the body or its payload is null; the list passed on can
                // still be null if entityList was missing.
                if ((body != null) && (body.getRdata() != null)){
                    callback.onBannersLoaded(body.getRdata().getEntityList());
                }
            }
        });
    }
}
