/*
 * Declares a provider that returns the system language configuration as a non-null string.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network;

import org.jetbrains.annotations.NotNull;

public interface LanguageConfigurationProvider {
    @NotNull
    String getSystemLanguageConfiguration();
}
