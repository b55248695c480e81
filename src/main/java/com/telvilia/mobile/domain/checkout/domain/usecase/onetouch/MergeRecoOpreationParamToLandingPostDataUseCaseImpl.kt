/*
 * Builds a new request body from the repository's stored purchase API post data, overlaying fields
 * from the reco update post data: operateType goes into eventData, the first reco vendor item is
 * appended to vendorItems, and event is set on the data map. With no stored API object or null
 * postData it emits DoNothing; otherwise it emits RequestOperation with the merged body. The
 * top-level maps and the vendor list are copied, so the stored post data is not modified.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository

import io.reactivex.rxjava3.core.Single

class MergeRecoOpreationParamToLandingPostDataUseCaseImpl(private val landingRepository: OneTouchLandingRepository) : MergeRecoOpreationParamToLandingPostDataUseCase {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(params: Unit): Single<UpdateMergedParamResponse> {
        var mergedResult: Map<String, Any> = emptyMap()
        val purchaseApiV0 = landingRepository.getPurchaseApiV0()
        if (purchaseApiV0 != null) {
            val purchaseApiV0PostData: Map<String, Any>? = purchaseApiV0.postData
            if (purchaseApiV0PostData != null) {
                // Stays empty when the stored post data has no map under data, so the result then
                // carries an empty map there, plus event if the reco data has one.
                var mergedData: MutableMap<String, Any?> = LinkedHashMap()
                val mDataEventData: MutableMap<String, Any?> = LinkedHashMap()
                var participationMAs: MutableList<Any?> = ArrayList()
                // A value under data that is not a map is treated as absent rather than throwing.
                val purchaseApiV0Data = purchaseApiV0PostData["data"] as? MutableMap<String, Any?>
                if (purchaseApiV0Data != null) {
                    val purchaseApiV0DataEventData = purchaseApiV0Data["eventData"] as? MutableMap<String, Any?>
                    if (purchaseApiV0DataEventData != null) {
                        mDataEventData.putAll(purchaseApiV0DataEventData)
                    }
                    val data = landingRepository.getRecoUpdatePostData()?.getData()
                    if (data != null && data.isNotEmpty() && data.containsKey("operateType")) {
                        // Example: eventData {a=1} with reco operateType=X becomes {a=1,
                        // operateType=X}; an existing operateType is overwritten.
                        mDataEventData["operateType"] = data["operateType"]
                    }
                    val participationMAsSample = purchaseApiV0Data["vendorItems"] as? MutableList<Any?>
                    if (participationMAsSample != null) {
                        // Copied so that appending the reco item leaves the stored vendorItems
                        // list unchanged.
                        participationMAs = participationMAsSample.toMutableList()
                    }
                    val recoData = landingRepository.getRecoUpdatePostData()?.getData()
                    if (recoData != null && recoData.isNotEmpty() && recoData.containsKey("vendorItems")) {
                        val participationMAsFromReco = recoData["vendorItems"] as? List<*>
                        if (participationMAsFromReco != null && participationMAsFromReco.isNotEmpty()) {
                            // Only the first reco vendor item is appended; stored [v1, v2] plus
                            // reco [r1, r2] gives [v1, v2, r1].
                            participationMAs.add(participationMAsFromReco[0])
                        }
                    }
                    // Starting from a copy keeps the other keys, and both eventData and
                    // vendorItems are always written, as an empty map or list if they were absent
                    // before.
                    mergedData = purchaseApiV0Data.toMutableMap()
                    mergedData["eventData"] = mDataEventData
                    mergedData["vendorItems"] = participationMAs
                }
                val eventSource = landingRepository.getRecoUpdatePostData()?.getData()
                // Runs outside the data check, so event is added even when the stored data map was
                // missing.
                if (eventSource != null && eventSource.containsKey("event")) {
                    mergedData["event"] = eventSource["event"]
                }
                // Only the data key of this copy is replaced; every other top-level key passes
                // through as it was.
                val mergedPostData: MutableMap<String, Any> = purchaseApiV0PostData.toMutableMap()
                mergedPostData["data"] = mergedData
                mergedResult = mergedPostData
                return Single.just(UpdateMergedParamResponse.RequestOperation(mergedPostData))
            }
        }
        // Reached when there is no stored purchase API object or its postData is null.
        return Single.just(UpdateMergedParamResponse.DoNothing)
    }
}
