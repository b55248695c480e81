/*
 * Builds a full image address by putting a CDN base URI from NetworkSharedPref in front of a
 * relative path, using the high- or low-quality base according to the flag.
 */
package com.telvilia.mobile.application.image;

import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.image.loader.CdnUriProvider;

public class SharedPrefsCdnUriProvider implements CdnUriProvider {
    @Override
    public String buildUri(String uri, boolean isHighQuality) {
        StringBuilder cdnLink = new StringBuilder();
        // Anything starting with "http", including "https", is returned as given; otherwise no
        // separator is added, so "a.jpg" becomes the base immediately followed by "a.jpg". A null
        // uri throws NullPointerException here.
        if (!uri.startsWith("http")) {
            if (isHighQuality) {
                cdnLink.append(NetworkSharedPref.getHighQualityCdnUri());
            } else {
                cdnLink.append(NetworkSharedPref.getLowQualityCdnUri());
            }
        }
        cdnLink.append(uri);
        return cdnLink.toString();
    }
}
