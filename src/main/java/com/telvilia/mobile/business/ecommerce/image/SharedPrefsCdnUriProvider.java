/*
 * Turns an image path into a full CDN URL by prefixing a base address read from shared
 * preferences. A flag picks the high-quality or low-quality base, and URLs that are already
 * absolute are left untouched.
 */
package com.telvilia.mobile.business.ecommerce.image;

import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.image.loader.CdnUriProvider;

public class SharedPrefsCdnUriProvider implements CdnUriProvider {
    @Override
    public String getCdnUrl(String url, boolean forceHighQuality) {
        StringBuilder destUrl = new StringBuilder();
        // Any value starting with "http", including "https", is returned as is; "img/a.jpg"
        // instead becomes the chosen base followed by "img/a.jpg". A null url throws here.
        if(url.startsWith("http") == false) {
            if (forceHighQuality == true) {
                destUrl.append(NetworkSharedPref.getHighQualityCdnUri());
            } else {
                destUrl.append(NetworkSharedPref.getLowQualityCdnUri());
            }
        }
        destUrl.append(url);
        return destUrl.toString();
    }
}
