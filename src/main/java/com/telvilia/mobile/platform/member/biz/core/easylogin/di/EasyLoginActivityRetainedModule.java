/*
 * Binds six easy-login use case interfaces to their implementations in the activity-retained
 * component. Each @Binds method is abstract and Dagger never calls it; Dagger reads it to learn
 * which implementation to build when the interface is injected. The implementations must therefore
 * be constructible by Dagger, for example through an injectable constructor. Because every binding
 * is @ActivityRetainedScoped, a single instance of each use case lives for the life of the
 * retained component and is shared by all injection points within it.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di;

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.BatchUpdateAccountMarketUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.BatchUpdateAccountMarketUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DecideEasyLoginPageUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DecideEasyLoginPageUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCaseImpl;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(ActivityRetainedComponent.class)
public interface EasyLoginActivityRetainedModule {
    /**
     * The scope annotation means that repeated injections of AutoEasyLoginUseCase within one
     * retained component receive the same object.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    AutoEasyLoginUseCase bindsAutoEasyLoginUseCase(@NotNull AutoEasyLoginUseCaseImpl autoEasyLoginUseCase);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    DecideEasyLoginPageUseCase bindsDecideEasyLoginPageUseCase(@NotNull DecideEasyLoginPageUseCaseImpl decideEasyLoginPageUseCase);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    LoginUseCase bindsLoginUseCase(@NotNull LoginUseCaseImpl loginUseCase);

    @Binds
    @ActivityRetainedScoped
    @NotNull
    LogoutUseCase bindsLogoutUseCase(@NotNull LogoutUseCaseImpl logoutUseCase);

    /**
     * The method name differs in form from the others, but that has no effect, because Dagger goes
     * by the parameter and return types, not by the name.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    BatchUpdateAccountMarketUseCase bindBatchUpdateAccountMarketUseCase(@NotNull BatchUpdateAccountMarketUseCaseImpl batchUpdateAccountMarketUseCase);

    /**
     * To change the implementation of UpdateAutoLoginTargetUseCase, change only the parameter type
     * here. Code that injects the interface needs no change.
     */
    @Binds
    @ActivityRetainedScoped
    @NotNull
    UpdateAutoLoginTargetUseCase bindsUpdateAutoLoginTargetUseCase(@NotNull UpdateAutoLoginTargetUseCaseImpl updateAutoLoginTargetUseCase);
}
