/*
 * Use case contract that, for a non-null item id, returns a Single emitting one
 * BottomButtonWebViewVO or an error.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.BottomButtonWebViewVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface BottomButtonWebViewUseCase extends UseCase {
    @NotNull
    Single<BottomButtonWebViewVO> invoke(@NotNull String itemId);
}
