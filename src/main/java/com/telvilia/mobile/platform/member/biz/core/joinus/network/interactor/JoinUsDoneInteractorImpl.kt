/*
 * Fetches the sign-up completion image by posting four string parameters to the join-image URL
 * through JoinUsApi, subscribing on the io scheduler and delivering on the ui scheduler. The
 * single disposable field holds the in-flight request, so starting a new fetch or calling cancel
 * ends the previous one. A response carrying a SignUpVO goes to onSuccess; any other outcome
 * reaches onFailed as a string.
 */
package com.telvilia.mobile.platform.member.biz.core.joinus.network.interactor

import com.telvilia.mobile.platform.member.biz.core.joinus.model.dto.SignUpVO
import com.telvilia.mobile.platform.member.biz.core.joinus.network.api.JoinUsApi
import com.telvilia.mobile.platform.member.network.MemberNetwork
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.network.NetworkResponseAction
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.service.impl.core.UrlProvider

import io.reactivex.rxjava3.disposables.Disposable

internal class JoinUsDoneInteractorImpl(private val joinUsApi: JoinUsApi = MemberNetwork.createService(JoinUsApi::class.java),
                                        private val schedulersProvider: SchedulersProvider = AppSchedulerProvider(),
                                        private val urlProvider: UrlProvider
) : JoinUsDoneInteractor {

    /**
     * Null until the first fetch; afterwards it holds the latest subscription only.
     */
    private var disposable: Disposable? = null

    /**
     * Also used by the presenter's cancelRequest; it does nothing before any fetch has started.
     */
    override fun cancel() {
        disposable?.dispose()
    }

    override fun getMainImage(fraud: String, language : String, agreeCollect : String , agreeMarketing : String, onSuccess: (SignUpVO) -> Unit, onFailed: (String) -> Unit) {
        val paramMap = HashMap<String, String>()
        paramMap["fraud"] = fraud
        paramMap["language"] = language
        paramMap["agreeCollect"] = agreeCollect
        paramMap["agreeMarketing"] = agreeMarketing

        // A still-running earlier fetch is disposed so that only the newest request can invoke its
        // callbacks.
        disposable?.let {
            if(it.isDisposed) null else it
        }?.dispose()

        disposable = (joinUsApi.getMainImage(urlProvider.getJoinImageUrl(), paramMap)
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribeWith(NetworkResponseAction({ onMainImageResponse(it, onSuccess, onFailed) },
                { s, networkResponse -> onMainImageError(onFailed, s, networkResponse) })))
    }

    private fun onMainImageResponse(networkResponse: NetworkResponse<*>, onSuccess: (SignUpVO) -> Unit, onFailed: (String) -> Unit) {
         (networkResponse.rData as SignUpVO?)?.let {
             onSuccess.invoke(it)
         } ?: onFailed.invoke(networkResponse.rMessage.orEmpty())
    }

    private fun onMainImageError(onFailed: (String) -> Unit, s: String?, networkResponse: NetworkResponse<*>?) {
        // Only the error string is forwarded, as an empty string when null; the response object is
        // not used.
        onFailed.invoke(s.orEmpty())
    }
}
