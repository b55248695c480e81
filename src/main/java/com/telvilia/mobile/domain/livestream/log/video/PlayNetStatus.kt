package com.telvilia.mobile.domain.livestream.log.video

/**
 * Network counters for one session; each PlaySession creates its own instance, so values never
 * carry over between sessions.
 */
internal class PlayNetStatus {
    /**
     * 에러 회수
     */
    var errorCount = 0

    /**
     * 비디오 프레임손실 회수
     */
    var frameDropCount = 0

    /**
     * 비트레이트
     */
    var bitrate = 0

    /**
     * 대기시간
     */
    var latency = 0

    /**
     * 패킷 손실율
     */
    var packetLoss = 0

    var networkType = ""

    var networkOperator = ""
}
