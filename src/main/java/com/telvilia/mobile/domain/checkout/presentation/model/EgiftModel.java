/*
 * Holds e-gift form state: the delivery channel, a recipient name per channel, phone, message,
 * sender, card styling and per-field verification flags. isVerify decides from the chosen channel
 * whether the entered data counts as verified. toHash flattens the same fields into a String-keyed
 * map. The class is Serializable, so all of these fields are part of its serialized form.
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.StringExtentionsKt;

import java.io.Serializable;
import java.util.HashMap;

public class EgiftModel implements VO, Serializable {

    public static final String NOTICE_TYPE_KAKAO = "KAKAO";
    public static final String NOTICE_TYPE_SMS = "SMS";

    public String noticeType; // 선물 정보를 어디로 보낼 것인지 - 카카오톡/SMS
    public String phone = "";  // 사용자가 입력한 전화번호
    public String kakaoName;  // 카카오 이름
    public String smsName;  // SMS 이름
    public String userMessage = "";  // 선물 메시지
    @Nullable
    public String giftGiverName;  // 보내는 사람
    public boolean isInit = false;
    public boolean isKakaoNameVerified;
    public boolean isSmsNameVerified;
    public boolean isSenderVerified;
    public boolean isPhoneVerified;
    @NonNull
    public String giftImageUrl = "";  // 선물 이미지 URL
    @NonNull
    public String giftBgColor = "";  // 선물 배경 색상 - 카드 / 이미지
    @NonNull
    public String giftCardType = "";  // 선물 카드 타입 - 카드 / 이미지
    @NonNull
    public String fontColor = "";  // 선물 폰트 색상

    /**
     * Only the flags for the selected channel count: NOTICE_TYPE_KAKAO needs just
     * isKakaoNameVerified, and NOTICE_TYPE_SMS needs both isSmsNameVerified and isPhoneVerified. A
     * null, empty or unknown noticeType yields false, and isSenderVerified is never consulted.
     */
    public boolean isVerify() {
        if (!StringExtentionsKt.isNullOrEmpty(noticeType)) {
            if (NOTICE_TYPE_KAKAO.equals(noticeType)) {
                return isKakaoNameVerified;
            } else if (NOTICE_TYPE_SMS.equals(noticeType)) {
                return isSmsNameVerified && isPhoneVerified;
            }
        }
        return false;
    }

    @Nullable
    public HashMap<String, Object> toHash() {
        final HashMap<String, Object> messageMap = new HashMap<>();
        // Sets isInit on every call, even when the channel turns out to be unknown and null is
        // returned.
        isInit = true;
        if (EgiftModel.NOTICE_TYPE_KAKAO.equals(noticeType)) {
            // The name key takes the trimmed name for the chosen channel, so " abc " becomes
            // "abc". A null or empty name is stored as "" rather than being left out.
            if (!StringExtentionsKt.isNullOrEmpty(kakaoName)) {
                messageMap.put("name", kakaoName.trim());
            } else {
                messageMap.put("name", "");
            }
        } else if (EgiftModel.NOTICE_TYPE_SMS.equals(noticeType)) {
            if (!StringExtentionsKt.isNullOrEmpty(smsName)) {
                messageMap.put("name", smsName.trim());
            } else {
                messageMap.put("name", "");
            }
        } else {
            // Any noticeType other than the two constants, including null, returns null instead of
            // a partial map.
            return null;
        }
        messageMap.put("noticeType", noticeType);
        messageMap.put("phone", phone);
        // giftGiverName may be null and is stored as a null value. fontColor is published under
        // the key giftFontColor, not fontColor.
        messageMap.put("giftGiverName", giftGiverName);
        messageMap.put("userMessage", userMessage);
        messageMap.put("giftImageUrl", giftImageUrl);
        messageMap.put("giftBgColor", giftBgColor);
        messageMap.put("giftCardType", giftCardType);
        messageMap.put("giftFontColor", fontColor);
        return messageMap;
    }
}
