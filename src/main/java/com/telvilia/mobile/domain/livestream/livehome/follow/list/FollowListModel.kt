/*
 * Holds the follow list's paging key and the streamers loaded so far.
 */
package com.telvilia.mobile.domain.livestream.livehome.follow.list

import com.telvilia.mobile.domain.livestream.dto.FollowStreamerItemDTO

class FollowListModel {
    var nextPageKey: String? = null
    var streamers = mutableListOf<FollowStreamerItemDTO>()
}
