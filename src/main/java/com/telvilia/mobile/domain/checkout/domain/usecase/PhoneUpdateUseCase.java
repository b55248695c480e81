/*
 * Single use case that takes an UpdatePhoneInfo input and returns a FindSection output, the same
 * type FindSectionUseCase returns.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.FindSection;
import com.telvilia.mobile.domain.checkout.dto.UpdatePhoneInfo;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface PhoneUpdateUseCase extends SingleUseCase<UpdatePhoneInfo/*input*/, FindSection /*output*/> {
}
