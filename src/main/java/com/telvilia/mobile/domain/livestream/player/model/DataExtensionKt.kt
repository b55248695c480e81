/*
 * Extension functions on DataRepository read and write the LiveData values held by its loaders and
 * states. Readers return the current value or a fallback (0, an empty string or null). The
 * timestamp writer only lets the countdown stay level or move forward. selectProductByVendorItem
 * searches the loaded product list first and asks the interactor for a candidate product only when
 * nothing matches.
 */
@file:JvmName("DataExtensionKt")

package com.telvilia.mobile.domain.livestream.player.model

import com.telvilia.mobile.domain.livestream.player.PlayerFramework
import com.telvilia.mobile.domain.livestream.player.net.NetEngineCallback
import com.telvilia.mobile.domain.livestream.util.findExplainingProduct

fun DataRepository.getLatestTimestamp(): Long = this.countdownLiveData.getValue() ?: 0L

fun DataRepository.publishCustomMsg(msg: CustomMsg) {
    iMState.liveData.value = msg
}

fun DataRepository.getLiveDetail(): LiveDetail? = detailLoader.liveData.getValue()

fun DataRepository.getStreamerUserId(): String = detailLoader.liveData.getValue()?.streamerUserId ?: ""

// Get the product list
fun DataRepository.getProductEntityList(): List<Product>? = couponLoader.liveData.getValue()?.entityList

fun DataRepository.setFollowState(followState: Boolean) {
    productLoader.liveData.getValue()?.followState = followState
    streamerState.liveData.value = followState // notify all followState change
}

fun DataRepository.updateLatestTimestamp(timestampMs: Long) {
    // A stored 2000 rejects an incoming 1500 but accepts another 2000, and with nothing stored the
    // baseline is 0.
    if (getLatestTimestamp() <= timestampMs) { // ignore old data
        countdownLiveData.setValue(timestampMs)
    }
}

fun DataRepository.postStateFlag(isOnline: Boolean) {
    statusLiveData.postValue(isOnline)
}

// Updates the remaining time only while the current object is the cueing one
fun DataRepository.updateTimeForType(remainingTimeSeconds: Long) {
    if (currentObjectId == DataRepository.TYPE_CUEING) {
        remainLiveData.setValue(remainingTimeSeconds)
    }
}

// The explaining product is picked by vendorItemId: from the loaded list first, else from the server
fun DataRepository.selectProductByVendorItem(vendorItemId: Long) {
    // A product matches when its vendorItemIds contain the id, and a null id list or a null
    // product list means no match.
    val selected = getProductEntityList()?.firstOrNull { it.vendorItemIds?.contains(vendorItemId) == true }
    if (selected != null) { // skip second request
        productState.liveData.value = selected
        return
    }
    PlayerFramework.getInteractor().getCandidateProduct(currentObjectId, "${playerState.current}", object : NetEngineCallback<ProductPage> {
        override fun onResponse(response: ProductPage) {
            val product = response.entityList?.let { findExplainingProduct(it) }
            // If no explaining product is found, productState keeps its previous value.
            if (product != null) {
                productState.liveData.value = product
            }
        }

        // A failed request leaves productState unchanged.
        override fun onError(error: Any?) {
        }
    })
}
