/*
 * Implements SdpHandler by passing each URL request to CommonListPopup, with or without an extras
 * Bundle, and handing the caller's Kotlin callback through unchanged. Nothing is kept between
 * calls, and CommonListPopup decides what Boolean the callback receives.
 */
package com.telvilia.mobile.domain.sdp;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.SdpHandler;
import com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup.CommonListPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SdpHandlerImpl implements SdpHandler {
    @Override
    public void openUrl(@NonNull final Context context, @NonNull final String url,
            @NonNull final Function1<? super Boolean, Unit> callback) {
        CommonListPopup.show(context, url, callback);
    }

    @Override
    public void openUrlWithExtras(@NonNull final Context context, @NonNull final String url, @Nullable final Bundle extras,
            @NonNull final Function1<? super Boolean, Unit> callback) {
        CommonListPopup.showWithExtras(context, url, extras, callback);
    }
}
