/*
 * Config response payload holding one GroupData per returned group.
 */
package com.telvilia.mobile.domain.livestream.config

import com.telvilia.mobile.foundation.dto.DTO

data class OnlineConfigResult(
    var groupData: List<GroupData>
) : DTO
