/*
 * Lets the host app set how the action bar looks: logo and button images, title style, height and
 * margins, each as a nullable Integer.
 */
package com.telvilia.mobile.payment.configuration;

import org.jetbrains.annotations.Nullable;

public interface ICustomActionbarProvider {

    /**
     * Every getter here may return null, and the interface gives no defaults of its own.
     */
    @Nullable
    Integer getLogoImageRes();

    @Nullable
    Integer getLeftButtionImageRes();

    @Nullable
    Integer getRightButtonImageRes();

    @Nullable
    Integer getTitleStyle();

    @Nullable
    Integer getActionbarHeight();

    @Nullable
    Integer getActionbarMarginStart();

    @Nullable
    Integer getActionbarMarginEnd();

    @Nullable
    Integer getActionbarTitleGoneMarginStart();

    @Nullable
    Integer getActionbarTitleMarginStart();
}
