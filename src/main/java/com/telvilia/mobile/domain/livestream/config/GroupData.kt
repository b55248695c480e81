/*
 * One returned config group: its name and the raw params for it.
 */
package com.telvilia.mobile.domain.livestream.config

import com.telvilia.mobile.foundation.dto.DTO

data class GroupData(
    var group: String,
    var params: Map<*, *>
) : DTO
