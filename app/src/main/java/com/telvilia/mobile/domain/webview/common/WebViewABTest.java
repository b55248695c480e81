/*
 * Exposes one A/B test flag to web view code as a singleton built on ABTestManagerHolder.
 * isSendWebViewErrorLogEnabled looks up the test id stored in SEND_WEB_VIEW_ERROR_LOG and asks the
 * shared manager whether that test is in its B group.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public final class WebViewABTest extends ABTestManagerHolder {
    @NotNull
    public static final WebViewABTest INSTANCE = new WebViewABTest();

    private WebViewABTest() {}

    public final boolean isSendWebViewErrorLogEnabled(){
        return ABTestManagerHolder.Companion.getManager().isB(Info.SEND_WEB_VIEW_ERROR_LOG.getValue().testId);
    }

    public enum Info {
        SEND_WEB_VIEW_ERROR_LOG(new ABTestInfo(24298, ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY));
        private static final EnumEntries<WebViewABTest.Info> $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull private final ABTestInfo value;

        private Info(ABTestInfo value) {
            this.value = value;
            // Each entry writes its own constant name into its ABTestInfo description when the
            // enum is initialised.
            this.getValue().description = this.toString();
        }

        @NotNull
        public final ABTestInfo getValue() {return this.value;
        }

        @NotNull
        public static EnumEntries<WebViewABTest.Info> getEntries() {return $ENTRIES;}
    }
}
