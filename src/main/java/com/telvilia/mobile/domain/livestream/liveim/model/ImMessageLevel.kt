package com.telvilia.mobile.domain.livestream.liveim.model

/**
 * 消息等级
 */
enum class ImMessageLevel {

    /** 默认等级 */
    DEFAULT,

    /** 普通等级 */
    NORMAL,

    /** 高等级 */
    HIGH,

    /** 低等级 */
    LOW
}
