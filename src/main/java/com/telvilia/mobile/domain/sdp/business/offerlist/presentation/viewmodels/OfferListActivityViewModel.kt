/*
 * Turns BTF action codes and their query maps into LiveData for the offer-list screen.
 * dispatchAction picks a handler by code, and each handler reads its keys from the map and sets
 * one or more event streams. Add-cart also calls the cart service and toggles loading around the
 * request. Codes without a branch, such as handle bar or none, change nothing.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_ADD_CART
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_COUPON_DOWNLOAD_BAR
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_OPEN_TITLED_WEB
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_OPEN_URL
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_PRODUCT_IMAGE
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.OfferListShouldOverrideUrlLoadingCallback.Companion.BTF_ACTION_TYPE_SHOW_WEB_DIALOG
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListCouponDownloadBarViewState
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListProductImageViewState
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate.OfferListShowWebDialogViewState
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OfferListActivityViewModel @Inject constructor(
    private val deviceUser: DeviceUser,
    private val cartService: ICartService
) : AutoDisposeViewModel() {

    private val loadingEvent = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingEvent

    /**
     * Plain MutableLiveData keeps its last value and replays it to new observers. url, title and
     * dismiss are stored this way, while the other streams use SingleLiveEvent.
     */
    private val urlEvent = MutableLiveData<String>()
    val url: LiveData<String> = urlEvent

    private val titleEvent = MutableLiveData<String>()
    val title: LiveData<String> = titleEvent

    private val productImageEvent = SingleLiveEvent<OfferListProductImageViewState>()
    val productImage: LiveData<OfferListProductImageViewState> = productImageEvent

    private val webDialogEvent = SingleLiveEvent<OfferListShowWebDialogViewState>()
    val webDialog: LiveData<OfferListShowWebDialogViewState> = webDialogEvent

    private val fallbackParamsEvent = SingleLiveEvent<Map<String, String>>()
    val fallbackParams: LiveData<Map<String, String>> = fallbackParamsEvent

    private val couponDownloadBarEvent = SingleLiveEvent<OfferListCouponDownloadBarViewState>()
    val couponDownloadBar: LiveData<OfferListCouponDownloadBarViewState> = couponDownloadBarEvent

    private val progressEvent = SingleLiveEvent<Boolean>()
    val progress: LiveData<Boolean> = progressEvent

    private val dismissEvent = MutableLiveData<VoidEvent>()
    val dismiss: LiveData<VoidEvent> = dismissEvent

    /**
     * The action codes come from OfferListShouldOverrideUrlLoadingCallback. A code with no branch
     * here is silently ignored.
     */
    fun dispatchAction(actionType: Int, parameters: Map<String, String>) {
        when (actionType) {
            BTF_ACTION_TYPE_OPEN_URL -> doOpenUrlAction(parameters)
            BTF_ACTION_TYPE_ADD_CART -> doAddCartAction(parameters)
            BTF_ACTION_TYPE_COUPON_DOWNLOAD_BAR -> doCouponDownloadBarAction(parameters)
            BTF_ACTION_TYPE_OPEN_TITLED_WEB -> doTitledWebAction(parameters)
            BTF_ACTION_TYPE_PRODUCT_IMAGE -> doProductImageAction(parameters)
            BTF_ACTION_TYPE_SHOW_WEB_DIALOG -> doShowWebDialogAction(parameters)
        }
    }

    /**
     * The call is skipped unless both productId and vendorItemId are present. Loading is set back
     * to false only in the success callback, and the error callback does nothing.
     */
    private fun doAddCartAction(map: Map<String, String>) {
        val productId = map["productId"] ?: return
        val vendorItemId = map["vendorItemId"] ?: return
        loadingEvent.value = true

        val params = cartService.initRequestParams(productId, vendorItemId)
        cartService.addCart(productId, params)
            .subscribe(
                { loadingEvent.value = false },
                { }
            )
    }

    private fun doCouponDownloadBarAction(map: Map<String, String>) {
        // Logged-in users get a coupon bar state whose url and channel may be null. Everyone else
        // gets the whole parameter map on fallbackParams.
        if (deviceUser.isCoupangLogin()) {
            couponDownloadBarEvent.value = OfferListCouponDownloadBarViewState(map["url"], map["channel"])
        } else {
            fallbackParamsEvent.value = map
        }
    }

    private fun doShowWebDialogAction(map: Map<String, String>) {
        // Either field is null when its key is absent from the map.
        webDialogEvent.value = OfferListShowWebDialogViewState(
            titleUrl = map["title"],
            url = map["url"]
        )
    }

    private fun doOpenUrlAction(map: Map<String, String>) {
        // A missing or empty url emits nothing.
        map.forwardNonEmptyParam("url") { urlEvent.value = it }
    }

    /**
     * Emission order is title, dismiss, progress, then url. Title and url are each skipped when
     * missing or empty.
     */
    private fun doTitledWebAction(map: Map<String, String>) {
        map.forwardNonEmptyParam("title") { titleEvent.value = it }
        dismissEvent.value = VoidEvent()
        progressEvent.value = true
        map.forwardNonEmptyParam("url") { urlEvent.value = it }
    }

    private fun doProductImageAction(map: Map<String, String>) {
        val gson = Gson()
        val listType = object : TypeToken<List<String>>() {}.type
        // Gson returns null for a null JSON string, so missing lists reach the view state as null.
        // These parses sit outside the try, so only the index conversion below is caught.
        val imageIndex = gson.fromJson<List<String>>(map["imageList"], listType)
        val thumbNailIndex = gson.fromJson<List<String>>(map["thumbnailUrlList"], listType)
        try {
            // For example, "2" gives position 2 and a missing key gives null. A value like "abc"
            // throws, is caught, and no event is emitted.
            val imagePosition = map["imageIndex"]?.toInt()
            productImageEvent.value = OfferListProductImageViewState(
                imageIndex, thumbNailIndex, imagePosition
            )
        } catch (e: Exception) {
        }
    }

    private inline fun Map<String, String>.forwardNonEmptyParam(key: String, action: (String) -> Unit) {
        // For example, {"url": ""} or a missing key skips the action, while {"url": "x"} calls it
        // with "x".
        this[key].takeUnless { it.isNullOrEmpty() }?.let(action)
    }

    companion object
}
