/*
 * Declares a timing logger with start and end calls for API loads per Placement, for image loads
 * and for view creation, plus setters for an item count and logging identifiers keyed by
 * indexedKey. The Companion nests the Placement enum and mirrors the page-name constants.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.content.Context;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdTtiLogger {
    /**
     * Each start method has an end counterpart that takes the same parameter types.
     */
    void startApi(@NotNull Companion.Placement placement);
    void endApi(@NotNull Companion.Placement placement);
    void startImage(@NotNull String context, @NotNull String indexedKey);
    void endImage(@NotNull String context, @NotNull String indexedKey);
    void startViewCreation(@NotNull String indexedKey);
    void endViewCreation(@NotNull String indexedKey);
    void setItemCount(@NotNull String indexedKey, int size);
    void setLoggingInfo(@NotNull Context context, @NotNull String indexedKey, @Nullable String registeredId, @Nullable String sdid, @Nullable String pvid, @Nullable String invenUnitId);

    String GW = "gw";
    String SDP = "sdp";

    /**
     * The single Companion object; its private constructor allows no other instance.
     */
    @NotNull
    Companion Companion = AdTtiLogger.Companion.instance;

    final class Companion {
        static final AdTtiLogger.Companion instance = new Companion();

        public static final String GW = AdTtiLogger.GW;
        public static final String SDP = AdTtiLogger.SDP;

        /**
         * Each placement pairs a page name with a placement id string. GW_CAROUSEL and
         * SDP_TOP_BANNER take their page name from the constants above, while UNKNOWN uses
         * "unknown" and "-1".
         */
        public enum Placement {
            GW_CAROUSEL(GW, "13"),
            SDP_TOP_BANNER(SDP, "55"),
            UNKNOWN("unknown", "-1");

            @NotNull
            private final String pageName;

            @NotNull
            private final String placementId;

            @NotNull
            public String getPageName() {
                return pageName;
            }

            @NotNull
            public String getPlacementId() {
                return placementId;
            }

            Placement(@NotNull String pageName, @NotNull String placementId) {
                this.pageName = pageName;
                this.placementId = placementId;
            }

            /**
             * Built once from values() when the enum loads, giving an immutable list in
             * declaration order: GW_CAROUSEL, SDP_TOP_BANNER, UNKNOWN.
             */
            private static final EnumEntries<Placement> ENTRIES = EnumEntriesKt.enumEntries(values());

            public static EnumEntries<Placement> getEntries() {
                return ENTRIES;
            }
        }

        private Companion() { }
    }
}
