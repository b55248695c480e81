/*
 * Sends the bundle set requests through the app's Network builder and turns each reply into calls
 * on the caller's callback. Each public method disposes the current subscription, posts to the
 * given URI with the common headers and the request object as payload, runs the call on the io
 * scheduler and delivers on the Android main thread. The parsed reply then goes to a matching
 * private handler, which splits three outcomes: a success flag with data, a success flag without
 * data, and a failed flag; stream errors go to a separate handler.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.JsonSdpRestockVO
import com.telvilia.mobile.network.Network

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BundleSetInteractorImp : BundleSetInteractor {

    // Shared by all requests; starting a new request disposes the previous one
    private var disposable: Disposable? = null

    /**
     * Runs on the main thread; page is the value the caller passed to fetchBundleSetList, returned
     * untouched rather than read from the reply.
     */
    private fun handleBundleSetListResponse(
        callback: BundleSetInteractor.BundleSetListCallback?,
        page: Int,
        dto: JsonBundleSetListApiDTO
    ) {
        if (dto.isSuccess) {
            // Unlike the other handlers, missing rData here is reported as success with a
            // default-constructed BundleSetVO. The elvis also runs when the let yields null, which
            // happens only when callback is null, and then the fallback call is a no-op too.
            dto.rData?.let { data ->
                callback?.onSuccess(data, page)
            } ?: callback?.onSuccess(BundleSetVO(), page)
        } else {
            // A failed flag is wrapped into a plain Throwable carrying only the reply's message
            // from getrMessage.
            callback?.onError(Throwable(dto.getrMessage()))
        }
    }

    /**
     * Receives whatever error the request stream emits and passes it through unchanged; the other
     * error handlers follow the same pattern.
     */
    private fun handleBundleSetListError(
        callback: BundleSetInteractor.BundleSetListCallback?,
        e: Throwable
    ) {
        callback?.onError(e)
    }

    private fun handleOptionListResponse(
        callback: BundleSetInteractor.BundleSetOptionListCallback?,
        dto: JsonBundleOptionListApiDTO
    ) {
        if (dto.isSuccess) {
            // A successful reply without data reaches onOptionListError with a null throwable
            // rather than onSuccess.
            dto.rData?.let { data ->
                callback?.onSuccess(data)
            } ?: callback?.onOptionListError(null)
        } else {
            callback?.onOptionListError(Throwable(dto.getrMessage()))
        }
    }

    private fun handleOptionListError(
        callback: BundleSetInteractor.BundleSetOptionListCallback?,
        e: Throwable
    ) {
        callback?.onOptionListError(e)
    }

    /**
     * Reads rdata with a lowercase d, the field of JsonSdpRestockVO, where the other reply types
     * use rData.
     */
    private fun handleOosRestockResponse(
        callback: BundleSetInteractor.BundleSetOptionOosRestockCallback?,
        vo: JsonSdpRestockVO
    ) {
        if (vo.isSuccess) {
            vo.rdata?.let { data ->
                callback?.onSuccess(data)
            } ?: callback?.onError(null)
        } else {
            callback?.onError(Throwable(vo.getrMessage()))
        }
    }

    private fun handleOosRestockError(
        callback: BundleSetInteractor.BundleSetOptionOosRestockCallback?,
        e: Throwable
    ) {
        callback?.onError(e)
    }

    private fun handleQuantityChangeResponse(
        callback: BundleSetInteractor.BundleSetQuantityChangeCallback?,
        dto: JsonBundleQuantityChangeApiDTO
    ) {
        if (dto.isSuccess) {
            // Same rule as the option list: success without data becomes onError(null).
            dto.rData?.let { data ->
                callback?.onSuccess(data)
            } ?: callback?.onError(null)
        } else {
            callback?.onError(Throwable(dto.getrMessage()))
        }
    }

    private fun handleQuantityChangeError(
        callback: BundleSetInteractor.BundleSetQuantityChangeCallback?,
        e: Throwable
    ) {
        callback?.onError(e)
    }

    /**
     * Both branches pass bundleListItem back, including when data is missing and onError gets a
     * null throwable.
     */
    private fun handleItemSelectResponse(
        callback: BundleSetInteractor.BundleSetItemSelectCallback?,
        bundleListItem: BundleSetListItem.BundleListItemVO,
        dto: JsonBundleSetListApiDTO
    ) {
        if (dto.isSuccess) {
            dto.rData?.let { data ->
                callback?.onSuccess(data, bundleListItem)
            } ?: callback?.onError(null, bundleListItem)
        } else {
            callback?.onError(Throwable(dto.getrMessage()), bundleListItem)
        }
    }

    private fun handleItemSelectError(
        callback: BundleSetInteractor.BundleSetItemSelectCallback?,
        bundleListItem: BundleSetListItem.BundleListItemVO,
        e: Throwable
    ) {
        callback?.onError(e, bundleListItem)
    }

    override fun changeQuantity(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        callback: BundleSetInteractor.BundleSetQuantityChangeCallback?
    ) {
        // Because all five methods share this field, a request still running from any of them is
        // dropped here and its callback is never called; only the newest request reports back.
        disposable?.dispose()
        // Single.fromObservable takes the one reply the request observable emits; in RxJava an
        // observable that completes empty surfaces as a NoSuchElementException through the error
        // lambda.
        disposable = Single.fromObservable(
            Network.post(requestUri, JsonBundleQuantityChangeApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dto -> handleQuantityChangeResponse(callback, dto) },
                { e -> handleQuantityChangeError(callback, e) }
            )
    }

    /**
     * Same pipeline as changeQuantity, with the option list reply type and handlers.
     */
    override fun fetchOptionList(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        callback: BundleSetInteractor.BundleSetOptionListCallback?
    ) {
        disposable?.dispose()
        disposable = Single.fromObservable(
            Network.post(requestUri, JsonBundleOptionListApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dto -> handleOptionListResponse(callback, dto) },
                { e -> handleOptionListError(callback, e) }
            )
    }

    /**
     * Posts with a null payload, so the URI alone describes the request.
     */
    override fun fetchOptionOosRestock(
        requestUri: String,
        callback: BundleSetInteractor.BundleSetOptionOosRestockCallback?
    ) {
        disposable?.dispose()
        disposable = Single.fromObservable(
            Network.post(requestUri, JsonSdpRestockVO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(null)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { vo -> handleOosRestockResponse(callback, vo) },
                { e -> handleOosRestockError(callback, e) }
            )
    }

    /**
     * The page argument is captured by the success lambda, so the callback reports the page that
     * was requested.
     */
    override fun fetchBundleSetList(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        page: Int,
        callback: BundleSetInteractor.BundleSetListCallback?
    ) {
        disposable?.dispose()
        disposable = Single.fromObservable(
            Network.post(requestUri, JsonBundleSetListApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dto -> handleBundleSetListResponse(callback, page, dto) },
                { e -> handleBundleSetListError(callback, e) }
            )
    }

    /**
     * Parses the reply as the same list type that fetchBundleSetList uses and captures
     * bundleListItem in both lambdas.
     */
    override fun selectBundleItem(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        bundleListItem: BundleSetListItem.BundleListItemVO,
        callback: BundleSetInteractor.BundleSetItemSelectCallback?
    ) {
        disposable?.dispose()
        disposable = Single.fromObservable(
            Network.post(requestUri, JsonBundleSetListApiDTO::class.java)
                .addHeaders(NetworkUtil.createHeaderInfo())
                .payloadEntity(requestParam)
                .addInterceptors(null)
                .excludeAuthCheck(true)
                .buildObservable()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dto -> handleItemSelectResponse(callback, bundleListItem, dto) },
                { e -> handleItemSelectError(callback, bundleListItem, e) }
            )
    }
}
