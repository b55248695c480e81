package com.telvilia.mobile.foundation.util;

/**
 * Name value pair.
 */
public interface NameValuePair {
    /**
     * URLEncodedUtils.toQueryString encodes a null value as an empty string.
     */
    String getName();

    String getValue();
}
