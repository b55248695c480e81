/*
 * Fetches the lite configuration from a URL read from NetworkSharedPref and hands the result to
 * callbacks. Each fetch first cancels the earlier subscription, then builds the request. It keeps
 * the resulting Disposable so that cancel can stop the fetch.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkSharedPref
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.home.main.dto.JsonLiteConfigurationVO
import com.telvilia.mobile.domain.home.main.dto.LiteConfigurationVO

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LiteConfigurationInteractorImpl(private val network: CoupangNetwork) : LiteConfigurationInteractor {
    private var disposable: Disposable? = null
    private var retryCount = -1

    override fun fetch(onSuccess: (liteConfiguration: LiteConfigurationVO) -> Unit, onFail: () -> Unit) {
        // Disposing the earlier request first stops its callbacks from firing once a new fetch has
        // begun.
        cancel()

        // With no configured URL the method returns without calling either callback.
        val url = NetworkSharedPref.getServiceRequestUris().mainLiteConfig ?: return

        val network = this.network.create(url, JsonLiteConfigurationVO::class.java)
            .headers(NetworkUtil.commonHeaders())
            .readTimeout(10000)
        // A negative retry count, such as the initial -1, skips retry configuration.
        if (retryCount >= 0) {
            network.retry(retryCount)
        }

        // onSuccess runs only for a non-null, successful response whose rData is non-null. A null
        // or unsuccessful response, missing rData or a stream error all call onFail.
        disposable = network.toObservable()
            .u0(Schedulers.b())
            .Z(AndroidSchedulers.mainThread())
            .subscribe(
                { response: JsonLiteConfigurationVO? ->
                    if (response == null || !response.isSuccess) {
                        onFail()
                    } else {
                        val liteConfig = response.rData
                        if (liteConfig != null) {
                            onSuccess(liteConfig)
                        } else {
                            onFail()
                        }
                    }
                },
                { onFail() }
            )
    }

    /**
     * Disposes only a live subscription. The reference is kept, so repeated calls do nothing
     * further.
     */
    override fun cancel() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }
}
