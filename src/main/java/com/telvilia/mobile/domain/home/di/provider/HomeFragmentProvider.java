/*
 * Declares how a Fragment is built for a home section and start type. Both inputs may be null, and
 * the result must not be.
 */
package com.telvilia.mobile.domain.home.di.provider;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.HomeSectionVO;
import com.telvilia.mobile.domain.home.presentation.model.StartType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeFragmentProvider {
    /**
     * Implementations must return a Fragment even when both arguments are null.
     */
    @NotNull
    Fragment get(@Nullable HomeSectionVO homeSectionVO, @Nullable StartType startType);

    public static final class DefaultImpls {
    }
}
