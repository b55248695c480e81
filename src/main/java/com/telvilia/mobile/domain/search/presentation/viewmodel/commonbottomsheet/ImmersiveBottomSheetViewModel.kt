/*
 * Returns the header value for an immersive bottom sheet by handing the call straight to an
 * injected use case, with no state or caching of its own.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.commonbottomsheet

import androidx.lifecycle.ViewModel

import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO
import com.telvilia.mobile.domain.search.domain.impl.commonbottomsheet.immersivebottomsheet.GetHeaderVOUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
internal class ImmersiveBottomSheetViewModel @Inject constructor(
    private val getHeaderUseCase: GetHeaderVOUseCase
) : ViewModel() {

    fun getHeaderVO(): CommonBottomSheetHeaderVO = getHeaderUseCase.getHeaderVO()
}
