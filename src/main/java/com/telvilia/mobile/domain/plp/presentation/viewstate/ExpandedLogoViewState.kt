/*
 * Sealed set of states for the expanded logo: HandleFamilyApp carries symbols, a tooltip and
 * family app info, Show carries one symbol, and Hide carries optional flex box info. Because the
 * class is sealed, a `when` over it can be exhaustive without an else branch.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.notification.interfaces.model.RefreshFlexBoxVO
import com.telvilia.mobile.foundation.arch.ViewState

sealed class ExpandedLogoViewState : ViewState{
    data class HandleFamilyApp(
        val expandLogoSymbol: ImageVO,
        val expandLogoSelectedSymbol: ImageVO?,
        val expandLogoSymbolTooltip: SpannedToolTipVO?,
        val familyAppInfo: FamilyAppInfoVO?
    ) : ExpandedLogoViewState()
    // 확장 로고 화면에 보여달라는 상태
    data class Show(val expandLogoSymbol: ImageVO) : ExpandedLogoViewState()
    data class Hide(val rightFlexBoxInfo: RefreshFlexBoxVO?) : ExpandedLogoViewState()
}
