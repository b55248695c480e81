package com.telvilia.mobile.foundation.util.net;

/**
 * Clock abstraction with two readings in long form: a relative time and a UTC time.
 */
public interface RelativeTimeProvider {
    long getTime();

    long getUtcTime();
}
