/*
 * Converts an optional Android Bundle into a MyCoupangArgumentDTO by reading a popup flag and two
 * URL strings.
 */
package com.telvilia.mobile.domain.mycoupang.util;

import android.os.Bundle;

import com.telvilia.mobile.domain.mycoupang.model.MyCoupangArgumentDTO;

public class MyCoupangModelUtil {

    public static MyCoupangArgumentDTO fromBundle(Bundle bundle) {

        // A null bundle yields a DTO from the no-argument constructor instead of failing.
        if (bundle == null) {
            return new MyCoupangArgumentDTO();
        }

        // Per Bundle's defaults, missing keys give false for isPopUp and null for both URLs.
        boolean isPopUp = bundle.getBoolean("isPopUp");
        String url = bundle.getString("url");
        String webUrl = bundle.getString("web_url");
        return new MyCoupangArgumentDTO(isPopUp, url, webUrl);
    }
}
