/*
 * Declares a no-argument use case that returns a non-null Android LiveData of UserInfo for
 * lifecycle-aware observers.
 */
package com.telvilia.mobile.domain.search.domain.contract.engmode;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.eng.common.model.UserInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface EngModeUseCase extends UseCase {
    @NotNull
    LiveData<UserInfo> invoke();
}
