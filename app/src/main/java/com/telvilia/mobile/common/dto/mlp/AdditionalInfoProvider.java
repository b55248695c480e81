/*
 * Interface for objects that can supply optional widget additional information, which may be null.
 */
package com.telvilia.mobile.common.dto.mlp;

import org.jetbrains.annotations.Nullable;

public interface AdditionalInfoProvider {
    @Nullable
    WidgetAdditionalInfo provideAdditionalInfo();
}
