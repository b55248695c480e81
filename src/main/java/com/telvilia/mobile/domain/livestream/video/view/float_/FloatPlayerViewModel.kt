/*
 * Extends PlayerViewModel with LiveData for a video overlay and a loader for it. The loader reads
 * request values from a loosely typed map, checks the required keys, and passes everything to
 * loadOverlay.
 */
package com.telvilia.mobile.domain.livestream.video.view.float_

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.video.player.PlayerViewModel

/**
 * 浮动播放器 ViewModel
 * 继承 PlayerViewModel，增加浮动播放器专用的数据请求
 */
internal class FloatPlayerViewModel : PlayerViewModel() {

    // ========== 数据 ==========

    /** 视频 Overlay */
    val videoLiveData = FloatVideoLiveData()

    // ========== 数据加载 ==========

    /**
     * 加载视频 Overlay
     */
    fun loadFloatVideo(network: CoupangNetwork, params: Map<String, Any?>) {
        // Every value is converted with toString, and a missing or null entry becomes an empty
        // string. For example, an itemId of 42 becomes "42".
        val itemId = params["itemId"]?.toString() ?: ""
        val pId = params["pId"]?.toString() ?: ""
        val vendorItemId = params["vendorItemId"]?.toString() ?: ""
        val q = params["q"]?.toString() ?: ""
        val categoryId = params["category_id"]?.toString() ?: ""
        val sourceType = params["sourceType"]?.toString() ?: ""
        // A blank pId or vendorItemId stops the request. A blank itemId is sent as "0" instead.
        if (pId.isBlank() || vendorItemId.isBlank()) return
        videoLiveData.loadOverlay(
            network = network,
            itemId = itemId.ifBlank { "0" },
            pId = pId,
            vendorItemId = vendorItemId,
            q = q,
            categoryId = categoryId,
            sourceType = sourceType
        )
    }
}
