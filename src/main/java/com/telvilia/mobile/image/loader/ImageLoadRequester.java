package com.telvilia.mobile.image.loader;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method returns a non-null ImageOption builder. load accepts null, but an empty string, not
 * null, requests an empty image; preload requires a non-null url. For a resource load, from
 * switches the source to a url.
 */
public interface ImageLoadRequester {
    /**
     * Load by image with url.
     *
     * @param from url from from loading. To load an empty image, enter an empty string instead of null
     * @return a builder for loading the image. Use the {@link ImageOption#from(String)} to change the source.
     */
    @NotNull
    ImageOption load(@Nullable String from);

    /**
     * Load by image with url
     *
     * @param from url from from loading. To load an empty image, enter an empty string instead of null
     * @param fixPreload fix preload url
     * @return a build for loading the image. Use the {@link ImageOption#from(String)} to change the source.
     */
    @NotNull
    ImageOption load(@Nullable String from, boolean fixPreload);

    /**
     * Load by image resource
     *
     * @param from the resource id for loaded image.
     * @return a build for loading the image. Use the {@link ImageOption#from(String)} to change the source to url.
     */
    @NotNull
    ImageOption load(@DrawableRes int from);

    /**
     * Preload image with url.
     *
     * @param from url from preloading
     * @param fixPreload fix preload url
     * @return a builder
     */
    @NotNull ImageOption preload(@NotNull String from, int width, int height, boolean fixPreload);
}
