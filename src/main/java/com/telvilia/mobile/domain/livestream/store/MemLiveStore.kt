/*
 * Process-wide singleton in-memory store built on AccountDelegateMemoryCache. It adds per-room
 * timestamps that clear() wipes along with the inherited cache, a delegated imNickname property
 * and plain playback and room settings fields.
 */
package com.telvilia.mobile.domain.livestream.store

import com.telvilia.mobile.domain.livestream.store.mem.AccountDelegateMemoryCache

object MemLiveStore : AccountDelegateMemoryCache() {

    private val roomTimestamps = linkedMapOf<String, Long>()
    private val imNicknameDelegate = DelegateVisitor(this, "im_nickname", "")

    override fun clear() {
        super.clear()
        roomTimestamps.clear()
    }

    /**
     * 记录 roomId 对应的 timestamp，只保留当前注册时间更大的值
     */
    fun keepLatestTimestamp(roomId: String, timestamp: Long): Long {
        val oldTime = roomTimestamps[roomId] ?: 0L
        // A room with no entry counts as 0, so timestamps of 0 or below are never recorded. Ties
        // keep the stored value: with 100 stored, an input of 100 returns 100 and writes nothing.
        return if (timestamp > oldTime) {
            roomTimestamps[roomId] = timestamp
            timestamp
        } else {
            oldTime
        }
    }

    var imNickname by imNicknameDelegate

    var autoPlay: Boolean = false
        private set
    var retryLimit: Int = 2
    var batchSize: Int = 10
    var timeout: Int = 30
    var chatEnabled: Boolean = false
    var lastFrame: Int = 0
    var pipEnabled: Boolean = false
    var frameCount: Int = 0
    var roomTitle: String = ""
    var quality: Int = 0

}
