/*
 * Narrows the generic observable use-case contract to a String input and a list of
 * CommonListEntity as output.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;

import java.util.List;

public interface GetWishFPSUseCase extends ObservableUseCase<String, List<? extends CommonListEntity>> {
}
