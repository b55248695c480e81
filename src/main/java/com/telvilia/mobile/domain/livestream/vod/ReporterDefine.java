/*
 * Constants for reporting a seek, namely the event code and its text description. They are held on
 * a singleton whose private constructor prevents any other instance.
 */
package com.telvilia.mobile.domain.livestream.vod;

import org.jetbrains.annotations.NotNull;

public final class ReporterDefine {

    @NotNull
    public static final String EVENT_DESC_SEEK = "seek_to";

    @NotNull
    public static final ReporterDefine INSTANCE = new ReporterDefine();
    public static final int PLAY_EVT_APP_SEEK_TO = 30001;

    private ReporterDefine() {
    }
}
