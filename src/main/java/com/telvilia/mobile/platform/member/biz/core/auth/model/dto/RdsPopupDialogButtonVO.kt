/*
 * Describes one popup button by its title, its action scheme, its logging data and whether it is
 * shown, which is true unless set.
 */
package com.telvilia.mobile.platform.member.biz.core.auth.model.dto

import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.member.log.dto.LoggingVO

data class RdsPopupDialogButtonVO(
    val title: String? = null,
    val isShow: Boolean = true,
    val actionScheme: String? = null,
    val logging: LoggingVO? = null): VO
