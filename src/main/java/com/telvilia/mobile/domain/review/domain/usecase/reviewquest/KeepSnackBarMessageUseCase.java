/*
 * Declares a single invoke action that takes a non-null SnackBarMessageVO and returns nothing.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewquest;

import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;

import org.jetbrains.annotations.NotNull;

public interface KeepSnackBarMessageUseCase {

    void invoke(@NotNull SnackBarMessageVO param);
}
