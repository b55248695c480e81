/*
 * Declares a chainable builder for the map screen at the /map_fragment path, which
 * SearchIntentLinkInfo.MAP_FRAGMENT also names. It takes a coordinate, a title, a keyword, an int
 * pin value and an option to block contribution. Every setter returns the builder so calls can be
 * chained.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AppLink URL
 * /map_fragment
 */
public interface MapFragmentRemoteIntentBuilder extends ActivityIntentBuilderInterface<MapFragmentRemoteIntentBuilder> {

    @NotNull
    MapFragmentRemoteIntentBuilder lat(double lat);

    @NotNull
    MapFragmentRemoteIntentBuilder lng(double lng);

    @NotNull
    MapFragmentRemoteIntentBuilder title(@Nullable String title);

    @NotNull
    MapFragmentRemoteIntentBuilder keyword(@Nullable String keyword);

    @NotNull
    MapFragmentRemoteIntentBuilder pinRes(int pinRes);

    /**
     * Takes no argument; calling it is the whole setting.
     */
    @NotNull
    MapFragmentRemoteIntentBuilder blockContribution();


    /**
     * The default coordinate pair is declared here and again in Companion with the same literals,
     * so edit both copies together.
     */
    double DEFAULT_LATITUDE  = 36.659305;
    double DEFAULT_LONGITUDE = 127.922778;

    @NotNull
    Companion companion = Companion.instance;

    final class Companion {
        static final Companion instance = new Companion();
        public static final double DEFAULT_LATITUDE  = 36.659305;
        public static final double DEFAULT_LONGITUDE = 127.922778;

        private Companion() { }
    }

}
