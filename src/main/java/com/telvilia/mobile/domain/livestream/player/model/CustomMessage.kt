/*
 * Turns raw live-room JSON text into a CustomMessageData whose type says which class its content
 * was decoded into. The entry point first tries the typed form with "type" and "content" keys,
 * then the command form with "cmd" and "data" keys. Both parsers share one Gson instance and build
 * a fresh JSONObject from the same string. Neither parser catches exceptions, so malformed JSON or
 * a content string Gson cannot read throws to the caller. A separate check reports whether a type
 * string belongs to a fixed set of typed kinds.
 */
package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.dto.EventResultDetail
import com.telvilia.mobile.domain.livestream.dto.LivePollQuestionDTO
import com.telvilia.mobile.domain.livestream.dto.LivePollResultDTO
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.json.JSONObject

object CustomMessage {
    /**
     * 메시지 구분자
     */
    const val MESSAGE_TYPE_CONDITIONAL = "conditional_coupang_"

    const val MESSAGE_TYPE_PRODUCT = "product"
    const val MESSAGE_TYPE_COUPON = "coupon"
    const val MESSAGE_TYPE_STOP_LIVE = "stopLive"

    const val MESSAGE_TYPE_GOODS_MARK = "markGoods"
    const val MESSAGE_TYPE_LUCKY_DRAW_SIGNED_UP = "luckyDrawEventSignedUp"
    const val MESSAGE_TYPE_LUCKY_DRAW_EVENT_START = "luckyDrawEventStart"
    const val MESSAGE_TYPE_LUCKY_DRAW_EVENT_END = "luckyDrawEventEnd" // 이벤트종료
    const val MESSAGE_TYPE_LUCKY_DRAW_SELECTING = "luckyDrawEventInSelecting" //이벤트당첨중
    const val MESSAGE_TYPE_LUCKY_DRAW_HAS_RESULT = "luckyDrawEventHasResult"
    const val MESSAGE_TYPE_INTERRUPT_LIVE = "streamingInterrupted"
    const val MESSAGE_TYPE_LIVE_ANNOUNCE = "liveAnnounce"

    const val MESSAGE_TYPE_COUPON_MISSION_ADD = "couponMissionAdd" // 쿠폰 미션 추가
    const val MESSAGE_TYPE_COUPON_MISSION_UPDATE = "couponMissionRealTimeDetailInfo" // 쿠폰 정보 갱신
    const val MESSAGE_TYPE_COUPON_MISSION_FINISH = "couponMissionFinish" // 쿠폰 미션 종료
    const val MESSAGE_TYPE_COUPON_TAKEN_EFFECT = "couponTakeEffect" // 유저쿠폰발행

    const val MESSAGE_TYPE_CHAT_REPLY = "chatReply"
    const val MESSAGE_TYPE_POLL_START = "pollStart"
    const val MESSAGE_TYPE_POLL_RESULT = "pollResult"
    const val MESSAGE_TYPE_ROOM_NOTIFICATION = "roomNotification"
    const val MESSAGE_TYPE_HOST_CHAT = "hostChat"

    const val MESSAGE_TYPE_NUMBER_LIKE = "likeNumber" // 좋아요
    const val MESSAGE_TYPE_NUMBER_VIEWER = "peopleOnlineNumber" // 접속자수

    const val MESSAGE_TYPE_PRODUCT_PURCHASED = "viewerPaymentCompleted" // 구매 완료
    const val MESSAGE_TYPE_ADD_TO_CART = "addToCart"  // 장바구니 담기

    const val KEY_TYPE = "type"
    const val KEY_CONTENT = "content"

    /**
     * One instance serves every parse, and a built Gson can be shared across threads.
     */
    private val gson = Gson()

    /**
     * The command parser runs only when the typed parser returns null, which happens when the
     * "type" key is missing or blank.
     */
    fun parseMessage(data: String): CustomMessageData? {
        return parseTypedMessage(data) ?: parseCommandMessage(data)
    }

    /**
     * Content is read as text and then parsed a second time by Gson into the class chosen by the
     * type, so a new type needs both a constant and a branch below.
     */
    private fun parseTypedMessage(data: String?): CustomMessageData? {
        val jsonObject = JSONObject(data)
        val type = jsonObject.optString(KEY_TYPE, "")

        // Returning null here, not an empty message, is what lets parseMessage fall back to the
        // command form.
        if (type.isBlank()) {
            return null
        }

        val customMessageData = CustomMessageData(type)
        val content = if (jsonObject.getString(KEY_CONTENT).isNullOrEmpty()) null else jsonObject.getString(KEY_CONTENT)

        // With empty content the message keeps its type and null content, so callers must handle
        // null content even for known types.
        if (content == null) {
            return customMessageData
        }
        // Several types share one class: product and markGoods use GoodsMarkMessage, stopLive and
        // streamingInterrupted use CallerMessage, and couponTakeEffect reuses CouponMissionAddDto.
        // An unlisted type keeps its content as a Gson JsonObject, which asJsonObject produces
        // only when the content text is a JSON object.
        customMessageData.content = when (type) {

            MESSAGE_TYPE_COUPON -> {
                gson.fromJson<Any>(content, CouponMessage::class.java)
            }
            MESSAGE_TYPE_PRODUCT -> {
                gson.fromJson<Any>(content, GoodsMarkMessage::class.java)
            }
            MESSAGE_TYPE_STOP_LIVE -> {
                gson.fromJson<Any>(content, CallerMessage::class.java)
            }
            MESSAGE_TYPE_GOODS_MARK -> {
                gson.fromJson<Any>(content, GoodsMarkMessage::class.java)
            }
            // Signed-up, event-end and selecting messages all decode to LuckyDrawMessage, so
            // handlers tell them apart only by type.
            MESSAGE_TYPE_LUCKY_DRAW_SIGNED_UP -> {
                gson.fromJson<Any>(content, LuckyDrawMessage::class.java)
            }
            MESSAGE_TYPE_LUCKY_DRAW_EVENT_START -> {
                gson.fromJson<Any>(content, EventStartMessage::class.java)
            }
            MESSAGE_TYPE_LUCKY_DRAW_EVENT_END -> {
                gson.fromJson<Any>(content, LuckyDrawMessage::class.java)
            }
            MESSAGE_TYPE_LUCKY_DRAW_SELECTING -> {
                gson.fromJson<Any>(content, LuckyDrawMessage::class.java)
            }
            MESSAGE_TYPE_LUCKY_DRAW_HAS_RESULT -> {
                gson.fromJson<Any>(content, EventResultDetail::class.java)
            }

            MESSAGE_TYPE_PRODUCT_PURCHASED -> {
                gson.fromJson<Any>(content, ProductPurchasedMessage::class.java)
            }
            // Like and viewer counts share NumberMessage, and type says which count it holds.
            MESSAGE_TYPE_NUMBER_VIEWER, MESSAGE_TYPE_NUMBER_LIKE
            -> {
                gson.fromJson<Any>(content, NumberMessage::class.java)
            }

            MESSAGE_TYPE_INTERRUPT_LIVE
            -> {
                gson.fromJson<Any>(content, CallerMessage::class.java)
            }

            MESSAGE_TYPE_COUPON_MISSION_ADD -> {
                gson.fromJson<Any>(content, CouponMissionAddDto::class.java)
            }

            MESSAGE_TYPE_COUPON_MISSION_FINISH -> {
                gson.fromJson<Any>(content, CouponMissionFinishDto::class.java)
            }

            MESSAGE_TYPE_COUPON_TAKEN_EFFECT -> {
                gson.fromJson<Any>(content, CouponMissionAddDto::class.java)
            }

            MESSAGE_TYPE_COUPON_MISSION_UPDATE ->
                gson.fromJson<Any>(content, CouponUpdateDto::class.java)

            MESSAGE_TYPE_CHAT_REPLY ->
                gson.fromJson<Any>(content, HostReplyDto::class.java)

            MESSAGE_TYPE_POLL_START ->
                gson.fromJson<Any>(content, LivePollQuestionDTO::class.java)

            MESSAGE_TYPE_POLL_RESULT ->
                gson.fromJson<Any>(content, LivePollResultDTO::class.java)

            MESSAGE_TYPE_ROOM_NOTIFICATION ->
                gson.fromJson<Any>(content, NotificationVO::class.java)

            MESSAGE_TYPE_HOST_CHAT ->
                gson.fromJson<Any>(content, HostChatDto::class.java)

            MESSAGE_TYPE_LIVE_ANNOUNCE ->
                gson.fromJson<Any>(content, AnnounceMessage::class.java)

            MESSAGE_TYPE_ADD_TO_CART ->
                gson.fromJson<Any>(content, AddToCartMessage::class.java)

            else -> JsonParser.parseString(content).asJsonObject
        }
        return customMessageData
    }

    /**
     * Used only after the typed form fails; a missing or blank "cmd" gives null, so parseMessage
     * then returns null as well.
     */
    private fun parseCommandMessage(data: String?): CustomMessageData? {
        val jsonObject = JSONObject(data)
        val cmd = jsonObject.optString("cmd", "")
        // A missing "data" key gives an empty string instead of null, so the branches below still
        // receive text.
        val content = jsonObject.optString("data", "")
        return if (!cmd.isNullOrBlank()) {
            val customMessageData = CustomMessageData(cmd)

            // Only "CustomCmdMsg" maps to a concrete class, and every other command keeps its data
            // as a Gson JsonObject.
            customMessageData.content = when (cmd) {
                "CustomCmdMsg" ->
                    gson.fromJson<Any>(content, CustomMsg::class.java)
                else ->
                    JsonParser.parseString(content).asJsonObject
            }
            return customMessageData
        } else {
            return null
        }
    }

    /**
     * Reports whether a type belongs to the fixed typed set; it does not parse anything and does
     * not look at content.
     */
    fun isTypedMessageType(type: String?): Boolean {
        // A missing or empty type counts as typed
        if (type.isNullOrEmpty()) {
            return true
        }
        // Only these eleven types return true, while others that parseTypedMessage decodes, such
        // as product, stopLive or addToCart, return false.
        return when (type) {
            MESSAGE_TYPE_COUPON -> true
            MESSAGE_TYPE_LUCKY_DRAW_HAS_RESULT -> true
            MESSAGE_TYPE_LUCKY_DRAW_SIGNED_UP -> true
            MESSAGE_TYPE_LUCKY_DRAW_SELECTING -> true
            MESSAGE_TYPE_LUCKY_DRAW_EVENT_START -> true
            MESSAGE_TYPE_LUCKY_DRAW_EVENT_END -> true
            MESSAGE_TYPE_COUPON_MISSION_ADD -> true
            MESSAGE_TYPE_COUPON_MISSION_FINISH -> true
            MESSAGE_TYPE_COUPON_MISSION_UPDATE -> true
            MESSAGE_TYPE_POLL_START -> true
            MESSAGE_TYPE_POLL_RESULT -> true
            else -> false
        }
    }
}
