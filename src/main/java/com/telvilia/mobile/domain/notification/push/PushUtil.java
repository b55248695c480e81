/*
 * Turns the string map of a received push payload into a value object and answers two yes/no
 * checks on it: whether silent mode is on and whether the required keys are present. The parse
 * method copies each key into a fresh object and wraps most string fields in
 * StringUtil.nullToEmpty. It also calls the two banner parsers, which turn JSON array strings into
 * lists. No state is kept between calls, and each method reads only the map passed to it.
 */
package com.telvilia.mobile.domain.notification.push;

import com.telvilia.mobile.domain.notification.interfaces.model.CoupangPushVO;
import com.telvilia.mobile.domain.notification.interfaces.model.ExpandedBannerVO;
import com.telvilia.mobile.domain.notification.interfaces.model.ShrunkBannerVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushUtil {

    /**
     * Compares the raw silentMode value against "true" with StringUtil.isEqual, so a missing key
     * passes null into that comparison. A value that is not a String makes the cast throw
     * ClassCastException.
     */
    public static boolean isSilentMode(Map data) {
        return StringUtil.isEqual((String) data.get("silentMode"), "true");
    }

    /**
     * Reads shrunkBannerAttributes as a JSON array of objects and builds one banner per element,
     * defaulting any missing field to an empty string. Null or empty input gives an empty list. A
     * JSONException is printed and stops the loop, but banners built before the bad element stay
     * in the returned list; for example [{"title":"a"},5] yields one banner.
     */
    private static List<ShrunkBannerVO> parseShrunkBanners(Map data) {
        List<ShrunkBannerVO> list = new ArrayList<>();
        String jsonString = (String) data.get("shrunkBannerAttributes");
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONArray array = new JSONArray(jsonString);
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject obj = array.getJSONObject(i);
                    // The argument order is title, message, imageUrl, landingUrl, which differs
                    // from the expanded banner constructor below.
                    list.add(new ShrunkBannerVO(
                            obj.optString("title", ""),
                            obj.optString("message", ""),
                            obj.optString("imageUrl", ""),
                            obj.optString("landingUrl", "")
                    ));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Uses the same scheme as parseShrunkBanners for the expandedBannerAttributes key, adds an
     * imageLabel field, and handles empty, null and malformed input the same way.
     */
    private static List<ExpandedBannerVO> parseExpandedBanners(Map data) {
        List<ExpandedBannerVO> list = new ArrayList<>();
        String jsonString = (String) data.get("expandedBannerAttributes");
        if (jsonString != null && !jsonString.isEmpty()) {
            try {
                JSONArray array = new JSONArray(jsonString);
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject obj = array.getJSONObject(i);
                    // The order here is imageUrl, landingUrl, title, message, imageLabel and must
                    // match the ExpandedBannerVO constructor.
                    list.add(new ExpandedBannerVO(
                            obj.optString("imageUrl", ""),
                            obj.optString("landingUrl", ""),
                            obj.optString("title", ""),
                            obj.optString("message", ""),
                            obj.optString("imageLabel", "")
                    ));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * The type value goes through StringUtil.valueOrDefault with "1" as the default and is then
     * parsed. A non-numeric type such as "abc" therefore throws NumberFormatException out of this
     * method.
     */
    public static CoupangPushVO parseCoupangPush(Map data) {
        CoupangPushVO vo = new CoupangPushVO();
        vo.setType(Integer.parseInt(StringUtil.valueOrDefault((String) data.get("type"), "1")));
        vo.setData(StringUtil.nullToEmpty((String) data.get("data")));
        vo.setMsg(StringUtil.nullToEmpty((String) data.get("msg")));
        vo.setTitle(StringUtil.nullToEmpty((String) data.get("title")));

        // The map key scheduleSeq is stored through setSeq.
        vo.setSeq(StringUtil.nullToEmpty((String) data.get("scheduleSeq")));
        vo.setUsePushImage(StringUtil.nullToEmpty((String) data.get("usePushImage")));
        vo.setPushImageUrl(StringUtil.nullToEmpty((String) data.get("pushImageUrl")));

        vo.setLargeIconUrl(StringUtil.nullToEmpty((String) data.get("largeIconUrl")));

        vo.setPushReg(StringUtil.nullToEmpty((String) data.get("pushReg")));
        // popupType through notificationId, apart from the two banner lists, are passed raw
        // without nullToEmpty, so a missing key reaches its setter as null.
        vo.setPopupType((String) data.get("popupType"));
        vo.setPopupImageUrl((String) data.get("popupImageUrl"));

        vo.setRichPushType((String) data.get("richPushType"));
        vo.setRichPushData((String) data.get("richPushData"));
        vo.setShrunkBannerAttributes(parseShrunkBanners(data));
        vo.setExpandedBannerAttributes(parseExpandedBanners(data));
        vo.setMemberSrl((String) data.get("memberSrl"));
        vo.setRecvConfirm((String) data.get("recvConfirm"));
        vo.setNotificationId((String) data.get("notificationId"));

        vo.setSrc(StringUtil.nullToEmpty((String) data.get("src")));
        vo.setSpec(StringUtil.nullToEmpty((String) data.get("spec")));
        vo.setAddtag(StringUtil.nullToEmpty((String) data.get("addtag")));
        vo.setCtag(StringUtil.nullToEmpty((String) data.get("ctag")));
        vo.setLptag(StringUtil.nullToEmpty((String) data.get("lptag")));

        vo.setMessageId(StringUtil.nullToEmpty((String) data.get("messageId")));
        vo.setFormName(StringUtil.nullToEmpty((String) data.get("formName")));
        vo.setWiselogFlag(StringUtil.nullToEmpty((String) data.get("wiselog")));
        vo.setChannelId(StringUtil.nullToEmpty((String) data.get("channelId")));

        return vo;
    }

    /**
     * Requires non-empty type, data and msg as judged by StringUtil.isNotEmpty. It does not check
     * that type is numeric, so a map that passes here can still make the parse method throw in
     * Integer.parseInt.
     */
    public static boolean isValidPushMessage(Map data) {
        return StringUtil.isNotEmpty((String) data.get("type"))
                && StringUtil.isNotEmpty((String) data.get("data"))
                && StringUtil.isNotEmpty((String) data.get("msg"));
    }
}
