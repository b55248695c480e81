/*
 * Holds the entities of an ad info response, and the list is empty when absent.
 */
package com.telvilia.mobile.domain.advertising.adlanding.interactor

import com.telvilia.mobile.foundation.dto.VO

data class AdInfoRDataVO(val entityList: List<EntityVO> = ArrayList()) : VO
