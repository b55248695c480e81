/*
 * Builds the image gallery Intent with three layout extras: column count, item limit and media
 * type. Each field starts at a default (3 columns, -1 limit, MediaType.IMAGE) that the chained
 * setters can overwrite. The override of c first hands r a ContributionIntentProvider, then writes
 * the current field values.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.MediaType;

public class ImageGalleryRemoteIntentBuilder {
    /**
     * Public so other code can compare against it; a builder with no setColumnCount call sends
     * "columnCount" as 3.
     */
    public static final int DEFAULT_COLUMN_NUM = 3;
    /**
     * Sent unchanged as "maxItemSize" when setMaxItemSize is never called.
     */
    public static final int DEFAULT_MAX_ITEM_SIZE = -1;

    private ImageGalleryRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.IMAGE_GALLERY.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        private MediaType mediaType = MediaType.IMAGE;
        private int columnCount = DEFAULT_COLUMN_NUM;
        private int maxItemSize = DEFAULT_MAX_ITEM_SIZE;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            // The provider is built from contributionEnabled, whose value is read at the moment c
            // runs.
            r(new ContributionIntentProvider(contributionEnabled));
            intent.putExtra("columnCount", columnCount);
            intent.putExtra("maxItemSize", maxItemSize);
            // setMediaType(null) replaces the IMAGE default, so the extra is then written as null.
            intent.putExtra("mediaType", mediaType);
        }

        public IntentBuilder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public IntentBuilder setMaxItemSize(int maxItemSize) {
            this.maxItemSize = maxItemSize;
            return this;
        }

        public IntentBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }
    }
}
