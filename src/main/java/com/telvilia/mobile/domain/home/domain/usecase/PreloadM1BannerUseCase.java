/*
 * Marks a CompletableUseCase whose request is a list of CommonListEntity items or their subtypes.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.arch.CompletableUseCase;

import java.util.List;

public interface PreloadM1BannerUseCase extends CompletableUseCase<List<? extends CommonListEntity>> {
}
