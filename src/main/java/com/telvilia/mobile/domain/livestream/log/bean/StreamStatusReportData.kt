package com.telvilia.mobile.domain.livestream.log.bean

/**
 * Times are in ms; the cache fields are Strings and default to blank.
 */
data class StreamStatusReportData(
    val blockNum: Int = 0, // 緩衝次數
    val blockTime: Long = 0, // 緩衝總時間 (ms)
    val reportDur: Long = 0, // 回報時間區間 (ms)
    val cpu:Int = 0,  // CPU 使用率
    val netSpeed: Int = 0, // 網路上下傳速度 (kb)
    val seekNum: Int = 0,  // 拖拉次數
    val seekTime: Long = 0, // 總拖拉時間 (ms)
    var isVodReport: Boolean = false,
    val videoCache:String = "",
    val audioCache:String = ""
)
