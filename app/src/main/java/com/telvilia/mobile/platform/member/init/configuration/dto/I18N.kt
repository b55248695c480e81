/*
 * Immutable pair bundling a locale behavior provider with a region behavior provider, so both
 * travel as one value.
 */
package com.telvilia.mobile.platform.member.init.configuration.dto

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider

data class I18N(val localeBehaviorProvider: LocaleBehaviorProvider, val regionBehaviorProvider: RegionBehaviorProvider)
