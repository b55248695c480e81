/*
 * One page of followed streamers, with nextPageKey for the next page, a total defaulting to 0, and
 * a push switch flag.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class FollowListDTO(val entityList : List<FollowStreamerItemDTO>?,
                             val nextPageKey : String?,
                             val total : Int = 0,
                             val userPushOneKeySwitchState: Boolean
): DTO
