/*
 * Control contract for a countdown: set and read its maximum duration, then start, cancel or
 * resume it.
 */
package com.telvilia.mobile.domain.cart.util;

public interface CountDownControl {
    void setMaxTimeMillis(long maxTimeMillis);

    long getMaxTimeMillis();

    void start();

    void cancel();

    void resume();
}
