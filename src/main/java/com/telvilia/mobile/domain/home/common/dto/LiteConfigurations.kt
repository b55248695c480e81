/*
 * Holds an optional cached lite configuration alongside a required remote one.
 */
package com.telvilia.mobile.domain.home.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class LiteConfigurations(
        val cachedConfiguration: LiteConfigurationVO?,
        val remoteConfiguration: LiteConfigurationVO
) : VO
