/*
 * Sealed event hierarchy whose one variant pairs a View with the FlexBoxVO used to lay it out.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewstate

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

sealed class RegisterScrollWidgetEvent: VO {
    data class SocialProofOnTitleBar(
        val view: View,
        val flexBoxVO: FlexBoxVO
    ): RegisterScrollWidgetEvent()
}
