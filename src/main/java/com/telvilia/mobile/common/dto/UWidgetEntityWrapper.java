package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity;

/**
 * Fixes the wrapped entity type to UWidgetEntity and takes no arguments.
 */
public final class UWidgetEntityWrapper extends EntityWrapper<UWidgetEntity> {

    public UWidgetEntityWrapper() {
        // Delegates to the defaults constructor of EntityWrapper with both values left unset
        super(null, null, 3, null);
    }
}
