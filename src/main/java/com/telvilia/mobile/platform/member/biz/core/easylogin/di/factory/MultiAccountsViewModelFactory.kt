/*
 * Builds MultiAccountsViewModel from dependencies that Hilt injects into this factory. The use
 * cases, member cache, logger and V2 use case are kept as fields and handed unchanged to the view
 * model's constructor each time create runs. Every created view model gets its own new
 * SavedStateHandle and SchedulerProvider, while the injected dependencies are shared. A request
 * for any class the view model cannot be assigned to throws IllegalArgumentException.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.di.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginBannerUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginCheckBannerUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LoginUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.UpdateAutoLoginTargetUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.MultiAccountsViewModel
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase

import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

/**
 * Scoped to the fragment component, so every view model this factory creates within one fragment
 * receives the same injected instances.
 */
@FragmentScoped
internal class MultiAccountsViewModelFactory @Inject constructor(private val getAccountsUseCase: GetAccountsUseCase,
                                             private val deleteAccountUseCase: DeleteAccountUseCase,
                                             private val updateAutoLoginTargetUseCase: UpdateAutoLoginTargetUseCase,
                                             private val loginUseCase: LoginUseCase,
                                             private val logoutUseCase: LogoutUseCase,
                                             private val memberCache: MemberInfoCache,
                                             private val easyLoginLogger: EasyLoginLogger,
                                             private val getEasyLoginBannerUseCase: EasyLoginBannerUseCase,
                                             private val easyLoginCheckBannerUseCase: EasyLoginCheckBannerUseCase,
                                             private val easyLoginV2UseCase: EasyLoginV2UseCase) : ViewModelProvider.Factory {
    /**
     * Because of the isAssignableFrom test, a request for MultiAccountsViewModel or any of its
     * supertypes passes. For example, ViewModel::class.java is accepted and still yields a
     * MultiAccountsViewModel, which the unchecked cast returns as T.
     */
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(MultiAccountsViewModel::class.java)) {
            // Arguments are positional and must follow the constructor's parameter order. The
            // SavedStateHandle is built empty, so no saved values or fragment arguments reach the
            // view model through this path.
            MultiAccountsViewModel(SavedStateHandle(), SchedulerProvider(), getAccountsUseCase, deleteAccountUseCase, updateAutoLoginTargetUseCase, loginUseCase, logoutUseCase, memberCache, easyLoginLogger, getEasyLoginBannerUseCase, easyLoginCheckBannerUseCase, easyLoginV2UseCase) as T
        } else throw IllegalArgumentException("Unknown ViewModel class")
    }
}
