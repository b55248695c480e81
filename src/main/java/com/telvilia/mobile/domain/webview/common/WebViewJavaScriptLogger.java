/*
 * Sends one FluentLogger event per distinct method name. logCurrentMethod reads a method name from
 * the current stack, and logMethodOnce records it in a static set before sending, so each name is
 * sent once while the set lives.
 */
package com.telvilia.mobile.domain.webview.common;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.webview.common.schema.WebviewScriptCall;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashSet;

public class WebViewJavaScriptLogger {
    private static HashSet loggedMethods = new HashSet();

    public static void logCurrentMethod() {
        try {
            // Frame 3 depends on call depth and runtime, so calling logCurrentMethod through
            // another helper changes which name is read; an index past the stack end is caught
            // below.
            String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logMethodOnce(methodName);
        } catch (Exception e) {
            L.d("WebViewJavaScriptLogger", "logJavascriptCall : " + e);
        }
    }

    private static void logMethodOnce(String methodName) {
        if (StringUtil.isNotEmpty(methodName) && !loggedMethods.contains(methodName)) {
            loggedMethods.add(methodName);
            WebviewScriptCall scriptCall = WebviewScriptCall.builder()
                    .setMethodName(methodName)
                    .build();
            FluentLogger.createEventBuilder().withEvent(scriptCall).send();
        }
    }
}
