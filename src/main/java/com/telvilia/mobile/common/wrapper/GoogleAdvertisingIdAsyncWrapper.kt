/*
 * Holds two RxJava consumers that forward an advertising ID lookup to a callback: success passes
 * the received AdInfo on, and any error is reported as a null callback.
 */
package com.telvilia.mobile.common.wrapper

import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper.AdInfo
import io.reactivex.rxjava3.functions.Consumer

class GoogleAdvertisingIdAsyncWrapper {

    /**
     * 광고 ID정보 얻기 성공
     */
    private class AdvertisingIdSuccess(val callback: (AdInfo?) -> Unit) : Consumer<AdInfo> {
        override fun accept(result: AdInfo) {
            callback(result)
        }
    }

    /**
     * 광고 ID정보 얻기 실패
     */
    private class AdvertisingIdError(val callback: (AdInfo?) -> Unit) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            callback(null)
        }
    }
}
