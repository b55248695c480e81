/*
 * Holds a next-page key, a total count and a transient FeedVideo list that defaults to empty.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.foundation.dto.DTO

class FeedVideoModel : DTO {
    var nextPageKey: String = ""
    var total: Int = 0

    @Transient
    var entityList: List<FeedVideo> = emptyList()
}
