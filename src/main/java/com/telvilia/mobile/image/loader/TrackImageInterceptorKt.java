/*
 * Holds a single long constant, MAX_IMAGE_HEADER_COUNT, equal to 1024 times 1024.
 */
package com.telvilia.mobile.image.loader;

public final class TrackImageInterceptorKt {
    /**
     * 1MB
     */
    public static final long MAX_IMAGE_HEADER_COUNT = 1048576L;
}
