/*
 * Fetches the hot-keyword list from "/v3/hot-keywords" asynchronously and reports the outcome to a
 * listener held through a weak reference. requestHotKeywords cancels any request still stored,
 * builds a new one with a timing interceptor and an optional componentId parameter, keeps it and
 * enqueues it with the shared callback. The callback calls onError for a null response, an rCode
 * other than "RET0000" or an HTTP error, and onSuccess only when rdata is a HotKeywordVO. When the
 * listener has already been collected, results are dropped.
 */
package com.telvilia.mobile.domain.search.searchhome;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.search.dto.HotKeywordVO;
import com.telvilia.mobile.domain.search.dto.JsonHotKeywordVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import java.lang.ref.WeakReference;

public class HotKeywordApiHandler {
    /**
     * Held weakly so this handler does not keep its listener alive; once it is collected, every
     * callback branch finds null and does nothing.
     */
    private final WeakReference<ResponseListener> listenerRef;
    private final CoupangNetwork network;
    /**
     * Latest built request, kept so the next requestHotKeywords call can cancel it before
     * replacing it.
     */
    private IRequest<JsonHotKeywordVO> request;

    private static String componentIdKey = "componentId";

    private HttpResponseCallback<JsonHotKeywordVO> callback = new HttpResponseCallback<JsonHotKeywordVO>() {
        @Override
        public void onResponse(JsonHotKeywordVO arg) {
            ResponseListener listener = listenerRef == null ? null : listenerRef.get();
            // Any code other than "RET0000", or a null body, is reported as an error.
            if (arg == null || !"RET0000".equals(arg.getrCode())) {
                if (listener != null) {
                    listener.onError();
                }

                return;
            }

            // With a success code but rdata that is not a HotKeywordVO (including null), the
            // method returns without calling onSuccess or onError.
            if (!(arg.getRdata() instanceof HotKeywordVO)) {
                return;
            }

            if (listener != null) {
                listener.onSuccess((HotKeywordVO) arg.getRdata());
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

    public HotKeywordApiHandler(ResponseListener listener) {
        this.listenerRef = new WeakReference<ResponseListener>(listener);
        this.network = ModuleManager.get(CommonModule.NETWORK);
    }

    /**
     * The componentId parameter is added only when the id is non-null and non-empty; otherwise the
     * request goes out without it.
     */
    private void applyComponentId(Network network, String componentId) {
        if (network == null) {
            return;
        }

        if (!StringUtil.isEmpty(componentId)) {
            network.addParam(componentIdKey, componentId);
        }
    }

    public void requestHotKeywords(@Nullable String componentId) {
        // Cancels the previous request before it is overwritten below.
        if (request != null) {
            request.cancel();
        }

        // Timing is logged under the "searchHome" logger with the step name "hotKeyword".
        final TtiLogger ttiLogger = Falcon.getLogger("searchHome");
        Network builder = network.newRequest("/v3/hot-keywords", JsonHotKeywordVO.class)
                .addInterceptor(TimeInterceptor.create(ttiLogger, "hotKeyword"))
                .setAsync(true);
        applyComponentId(builder, componentId);
        request = builder.build();

        request.enqueue(callback);
    }

    public interface ResponseListener {
        void onSuccess(HotKeywordVO rdata);

        void onError();
    }
}
