/*
 * Requests review product ID info over the network and passes the parsed value to the callback.
 * The method returns at once, and the result arrives later through the SdpRequest callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;
import java.util.Map;

public class BaseInfoInteractorImpl extends SdpInteractor implements BaseInfoInteractor {

    public BaseInfoInteractorImpl(int contextKey) {
        super(contextKey);
    }

    @Override
    public void loadReviewProductInfo(String url, List<Map.Entry<String, String>> headers, final Callback callback) {
        // An empty URL sends nothing, and the callback is never called.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // The headers list goes in as request params, and the response body is parsed as
        // JsonReviewProductIdInfoVO.
        SdpRequest request = SdpRequest.Builder.create()
                .url(url)
                .params(headers)
                .responseType(JsonReviewProductIdInfoVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Any other result type, including null, is dropped without telling the
                        // caller.
                        if (object instanceof ReviewProductIdInfoVO) {
                            callback.onReviewProductIdInfo((ReviewProductIdInfoVO) object);
                        }
                    }
                }).build();

        // Runs on the networkHelper inherited from SdpInteractor.
        request.execute(this.networkHelper);
    }
}
