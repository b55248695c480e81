/*
 * Describes an outgoing IM message that can only be created through ImSendMessageBuilder, since
 * both constructors are private. The builder defaults to GROUP type, DEFAULT level, empty room and
 * content, and the time the builder was created. ImMessage.fromSendMessage later copies these
 * fields into an ImMessage.
 */
package com.telvilia.mobile.domain.livestream.liveim.model

/**
 * 发送消息
 */
class ImSendMessage private constructor(
    /** 消息内容 */
    val content: String,
    /** 消息类型 */
    val type: ImMessageType,
    /** 消息等级 */
    val level: ImMessageLevel,
    /** 自定义属性 */
    val extraData: Any?
) {

    /** 房间 ID, 用于区分不同房间的消息 */
    var room: String = ""

    /**
     * This default is replaced in the builder constructor by the builder's timestamp, so one
     * builder reused for several builds gives them all its creation time.
     */
    var timestamp = System.currentTimeMillis()

    private constructor(builder: ImSendMessageBuilder) : this(
        builder.content,
        builder.type,
        builder.level,
        builder.extraData
    ) {
        room = builder.room
        timestamp = builder.timestamp
    }

    override fun toString(): String {
        return "SendMessage(room=$room,content='$content', type=$type)"
    }

    /**
     * SendMessage 构建器
     */
    class ImSendMessageBuilder {

        /** 房间 ID, 用于区分不同房间的消息 */
        var room: String = ""

        /** 消息内容 */
        var content: String = ""

        /** 消息类型，默认为 GROUP */
        var type: ImMessageType = ImMessageType.GROUP

        /** 消息等级，默认为 DEFAULT */
        var level: ImMessageLevel = ImMessageLevel.DEFAULT

        /** 自定义属性 */
        var extraData: Any? = null

        /** 消息时间, 用于区分不同时间的相同消息 */
        var timestamp = System.currentTimeMillis()

        /** 创建 SendMessage */
        fun build() = ImSendMessage(this)
    }
}
