/*
 * Holds an optional linear gradient background for the splash screen, absent by default.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.mobile.foundation.dto.VO

data class SplashStyleVO(
    val backgroundGradient: LinearGradientBackgroundVO? = null
): VO
