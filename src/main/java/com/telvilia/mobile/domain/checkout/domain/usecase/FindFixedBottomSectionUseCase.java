/*
 * Single use case with a VoidRequest request that yields a List of Data or any Data subtype.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase;

import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import java.util.List;

public interface FindFixedBottomSectionUseCase extends SingleUseCase<VoidRequest, List<? extends Data>> {
}
