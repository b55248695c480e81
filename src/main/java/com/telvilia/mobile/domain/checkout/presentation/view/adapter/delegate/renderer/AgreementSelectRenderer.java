/*
 * Renderer contract for one SelectContent subtype. An implementation draws the content into the
 * given FrameLayout and reports results through the callback as a string-keyed map.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate.renderer;

import android.widget.FrameLayout;

import com.telvilia.mobile.domain.checkout.dto.CheckoutAgreementSelectVO;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface AgreementSelectRenderer<T extends CheckoutAgreementSelectVO.SelectContent> {
    void render(@NotNull FrameLayout frameLayout, @NotNull T t, @NotNull Function1<? super Map<String, ? extends Object>, Unit> callback);
}
