/*
 * Supplies elapsed time as a long through a swappable interface.
 */
package com.telvilia.mobile.image.util;

public interface SystemTimeProvider {
    long elapsedRealtime();
}
