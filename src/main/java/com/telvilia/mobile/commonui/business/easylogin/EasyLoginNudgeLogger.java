/*
 * Contract for logging nudge impressions, clicks and closes. It also exposes nullable domain, page
 * name and source type properties, each with a setter.
 */
package com.telvilia.mobile.commonui.business.easylogin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EasyLoginNudgeLogger {
    @Nullable
    String getDomain();

    @Nullable
    String getPageName();

    @Nullable
    String getSourceType();

    /**
     * Takes a non-null action string; logClose has the same shape for closes.
     */
    void logClick(@NotNull String clickAction);

    void logClose(@NotNull String closeAction);

    void logImpression();

    void setDomain(@Nullable String p0);

    void setPageName(@Nullable String p0);

    void setSourceType(@Nullable String p0);
}
