/*
 * Single use case mapping a String request to a FindSection result.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.FindSection;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface FindSectionUseCase extends SingleUseCase<String, FindSection> {
}
