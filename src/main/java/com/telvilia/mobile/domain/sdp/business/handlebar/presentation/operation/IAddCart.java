/*
 * Declares the add-to-cart operation, which takes a required bottom sheet identifier and an
 * optional map of extra data.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.interfaces.util.Operation;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IAddCart extends Operation {
    void invoke(@NotNull String bottomSheetId, @Nullable Map<String, Object> data);
}
