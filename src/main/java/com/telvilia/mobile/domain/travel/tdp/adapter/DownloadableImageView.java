/*
 * Contract for a view that can be given an image URL to display.
 */
package com.telvilia.mobile.domain.travel.tdp.adapter;

import androidx.annotation.NonNull;

public interface DownloadableImageView {
    void setImage(@NonNull String url);
}
