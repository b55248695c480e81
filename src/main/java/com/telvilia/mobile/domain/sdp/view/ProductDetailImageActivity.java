package com.telvilia.mobile.domain.sdp.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image viewer screen that hosts a title bar and ProductDetailImageFragment. Its arguments arrive
 * through IntentBuilder extras.
 */
public class ProductDetailImageActivity extends MultiFragmentActivity {

    /**
     * Returns an Intent Builder object to create an product detail image activity intent.
     */
    @NonNull
    public static IntentBuilder builder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.product_detail_image_title)));

        NewGnbUtils.setupGnb(this);

        addContentFragment(savedInstanceState, ProductDetailImageFragment.newInstance());
    }

    /**
     * Intent Builder to create a Product Detail Image Activity intent
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {

        @Nullable
        private List<String> imageList;
        @Nullable
        private List<String> thumbnailList;
        /**
         * Defaults to 0, so the first image is shown unless another index is set.
         */
        private int imageIndex = 0;

        /**
         * Populate intent after being created.
         */
        @Override
        protected void populateIntent(@NonNull Intent intent) {
            // Null or empty lists are left out, so the fragment then reads null. The lists are
            // copied because the extra requires an ArrayList.
            if (CollectionUtil.isNotEmpty(imageList)) {
                intent.putStringArrayListExtra(ProductDetailImageFragment.KEY_IMAGE_LIST, new ArrayList<>(imageList));
            }
            if (CollectionUtil.isNotEmpty(thumbnailList)) {
                intent.putStringArrayListExtra(ProductDetailImageFragment.KEY_THUMBNAIL_LIST, new ArrayList<>(thumbnailList));
            }
            // The index is always written, even when no lists were given.
            intent.putExtra(ProductDetailImageFragment.KEY_IMAGE_INDEX, imageIndex);
        }

        /**
         * Get target activity.
         */
        @NonNull
        @Override
        protected Class<?> getTargetClass() {
            return ProductDetailImageActivity.class;
        }

        /**
         * Sets which image is should to be loaded first
         *
         * @param imageIndex to find image in the list
         * @return the IntentBuilder
         */
        @NonNull
        public IntentBuilder setImageIndex(int imageIndex) {
            this.imageIndex = imageIndex;
            return this;
        }

        /**
         * Sets the list of image url
         *
         * @param imageList for setting images
         * @return the IntentBuilder
         */
        @NonNull
        public IntentBuilder setImageList(@Nullable List<String> imageList) {
            this.imageList = imageList;
            return this;
        }

        /**
         * Sets the list of thumbnail image url
         *
         * @param thumbnailList for setting thumbnails
         * @return the IntentBuilder
         */
        @NonNull
        public IntentBuilder setThumbnailList(@Nullable List<String> thumbnailList) {
            this.thumbnailList = thumbnailList;
            return this;
        }
    }
}
