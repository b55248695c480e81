/*
 * Holds one clip row: the clip, its playing flag and an optional click handler.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import com.telvilia.mobile.domain.livestream.player.model.ClipVO

class VodClipListItem(
    var isPlaying: Boolean,
    val clip: ClipVO,
    val onClick: ((item: VodClipListItem, actualEvent: String) -> Unit)?
)
