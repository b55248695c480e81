/*
 * Hilt module for the activity component whose companion object creates ReviewSearchStream
 * instances for the product review list.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewSearchStream;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(ActivityComponent.class)
public interface ProductReviewListActivityModule {

    /**
     * As an interface field this is implicitly public static final and always refers to the single
     * Companion instance.
     */
    @NotNull
    Companion companion = Companion.INSTANCE;

    final class Companion {

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

        /**
         * Returns a new ReviewSearchStream on every call; the factory that calls it records
         * activity scope in its metadata.
         */
        public final ReviewSearchStream createReviewSearchStream() {
            return new ReviewSearchStream();
        }
    }

}
