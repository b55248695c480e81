package com.telvilia.mobile.domain.livestream.video.log

/**
 * Shared status for video playback.
 *
 * Metrics and info shared across all holders in a [PlayerRecorder].
 */
class PlayerStatus internal constructor(sdkVersionName: String) {
    /** SDK version */
    val sdkVersion: String
    /** User agent */
    var userAgent: String
    /** Device IP address */
    var ipAddress: String

    /** Current quality level */
    var qualityLevel: Int = 0

    /** Current bitrate */
    var bitrateKbps: Int = 0

    /** Dropped frame count */
    var droppedFrames: Int = 0

    /** Stall count */
    var stallCount: Int = 0

    /** Error count during playback */
    var errorCount: Int = 0

    init {
        this.sdkVersion = sdkVersionName
        // These defaults stay until a caller assigns the fields, while sdkVersion is fixed at
        // construction.
        this.ipAddress = "0.0.0.0"
        this.userAgent = ""
    }

}
