/*
 * Binds a TTI image profile to an ImageView. setupRecyclableProfile returns a non-null profile
 * even for a null URL, and updateProfileAfterDownloadComplete takes that profile and the view.
 */
package com.telvilia.mobile.common.tti;

import android.widget.ImageView;

import com.telvilia.mobile.tti.metrics.Profile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageProfileManager {
    @NotNull
    Profile.Image setupRecyclableProfile(@Nullable String imageUrl, @NotNull ImageView image);

    void updateProfileAfterDownloadComplete(@NotNull Profile.Image profile, @NotNull ImageView image);
}
