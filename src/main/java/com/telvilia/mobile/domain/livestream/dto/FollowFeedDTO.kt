/*
 * Holds two new-content flags, hasNew and mineHasNew, with no logic of its own.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class FollowFeedDTO(val hasNew : Boolean, val mineHasNew : Boolean ):DTO
