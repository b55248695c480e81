/*
 * Declares a provider of the system language configuration, always as a non-null string.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network;

import org.jetbrains.annotations.NotNull;

public interface CacheLanguageConfigurationProvider {
    @NotNull
    String getSystemLanguageConfiguration();
}
