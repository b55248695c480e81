/*
 * Pairs optional benefit data with a nullable target flag.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Both properties are var, so holders can change them later.
 */
data class StoreBenefit(var benefitData: BenefitData? = null,
                        var target: Boolean? = null) : DTO
