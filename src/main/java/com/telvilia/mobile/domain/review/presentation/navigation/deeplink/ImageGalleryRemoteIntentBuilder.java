/*
 * Builds the intent that opens the media gallery from the IMAGE_GALLERY deep link. newBuilder
 * creates an IntentBuilder whose defaults come from its field initializers, and callers chain
 * setters that each return the same builder. configureIntent then copies every field into the
 * intent under fixed keys, so any field left unset is still sent with its default. The
 * contribution flag is the exception: it goes through a ContributionIntentProvider rather than an
 * extra.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO;

public class ImageGalleryRemoteIntentBuilder {
    /**
     * Sent as "columnCount" unless setColumnCount replaces it.
     */
    public static final int DEFAULT_COLUMN_NUM = 3;
    /**
     * Sent as -1 under both "maxItemSize" and "maxVideoItemSize" when their setters are not
     * called; no other value is checked here.
     */
    public static final int DEFAULT_MAX_ITEM_SIZE = -1;

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.IMAGE_GALLERY.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private int columnCount = DEFAULT_COLUMN_NUM;
        private boolean contribution;
        private int maxItemSize = DEFAULT_MAX_ITEM_SIZE;
        private MediaType mediaType = MediaType.IMAGE;
        private AttachmentDisclaimerVO disclaimer;
        private ReviewProductVO product;
        private boolean newGallery = false;
        private CommentTemplateVO commentTemplate;
        /**
         * Boxed so it can stay null. Because an Integer argument matches putExtra's Serializable
         * overload before any unboxing, an unset rating arrives as a null extra instead of
         * throwing.
         */
        Integer rating;
        private boolean launchCamera = false;
        private int maxVideoItemSize = DEFAULT_MAX_ITEM_SIZE;

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // Hands the contribution flag to addProvider as a ContributionIntentProvider instead
            // of putting it as an extra.
            addProvider(new ContributionIntentProvider(contribution));
            intent.putExtra("columnCount", columnCount);
            intent.putExtra("maxItemSize", maxItemSize);
            intent.putExtra("mediaType", mediaType);
            intent.putExtra("disclaimer", disclaimer);
            intent.putExtra("product", product);
            // The template uses the upper-case key WRITE_REVIEW_TEMPLATE, unlike the camel-case
            // keys around it, so the reading side must use exactly that key.
            intent.putExtra("WRITE_REVIEW_TEMPLATE", commentTemplate);
            intent.putExtra("rating", rating);
            // The two boolean fields go under is-prefixed keys (isNewGallery, isLaunchCamera) that
            // differ from their field and setter names.
            intent.putExtra("isNewGallery", newGallery);
            intent.putExtra("isLaunchCamera", launchCamera);
            intent.putExtra("maxVideoItemSize", maxVideoItemSize);
        }

        public IntentBuilder setColumnCount(int columnCount) {
            this.columnCount = columnCount;
            return this;
        }

        public IntentBuilder setDisclaimer(AttachmentDisclaimerVO disclaimer) {
            this.disclaimer = disclaimer;
            return this;
        }

        public IntentBuilder setLaunchCamera(boolean launchCamera) {
            this.launchCamera = launchCamera;
            return this;
        }

        public IntentBuilder setNewGallery(boolean newGallery) {
            this.newGallery = newGallery;
            return this;
        }

        public IntentBuilder setMaxItemSize(int maxItemSize) {
            this.maxItemSize = maxItemSize;
            return this;
        }

        public IntentBuilder setMaxVideoItemSize(int maxVideoItemSize) {
            this.maxVideoItemSize = maxVideoItemSize;
            return this;
        }

        /**
         * A null argument replaces the IMAGE default and is sent as null.
         */
        public IntentBuilder setMediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public IntentBuilder setProduct(ReviewProductVO product) {
            this.product = product;
            return this;
        }

        /**
         * Takes a primitive int, so once it has been called the rating on this builder cannot be
         * set back to null.
         */
        public IntentBuilder setRating(int rating) {
            this.rating = rating;
            return this;
        }

        public IntentBuilder setCommentTemplate(CommentTemplateVO commentTemplate) {
            this.commentTemplate = commentTemplate;
            return this;
        }
    }
}
