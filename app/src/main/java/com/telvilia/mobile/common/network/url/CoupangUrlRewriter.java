package com.telvilia.mobile.common.network.url;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.UrlRewriter;

public class CoupangUrlRewriter implements UrlRewriter {
    private final CoupangNetwork network;

    public CoupangUrlRewriter(CoupangNetwork network) {
        this.network = network;
    }

    // Relative paths are prefixed with the base API URL; absolute URLs pass through unchanged.
    @Override
    public String rewrite(String url, boolean isDeepLink) {
        // The prefix test also matches "https". Null comes back as null, and isDeepLink has no
        // effect. Example: "/v3/ablist" becomes getBaseApiUrl() + "/v3/ablist".
        return (url == null || url.startsWith("http")) ? url : this.network.getBaseApiUrl() + url;
    }
}
