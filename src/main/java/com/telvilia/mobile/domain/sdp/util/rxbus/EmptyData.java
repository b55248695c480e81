/*
 * Payload for keys with no data. INSTANCE is its only object.
 */
package com.telvilia.mobile.domain.sdp.util.rxbus;

public class EmptyData {

    protected static final EmptyData INSTANCE = new EmptyData();

    private EmptyData() {
    }
}
