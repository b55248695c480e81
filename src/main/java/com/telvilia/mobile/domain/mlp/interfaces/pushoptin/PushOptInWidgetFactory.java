/*
 * Creates a PushOptInWidgetHandle under the given parent ViewGroup; the factory type also extends
 * VO.
 */
package com.telvilia.mobile.domain.mlp.interfaces.pushoptin;

import android.view.ViewGroup;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.NotNull;

public interface PushOptInWidgetFactory extends VO {
    @NotNull
    PushOptInWidgetHandle createView(@NotNull ViewGroup parent);
}
