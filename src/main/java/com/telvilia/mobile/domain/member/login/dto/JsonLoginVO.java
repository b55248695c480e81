/*
 * Login response object that carries id, token, session, name, member and url fields alongside the
 * result code and message inherited from JsonBase; it has plain getters and setters with no
 * validation, and toString renders the inherited result fields followed by every field of its own.
 */
package com.telvilia.mobile.domain.member.login.dto;

import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonLoginVO extends JsonBase implements VO {
    private String id;
    private String accessToken;
    private String accessTokenSecret;
    private String sessionKey;
    private String updateToken;
    private String name;
    private String memberSrl;
    /**
     * Stays false unless setAdultFlag is called with true, so an object that never receives the
     * flag reads as false.
     */
    private boolean adultFlag = false;
    private String url;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessTokenSecret() {
        return accessTokenSecret;
    }

    public void setAccessTokenSecret(String accessTokenSecret) {
        this.accessTokenSecret = accessTokenSecret;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getUpdateToken() {
        return updateToken;
    }

    public void setUpdateToken(String updateToken) {
        this.updateToken = updateToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemberSrl() {
        return memberSrl;
    }

    public void setMemberSrl(String memberSrl) {
        this.memberSrl = memberSrl;
    }

    public boolean isAdultFlag() {
        return adultFlag;
    }

    public void setAdultFlag(boolean adultFlag) {
        this.adultFlag = adultFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Output begins with rMessage and rCode from JsonBase, then lists id, the access token, its
     * secret, session key and update token values, name, memberSrl, adultFlag and url, each
     * printed as is, with null fields shown as the text null.
     */
    @Override
    public String toString() {
        return "jsonLogin [rMessage=" + getrMessage() + ", rCode=" + getrCode()
                + ", id=" + id + ", accessToken=" + accessToken
                + ", accessTokenSecret=" + accessTokenSecret + ", sessionKey="
                + sessionKey + ", updateToken=" + updateToken + ", name="
                + name + ", memberSrl=" + memberSrl + ", adultFlag="
                + adultFlag +", url="+ url +"]";
    }
}
