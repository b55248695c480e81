/*
 * Single-method contract for a view updated from an attribute model, an optional factory that
 * builds a View from a Context and a detail item, and an optional group callback; all three
 * arguments are nullable.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public interface CustomAttributeView {
    void updateView(
        @Nullable SdpAttributeVO uiModel,
        @Nullable Function2<? super Context, ? super SdpAttributeDetailVO, ? extends View> viewFactory,
        @Nullable BundleAttributeGroupCallback callback
    );
}
