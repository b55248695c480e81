/*
 * Holds an event's result: the winners and their count, reward text, a reward confirmation
 * deadline and flags for address, overseas vendor and privacy.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * The three flags, winnerCount and the deadline cannot be null, while the winner list, status,
 * descriptions, operator, member info and rewardHasCoupon may be null.
 */
data class EventResultDetail(val allWinners: List<WinnerDetail>?,
                             val requireAddress: Boolean,
                             val hasOverseaVendor: Boolean,
                             val needConfirmPrivacy: Boolean,
                             val eventResultStatus: Int?,
                             val rewardDescription: String?,
                             val rewardGroupDescriptions: List<String>?,
                             val winnerCount: Long,
                             val operatorName: String?,
                             val rewardConfirmDeadlineTimestamp: Long,
                             val winnerMemberInfo: WinnerMemberInfo?,
                             val rewardHasCoupon: Boolean?) : DTO
