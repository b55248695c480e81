/*
 * Classifies a URL, which may be null, with two boolean checks that implementations define.
 */
package com.telvilia.mobile.platform.member.init.configuration;

import org.jetbrains.annotations.Nullable;

public interface NetworkProvider {
   boolean isOtherWebPage(@Nullable String url);

   boolean isCoupangDomain(@Nullable String url);
}
