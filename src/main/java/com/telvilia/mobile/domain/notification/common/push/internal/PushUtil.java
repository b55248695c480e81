/*
 * Turns a push message's string parameter map into a CoupangPushVO and answers two questions about
 * that map: whether silent mode is on, and whether type, data and msg are all present. The methods
 * are static and share no state. hasRequiredFields can be checked before buildPushVO, but only
 * buildPushVO parses the type as a number.
 */
package com.telvilia.mobile.domain.notification.common.push.internal;

import com.telvilia.mobile.domain.notification.common.model.CoupangPushVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class PushUtil {

    /**
     * Silent mode is on only when the silentMode value matches the string "true"; any other value,
     * or an absent key, gives false.
     */
    public static boolean isSilentMode(Map<String, String> param) {
        return StringUtil.isEqual(param.get("silentMode"), "true");
    }

    public static CoupangPushVO buildPushVO(Map<String, String> param) {
        CoupangPushVO pushVO = new CoupangPushVO();
        // A missing or empty type falls back to "1". Any other non-numeric value, such as "abc",
        // makes Integer.parseInt throw NumberFormatException out of this method.
        pushVO.setType(Integer.parseInt(StringUtil.defaultIfEmpty(param.get("type"), "1")));
        // Most string fields are passed through nullToEmpty, so an absent key becomes an empty
        // string in the VO.
        pushVO.setData(StringUtil.nullToEmpty(param.get("data")));
        pushVO.setMsg(StringUtil.nullToEmpty(param.get("msg")));
        pushVO.setTitle(StringUtil.nullToEmpty(param.get("title")));
        pushVO.setSeq(StringUtil.nullToEmpty(param.get("scheduleSeq")));
        pushVO.setUsePushImage(StringUtil.nullToEmpty(param.get("usePushImage")));
        pushVO.setPushImageUrl(StringUtil.nullToEmpty(param.get("pushImageUrl")));
        pushVO.setLargeIconUrl(StringUtil.nullToEmpty(param.get("largeIconUrl")));
        pushVO.setPushReg(StringUtil.nullToEmpty(param.get("pushReg")));
        // These five fields are copied as they are, so each stays null when its key is absent,
        // unlike the fields around them.
        pushVO.setPopupType(param.get("popupType"));
        pushVO.setPopupImageUrl(param.get("popupImageUrl"));
        pushVO.setMemberSrl(param.get("memberSrl"));
        pushVO.setRecvConfirm(param.get("recvConfirm"));
        pushVO.setNotificationId(param.get("notificationId"));
        pushVO.setSrc(StringUtil.nullToEmpty(param.get("src")));
        pushVO.setSpec(StringUtil.nullToEmpty(param.get("spec")));
        pushVO.setAddtag(StringUtil.nullToEmpty(param.get("addtag")));
        pushVO.setCtag(StringUtil.nullToEmpty(param.get("ctag")));
        pushVO.setLptag(StringUtil.nullToEmpty(param.get("lptag")));
        pushVO.setMessageId(StringUtil.nullToEmpty(param.get("messageId")));
        pushVO.setFormName(StringUtil.nullToEmpty(param.get("formName")));
        // The map key is "wiselog" while the field is WiselogFlag; renaming either side requires
        // changing this line.
        pushVO.setWiselogFlag(StringUtil.nullToEmpty(param.get("wiselog")));
        pushVO.setChannelId(StringUtil.nullToEmpty(param.get("channelId")));
        return pushVO;
    }

    /**
     * 푸시 파라미터에서  필수 파라미터값이 모두 존재하는지 검사한다.
     *
     * @return 필수 파라미터 모두 존재하면 true 반환
     */
    public static boolean hasRequiredFields(Map<String, String> param) {
        // All three values must be non-empty. Passing this check does not ensure that type is
        // numeric, so buildPushVO can still throw afterwards.
        return StringUtil.isNotEmpty(param.get("type"))
                && StringUtil.isNotEmpty(param.get("data"))
                && StringUtil.isNotEmpty(param.get("msg"));
    }
}
