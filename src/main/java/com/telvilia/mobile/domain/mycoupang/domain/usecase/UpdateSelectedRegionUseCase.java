/*
 * Declares the region-update use case as a SingleUseCase that takes a String and yields a
 * CoudataMobileAppinfoUpdateResponseDto.
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase;

import com.telvilia.mobile.domain.mycoupang.data.dto.CoudataMobileAppinfoUpdateResponseDto;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface UpdateSelectedRegionUseCase extends SingleUseCase<String, CoudataMobileAppinfoUpdateResponseDto> {
}
