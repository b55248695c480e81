/*
 * Callback contract that performs click logging for a LegoProductEntity, given an extras map whose
 * value types are left open.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

import com.telvilia.mobile.common.dto.lego.LegoProductEntity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ByPassProductClickLoggingHandler {
    void performClickLogging(
            @NotNull Map<String, ?> extras,
            @NotNull LegoProductEntity legoProduct
    );
}
