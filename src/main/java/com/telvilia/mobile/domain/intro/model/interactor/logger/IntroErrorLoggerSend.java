/*
 * Sends logger events for the intro's reload and error view. setFailureInfo stores the current
 * URL, the failing URL with its query removed, and the error description. Each of the four log
 * methods builds its own schema event from those three fields and sends it through FluentLogger.
 * setFailureInfo must run first, or the events carry null values.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.intro.schema.ReloadDialogCloseButtonClick;
import com.telvilia.mobile.domain.intro.schema.ReloadViewGoWebButtonClick;
import com.telvilia.mobile.domain.intro.schema.ReloadViewImpression;
import com.telvilia.mobile.domain.intro.schema.ReloadViewRefreshButtonClick;

import java.net.URI;

public class IntroErrorLoggerSend implements IntroErrorLogger {
    private String currentUrl;
    private String failingUrl;
    private String errorDescription;

    @Override
    public void logImpression() {
        // Every log method follows the same pattern. The current URL goes in a typed field, and
        // the failing URL and description travel as extras under "failingURLString" and
        // "errorDescription".
        ReloadViewImpression impression = ReloadViewImpression.newBuilder()
                .setCurrentUrl(currentUrl)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(impression).send();
    }

    @Override
    public void logGoWebButtonClick() {
        ReloadViewGoWebButtonClick click = ReloadViewGoWebButtonClick.newBuilder()
                .setCurrentUrl(currentUrl)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void logRefreshButtonClick() {
        ReloadViewRefreshButtonClick click = ReloadViewRefreshButtonClick.newBuilder()
                .setCurrentUrl(currentUrl)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void logDialogCloseClick() {
        ReloadDialogCloseButtonClick click = ReloadDialogCloseButtonClick.newBuilder()
                .setCurrentUrl(currentUrl)
                .putExtra("failingURLString", failingUrl)
                .putExtra("errorDescription", errorDescription)
                .build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void setFailureInfo(String currentUrl, String failingUrl, String errorDescription) {
        this.currentUrl = currentUrl;
        // Only the failing URL is sanitized; currentUrl is stored as given.
        this.failingUrl = sanitizeUrl(failingUrl);
        this.errorDescription = errorDescription;
    }

    // Drops the query part of the url; returns the input unchanged if it can't be parsed.
    private String sanitizeUrl(String url) {
        // Any exception, including the NullPointerException from a null url or a
        // URISyntaxException, skips the assignment below, so the input comes back unchanged.
        try {
            URI uri = new URI(url);
            // Rebuilds the URI from its parts with the query set to null, so a URL ending in
            // "?id=7#top" keeps "#top" but loses "?id=7". getPath and getFragment return decoded
            // text, which this constructor quotes again where needed.
            uri = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), null, uri.getFragment());
            url = uri.toString();
        } catch (Exception e) {
            // do nothing
        }

        return url;
    }
}
