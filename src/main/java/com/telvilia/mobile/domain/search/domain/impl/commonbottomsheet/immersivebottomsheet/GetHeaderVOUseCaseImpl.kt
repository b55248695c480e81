/*
 * Reads the immersive bottom sheet header from the repository's localHeaderVO property; the result
 * is nullable, so callers must handle an absent header.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.immersivebottomsheet

import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO
import com.telvilia.mobile.domain.search.data.repository.contract.commonbottomsheet.ImmersiveBottomSheetHeaderRepository

class GetHeaderVOUseCaseImpl constructor(
    private val repository: ImmersiveBottomSheetHeaderRepository
): GetHeaderVOUseCase {
    override fun getHeaderVO(): CommonBottomSheetHeaderVO? {
        return repository.localHeaderVO
    }
}
