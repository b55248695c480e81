/*
 * Holds the FbiModelProvider class object as a shared public constant.
 */
package com.telvilia.mobile.domain.fbi.common.module;

public class FbiModule {
    public final static Class<FbiModelProvider> FBI_MODEL_PROVIDER = FbiModelProvider.class;
}
