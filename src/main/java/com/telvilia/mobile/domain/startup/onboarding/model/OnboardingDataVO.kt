/*
 * Onboarding payload holding page groups and a type string, both optional.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.mobile.foundation.dto.VO

data class OnboardingDataVO(
    val pageGroups: List<PageGroupsVO>? = null,

    val onboardingType: String? = null
): VO
