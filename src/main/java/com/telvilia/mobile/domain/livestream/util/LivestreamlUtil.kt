/*
 * Livestream helpers for building request URLs on a base URL that depends on the environment,
 * opening a stream through a scheme URL, finding logging schemas and highlighting the notification
 * message. Both URL builders fill brace placeholders in order from their varargs.
 * buildUrlWithDefaults also uses the gateway base and fills placeholders that have no param with
 * "0". Several helpers read global state from SpLiveStore and ModuleManager.
 */
package com.telvilia.mobile.domain.livestream.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.StreamEntity
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeActivity
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.network.Network
import java.util.regex.Pattern

fun String.appendQueryParam(key: String, value: String): String {
    // Returns the string unchanged if "key=" appears anywhere, even at the end of a longer key
    // name. For example, "a?x=1".appendQueryParam("y","2") gives "a?x=1&y=2".
    return if (contains("$key=")) {
        // 이미 키가 포함된 경우
        this
    } else if (indexOf('?') > 0) {
        // 다른 파라미터가 포함된 경우
        if (last() == '&') {
            // 이미 & 붙음
            "$this$key=$value"
        } else {
            "$this&$key=$value"
        }
    } else {
        "$this?$key=$value"
    }
}

fun buildUrl(path: String?, vararg params: String): String {
    if (path.isNullOrEmpty()) return ""

    val sb = StringBuffer()
    if (!path.startsWith("http")) {
        sb.append(resolveBaseUrl())
    }

    if (params.isNotEmpty()) {
        // Each "{name}" placeholder is replaced by the next param. Callers must pass at least as
        // many params as there are placeholders, or params[i] throws. In this branch no slash is
        // inserted after the base.
        val matcher = Pattern.compile("(\\{[a-zA-Z0-9:]+\\})").matcher(path)
        var i = 0
        while (matcher.find()) {
            matcher.appendReplacement(sb, params[i])
            i++
        }
        matcher.appendTail(sb)
    } else if (sb.isEmpty() || path.startsWith('/') || sb[sb.length - 1] == '/') {
        sb.append(path)
    } else {
        sb.append("/")
        sb.append(path)
    }

    return sb.toString()
}

fun buildUrlWithDefaults(path: String?, vararg params: String): String {
    if (path.isNullOrEmpty()) return ""

    val sb = StringBuffer()
    if (!path.startsWith("http")) {
        sb.append(resolveBaseUrl(true))
    }

    if (params.isNotEmpty()) {
        val matcher = Pattern.compile("(\\{[a-zA-Z0-9:]+\\})").matcher(path)
        var i = 0
        while (matcher.find()) {
            // Placeholders without a param become "0", so "/p/{a}/{b}" with "5" gives ".../p/5/0".
            // With no params at all, the placeholders stay as written.
            if (i < params.size) {
                matcher.appendReplacement(sb, params[i])
            } else {
                matcher.appendReplacement(sb, "0")
            }
            i++
        }
        matcher.appendTail(sb)
    } else if (sb.isEmpty() || path.startsWith('/') || sb[sb.length - 1] == '/') {
        sb.append(path)
    } else {
        sb.append("/")
        sb.append(path)
    }

    return sb.toString()
}

private fun resolveBaseUrl(apigw: Boolean = false): String {
    return when (SpLiveStore.getEvnType2()) {
        "STAGE" -> {
            "http://stage-gateway.example"
        }
        "TEST1" -> {
            "http://10.211.88.101"
        }
        "TEST2" -> {
            "http://10.211.89.129"
        }
        else -> {
            // For any other environment, apigw chooses the gateway URL (buildUrlWithDefaults) or
            // the livestream front URL (buildUrl).
            if (apigw) {
                ComponentHolder.getCoupangNetwork().coupangUrl.mobileApiHttp2Url
            } else {
                ComponentHolder.getCoupangNetwork().coupangUrl.livestreamFrontUrl
            }
        }
    }
}

fun findClickSchema(loggingItemVO: LoggingItemVO?, id: String): EventModel? {
    return loggingItemVO?.clickSchemas?.find { it.id == id }
}

fun findExposureSchema(loggingItemVO: LoggingItemVO?, id: String): EventModel? {
    return loggingItemVO?.exposureSchemas?.find { it.id == id }
}

/**
 * 알림 설정 완료 메시지
 * 줄바꿈(\n) 이후 문구 강조처리
 */
fun highlightNotificationText(text: String?, context: Context): CharSequence {
    val src = text ?: ""
    val resources = context.resources
    // Only the exact localized "notification is set" message is styled. Any other text, and null
    // read as "", comes back plain.
    if (getLocalizedString(R.string.live_stream_notification_is_set) == src) {
        val index = src.indexOf('\n')
        // The span runs from the newline to the end, which colors the second line. A newline at
        // index 0 is not styled.
        if (index > 0 && index < src.length) {
            val color = ForegroundColorSpan(
                WidgetUtil.getColorCompat(resources,
                        R.color.rds_yellow_300)
            )
            return SpannableString.valueOf(src).apply { setSpan(color, index, src.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }
    return src
}

/**
 * 글로벌 스트링 가져오기
 */
fun getLocalizedString(@StringRes resid: Int, vararg args: Any): String {
    val context = ModuleManager.require<Context>(CommonModule.APPLICATION_CONTEXT)
    return if (args.isEmpty()) {
        context.getString(resid)
    } else {
        context.getString(resid, *args)
    }
}

/**
 * 설명중인 상품 찾기
 */
fun List<Product>.findExplainingProduct(): Product? {
    // Only the first product is checked, so an explaining product further down the list is not
    // found.
    val product = firstOrNull()
    return when {
        product == null -> null
        product.isExplaining -> product
        else -> null
    }
}

/**
 * 라이브 스트리밍 열기
 */
fun openLiveStream(streamEntity: StreamEntity?, context: Context?) {
    context ?: return
    val activity = context.getActivity() ?: return
    streamEntity ?: return
    // The category and tag params are added only when the activity is LiveHomeActivity and the
    // saved store value is above 1.
    val isPmFlow = activity is LiveHomeActivity && SpLiveStore.getSavedValue() > 1

    val urlSb = StringBuilder("coupang://livestream?")
            .append("id").append('=').append(streamEntity.liveRoomBatchId).append('&')
            .append("pType").append('=').append("live").append('&')
            .append("roomId").append('=').append(streamEntity.liveRoomBatchId).append('&')
            .append("feedId").append('=').append(streamEntity.feedsId ?: "").append('&')
            .append("source").append('=').append(SpLiveStore.getSource2()).append('&')
            .append("external").append('=').append(false).append('&')
    if (isPmFlow) {
        val categoryInfo = SpLiveStore.CategoryInfo
        urlSb.append("category").append('=').append(categoryInfo.categoryId).append('&')
                .append("tag").append('=').append(categoryInfo.categoryLabel).append('&')
    }
    // Zero IDs count as absent and are left out of the URL. Each param ends with '&', so the final
    // backType=1 closes the query.
    streamEntity.product?.productId?.takeIf { it != 0L }?.let {
        urlSb.append("productId").append('=').append(it).append('&')
    }
    streamEntity.product?.vendorItemId?.takeIf { it.toLong() != 0L }?.let {
        urlSb.append("vendorItemId").append('=').append(it.toLong()).append('&')
    }

    urlSb.append("backType=1")
    ModuleManager.require<SchemeHandler>(CommonModule.SCHEME_HANDLER).handleUrl(activity, "$urlSb")
}

/**
 * type이 "FOLLOW"인지 여부
 */
fun String.isFollowType(): Boolean {
    return this == "FOLLOW"
}

/**
 * type이 "BRAND", "CATEGORY" 어느 쪽도 아닌지 여부
 */
fun String.isNotBrandOrCategory(): Boolean {
    return this != "BRAND" && this != "CATEGORY"
}

fun isTypeTwo(version: Int) = version == 2

fun isTypeOne(version: Int) = version == 1

fun isTypeThree(version: Int) = version == 3

fun isTypeFive(version: Int) = version == 5

// MutableMap에 entry들을 추가할때
fun <K, V> MutableMap<K, V>.putAllIfAbsent(from: Map<K, V>) {
    if (from.isNotEmpty()) {
        // Keys that already exist keep their values; only missing keys are copied in.
        from.entries.forEach { putIfAbsent(it.key, it.value) }
    }
}

// Map 값 할당
fun <K, V> MutableMap<K, V>.putIfAbsent(key: K, value: V): V? {
    return putIfAbsent(key, value)
}

fun Network.addParamIfNotEmpty(key: String, value: String?): Network {
    // A null or empty value adds nothing. The same Network is returned so calls can be chained.
    if (!value.isNullOrEmpty()) param(key, value)
    return this
}
