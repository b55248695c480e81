/*
 * Decides whether a failed WebView load should be retried: checkRetry matches the URL against a
 * fixed path list and records each path that triggers a retry in a lazily created set. clear()
 * empties that set so those paths can retry again.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.webview.webviewrebuild;

import com.telvilia.mobile.domain.webview.common.rebuild.client.RetryHandler;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class RetryHandlerImpl implements RetryHandler {
    private final String[] retryPaths;
    private final Lazy<HashSet<String>> handledPaths;

    public RetryHandlerImpl() {
        super();
        retryPaths = new String[]{"/ssr/mobile/thank-you"};
        handledPaths = LazyKt.lazy(() -> createHandledPathSet());
    }

    private final HashSet<String> getHandledPaths() {
        return (HashSet) this.handledPaths.getValue();
    }

    private static HashSet<String> createHandledPathSet() {
        return new HashSet<>();
    }

    // Allows one retry per listed path when the load fails with error code -11.
    @Override
    public boolean checkRetry(String url, int errCode) {
        if (errCode == -11) {
            String[] paths = this.retryPaths;
            for (String retryPath : paths) {
                // The set is checked before the URL, so after a path is recorded, further failures
                // on it fall through to false until clear() runs; a null url never matches.
                if (!this.getHandledPaths().contains(retryPath) && url != null && StringsKt.a0(url, retryPath, false, 2, (Object) null)) {
                    this.getHandledPaths().add(retryPath);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void clear() {
        this.getHandledPaths().clear();
    }
}
