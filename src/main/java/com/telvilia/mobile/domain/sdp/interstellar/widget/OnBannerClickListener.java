/*
 * Callback that receives the banner view that was clicked.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnBannerClickListener {
    void onBannerClick(@NonNull View view);
}
