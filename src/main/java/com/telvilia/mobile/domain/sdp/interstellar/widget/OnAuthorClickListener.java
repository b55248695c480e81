/*
 * Callback for an author click, given the URL to open.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import androidx.annotation.NonNull;

public interface OnAuthorClickListener {
    void onAuthorClick(@NonNull String url);
}
