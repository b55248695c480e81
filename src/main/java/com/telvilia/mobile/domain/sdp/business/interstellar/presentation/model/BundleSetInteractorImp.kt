/*
 * Sends bundle-set requests through an injected network client and turns each JSON reply into a
 * success or failure callback. Every method follows the same path: it disposes the previous
 * subscription, builds a POST for a given reply type, subscribes, and then sends the reply's data
 * to the success callback, or a server error message or stream error to the failure callback. All
 * five methods share one disposable, so starting any request stops delivery of the one before it,
 * whatever its kind. The reply classes expose their parsed payload as rData.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonSdpRestockVO

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BundleSetInteractorImp constructor(private val network: CoupangNetwork) : BundleSetInteractor {

    /**
     * Holds only the latest request's subscription. Each request method disposes it and then
     * overwrites it, and nothing here resets it to null after a request finishes.
     */
    private var disposable: Disposable? = null

    /**
     * The index is not sent with the request. It is only echoed back to the success callback, and
     * the failure callback receives no index.
     */
    override fun requestBundleSetList(requestUri: String,
                                      dto: BundleProductPostDTO?,
                                      index: Int,
                                      callback: BundleSetInteractor.BundleSetListCallback?) {
        // Disposing here means a still-pending earlier request of any type never reaches its
        // callback. For example, calling requestBundleSetList and then requestBundleSetSelect in
        // quick succession leaves only the select callback to fire.
        disposable?.dispose()

        // The reply is parsed as JsonBundleSetListApiDTO and dto is sent as the body, which may be
        // null. Single.fromObservable takes the one item the observable emits and signals an error
        // if it emits none or more than one.
        val singleRequester = Single.fromObservable(network.post(requestUri, JsonBundleSetListApiDTO::class.java)
                .body(dto).extras(null).flag(true).toObservable())


        disposable = singleRequester
                .S(Schedulers.d())
                .G(AndroidSchedulers.c())
                .subscribe(
                        { jsonResponse ->
                            if (jsonResponse.isSuccess) {
                                // A successful response without data is reported as an empty bundle set
                                jsonResponse.rData?.also {
                                    callback?.onBundleSetListSuccess(it, index)
                                } ?: let {
                                    callback?.onBundleSetListSuccess(BundleSetVO(), index)
                                }
                            } else {
                                // A reply the server marks unsuccessful becomes a Throwable
                                // carrying its message, so callers handle it through the same
                                // failure callback as a stream error.
                                callback?.onBundleSetListFail(Throwable(jsonResponse.getrMessage()))
                            }
                        }
                ) {
                    // Any error raised by the request stream arrives here unchanged.
                    callback?.onBundleSetListFail(it)
                }

    }

    /**
     * Posts dto for the option list and passes the parsed BundleOptionListVO to the callback.
     */
    override fun requestBundleSetOptionList(requestUri: String, dto: BundleProductPostDTO?, callback: BundleSetInteractor.BundleSetOptionListCallback?) {

        disposable?.dispose()

        val singleRequester = Single.fromObservable(network.post(requestUri, JsonBundleOptionListApiDTO::class.java)
                .body(dto).extras(null).flag(true).toObservable())

        disposable = singleRequester
                .S(Schedulers.d())
                .G(AndroidSchedulers.c())
                .subscribe(
                        { jsonResponse ->
                            if (jsonResponse.isSuccess) {

                                jsonResponse.rData?.also {
                                    callback?.onBundleSetOptionListSuccess(it)
                                } ?: let {
                                    // Unlike the list request, a successful reply without data
                                    // counts as a failure with a null Throwable, so the fail
                                    // callback must accept null.
                                    callback?.onBundleSetOptionListFail(null)
                                }

                            } else {
                                callback?.onBundleSetOptionListFail(Throwable(jsonResponse.getrMessage()))
                            }
                        }
                ) {
                    callback?.onBundleSetOptionListFail(it)
                }

    }

    /**
     * Sends no body, so everything the restock request needs must already be in requestUri. The
     * data is read through JsonSdpRestockVO's rdata property.
     */
    override fun requestBundleSetOptionRestock(requestUri: String, callback: BundleSetInteractor.BundleSetOptionOosRestockCallback?) {

        disposable?.dispose()

        val singleRequester = Single.fromObservable(network.post(requestUri, JsonSdpRestockVO::class.java)
                .body(null).extras(null).flag(true).toObservable())

        disposable = singleRequester
                .S(Schedulers.d())
                .G(AndroidSchedulers.c())
                .subscribe(
                        { jsonResponse ->
                            if (jsonResponse.isSuccess) {

                                jsonResponse.rdata?.also {
                                    callback?.onBundleSetOptionOosRestockSuccess(it)
                                } ?: let {
                                    callback?.onBundleSetOptionOosRestockFail(null)
                                }

                            } else {
                                callback?.onBundleSetOptionOosRestockFail(Throwable(jsonResponse.getrMessage()))
                            }
                        }
                ) {
                    callback?.onBundleSetOptionOosRestockFail(it)
                }

    }

    /**
     * Posts a quantity change and returns the resulting BundleSetHandleBarInfoVO. A successful
     * reply with no data is reported as a failure with null, as in the option-list path.
     */
    override fun requestBundleSetQuantityChange(requestUri: String, dto: BundleProductPostDTO?, callback: BundleSetInteractor.BundleSetQuantityChangeCallback?) {
        disposable?.dispose()

        val singleRequester = Single.fromObservable(network.post(requestUri, JsonBundleQuantityChangeApiDTO::class.java)
                .body(dto).extras(null).flag(true).toObservable())

        disposable = singleRequester
                .S(Schedulers.d())
                .G(AndroidSchedulers.c())
                .subscribe(
                        { jsonResponse ->
                            if (jsonResponse.isSuccess) {

                                jsonResponse.rData?.also {
                                    callback?.onBundleSetQuantityChangeSuccess(it)
                                } ?: let {
                                    callback?.onBundleSetQuantityChangeFail(null)
                                }

                            } else {
                                callback?.onBundleSetQuantityChangeFail(Throwable(jsonResponse.getrMessage()))
                            }
                        }
                ) {
                    callback?.onBundleSetQuantityChangeFail(it)
                }
    }

    /**
     * Reuses the bundle-set list reply type. It passes bundleListItem back on every outcome (data,
     * missing data, server error or stream error) so the caller can match each reply to its item.
     */
    override fun requestBundleSetSelect(requestUri: String, dto: BundleProductPostDTO?, bundleListItem: BundleSetListItem.BundleListItemVO, callback: BundleSetInteractor.BundleSetItemSelectCallback?) {
        disposable?.dispose()

        val singleRequester = Single.fromObservable(network.post(requestUri, JsonBundleSetListApiDTO::class.java)
                .body(dto)
                .extras(null)
                .flag(true)
                .toObservable())

        disposable = singleRequester
                .S(Schedulers.d())
                .G(AndroidSchedulers.c())
                .subscribe(
                        { jsonResponse ->
                            if (jsonResponse.isSuccess) {
                                jsonResponse.rData?.also {
                                    callback?.onBundleSetItemSelectSuccess(it, bundleListItem)
                                } ?: let {
                                    callback?.onBundleSetItemsSelectFail(null, bundleListItem)
                                }
                            } else {
                                callback?.onBundleSetItemsSelectFail(Throwable(jsonResponse.getrMessage()), bundleListItem)
                            }
                        }
                ) {
                    callback?.onBundleSetItemsSelectFail(it, bundleListItem)
                }
    }
}
