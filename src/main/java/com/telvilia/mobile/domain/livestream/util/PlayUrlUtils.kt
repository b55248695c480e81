/*
 * Chooses a play URL from transcode results based on the playback scene, and inspects URLs for
 * stream kind and expiry. findBestPlayUrl copies the list into the shared candidates buffer, sorts
 * it by height, and passes it to one of the pick helpers, so each helper meets lower-height
 * entries first. isUrlExpired relies on parseQueryParams to read the txTime parameter.
 */
package com.telvilia.mobile.domain.livestream.util

import com.telvilia.mobile.domain.livestream.dto.VideoTranscodeInfoVo
import com.telvilia.mobile.domain.livestream.playercore.PlayerMode
import java.net.URI
import java.net.URLDecoder

/**
 * 播放地址选择工具。
 *
 * 职责：
 * - 按场景优先级选择 replay/FLV/HLS 地址
 * - 识别地址类型（RTMP/FLV）
 * - 判断地址是否过期
 */
object PlayUrlUtils {
    /**
     * Reused by every findBestPlayUrl call and cleared at the start of each one; the pick helpers
     * return only strings, so nothing keeps a reference to the buffer.
     */
    private val candidates = ArrayList<VideoTranscodeInfoVo>()

    /**
     * 优先选择 needAudio 为 0 的 FLV 地址，否则取第一个 FLV 地址。
     */
    private fun pickFlvUrl(list: List<VideoTranscodeInfoVo>): String? {
        return list.firstOrNull { it.videoType == "FLV" && it.needAudio == 0L }?.videoUrl
            ?.takeIf { it.isNotBlank() }
            ?: list.firstOrNull { it.videoType == "FLV" }?.videoUrl
    }

    /**
     * 优先选择 cover 模板的 REPLAY_MP4 地址，其次第一个 REPLAY_MP4 地址，最后取列表末项。
     */
    private fun pickReplayCoverUrl(list: List<VideoTranscodeInfoVo>): String? {
        return list.firstOrNull { it.videoType == "REPLAY_MP4" && "cover" == it.templateName }?.videoUrl
            ?.takeIf { it.isNotBlank() }
            ?: list.firstOrNull { it.videoType == "REPLAY_MP4" }?.videoUrl
            ?:list.lastOrNull()?.videoUrl
    }

    /**
     * 优先选择 needAudio 为 0 的 HLS 地址，其次第一个 HLS 地址，最后回退到 FLV 地址。
     */
    private fun pickHlsUrl(list: List<VideoTranscodeInfoVo>): String? {
        return list.firstOrNull { it.videoType == "HLS" && it.needAudio == 0L }?.videoUrl
            ?.takeIf { it.isNotBlank() }
            ?: list.firstOrNull { it.videoType == "HLS" }?.videoUrl?.takeIf { it.isNotBlank() }
            ?: pickFlvUrl(list)
    }

    private fun parseQueryParams(uri: URI): Map<String, String> {
        val result = linkedMapOf<String, String>()
        val rawQuery = uri.query ?: return result

        rawQuery.split("&").forEach { part ->
            val index = part.indexOf("=")
            // Parts with no "=" or an empty key are skipped, and a repeated key keeps its last
            // value. For example, "a=1&=x&b&a=2" yields {a=2}.
            if (index <= 0) return@forEach

            val key = URLDecoder.decode(part.substring(0, index), "UTF-8")
            val value = URLDecoder.decode(part.substring(index + 1), "UTF-8")
            result[key] = value
        }
        return result
    }

    /**
     * 根据播放场景选择最优播放地址。
     *
     * @param list 转码结果
     * @param flags 播放场景标志位
     */
    fun findBestPlayUrl(list: List<VideoTranscodeInfoVo>?, flags: Int): String? {
        if (list.isNullOrEmpty()) return null
        candidates.clear()
        candidates.addAll(list)
        // 清晰度排序
        if (candidates.size > 1) {
            candidates.sortBy { it.height }
        }

        // 0x8 与 0x20 均未设置时选择回放地址
        return if (flags and 0x8 != 0 || flags and 0x20 != 0) {
            // For example, flags 0x20 alone picks FLV, while 0x8 picks HLS only when PlayerMode
            // resolves these flags to mode 2.
            if (flags and 0x8 != 0 && PlayerMode.resolveForScenes(flags).mode == 2) {
                pickHlsUrl(candidates)
            } else {
                pickFlvUrl(candidates)
            }
        } else {
            pickReplayCoverUrl(candidates)
        }
    }

    fun isFlvUrl(url: String?): Boolean =
        url?.run { (startsWith("http://") || startsWith("https://")) && endsWith(".flv") } ?: false

    fun isUrlExpired(url: String?): Boolean {
        if (url.isNullOrEmpty()) return true
        try {
            val query = parseQueryParams(URI.create(url))
            val hexTime = query["txTime"] ?: return false
            // txTime is read as hexadecimal epoch seconds. For example, "ff" is 255, which counts
            // as expired once the clock passes that second. A non-hex value or a malformed URI
            // throws, and the URL is then treated as not expired.
            val expireTime = hexTime.toInt(16)
            val nowTime = System.currentTimeMillis() / 1000
            return expireTime < nowTime
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The prefix check is case-sensitive and also matches "rtmps".
     */
    fun isRtmpUrl(url: String?): Boolean = url?.startsWith("rtmp") == true
}
