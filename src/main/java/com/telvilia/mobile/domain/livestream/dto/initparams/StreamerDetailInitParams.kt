/*
 * Every field has a default, so callers may pass any subset by name; liveType defaults to -1, and
 * only streamerType can be reassigned after construction.
 */
package com.telvilia.mobile.domain.livestream.dto.initparams

import com.telvilia.mobile.foundation.dto.VO

data class StreamerDetailInitParams(
        val streamerUserId: String = "",
        val roomId: String = "",
        val liveType: Int = -1,
        val previousPage: String = "",
        var streamerType: String = ""
) : VO
