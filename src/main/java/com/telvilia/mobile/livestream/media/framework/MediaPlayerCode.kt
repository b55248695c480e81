/*
 * Shared player constants: bundle key strings, negative error and warning codes, positive playback
 * event codes 1 to 5, stream event codes 0x10001 to 0x10004, and mode values where the default
 * equals live (1) and on-demand is 2.
 */
package com.telvilia.mobile.livestream.media.framework

object MediaPlayerCode {
    /**
     * String keys for duration and progress values.
     */
    const val EXTRA_KEY_DURATION = "video_duration"
    const val EXTRA_KEY_PROGRESS = "video_progress"
    /** 播放器相关错误码 》》开始 **/
    const val PLAY_ERROR_NET_DISCONNECT = -257
    /**
     * Error codes are negative, so they never collide with the positive event codes below.
     */
    const val PLAY_ERROR_EXO_PLAYER_INNER_ERROR = -261;  //ExoPlayer播放器内部错误
    const val PLAY_ERROR_TXC_PLAYER_INNER_ERROR = -260;  //TXCPlayer播放器内部错误
    /**
     * The only warning code, kept apart from the errors near -260.
     */
    const val PLAY_WARNING_TXC_PLAYER_INNER_WARNING = -513; //TXC播放器内部告警
    /** 播放器相关错误码 》》结束 **/

    /** 播放事件相关消息 》》开始 **/
    const val PLAY_INFO_EVENT_PLAY_BEGIN = 0x1;
    /**
     * Buffering start (2) and end (3) are separate codes, so a listener tracks buffering as a
     * state between them.
     */
    const val PLAY_INFO_EVENT_BUFFERING_START = 0x2;
    //缓冲区数据不足
    const val PLAY_INFO_EVENT_BUFFERING_END = 0x3;
    //缓冲区数据已经恢复
    const val PLAY_INFO_EVENT_PROGRESS_UPDATE = 0x4;
    //播放进度回调
    const val PLAY_INFO_EVENT_SEEK = 0x5;
    /** 播放事件相关消息 》》结束 **/

    /** 拉流相关事件 》》开始 **/
    const val PLAY_INFO_NET_CONNECTED = 0x10001;
    // 链接成功
    const val PLAY_INFO_NET_RCV_FIRST_I_FRAME = 0x10002;
    // 收到首帧（视频/音频）回调
    const val PLAY_INFO_NET_RECONNECTED = 0x10003;
    // 重连
    const val PLAY_INFO_NET_STATUS = 0x10004;
    // 网络速率回调
    /** 拉流相关事件 》》结束 **/

    /** 拉流器事件对应的消息body的key 》》开始 **/
    const val EXTRA_KEY_NET_STATUS_CPU_USAGE = "CPU_USAGE";
    /**
     * Each key string is the constant name minus its EXTRA_KEY_NET_STATUS_ prefix, except where
     * noted below.
     */
    const val EXTRA_KEY_NET_STATUS_VIDEO_WIDTH = "VIDEO_WIDTH";
    const val EXTRA_KEY_NET_STATUS_VIDEO_HEIGHT = "VIDEO_HEIGHT";
    const val EXTRA_KEY_NET_STATUS_NET_SPEED = "NET_SPEED";
    const val EXTRA_KEY_NET_STATUS_VIDEO_FPS = "VIDEO_FPS";
    const val EXTRA_KEY_NET_STATUS_VIDEO_GOP = "VIDEO_GOP";
    const val EXTRA_KEY_NET_STATUS_NET_JITTER = "NET_JITTER";
    /**
     * Here the string keeps a NET_ prefix: NET_QUALITY_LEVEL.
     */
    const val EXTRA_KEY_NET_STATUS_QUALITY_LEVEL = "NET_QUALITY_LEVEL";
    const val EXTRA_KEY_NET_STATUS_AUDIO_CACHE = "AUDIO_CACHE";
    const val EXTRA_KEY_NET_STATUS_VIDEO_CACHE = "VIDEO_CACHE";
    const val EXTRA_KEY_NET_STATUS_V_SUM_CACHE_SIZE = "V_SUM_CACHE_SIZE";
    const val EXTRA_KEY_NET_STATUS_V_DEC_CACHE_SIZE = "V_DEC_CACHE_SIZE";
    const val EXTRA_KEY_NET_STATUS_AV_RECV_INTERVAL = "AV_RECV_INTERVAL";
    const val EXTRA_KEY_NET_STATUS_AV_PLAY_INTERVAL = "AV_PLAY_INTERVAL";
    const val EXTRA_KEY_NET_STATUS_AUDIO_CACHE_THRESHOLD = "AUDIO_CACHE_THRESHOLD"
    const val EXTRA_KEY_NET_STATUS_AUDIO_BITRATE = "AUDIO_BITRATE";
    const val EXTRA_KEY_NET_STATUS_VIDEO_BITRATE = "VIDEO_BITRATE";
    const val EXTRA_KEY_NET_STATUS_VIDEO_DROP = "VIDEO_DROP";
    const val EXTRA_KEY_NET_STATUS_AUDIO_DROP = "AUDIO_DROP";
    const val EXTRA_KEY_NET_STATUS_VIDEO_DPS = "VIDEO_DPS";
    /**
     * The string is AUDIO_PLAY_INFO, not AUDIO_INFO, so match on the constant rather than its
     * name.
     */
    const val EXTRA_KEY_NET_STATUS_AUDIO_INFO = "AUDIO_PLAY_INFO";
    const val EXTRA_KEY_NET_STATUS_SERVER_IP = "SERVER_IP";
    /** 拉流器事件对应的消息body的key 》》结束 **/

    /** 播放器模式设置相关 》》开始  **/
    /**
     * 直播
     */
    const val MODE_LIVE = 0x1
    /**
     * 点播
     */
    const val MODE_VOD = 0x2
    /**
     * 默认模式
     */
    const val MODE_DEFAULT = MODE_LIVE
    /** 播放器模式设置相关 》》结束  **/
}
