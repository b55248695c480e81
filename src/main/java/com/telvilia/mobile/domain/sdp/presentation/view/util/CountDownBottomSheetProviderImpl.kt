/*
 * Caches countdown bottom sheets per product and stamps each with the time it was stored. A read
 * returns the sheet only while its interval, in seconds, has not run out since that stamp, and
 * removes it once it has.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import com.telvilia.mobile.common.dto.product.CountdownBottomSheetDataVO
import com.telvilia.mobile.domain.sdp.interfaces.module.CountDownBottomSheetProvider
import kotlin.math.floor

class CountDownBottomSheetProviderImpl : CountDownBottomSheetProvider {
    override var bottomSheetMap : MutableMap<String?, CountdownBottomSheetDataVO?> = LinkedHashMap()

    override fun getBottomSheet(productId: String?, decreaseInterval : Boolean): CountdownBottomSheetDataVO? {
        if (productId == null) return null
        // apply acts on the stored object itself, so a reduced countDownInterval is written back
        // into the map's entry. The returns inside are non-local returns from getBottomSheet.
        return bottomSheetMap[productId]?.apply {
            val initialInterval = countDownInterval ?: return null
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - (updatedTime ?: 0L)

            if (elapsedTime <= initialInterval * 1000L) {
                if (decreaseInterval) {
                    // Calculate new interval based on elapsed time
                    countDownInterval = initialInterval - floor(elapsedTime / 1000f).toInt()
                }
            } else {
                // Remove bottom sheet if interval has expired
                bottomSheetMap.remove(productId)
                return null
            }
        }
    }

    override fun updateBottomSheet(productId: String?, bottomSheet : CountdownBottomSheetDataVO?) {
        // A null bottomSheet is stored as a null value.
        if (productId.isNullOrEmpty() || bottomSheetMap.size >= 30) return
        // Update the updatedTime before adding the bottomSheet to the map
        bottomSheet?.updatedTime = System.currentTimeMillis()

        bottomSheetMap[productId] = bottomSheet
    }

}
