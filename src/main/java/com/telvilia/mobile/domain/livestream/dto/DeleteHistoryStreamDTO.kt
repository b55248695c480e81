/*
 * Request body naming a user's stream history batch ids for deletion.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class DeleteHistoryStreamDTO(
    val userId: String?,
    val deleteType: Int?,
    val batchIds: ArrayList<String>
): DTO
