package com.telvilia.mobile.commonui.web;

/**
 * Result strings for a permission request; only these two values exist.
 */
public class WebRequestPermissionResultCode {

    private WebRequestPermissionResultCode() {
    }

    /**
     * 요청하신 권한이 부여되었습니다
     */
    public static final String SUCCEEDED = "succeeded";
    /**
     * 권한 설정에 실패했습니다.
     */
    public static final String ERROR = "error";
}
