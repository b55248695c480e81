/*
 * Two-step contract for showing a DcoItem: inflateDcoView yields a non-null root view from a
 * context and optional prior view, and bindData fills that root with item and shared JSON.
 */
package com.telvilia.mobile.domain.livestream.common.video;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.ads.dco.core.model.DcoItem;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DcoVideoInstaller {

    @NotNull
    public View inflateDcoView(@NotNull final Context context, @Nullable final View prevView, @Nullable final DcoItem item);

    public void bindData(@NotNull final View rootView, @Nullable final JsonObject commonParams, @Nullable final DcoItem item);
}
