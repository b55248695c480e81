/*
 * Stores a campaign record as one pipe-joined string through CampaignSharedPref and reads it back
 * as a CampaignVO or as a query-string fragment. Writing runs setCampaignInfoFromUrl, then
 * setCampaignInfo, then joinFields, then the store. Reading runs getCampaignVO, then
 * loadCampaignVO, then isCampaignValid, and getCampaignParams turns the result into parameters
 * through buildParams and encodeParam. The stored string is the only shared state, and its date
 * field, written in CAMPAIGN_TIME_FORMAT, decides whether a record is still valid. The read and
 * URL paths catch exceptions and return null, "" or false instead of throwing.
 */
package com.telvilia.mobile.common.logger.util;

import android.net.Uri;

import com.telvilia.mobile.common.dto.logging.CampaignVO;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.internal.sharedpref.CampaignSharedPref;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.CalendarUtil;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

public class CampaignLogHelper {
    /**
     * A 14-digit pattern from year to second, used both to stamp link-based records and to parse
     * them in isCampaignValid.
     */
    public static final String CAMPAIGN_TIME_FORMAT = "yyyyMMddHHmmss";

    /**
     * Joins the eight fields with '|' in fixed order. StringBuilder writes a null argument as the
     * text "null", so joinFields("a","b",null,...) gives "a|b|null|...". A '|' inside a field
     * would shift every later field when read back.
     */
    public static String joinFields(String src, String spec, String addtag, String ctag,
                                    String lptag, String date, String pickType, String vendorId) {
        StringBuilder builder = new StringBuilder();
        builder.append(src).append("|")
                .append(spec).append("|")
                .append(addtag).append("|")
                .append(ctag).append("|")
                .append(lptag).append("|")
                .append(date).append("|")
                .append(pickType).append("|")
                .append(vendorId);
        return builder.toString();
    }

    /**
     * Rebuilds a CampaignVO from only the first six stored fields; pickType and vendorId, stored
     * seventh and eighth, are not read.
     */
    private static CampaignVO loadCampaignVO() {
        String str = CampaignSharedPref.getCampaignInfo();
        if (StringUtil.isNotEmpty(str)) {
            try {
                // split drops trailing empty strings, so "a|b|c|d|e|" yields five elements.
                // array[5] then throws, and the catch turns that into null.
                String[] array = str.split("\\|");
                CampaignVO vo = new CampaignVO();
                vo.setSrc(array[0]);
                vo.setSpec(array[1]);
                vo.setAddtag(array[2]);
                vo.setCtag(array[3]);
                vo.setLptag(array[4]);
                vo.setDate(array[5]);
                return vo;
            } catch (Exception e) {
                // return null if we catch any exception here
            }
        }
        return null;
    }

    /**
     * Defaults to a leading '&' and no URL encoding.
     */
    public static String getCampaignParams() {
        return getCampaignParams(true, false);
    }

    /**
     * Returns "" rather than null when getCampaignVO finds no valid campaign.
     */
    public static String getCampaignParams(boolean human, boolean encode) {
        CampaignVO vo = getCampaignVO();
        return vo != null ? buildParams(vo, human, encode).toString() : "";
    }

    public static CampaignVO getCampaignVO() {
        try {
            CampaignVO vo = loadCampaignVO();
            // An empty or unparsable record gives null and stays in storage; only a parsed record
            // that fails the age check is cleared.
            if (vo != null && isCampaignValid(vo)) {
                L.debug("CampaignLogHelper", "getCampaignVO :: " + vo.toString());
                return vo;
            } else {
                // delete invalid campaign info
                if (vo != null) {
                    CampaignSharedPref.clearCampaignInfo();
                    L.info("CampaignLogHelper", "the campaign has been deleted!!");
                }
            }
        } catch (Exception e) {
            // return null if we catch any exception here
        }
        return null;
    }

    /**
     * Decoding first keeps an already encoded value from being encoded twice: "a%20b" decodes to
     * "a b" and re-encodes to "a+b", not "a%2520b". A decode failure keeps the raw value, and an
     * encode failure yields "".
     */
    private static String encodeParam(String param, boolean encode) {
        if (encode) {
            try {
                param = URLDecoder.decode(param, "UTF-8");
            } catch (Exception e) {
                // keep the value as it is
            }
            try {
                param = URLEncoder.encode(param, "UTF-8");
            } catch (Exception e) {
                param = "";
            }
        }
        return param;
    }

    // a campaign stays valid for one day
    private static boolean isCampaignValid(CampaignVO vo) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(CAMPAIGN_TIME_FORMAT);
            // A date that is null or doesn't match the pattern makes parse throw, so the record
            // counts as invalid.
            long time = format.parse(vo.getDate()).getTime();
            // The limit is 86,400,000 ms, which is 24 hours. A record stamped 23 hours ago
            // (82,800,000 ms) passes and one stamped 25 hours ago fails. A future date gives a
            // negative difference and passes.
            return 86400000L > (System.currentTimeMillis() - time);
        } catch (Exception e) {
            // return false if we catch any exception here
        }

        return false;
    }

    /**
     * human picks the leading separator, '&' when true and '?' when false, and itime carries the
     * stored date. With encode off the result reads "&src=a&spec=b&addtag=c&ctag=d&lptag=e&itime="
     * followed by the date.
     */
    private static StringBuilder buildParams(CampaignVO vo, boolean human, boolean encode) {
        StringBuilder builder = new StringBuilder();
        builder.append(human ? "&" : "?").append("src=").append(encodeParam(vo.getSrc(), encode))
                .append("&spec=").append(encodeParam(vo.getSpec(), encode))
                .append("&addtag=").append(encodeParam(vo.getAddtag(), encode))
                .append("&ctag=").append(encodeParam(vo.getCtag(), encode))
                .append("&lptag=").append(encodeParam(vo.getLptag(), encode))
                .append("&itime=").append(encodeParam(vo.getDate(), encode));
        return builder;
    }

    public static void setCampaignInfo(String src, String spec, String addtag, String ctag,
                                       String lptag, String date, String pickType, String vendorId) {
        String campaignInfo = joinFields(src, spec, addtag, ctag, lptag, date, pickType, vendorId);
        L.debug("CampaignLogHelper", "setCampaignInfo :: " + campaignInfo);
        // Overwrites any earlier record, and the date passed in becomes the start of the 24-hour
        // window that isCampaignValid checks.
        CampaignSharedPref.setCampaignInfo(campaignInfo);
    }

    public static boolean setCampaignInfoFromUrl(Uri uri) {
        if (!SchemeUtil.isAppScheme(uri)) {
            return false; // 앱 스키마일 때만 처리
        }
        if (!StringUtil.isEqual(uri.getQueryParameter("isTrackCode"), "Y")) {
            return false; // isTrackCode 가 Y일때만 처리
        }

        // The current time is stamped as the date, so a link-based campaign stays valid for 24
        // hours from when it is handled. pickType and vendorId are passed as null and end up
        // stored as the text "null".
        setCampaignInfo(uri.getQueryParameter("src"),
                uri.getQueryParameter("spec"),
                uri.getQueryParameter("addtag"),
                uri.getQueryParameter("ctag"),
                uri.getQueryParameter("lptag"),
                CalendarUtil.formatNow(CAMPAIGN_TIME_FORMAT),
                null, null);
        return true;
    }

    /**
     * Any exception while parsing or storing, including one from Uri.parse, yields false.
     */
    public static boolean setCampaignInfoFromUrl(String scheme) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(scheme);
            result = setCampaignInfoFromUrl(uri);
        } catch (Exception e) {
            // return false if we catch any exception here
        }
        return result;
    }
}
