/*
 * Supplies a non-null header value object for the common bottom sheet, returned directly rather
 * than through a Single or stream.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet;

import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO;
import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

public interface ImmersiveBottomSheetHeaderRepository extends Repository {
    @NotNull CommonBottomSheetHeaderVO getLocalHeaderVO();
}
