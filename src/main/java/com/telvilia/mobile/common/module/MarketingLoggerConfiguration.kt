/*
 * Value object holding the list of log module configurations that the parser reads from JSON.
 */
package com.telvilia.mobile.common.module

import com.telvilia.mobile.foundation.dto.VO

data class MarketingLoggerConfiguration(val logModules: List<LogModuleConfiguration>) : VO
