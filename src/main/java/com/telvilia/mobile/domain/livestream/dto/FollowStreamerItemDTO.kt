/*
 * Holds one followed streamer's display and follow data as a DTO. Most fields are read-only, but
 * three state flags and the logging payload are vars, so they can be changed after construction.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * streamerUserName and streamerFollowInfo are lists of Streamer, not strings. followState and
 * subscribeStreamerState default to true and enableNightSend to false. bypass has no default, so
 * every constructor call must pass it, even if only as null.
 */
data class FollowStreamerItemDTO(val streamerUserName: List<Streamer>? = null,
                                 val streamerFollowInfo: List<Streamer>? = null,
                                 val streamerAvatar: ImageVO? = null,
                                 val streamerUserId: String? = null,
                                 val dataType: String? = null,
                                 val viewType: String? = null,
                                 var followState: Boolean = true,
                                 var subscribeStreamerState: Boolean = true,
                                 var enableNightSend: Boolean = false,
                                 val streamerType: String? = null,
                                 var bypass: LoggingItemVO?) : DTO
