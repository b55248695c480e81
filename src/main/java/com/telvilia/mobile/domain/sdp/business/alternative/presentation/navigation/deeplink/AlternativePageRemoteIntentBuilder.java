/*
 * Declares a chainable builder for the alternative page's intent, extending the shared activity
 * intent builder interface, with setters for a request URL and a title bar style. It also declares
 * two string key constants. Both setters accept null and return the builder so calls can be
 * chained.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.navigation.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlternativePageRemoteIntentBuilder extends ActivityIntentBuilderInterface<AlternativePageRemoteIntentBuilder> {

    @NotNull
    String KEY_REQUEST_URL = "requestUrl";
    @NotNull
    String KEY_TITLE_BAR_STYLE = "titleBarStyle";

    /**
     * This shared instance gives callers a companion-object route to the keys. Its constants copy
     * the interface fields, so both routes yield identical strings.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;

    /**
     * Alternative Page URL을 설정합니다.
     * @param requestUrl Alternative Page URL
     * @return AlternativePageRemoteIntentBuilder
     */
    @NotNull
    AlternativePageRemoteIntentBuilder setRequestUrl(@Nullable String requestUrl);

    /**
     * 타이틀바 Style을 설정 합니다.
     * @param titleBarStyle 타이틀바 Style
     * @return AlternativePageRemoteIntentBuilder
     */
    @NotNull
    AlternativePageRemoteIntentBuilder setTitleBarStyle(@Nullable String titleBarStyle);

    /**
     * The private constructor means INSTANCE is the only Companion that exists.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() { /* No-Operation */ }

        @NotNull
        public static final String KEY_REQUEST_URL = AlternativePageRemoteIntentBuilder.KEY_REQUEST_URL;
        @NotNull
        public static final String KEY_TITLE_BAR_STYLE = AlternativePageRemoteIntentBuilder.KEY_TITLE_BAR_STYLE;

    }
}
