/*
 * Carries the page-view logging event; getTracking exposes that field under another name and may
 * return null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

public class CartAllBenefitLoggingVO implements VO{

    @Nullable
    private EventModel pageViewLogging;

    @Nullable
    public EventModel getTracking() {
        return pageViewLogging;
    }
}
