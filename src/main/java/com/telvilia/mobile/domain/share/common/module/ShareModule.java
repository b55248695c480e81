/*
 * Holds the key for registering and looking up the share model provider.
 */
package com.telvilia.mobile.domain.share.common.module;

public class ShareModule {
    public static final Class<ShareModelProvider> SHARE_MODEL_PROVIDER = ShareModelProvider.class;

    private ShareModule(){}
}
