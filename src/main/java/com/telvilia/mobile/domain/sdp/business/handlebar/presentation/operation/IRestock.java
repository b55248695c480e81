/*
 * Declares the restock operation, which takes only a nullable bottom sheet identifier.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.interfaces.util.Operation;

import org.jetbrains.annotations.Nullable;

public interface IRestock extends Operation {
    void invoke(@Nullable String bottomSheetId);
}
