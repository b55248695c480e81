/*
 * Carries the reward status, watch time and comment count for one liveId, and no field may be
 * null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class EventRewardsDetail(val liveId: String,
                              val rewardStatus: String,
                              val watchTime: Int,
                              val commentNum: Int) : DTO
