package com.kakao.sdk.share;

import android.content.Context;

import com.kakao.sdk.share.model.SharingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kakao SDK's ShareClient (com.kakao.sdk, not served by any registry). There is
 * no KakaoTalk to hand a template to: every share answers with no result and an error.
 */
public final class ShareClient {
    public static final ShareClient instance = new ShareClient();

    private ShareClient() {
    }

    public void shareDefault(Context context, Object template,
                             Function2<? super SharingResult, ? super Throwable, Unit> callback) {
        callback.invoke(null, new IllegalStateException("KakaoTalk sharing is not available"));
    }
}
