/*
 * Fluent builder contract for opening an image detail screen: each setter returns the builder so
 * calls chain, and images can be supplied either as URL strings or as Uris. The request code 100
 * is exposed both as an interface constant and on the Companion holder.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.net.Uri;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageDetailRemoteIntentBuilder {
    /**
     * Duplicated as Companion.REQUEST_CODE_POSITION; both must change together or callers reading
     * different copies will disagree.
     */
    int REQUEST_CODE_POSITION = 100;

    // Qualified access avoids a self-reference in the field's own initializer
    @NotNull
    Companion Companion = ImageDetailRemoteIntentBuilder.Companion.instance;

    @NotNull ImageDetailRemoteIntentBuilder closeButtonEnable(boolean closeButtonEnable);
    @NotNull ImageDetailRemoteIntentBuilder dotEnable(boolean dotEnable);
    @NotNull ImageDetailRemoteIntentBuilder imageUrlList(@Nullable List<String> imageUrlList);
    @NotNull ImageDetailRemoteIntentBuilder imageUriList(@Nullable List<? extends Uri> imageUriList);
    @NotNull ImageDetailRemoteIntentBuilder position(int position);
    @NotNull ImageDetailRemoteIntentBuilder isRightCloseButton(boolean isRightCloseButton);
    @NotNull ImageDetailRemoteIntentBuilder blockContribution();

    /**
     * Mirrors a Kotlin companion object; the private constructor makes the static instance the
     * only Companion that can exist.
     */
    public static final class Companion {
        public static final int REQUEST_CODE_POSITION = 100;
        @NotNull
        static final Companion instance = new Companion();

        private Companion() {}
    }
}
