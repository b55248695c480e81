/*
 * Completable use case taking an InstanceBundle, the type SaveInstanceStateUseCase produces.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.InstanceBundle;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface RecoverSaveInstanceUseCase extends CompletableUseCase<InstanceBundle> {
}
