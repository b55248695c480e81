/*
 * Carries one share-switch state's settings in nullable fields: a type, landing and link values,
 * notice content, and two snackbars, typed as a VO.
 */
package com.telvilia.mobile.commonui.share

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.foundation.dto.VO

data class ShareOptionVO(
        val type: String?,
        val landingUrl: String?,
        val noticeInfo: MessageDescriptionVO?,
        val linkOption: String?,
        val kakaoLandingUrl: String?,
        val toggleSnackbar: SnackbarVO?,
        val clipboardSnackbar: SnackbarVO?
): VO
