/*
 * Helpers for custom rich push notifications: they build Android drawables and styled text from
 * component data, provide a shared Gson that decodes NotificationComponent through a registered
 * deserializer, and send tracking and error events. Each tracking method fills a
 * MarketingPushTrack or MarketingPushError builder from the push payload and its arguments. The
 * built model goes to a new event builder from FluentLogger and is sent at once. The only state
 * kept between calls is the lazily created Gson.
 */
package com.telvilia.mobile.domain.notification.push.custom.common

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO
import com.telvilia.mobile.domain.notification.mornitoring.schema.CommonPushReceive
import com.telvilia.mobile.domain.notification.mornitoring.schema.MarketingCampaignPushNotification
import com.telvilia.mobile.domain.notification.push.custom.model.MarketingPushError
import com.telvilia.mobile.domain.notification.push.custom.model.MarketingPushTrack
import com.telvilia.mobile.domain.notification.push.custom.model.NotificationComponent
import com.telvilia.mobile.domain.notification.push.custom.model.TextPhrase
import com.telvilia.mobile.domain.notification.push.custom.parser.NotificationComponentDeserializer
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.Sp
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object CustomNotificationUtils {

    /**
     * The default Kotlin lazy is synchronized, so the Gson is built once, on the first getGson
     * call, even when several threads call it.
     */
    private val gsonLazy = lazy { createGson() }

    /**
     * registerTypeAdapter matches the exact type only. A field declared as NotificationComponent
     * is parsed by NotificationComponentDeserializer, but a field declared as a subclass such as
     * ImageComponent is not sent through it.
     */
    private fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                NotificationComponent::class.java,
                NotificationComponentDeserializer()
            )
            .create()
    }

    /**
     * Same as logPushError with isDueToRestore left false, so the error case is logged unchanged.
     */
    @JvmStatic
    fun logError(notificationId: Int, targetData: CoupangPushVO?, errorCase: String, errorMsg: String?) {
        logPushError(notificationId, targetData, errorCase, errorMsg)
    }

    @JvmStatic
    fun logPushError(
        notificationId: Int,
        targetData: CoupangPushVO?,
        errorCase: String,
        errorMsg: String?,
        isDueToRestore: Boolean = false
    ) {
        // displayType is always "rich". When isDueToRestore is true, the suffix "_restore" is
        // added to the error case, so "parse_fail" is logged as "parse_fail_restore". A null
        // targetData passes null for the campaign id and target URL, not the empty strings the
        // track methods use.
        val error = MarketingPushError.Builder()
            .displayType("rich")
            .campaignId(targetData?.lptag)
            .notificationId(notificationId.toLong())
            .targetUrl(targetData?.data)
            .errorCase(if (isDueToRestore) "${errorCase}_restore" else errorCase)
            .errorMsg(errorMsg)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(error)
            .send()
    }


    /**
     * Returns null only when both inputs are null. A null or unparseable background color falls
     * back to Color.TRANSPARENT, the default passed to parseColorOrDefault.
     */
    fun createBorderDrawable(context: Context, containerBackgroundColor: String?, border: BorderVO?): Drawable? {
        if (border == null && containerBackgroundColor == null) return null

        val backgroundColor = WidgetUtil.parseColorOrDefault(containerBackgroundColor, Color.TRANSPARENT)

        // With no border, the drawable is a plain fill with no stroke and no corner radius.
        if (border == null) {
            return GradientDrawable().apply {
                setColor(backgroundColor)
            }
        }

        val borderColor = WidgetUtil.parseColorOrDefault(border.color, Color.TRANSPARENT)
        // toInt drops any fractional part of the width before the dp conversion, so 1.5 dp becomes
        // 1 dp. The radius is converted without truncation and then made a Float for cornerRadius.
        val borderWidthInPx = context.dpToPxRounded(border.width.toInt())
        val borderRadiusInPx = context.dpToPxRounded(border.radius).toFloat()

        return GradientDrawable().apply {
            cornerRadius = borderRadiusInPx
            setColor(backgroundColor)
            setStroke(borderWidthInPx, borderColor)
        }
    }

    /**
     * A null or empty list gives null. If every phrase has empty text, the result is an empty
     * builder, not null.
     */
    fun buildStyledText(context: Context, textStyles: List<TextPhrase>?): CharSequence? {
        if (textStyles.isNullOrEmpty()) return null

        val styledTextBuilder = SpannableStringBuilder()
        // Each phrase gets its own SpannableString with spans over its whole length. Appending
        // keeps those spans, so one phrase's styles never spread to its neighbours.
        for (textStyle in textStyles) {
            // Phrases with null or empty text are skipped, so they add neither characters nor
            // spans.
            if (TextUtils.isEmpty(textStyle.text)) continue

            val spannableString = SpannableString(textStyle.text)

            if (textStyle.isBold) {
                spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (textStyle.isItalic) {
                spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (textStyle.isUnderline) {
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (textStyle.isStrikethrough) {
                spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (textStyle.color != null) {
                // If the color fails to parse, it is only logged. The phrase keeps its other
                // styles and is still appended.
                try {
                    val color = WidgetUtil.parseColor(textStyle.color)
                    spannableString.setSpan(ForegroundColorSpan(color), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Exception) {
                    L.d("CustomNotificationUtils", "Error parsing color", e)
                }
            }
            // A font size of zero or less keeps the default text size. Otherwise the value is
            // converted with Sp.toSpPixels, and AbsoluteSizeSpan reads the result as pixels.
            if (textStyle.fontSize > 0) {
                val fontSizeInSp = Sp.toSpPixels(textStyle.fontSize, context)
                spannableString.setSpan(AbsoluteSizeSpan(fontSizeInSp), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            styledTextBuilder.append(spannableString)
        }

        return styledTextBuilder
    }

    fun getGson(): Gson = gsonLazy.value

    /**
     * A null push gives empty strings for the campaign id and instance id. The instance id is the
     * payload's receiveDate, and the heartbeat period is fixed at zero.
     */
    fun trackRichPushClear(notificationId: Int, coupangPush: CoupangPushVO?, displayMode: String?, info: String?) {
        val displayEvent = MarketingPushTrack.Builder()
            .eventName("rich_push_clear")
            .campaignId(coupangPush?.lptag ?: "")
            .displayMode(displayMode ?: "")
            .notificationId(notificationId.toLong())
            .heartbeatPeriodInMinute(0)
            .instanceId(coupangPush?.receiveDate ?: "")
            .info(info)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(displayEvent)
            .send()
    }

    fun trackHeartBeat(
        notificationId: Int,
        instanceId: String,
        sequence: Long,
        coupangPush: CoupangPushVO?,
        displayMode: String,
        heartbeatPeriodInMinute: Long,
        status: Boolean
    ) {
        // Unlike the other events, the instance id comes from the caller rather than from
        // receiveDate. status is turned into "true" or "false" in info.
        val heartBeatEvent = MarketingPushTrack.Builder()
            .eventName("rich_push_heart_beat")
            .displayMode(displayMode)
            .sequence(sequence)
            .campaignId(coupangPush?.lptag ?: "")
            .notificationId(notificationId.toLong())
            .heartbeatPeriodInMinute(heartbeatPeriodInMinute)
            .instanceId(instanceId)
            .info(status.toString())
            .build()

        FluentLogger.createEventBuilder()
            .withModel(heartBeatEvent)
            .send()
    }

    /**
     * No notification id is set. Every other field is an empty string or zero, so this event
     * carries only its name.
     */
    fun trackHomeFinish() {
        val event = MarketingPushTrack.Builder()
            .eventName("home_finish")
            .campaignId("")
            .displayMode("")
            .heartbeatPeriodInMinute(0)
            .instanceId("")
            .build()

        FluentLogger.createEventBuilder()
            .withModel(event)
            .send()
    }

    /**
     * The case string goes into info. The campaign, instance and display fields are left empty.
     */
    fun trackOptRule(notificationId: Int, case: String) {
        val event = MarketingPushTrack.Builder()
            .eventName("rich_push_opt_rule")
            .notificationId(notificationId.toLong())
            .campaignId("")
            .heartbeatPeriodInMinute(0)
            .instanceId("")
            .displayMode("")
            .info(case)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(event)
            .send()
    }

    fun trackReceive(coupangPush: CoupangPushVO?, systemNotiEnabled: Boolean) {
        // A null payload sends none of the three events.
        if (coupangPush == null) return

        // 푸시 수신
        MarketingCampaignPushNotification
            .builder()
            .build()
            .run {
                // This campaign event is built with no fields set, so only its type is recorded.
                FluentLogger.createEventBuilder()
                    .withModel(this)
                    .send()
            }

        // 푸시 수신 로그
        CommonPushReceive.Builder()
            .setPushType(coupangPush.type.toString())
            .setSystemNotiEnabled(systemNotiEnabled)
            .build()
            .run {
                // The push type is recorded as text together with whether system notifications are
                // enabled.
                FluentLogger.createEventBuilder()
                    .withModel(this)
                    .send()
            }

        // 리치푸시 수신 이벤트 추적
        MarketingPushTrack.Builder()
            .eventName("rich_push_receive")
            .campaignId(coupangPush.lptag ?: "")
            .displayMode("")
            .heartbeatPeriodInMinute(0)
            .instanceId(coupangPush.receiveDate ?: "")
            .notificationId(coupangPush.notificationId?.toLongOrNull())
            .build()
            .run {
                FluentLogger.createEventBuilder()
                    .withModel(this)
                    .send()
            }
    }

    /**
     * Same fields as trackRichPushClear, except that info holds status as "true" or "false".
     */
    fun trackShow(notificationId: Int, coupangPush: CoupangPushVO?, displayMode: String?, status: Boolean) {
        val displayEvent = MarketingPushTrack.Builder()
            .eventName("rich_push_show")
            .campaignId(coupangPush?.lptag ?: "")
            .displayMode(displayMode ?: "")
            .notificationId(notificationId.toLong())
            .heartbeatPeriodInMinute(0)
            .instanceId(coupangPush?.receiveDate ?: "")
            .info(status.toString())
            .build()

        FluentLogger.createEventBuilder()
            .withModel(displayEvent)
            .send()
    }
}
