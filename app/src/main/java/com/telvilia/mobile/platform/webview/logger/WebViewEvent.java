/*
 * Enumerates web view lifecycle and JavaScript dialog events, each paired with a short lower-case
 * type string returned by getType.
 */
package com.telvilia.mobile.platform.webview.logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WebViewEvent {
    Load("init")
    , PageStarted("start")
    , PageFinished("finish")
    , Error("error")
    , JsAlert("alert")
    , JsConfirm("confirm")

    ;

    /**
     * Built once from values() at class load, so getEntries hands every caller the same list in
     * declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String type;

    WebViewEvent(final String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @NotNull
    public static EnumEntries<WebViewEvent> getEntries() {
        return $ENTRIES;
    }
}
