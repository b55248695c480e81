/*
 * String status values for reporting a permission request's outcome.
 */
package com.telvilia.mobile.domain.webview.common;

public class WebRequestPermissionResultCode {
    public static final String SUCCEEDED="succeeded";
    public static final String ERROR="error";
}
