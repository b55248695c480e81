/*
 * The class cannot be instantiated: its only constructor is private and throws IllegalAccessError.
 */
package com.telvilia.mobile.domain.order.util;

/**
 * 쿠키 관련 유틸
 */
public class CookieUtil {
    private CookieUtil() {
        throw new IllegalAccessError("CookieUtil class");
    }
}
