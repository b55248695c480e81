/*
 * Packs campaign tracking parameters into one pipe-joined string stored through CampaignSharedPref
 * and reads it back as a CampaignVO. Values come either from a scheme URI flagged with
 * isTrackCode=Y or from any URI whose src is present and not 9999, stamped with the current time
 * as yyyyMMddHHmmss. campaignVO parses the stored string and deletes it once the stamp is a day or
 * more old. getCampaignParams turns a fresh record into a query string, optionally re-encoding
 * each value. Parse, date and index failures give null, false or an empty string instead of an
 * exception.
 */
package com.telvilia.mobile.common.logger.util

import android.net.Uri
import com.telvilia.mobile.common.dto.logging.CampaignVO
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.sharedpref.CampaignSharedPref
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.foundation.util.date.CalendarUtil
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat

@Suppress("UNUSED")
class CampaignLogProviderImpl(private val sharedPref: CampaignSharedPref) : CampaignLogProvider {

    override fun setCampaignInfo(src: String?, spec: String?, addtag: String?, ctag: String?, lptag: String?, date: String?,
                                 adKey: String?, adVendor: String?) {
        // The values are joined in a fixed order that parseCampaignInfo reads back by position. A
        // null value becomes the text "null", so src "a" with all else null stores
        // "a|null|null|null|null|null|null|null".
        val info = generateCampaignInfo(src, spec, addtag, ctag, lptag, date, adKey, adVendor)

        sharedPref.setCampaignInfo(info)
    }

    /**
     * 저장된 추적코드 (하루가 지나면 삭제된다)
     */
    override val campaignVO: CampaignVO?
        get() {
            // Any exception from parsing or removal is swallowed and reported as no campaign.
            return try {
                val ret = parseCampaignInfo()

                when {
                    ret != null && isCampaignFresh(ret) -> ret
                    // A date older than a day or one that cannot be parsed is not fresh, so the
                    // stored string is removed and later reads find nothing.
                    ret != null -> {
                        // 만료된 추적코드 삭제
                        sharedPref.removeCampaignInfo()
                        null
                    }
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }

    private fun parseCampaignInfo(): CampaignVO? {
        var ret: CampaignVO? = null

        // Blank or whitespace-only storage skips parsing and leaves the result null.
        sharedPref.getCampaignInfo().takeIf { isNotBlank(it) }?.let {
            try {
                // split keeps empty fields, so "a||b" yields an empty spec. Fewer than six fields
                // throws an index error, which is caught below and gives null. Positions 6 and 7,
                // the ad key and vendor, are not read back.
                val arr = it.split("|")

                ret = CampaignVO().apply {
                    src = arr[0]
                    spec = arr[1]
                    addtag = arr[2]
                    ctag = arr[3]
                    lptag = arr[4]
                    date = arr[5]
                }
            } catch (e: Exception) {
                ret = null
            }

        }
        return ret
    }

    override fun getCampaignParams(withAndPrefix: Boolean, isEncode: Boolean): String {
        // Each call re-reads storage and re-checks freshness, so an expired record is removed here
        // as well.
        campaignVO?.let {
            // withAndPrefix picks "&" for appending to an existing query or "?" for starting a new
            // one.
            return buildQueryParams(it, withAndPrefix, isEncode).toString()
        }

        return ""
    }

    override fun getCampaignInfo(): String? {
        // Returns the raw stored string without a freshness check, so it may still hold an expired
        // record.
        return sharedPref.getCampaignInfo()
    }

    override fun setCampaignInfoFromUrl(uri: Uri): Boolean {
        if (!SchemeUtil.isCoupangScheme(uri)) {
            return false
        }

        // Only the exact value "Y" stores anything, using src, spec, addtag, ctag and lptag with
        // the current time as the date.
        if ("Y" == uri.getQueryParameter("isTrackCode")) {
            setCampaignInfo(
                uri.getQueryParameter("src"),
                uri.getQueryParameter("spec"),
                uri.getQueryParameter("addtag"),
                uri.getQueryParameter("ctag"),
                uri.getQueryParameter("lptag"),
                CalendarUtil.formatNow("yyyyMMddHHmmss"))

            return true
        } else {
            return false
        }
    }

    override fun setCampaignInfoFromUrl(url: String?): Boolean {
        // Any exception while parsing or handling the URI is swallowed and gives false.
        try {
            val uri = Uri.parse(url)
            return setCampaignInfoFromUrl(uri)
        } catch (e: Exception) {
        }

        return false
    }

    override fun setCampaignInfoIfValidSrc(uri: Uri) {
        val calendar = CalendarUtil.formatNow("yyyyMMddHHmmss")
        val src = uri.getQueryParameter(TrackingKey.SRC.trackingName())

        // A blank src or one equal to "9999" leaves the stored record untouched; otherwise the
        // record is overwritten, ad key and vendor included.
        if (isNotBlank(src) && "9999" != src) {
            setCampaignInfo(
                uri.getQueryParameter(TrackingKey.SRC.trackingName()),
                uri.getQueryParameter(TrackingKey.SPEC.trackingName()),
                uri.getQueryParameter(TrackingKey.ADDTAG.trackingName()),
                uri.getQueryParameter(TrackingKey.CTAG.trackingName()),
                uri.getQueryParameter(TrackingKey.LPTAG.trackingName()),
                calendar,
                uri.getQueryParameter(TrackingKey.AD_KEY.trackingName()),
                uri.getQueryParameter(TrackingKey.AD_VENDOR.trackingName()))
        }
    }

    override fun isCampaignFormat(uri: Uri): Boolean {
        return if (!SchemeUtil.isCoupangScheme(uri)) {
            // Both src and spec must be non-empty; the other tags may be missing.
            false
        } else !(uri.getQueryParameter("src").isNullOrEmpty() || uri.getQueryParameter("spec").isNullOrEmpty())

    }

    @Suppress("UNUSED")
    override fun generateCampaignInfo(src: String?, spec: String?, addtag: String?, ctag: String?, lptag: String?,
                                      date: String?, adKey: String?, adVendor: String?): String {
        return "$src|$spec|$addtag|$ctag|$lptag|$date|$adKey|$adVendor"
    }

    private fun isNotBlank(text: String?): Boolean {
        if (text == null) {
            return false
        }

        // Whitespace-only text counts as blank.
        return !text.trim().isEmpty()

    }

    private fun isCampaignFresh(vo: CampaignVO): Boolean {
        try {
            val calendar = SimpleDateFormat("yyyyMMddHHmmss").parse(vo.date)
            if (calendar != null) {
                val date = calendar.time
                // 하루(86400000ms) 이내인지 확인
                return 86400000L > System.currentTimeMillis() - date
            }
        } catch (e: Exception) {
        }

        return false
    }

    private fun buildQueryParams(vo: CampaignVO, withAndPrefix: Boolean, isEncode: Boolean): StringBuilder {
        val params = StringBuilder()
        // With withAndPrefix false this yields "?src=s&spec=p&addtag=a&ctag=c&lptag=l&itime="
        // followed by the stored date.
        params.append(if (withAndPrefix) "&src=" else "?src=")
            .append(encodeParam(vo.src, isEncode)).append("&spec=")
            .append(encodeParam(vo.spec, isEncode)).append("&addtag=")
            .append(encodeParam(vo.addtag, isEncode)).append("&ctag=")
            .append(encodeParam(vo.ctag, isEncode)).append("&lptag=")
            .append(encodeParam(vo.lptag, isEncode)).append("&itime=")
            .append(encodeParam(vo.date, isEncode))


        return params
    }

    private fun encodeParam(param: String, isEncode: Boolean): String {
        return if (isEncode) {
            // Decoding first stops an already-encoded value from being encoded twice: "a%20b" and
            // "a b" both come out as "a+b". A raw plus sign is decoded to a space first.
            encodeUrl(decodeUrl(param))
        } else {
            param
        }
    }

    private fun decodeUrl(url: String): String {
        try {
            return URLDecoder.decode(url, Charsets.UTF_8.name())
        } catch (e: Exception) {
            // Malformed escapes leave the value as it was, so it is then encoded unchanged.
            return url
        }

    }

    private fun encodeUrl(url: String): String {
        try {
            return URLEncoder.encode(url, Charsets.UTF_8.name())
        } catch (e: Exception) {
            // On an encoding failure the parameter becomes empty text.
            return ""
        }

    }
}
