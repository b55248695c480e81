/*
 * Turns targeted promotion responses into calls on a ResponseListener that is held only through a
 * weak reference, so the handler never keeps the listener alive. Once the listener is collected,
 * results are dropped silently. A response counts as success only when it is non-null, carries
 * rdata and has the code "RET0000". Any other response, and any network error, becomes onFailure.
 * The network module is fetched from ModuleManager at construction.
 */
package com.telvilia.mobile.domain.search.searchhome;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.search.JsonTargetedPromotionVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.lang.ref.WeakReference;

public class TargetedPromotionApiHandler {
    /**
     * Both callbacks look up the listener again on each call and skip the result if it has been
     * collected.
     */
    private HttpResponseCallback<JsonTargetedPromotionVO> responseCallback = new HttpResponseCallback<JsonTargetedPromotionVO>() {
        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            ResponseListener responseListener;
            if (TargetedPromotionApiHandler.this.listenerRef == null) {
                responseListener = null;
            } else {
                responseListener = (ResponseListener) TargetedPromotionApiHandler.this.listenerRef.get();
            }
            if (responseListener != null) {
                responseListener.onFailure();
            }
        }

        @Override
        public void onResponse(JsonTargetedPromotionVO jsonTargetedPromotionVO) {
            ResponseListener responseListener;
            if (TargetedPromotionApiHandler.this.listenerRef == null) {
                responseListener = null;
            } else {
                responseListener = (ResponseListener) TargetedPromotionApiHandler.this.listenerRef.get();
            }
            if (responseListener != null) {
                // "RET0000" is the success result code
                if (jsonTargetedPromotionVO == null || jsonTargetedPromotionVO.getRdata() == null || !"RET0000".equals(jsonTargetedPromotionVO.getrCode())) {
                    responseListener.onFailure();
                } else {
                    // rdata is non-null here because of the check above, which matches the
                    // @NonNull contract of onSuccess.
                    responseListener.onSuccess(jsonTargetedPromotionVO.getRdata());
                }
            }
        }
    };
    private final WeakReference<ResponseListener> listenerRef;
    private final CoupangNetwork network;

    public interface ResponseListener {
        void onFailure();

        void onSuccess(@NonNull BannerEntity bannerEntity);
    }

    /**
     * A null listener gives a reference whose get() returns null, so every result would be
     * ignored.
     */
    public TargetedPromotionApiHandler(ResponseListener responseListener) {
        this.listenerRef = new WeakReference<>(responseListener);
        this.network = ModuleManager.get(CommonModule.NETWORK);
    }
}
