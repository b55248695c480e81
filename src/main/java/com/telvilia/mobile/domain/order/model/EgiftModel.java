/*
 * Holds e-gift recipient input for the KAKAO or SMS notice type, reports whether the chosen type's
 * inputs are verified, and builds a request map from them. The verified flags are set from
 * outside; isVerify() only reads them.
 */
package com.telvilia.mobile.domain.order.model;

import android.text.TextUtils;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.HashMap;

public class EgiftModel implements Serializable, VO {

    public static final String NOTICE_TYPE_KAKAO = "KAKAO";
    public static final String NOTICE_TYPE_SMS = "SMS";

    public String noticeType;
    public String kakaoName;
    public String smsName;
    public String phone = "";
    public String userMessage = "";
    public boolean isKakaoNameVerified;
    public boolean isSmsNameVerified;
    public boolean isPhoneVerified;

    public boolean isInit = false;

    /**
     * True only for KAKAO with isKakaoNameVerified, or for SMS with both isSmsNameVerified and
     * isPhoneVerified; a null, empty or other type gives false.
     */
    public boolean isVerify(){
        if(!TextUtils.isEmpty(noticeType)){
            if(NOTICE_TYPE_KAKAO.equals(noticeType)){
                if(isKakaoNameVerified){
                    return true;
                }
            }else if(NOTICE_TYPE_SMS.equals(noticeType)){
                if(isSmsNameVerified && isPhoneVerified){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null for any type other than KAKAO or SMS. Otherwise it returns name, noticeType,
     * phone and userMessage, with the name trimmed; for SMS with smsName " abc " the name is
     * "abc". isInit becomes true even when null is returned.
     */
    public HashMap<String, Object> toHash(){
        HashMap<String, Object> param = new HashMap<>();
        isInit = true;
        if(NOTICE_TYPE_KAKAO.equals(noticeType)){
            if(!TextUtils.isEmpty(kakaoName)){
                param.put("name", kakaoName.trim());
            }else{
                param.put("name", "");
            }
        }else if(NOTICE_TYPE_SMS.equals(noticeType)){
            if(!TextUtils.isEmpty(smsName)){
                param.put("name", smsName.trim());
            }else{
                param.put("name", "");
            }
        }else{
            return null;
        }
        param.put("noticeType", noticeType);
        param.put("phone", phone);
        param.put("userMessage", userMessage);
        return param;
    }

}
