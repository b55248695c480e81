/*
 * Holds an optional FeatureFlag value, null when absent.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.VO

data class AdInfoAppFeatureFlag(val featureflags: FeatureFlag? = null): VO
