/*
 * Holds one promotion item's image URL; Serializable so CRMPromotionData stays serializable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.data

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class CRMPromotionItemData(val imageUrl: String) : VO, Serializable
