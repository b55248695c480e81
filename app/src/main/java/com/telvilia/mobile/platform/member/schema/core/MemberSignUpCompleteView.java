package com.telvilia.mobile.platform.member.schema.core;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Page view log, id 1648, version 4. Unlike the click logs it uses logCategory "view" and logType
 * "page", on page "sign_up_complete".
 */
public final class MemberSignUpCompleteView implements SchemaModel {
    /**
     * @mandatory O
     * @type string
     * @description 로그 id
     */
    private final String id = "1648";
    /**
     * @mandatory O
     * @type string
     * @description 로그 버전 체계
     */
    private final String version = "4";
    /**
     * @mandatory O
     * @type string
     * @description 도메인
     */
    private final String domain = "member";
    /**
     * @mandatory O
     * @type string
     * @description 로그 카테고리
     */
    private final String logCategory = "view";
    /**
     * @mandatory O
     * @type string
     * @description 로그타입 PAGE
     */
    private final String logType = "page";
    /**
     * @mandatory O
     * @type string
     * @description 페이지 명
     */
    private final String pageName = "sign_up_complete";
    /**
     * @mandatory O
     * @type string
     * @description 클릭한 엘리먼트 식별자
     */
    private String eventName;
    /**
     * @mandatory O
     * @type string
     * @description 회원가입 호출 페이지 명
     */
    private String source;
    /**
     * @mandatory O
     * @type string
     * @description 회원가입한 계정 종류
     */
    private String accountType;
    /**
     * @mandatory O
     * @type string
     * @description 로그인 또는 회원가입후 돌아갈 페이지
     */
    private String sourceType;
    /**
     * @mandatory O
     * @type string
     * @description 로그인 화면 방문 키값
     */
    private String loginVisitKey;
    /**
     * @mandatory O
     * @type string
     * @description 사용자의 단말기에 설정되어 있는 system language name
     */
    private String systemLanguage;

    private final Map mandatoryParams = new HashMap();

    private final Map extraParams = new HashMap();

    public static final class Builder {
        private String eventName;
        private String source;
        private String accountType;
        private String sourceType;
        private String loginVisitKey;
        private String systemLanguage;

        /**
         * This builder has no addExtra, so extras stays empty and getExtra() returns an empty map.
         */
        private Map extras = new HashMap();

        /**
         * 로그인 또는 회원가입후 돌아갈 페이지 Builder
         */
        public MemberSignUpCompleteView.Builder setSourceType(String sourceType){
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 사용자의 단말기에 설정되어 있는 system language name Builder
         */
        public MemberSignUpCompleteView.Builder setSystemLanguage(String systemLanguage){
            this.systemLanguage = systemLanguage;
            return this;
        }


        public MemberSignUpCompleteView build(){
            return new MemberSignUpCompleteView(this);
        }

    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * All six variable fields are copied from the builder. Any field the builder never set stays
     * null.
     */
    private MemberSignUpCompleteView(Builder builder) {
        this.eventName = builder.eventName;
        this.source = builder.source;
        this.accountType = builder.accountType;
        this.sourceType = builder.sourceType;
        this.loginVisitKey = builder.loginVisitKey;
        this.systemLanguage = builder.systemLanguage;
        extraParams.putAll(builder.extras);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public Map getMandatory() {
        // Ten keys on every call, with null values kept as null. The same shared map is refilled
        // and returned without copying.
        mandatoryParams.put("domain", domain);
        mandatoryParams.put("logCategory", logCategory);
        mandatoryParams.put("logType", logType);
        mandatoryParams.put("pageName", pageName);
        mandatoryParams.put("eventName", eventName);
        mandatoryParams.put("source", source);
        mandatoryParams.put("accountType", accountType);
        mandatoryParams.put("sourceType", sourceType);
        mandatoryParams.put("loginVisitKey", loginVisitKey);
        mandatoryParams.put("systemLanguage", systemLanguage);
        return mandatoryParams;
    }

    @Override
    public Map getExtra() {
        return extraParams;
    }
}
