/*
 * Holds a default image path, target placement ids and test groups; each field may be null.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO

data class ImageQualityInfo(
    val defaultImagePath: String? = null,
    val targetPlacementIds: ArrayList<Int>? = null,
    val testGroups: ArrayList<TestGroup>? = null
): DTO
