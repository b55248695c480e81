/*
 * Declares a use case that loads the replaced option table popup for a mergedDpId and emits one
 * result or an error through an RxJava Single.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface GetOptionTablePopupUseCase extends UseCase {
  @NotNull
  Single<ReplacedOptionTablePopup> invoke(@NotNull String mergedDpId);
}
