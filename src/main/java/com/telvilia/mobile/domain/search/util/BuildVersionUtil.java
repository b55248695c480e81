package com.telvilia.mobile.domain.search.util;

/**
 * Hiding the version check behind an interface lets tests supply a fixed answer.
 */
public interface BuildVersionUtil {
    /**
     * AndroidP 버전인지 여부 판단하여 반환
     * AndroidP : Build.VERSION_CODES.P
     */
    boolean isAndroidP();
}
