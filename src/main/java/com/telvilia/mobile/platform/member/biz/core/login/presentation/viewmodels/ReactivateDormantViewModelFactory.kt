/*
 * Builds ReactivateDormantViewModel with its whole dependency chain wired by hand. A remote data
 * source over the network service and a response handler is wrapped in a repository. That
 * repository goes into the use case together with an account repository, a login status
 * synchronizer and a completion callback taken from Member. Any other requested class is rejected.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.platform.member.biz.core.login.data.LoginStatusSynchronizerImpl
import com.telvilia.mobile.platform.member.biz.core.login.data.MemberInformationRepositoryImpl
import com.telvilia.mobile.platform.member.biz.core.login.data.ReactivateDormantRemoteDataSourceImpl
import com.telvilia.mobile.platform.member.biz.core.login.data.ReactivateDormantRepositoryImpl
import com.telvilia.mobile.platform.member.biz.core.login.data.ReactivateDormantResponseHandler
import com.telvilia.mobile.platform.member.biz.core.login.domain.ReactivateDormantUseCaseImpl
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.api.MemberApi
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl

class ReactivateDormantViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ReactivateDormantViewModel or any supertype of it. Each call
        // builds a fresh object graph, apart from the reused LoginStatusSubjectImpl.instance and
        // the values read from Member.
        if(modelClass.isAssignableFrom(ReactivateDormantViewModel::class.java)) {
            // The unchecked cast to T holds because the check above proves T is a supertype of the
            // constructed class.
            return ReactivateDormantViewModel(
                reactivateDormantUseCase = ReactivateDormantUseCaseImpl(
                    reactivateDormantRepository = ReactivateDormantRepositoryImpl(
                        ReactivateDormantRemoteDataSourceImpl(
                            MemberNetwork.createService(MemberApi::class.java) as MemberApi,
                            ReactivateDormantResponseHandler()
                        )
                    ),
                    accountRepository = MemberInformationRepositoryImpl(Member.getMemberLoginHelperValue()),
                    loginStatusSynchronizer = LoginStatusSynchronizerImpl(loginStatusSubject = LoginStatusSubjectImpl.instance),
                    onComplete = Member.sendSystemPushSettingsToServer
                )
            ) as T
        }
        // Reached for every class that fails the check, so asking this factory for an unrelated
        // ViewModel fails at creation time.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
