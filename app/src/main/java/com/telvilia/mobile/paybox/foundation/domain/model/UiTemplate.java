/*
 * Base contract for serializable, loggable UI templates, each with a non-null id plus optional
 * visibility and style.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiTemplate extends Loggable, Serializable {
    @NotNull
    String getTemplateId();
    @Nullable
    Boolean isVisible();
    @Nullable
    TemplateStyle getStyle();
}
