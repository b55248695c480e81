/*
 * Hands the Rds MVVM layer its dependencies as a scoped-module proxy: the carousel, product unit
 * cart and countdown repositories, a use-case module and a lifecycle owner.
 */
package com.telvilia.mobile.commonui.rds.mvvm;

import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CarouselRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository;
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.ProductUnitCartRepository;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.RdsUseCasesModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * - Rds MVVM 구성을 위한 Provider 인터페이스
 * </p>
 */
public interface RdsMVVMProvider extends ScopedModule.Proxy {

    @NotNull
    CarouselRepository getCarouselRepository();

    @NotNull
    ProductUnitCartRepository getProductUnitCartRepository();

    @NotNull
    CountDownRepository getCountDownRepository();

    @NotNull
    RdsUseCasesModule getUseCasesModule();

    /**
     * This may return null, so callers must handle the case where no lifecycle owner is available.
     */
    @Nullable
    LifecycleOwner getLifecycleOwner();
}
