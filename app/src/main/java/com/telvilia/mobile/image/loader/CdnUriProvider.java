/*
 * Contract that turns an asset path and a quality flag into a CDN URL string.
 */
package com.telvilia.mobile.image.loader;

import org.jetbrains.annotations.NotNull;

public interface CdnUriProvider {

    @NotNull
    String getCdnUrl(@NotNull String path, boolean quality);
}
