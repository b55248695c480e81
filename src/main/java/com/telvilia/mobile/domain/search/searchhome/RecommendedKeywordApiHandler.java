/*
 * Fetches recommended keywords asynchronously from the modular recommended-keywords endpoint and
 * reports the outcome to a listener held through a weak reference. requestRecommendedKeywords
 * cancels any request still stored, builds a new one with a timing interceptor, adds the
 * recent-keywords value and an optional componentId as parameters, keeps it and enqueues it with
 * the shared callback. The callback calls onError for a null response, an rCode other than
 * "RET0000" or an HTTP error, and onSuccess only when rdata is a RecommendedKeywordVO. When the
 * listener has already been collected, results are dropped.
 */
package com.telvilia.mobile.domain.search.searchhome;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.search.dto.JsonRecommendedKeywordVO;
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import java.lang.ref.WeakReference;

public class RecommendedKeywordApiHandler {
    private final CoupangNetwork network;
    private IRequest<JsonRecommendedKeywordVO> request;
    /**
     * Weak so this handler does not keep its listener alive; after collection every callback
     * branch finds null and returns quietly.
     */
    private WeakReference<ResponseListener> listenerRef;

    /**
     * Query parameter names used by applyParams.
     */
    private static String recentKeywordsKey = "recentKeywords";
    private static String componentIdKey = "componentId";

    public interface ResponseListener {
        void onSuccess(RecommendedKeywordVO rdata);

        void onError();
    }

    private HttpResponseCallback<JsonRecommendedKeywordVO> callback = new HttpResponseCallback<JsonRecommendedKeywordVO>() {
        @Override
        public void onResponse(JsonRecommendedKeywordVO arg) {
            ResponseListener listener = listenerRef == null ? null : listenerRef.get();
            // A null body or any code other than "RET0000" is reported to the listener as an
            // error.
            if (arg == null || !"RET0000".equals(arg.getrCode())) {
                if (listener != null) {
                    listener.onError();
                }

                return;
            }

            // A success code with rdata of another type, or null, ends here without calling either
            // listener method.
            if (!(arg.getRdata() instanceof RecommendedKeywordVO)) {
                return;
            }

            if (listener != null) {
                listener.onSuccess((RecommendedKeywordVO) arg.getRdata());
            }
        }

        @Override
        public void onHttpError(HttpNetworkError err) {
            ResponseListener listener = listenerRef == null ? null : listenerRef.get();
            if (listener != null) {
                listener.onError();
            }
        }
    };

    public RecommendedKeywordApiHandler(ResponseListener listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.network = ModuleManager.get(CommonModule.NETWORK);
    }

    /**
     * The recentKeywords parameter is added on every call whatever its value, while componentId is
     * added only when non-null and non-empty.
     */
    private void applyParams(Network network, String param, String componentId) {
        if (network == null) {
            return;
        }

        network.addParam(recentKeywordsKey, param);
        if (!StringUtil.isEmpty(componentId)) {
            network.addParam(componentIdKey, componentId);
        }
    }

    public void requestRecommendedKeywords(String keywordsOfRecent, String componentId) {
        // Cancels the request from the previous call before the field is overwritten below.
        if (request != null) {
            request.cancel();
        }

        // Timing is recorded on the "searchHome" logger under the step name "recommendedKeyword".
        final TtiLogger ttiLogger = Falcon.getLogger("searchHome");
        Network builder = network.newRequest("/modular/v1/endpoints/26/recommended-keywords/list", JsonRecommendedKeywordVO.class)
                .addInterceptor(TimeInterceptor.create(ttiLogger, "recommendedKeyword"))
                .setAsync(true);
        applyParams(builder, keywordsOfRecent, componentId);

        request = builder.build();
        request.enqueue(callback);
    }
}
