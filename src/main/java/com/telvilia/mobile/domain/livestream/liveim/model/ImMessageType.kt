package com.telvilia.mobile.domain.livestream.liveim.model

/**
 * 消息的类型
 */
enum class ImMessageType {

    /** 群聊事件 */
    GROUP,

    /** 自定义事件 */
    CUSTOM,

    /** 错误事件 */
    ERROR,

    /** 系统事件 */
    SYSTEM
}
