/*
 * Holds the join-done screen content that is passed to the view; every field has a default, so a
 * bare instance has all nulls and showCloseButton false.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.biz.core.login.dto.AgreePopupDTO
import com.telvilia.mobile.platform.member.positionedbanner.PositionedBanner

data class SignUpVO(
        val imageUrl: String? = null,
        var showCloseButton: Boolean = false,
        val actionSchemeUrl: String? = null,
        val agreePopupDto: AgreePopupDTO? = null,
        val positionedBanner: PositionedBanner? = null,
        val simplifyPageFlag: Boolean? = null
) : VO
