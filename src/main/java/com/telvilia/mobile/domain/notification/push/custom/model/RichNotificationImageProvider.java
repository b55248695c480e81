/*
 * Lets callers fetch an image result for a URL that may be null; the result may also be null.
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import org.jetbrains.annotations.Nullable;

public interface RichNotificationImageProvider {

    @Nullable
    CustomNotificationImageResult getImage(@Nullable String url);
}
