/*
 * Catch-all SchemeAction that accepts every Uri and does nothing in either handle step. Its
 * dispatch therefore only parses the theme and the organic flag.
 */
package com.telvilia.mobile.common.landing.scheme;

import android.content.Context;
import android.net.Uri;

public class EmptySchemeAction extends SchemeAction {
    @Override
    public boolean accepts(Uri uri) {
        return true;
    }

    @Override
    protected void handleUri(Uri uri) {
    }

    @Override
    protected void handleContext(Context context) {

    }
}
