/*
 * Pairs an optional type string with an optional Mission.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

data class Extra(val type: String?, val mission: Mission?) : DTO
