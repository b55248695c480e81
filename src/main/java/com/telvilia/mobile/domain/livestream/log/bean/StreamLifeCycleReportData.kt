package com.telvilia.mobile.domain.livestream.log.bean

/**
 * Zero means a timestamp has not been recorded yet; playSettings is fixed when the object is
 * built.
 */
data class StreamLifeCycleReportData(
    var enterRoomTime: Long = 0,   // 入房間等待用戶點擊的時間
    var startPlayTime: Long = 0,   // 用戶點擊後播放開始的時間 (start player)
    var playStartedTime: Long = 0, // 真正播放起始的時間
    var playErrorCode: Int = 0,    // 播放起始發生的錯誤
    var stopPlayTime: Long = 0,    // 結束該房間的時間點
    val playSettings: String = "1,3", // 播放設定
    var ipAddress: String? = "",   // IP Address
    var width: Int = 0,            // 影片寬度
    var height: Int = 0,           // 影片高度
    var totalBlockNumber: Long = 0, // 全部緩衝事件發生的次數
    var totalBlockCostTime: Long = 0, // 所有緩衝事件發生所花的時間總和
    var totalSeekCostTime: Long = 0,  // 全部拖拉事件發生所花的時間總和
    var totalSeekNumber: Long = 0     // 全部拖拉事件發生的次數
)
