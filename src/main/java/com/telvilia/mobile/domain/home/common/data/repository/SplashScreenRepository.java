/*
 * Declares the splash screen source. canShowSplashAnimation decides whether the animation may show
 * from an optional default TTL. getSplashScreenData returns an Rx Single that emits the splash
 * data. loadSplashScreenData returns a Completable that signals only success or failure. Four file
 * name constants name a PNG and a GIF in a pre pair and a current pair.
 */
package com.telvilia.mobile.domain.home.common.data.repository;

import com.telvilia.mobile.domain.home.common.dto.SplashScreenData;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashScreenRepository {
    /**
     * Interface fields are implicitly public static final, so these names are shared by every
     * implementation. The pre and current names differ only by the "pre_" part.
     */
    @NotNull String PRE_IMAGE_FILE = "ccm_splash_pre_image.png";
    @NotNull String PRE_GIF_FILE = "ccm_splash_pre_image.gif";
    @NotNull String IMAGE_FILE = "ccm_splash_image.png";
    @NotNull String GIF_FILE = "ccm_splash_image.gif";

    /**
     * The boxed Long lets callers pass null when they have no default TTL.
     */
    boolean canShowSplashAnimation(@Nullable Long defaultTtl);

    @NotNull Single<SplashScreenData> getSplashScreenData();

    @NotNull Completable loadSplashScreenData();

    /**
     * Republishes the four file name constants as public static fields of the same names, so they
     * can be read as Companion.X. The private constructor leaves INSTANCE as the only Companion.
     */
    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}

        @NotNull public static final String PRE_IMAGE_FILE = SplashScreenRepository.PRE_IMAGE_FILE;
        @NotNull public static final String PRE_GIF_FILE = SplashScreenRepository.PRE_GIF_FILE;
        @NotNull public static final String IMAGE_FILE = SplashScreenRepository.IMAGE_FILE;
        @NotNull public static final String GIF_FILE = SplashScreenRepository.GIF_FILE;
    }

    /**
     * One shared Companion reference, implicitly public static final like the other interface
     * fields.
     */
    @NotNull SplashScreenRepository.Companion companion = SplashScreenRepository.Companion.INSTANCE;
}
