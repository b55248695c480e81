/*
 * Builds one status report from a batch of collected samples by grouping them on their item type.
 * Block and seek entries are counted and their values summed as Long. CPU readings are parsed from
 * text and averaged, and network speed is averaged. Audio and video cache samples are joined into
 * comma-separated strings.
 */
package com.telvilia.mobile.domain.livestream.log.status

import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusData
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusItem
import com.telvilia.mobile.domain.livestream.log.bean.StreamStatusReportData

internal class StreamStatusCalculator {
    @Suppress("UNCHECKED_CAST")
    fun buildReport(statusList: ArrayList<StreamStatusData>): StreamStatusReportData {
        val blockCount = statusList.count { it.item == StreamStatusItem.BLOCK_TIME }

        // Each BLOCK_TIME value must be a Long; any other type throws ClassCastException out of
        // buildReport.
        val blockTime =
            statusList.filter { it.item == StreamStatusItem.BLOCK_TIME }
                .map { it.value as Long }.sum()

        val avgCpu =
            statusList
                .filter { it.item == StreamStatusItem.CPU }
                .map {
                    // Parses the text before the first '/', or before '%' if there is no slash, or
                    // else the whole text, so "37.5/8" gives 37.5 and "42%" gives 42; unparsable
                    // text counts as 0.
                    val ctrlValue = it.value.toString()
                    val index = ctrlValue.indexOf('/').takeUnless { it == -1 } ?: ctrlValue.indexOf('%')
                    (if (index != -1) ctrlValue.substring(0, index) else ctrlValue).toFloatOrNull() ?: 0f
                }
                .average()
        val avgSpeed =
            statusList
                .filter { it.item == StreamStatusItem.NET_SPEED }
                .map { it.value as Int }
                .average()
        val seekCount = statusList.count { it.item == StreamStatusItem.SEEK_NUM }
        // Uses the same SEEK_NUM entries as seekCount, summing their values as Long.
        val seekTime =
            statusList.filter { it.item == StreamStatusItem.SEEK_NUM }
                .map { it.value as Long }.sum()
        // For samples 3, 5 and 8 this gives "3,5,8"; with none it gives an empty string.
        val audioCache =
            statusList.filter { it.item == StreamStatusItem.AUDIO_CACHE }
                .map { it.value as Int }.joinToString(",")
        val videoCache =
            statusList.filter { it.item == StreamStatusItem.VIDEO_CACHE }
                .map { it.value as Int }.joinToString(",")

        // The video cache string is passed before the audio cache string.
        return StreamStatusReportData(
            blockCount,
            blockTime,
            2000L, // report interval in milliseconds
            avgCpu.toInt(),
            avgSpeed.toInt(),
            seekCount,
            seekTime,
            false,
            videoCache,
            audioCache
        )
    }
}
