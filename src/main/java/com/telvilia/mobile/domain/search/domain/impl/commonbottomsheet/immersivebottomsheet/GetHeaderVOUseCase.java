/*
 * Contract whose single method takes no arguments and synchronously returns a non-null
 * CommonBottomSheetHeaderVO.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.immersivebottomsheet;

import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface GetHeaderVOUseCase extends UseCase {
  @NotNull
  CommonBottomSheetHeaderVO getHeaderVO();
}
