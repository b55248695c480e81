/*
 * Declares five asynchronous bundle set operations, each taking a request URI and an optional
 * callback. Every callback interface has a success method and an error method whose throwable may
 * be null, so receivers must cope with errors that carry no cause.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionListVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleProductPostDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetListItem
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleSetVO
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpRestockVO

interface BundleSetInteractor {
    interface BundleSetListCallback {
        fun onSuccess(
            response: BundleSetVO,
            page: Int
        )

        fun onError(throwable: Throwable?)
    }

    /**
     * Both outcomes echo the BundleListItemVO passed to selectBundleItem, tying the result to that
     * selection.
     */
    interface BundleSetItemSelectCallback {
        fun onSuccess(
            response: BundleSetVO,
            bundleListItem: BundleSetListItem.BundleListItemVO
        )

        fun onError(
            throwable: Throwable?,
            bundleListItem: BundleSetListItem.BundleListItemVO
        )
    }

    /**
     * Success yields a BundleSetHandleBarInfoVO rather than a full BundleSetVO.
     */
    interface BundleSetQuantityChangeCallback {
        fun onSuccess(response: BundleSetHandleBarInfoVO)

        fun onError(throwable: Throwable?)
    }

    /**
     * The error method is onOptionListError, not onError as in the other callbacks.
     */
    interface BundleSetOptionListCallback {
        fun onSuccess(response: BundleOptionListVO)

        fun onOptionListError(throwable: Throwable?)
    }

    interface BundleSetOptionOosRestockCallback {
        fun onSuccess(response: SdpRestockVO)

        fun onError(throwable: Throwable?)
    }

    /**
     * The page given here is handed back in BundleSetListCallback.onSuccess.
     */
    fun fetchBundleSetList(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        page: Int,
        callback: BundleSetListCallback?
    )

    fun selectBundleItem(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        bundleListItem: BundleSetListItem.BundleListItemVO,
        callback: BundleSetItemSelectCallback?
    )

    fun changeQuantity(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        callback: BundleSetQuantityChangeCallback?
    )

    fun fetchOptionList(
        requestUri: String,
        requestParam: BundleProductPostDTO?,
        callback: BundleSetOptionListCallback?
    )

    /**
     * Takes no request body, unlike the other operations.
     */
    fun fetchOptionOosRestock(
        requestUri: String,
        callback: BundleSetOptionOosRestockCallback?
    )
}
