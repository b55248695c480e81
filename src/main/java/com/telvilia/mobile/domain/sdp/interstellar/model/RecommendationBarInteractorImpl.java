/*
 * Fetches a recommendation by building an SdpRequest for the given URL that parses into
 * JsonRecommendationVO. The request runs on the inherited networkHelper, and its response is
 * handed to the caller's Callback through notifyCallback.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.common.model.dto.RecommendationEntity;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.JsonRecommendationVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RecommendationBarInteractorImpl extends SdpInteractor
                                             implements RecommendationBarInteractor {

    public RecommendationBarInteractorImpl(final int instanceId) {
        super(instanceId);
    }

    @Override
    public void fetchRecommendation(final String url, final Callback callback) {
        // An empty URL or a null callback makes the call a silent no-op: no request is sent and
        // the callback is never invoked.
        if (!StringUtil.isEmpty(url) && callback != null) {
            SdpRequest.Builder.newBuilder()
                    .url(url)
                    .responseClass(JsonRecommendationVO.class)
                    .listener(response -> notifyCallback(callback, response))
                    .build()
                    .execute(networkHelper);
        }
    }

    private static void notifyCallback(Callback callback, Object response) {
        // Only RecommendationEntity instances reach the callback; a null or any other response
        // type is dropped without notice.
        if (response instanceof RecommendationEntity) {
            callback.onRecommendationReceived((RecommendationEntity) response);
        }
    }

}
