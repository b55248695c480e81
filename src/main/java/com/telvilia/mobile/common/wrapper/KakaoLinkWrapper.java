/*
 * Sends a Kakao custom-template link and reports the SDK's result to a caller-supplied Callback,
 * so callers never implement the SDK's ResponseCallback themselves.
 */
package com.telvilia.mobile.common.wrapper;

import android.app.Activity;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.Map;

public class KakaoLinkWrapper {

    /**
     * The result arrives asynchronously through the anonymous callback; only success or failure is
     * passed on, and the ErrorResult and KakaoLinkResponse are dropped.
     */
    public static void sendCustomLink(Activity activity, String templateId, Map<String, String> templateArgs, final Callback callback) {
        KakaoLinkService.getInstance().sendCustom(activity, templateId, templateArgs, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                callback.onFailure2();
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
                callback.onSuccess2();
            }
        });
    }

    public interface Callback {
        void onSuccess2();
        void onFailure2();
    }
}
