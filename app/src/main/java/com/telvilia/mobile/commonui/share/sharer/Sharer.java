/*
 * Contract for a share target: a nullable service name, an availability check, and a post action.
 */
package com.telvilia.mobile.commonui.share.sharer;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface Sharer {
    @Nullable
    String getServiceName();

    boolean isAvailable();

    void post(String title, String content, String imageUrl, Bundle logParam);
}
