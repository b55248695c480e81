/*
 * Declares the ad query parameter keys twice: once as interface constants, and again inside a
 * Companion singleton that is reachable through COMPANION. Both sets hold identical string values,
 * so a key renamed in one place must also be renamed in the other. Otherwise callers that read the
 * keys through different paths stop agreeing.
 */
package com.telvilia.mobile.domain.advertising.util;

import org.jetbrains.annotations.NotNull;

public interface AdUriExtensions {
    /**
     * Ads에서 사용하는 쿼리 파라미터 목록!
     * <p>
     * 동일한 기능을 하는 쿼리 키는 여기에서 상수로 관리합니다!
     */
    @NotNull
    String QUERY_CLICK_EVENT_ID = "clickEventId";
    @NotNull
    String QUERY_DCO_TEMPLATE_ID = "templateId";
    @NotNull
    String QUERY_SUB_PLACEMENT = "koreSubPlacement";
    @NotNull
    String QUERY_KORE_PLACEMENT = "korePlacement";
    @NotNull
    String QUERY_IMAGE_MODES = "imageModes";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    final class Companion{
        @NotNull
        public static final String QUERY_CLICK_EVENT_ID = "clickEventId";
        @NotNull
        public static final String QUERY_DCO_TEMPLATE_ID = "templateId";
        @NotNull
        public static final String QUERY_IMAGE_MODES = "imageModes";
        @NotNull
        public static final String QUERY_KORE_PLACEMENT = "korePlacement";
        @NotNull
        public static final String QUERY_SUB_PLACEMENT = "koreSubPlacement";

        private Companion(){

        }

        /**
         * Single shared instance, and the private constructor keeps other code from creating more.
         */
        static final Companion INSTANCE = new Companion();
    }
}
