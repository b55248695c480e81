/*
 * Single use case mapping a String to an InstanceBundle, the type RecoverSaveInstanceUseCase
 * accepts.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.InstanceBundle;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface SaveInstanceStateUseCase extends SingleUseCase<String, InstanceBundle> {
}
