package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.checkout.data.repository.onetouch.OneTouchLandingRepository
import com.telvilia.mobile.domain.checkout.dto.CheckoutUpdateParamVO
import io.reactivex.rxjava3.core.Single

/**
 * Merges an update event from the UI into the stored purchase API postData, then asks for the
 * landing to be requested again with the merged data.
 */
class ProcessUpdateParamEventUseCaseImpl(
    private val landingRepository: OneTouchLandingRepository,
    private val crashlyticsWrapper: CrashlyticsWrapper
) : ProcessUpdateParamEventUseCase {

    // 요청 시 UI 에서 전달 받은 vendorItem 을 기존 vendorItems 배열의 첫 항목에 병합한 vendorItems 리스트를 반환함
    private fun buildVendorItems(
            postData: MutableMap<String, Any>,
        vo: CheckoutUpdateParamVO
    ): List<Any?> {
        // The result is a new list, so the stored vendorItems list is never changed in place.
        val vendorItems = mutableListOf<Any?>()

        // 기존에 담겨있으면 복사, 없으면 빈채로 반환
        val existingVendorItems = postData["vendorItems"]
        if (existingVendorItems is List<*>) {
            vendorItems.addAll(existingVendorItems)
        }

        // null 이면 그대로 vendorItems 반환, 밑에 코드 안실행되므로
        val updateVendorItem = vo.vendorItem?.takeIf { it.isNotEmpty() } ?: return vendorItems

        // 기존 리스트가 비어있으면 새 객체를 추가
        if (vendorItems.isEmpty()) {
            vendorItems.add(updateVendorItem)
        } else {
            // first것을 타입변환해서 업데이트할 map 과 병합
            val existing = vendorItems.first() as Map<String, Any>
            // The map on the right wins on shared keys. For example, {"id":1,"qty":1} + {"qty":3}
            // gives {"id":1,"qty":3}. Only the first item is merged, and later items are kept as
            // they are.
            vendorItems[0] = existing + updateVendorItem
        }

        return vendorItems
    }

    override fun invoke(vo: CheckoutUpdateParamVO?): Single<ProcessUpdateParamResponse> {
        // A null event ends here without touching the repository.
        if (vo == null) return Single.just(ProcessUpdateParamResponse.DoNothing)
        val landingUrl = landingRepository.getPurchaseApiV0()?.getLandingUrl()
            ?: return Single.just(ProcessUpdateParamResponse.DoNothing)

        var newPostData: Map<String, Any> = emptyMap()
        val postData = landingRepository.getPurchaseApiV0()?.getPostData()

        if (postData != null) {
            var data: MutableMap<String, Any> = mutableMapOf()
            val data1 = postData["data"]

            if (data1 is MutableMap<*, *>) {
                // This is the same map object stored under "data", so the writes below change it
                // in place.
                val existingData = data1 as MutableMap<String, Any>
                val eventData = data1["eventData"]

                // null안전을 위해 data도 변수로 빼서 비교
                val updateData = vo.data ?: emptyMap()

                // 기존 eventData 와 인입된 업데이트할 data (eventData 안에 있는)를 합쳐서 기존 값을 유지
                val updateEventData: Map<String, Any> = if (eventData is MutableMap<*, *>) {
                    val eventDataMap = eventData as MutableMap<String, Any>
                    if (updateData.isNotEmpty()) {
                        // Keys in the update data override the same keys in the existing
                        // eventData.
                        eventDataMap + updateData
                    } else {
                        // 기존 eventData 의 복사본
                        eventDataMap.toMutableMap()
                    }
                } else {
                    // eventData 가 map 이 아니면, 빈 map + 업데이트할 맵
                    if (updateData.isNotEmpty()) {
                        emptyMap<String, Any>() + updateData
                    } else {
                        emptyMap()
                    }
                }

                // 암튼 기존 eventData + 업데이트한 이벤트Data 를 합친 결과를 eventData 로 삽입
                existingData["eventData"] = updateEventData

                // vendorItem 이 nullable 일수 있으니까 null check
                if (vo.vendorItem != null) {
                    // A non-null but empty vendorItem still rewrites "vendorItems" with a copy of
                    // the existing list.
                    existingData["vendorItems"] = buildVendorItems(existingData, vo)
                }

                existingData["event"] = vo.type
                data = existingData
            }

            val mergedPostData = postData.toMutableMap()
            mergedPostData["data"] = data
            newPostData = mergedPostData
        } else {
            crashlyticsWrapper.logException(Exception("data should not be null !!! "))
        }

        // When the stored postData was null, this stores an empty map.
        landingRepository.getPurchaseApiV0()?.setPostData(newPostData)
        //landing 을 재요청보내야 하므로, url 과 postData 만 반환
        return Single.just(ProcessUpdateParamResponse.RequestLanding(landingUrl, landingRepository.getPurchaseApiV0()?.getPostData()))
    }

}
