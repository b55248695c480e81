/*
 * Holds one live program entry as a DTO, with nullable text fields, counts, timestamps and several
 * Int-valued per-user settings.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is fixed at construction except position and totalCount, which are var and can be
 * reassigned later.
 */
data class ProgramItemDTO(
        val id: Long,
        val name: String?,
        val icon: String?,
        val description: String?,
        val streamNumber: Int,
        val subscriberNumber: Int,
        val lastOperator: String?,
        val lastOperation: String?,
        val createdAt: Long,
        val updatedAt: Long,
        val deleted: Int,
        val subscribeIncentiveTip: String?,
        val needShowSubscribeIncentiveTip: Int,
        val currentUserSubscribeCashGet: Int,
        val currentUserSwitchOpen: Int,
        val currentUserEnableNightSend: Int,

        var position: Int,
        var totalCount: Int
) : DTO
