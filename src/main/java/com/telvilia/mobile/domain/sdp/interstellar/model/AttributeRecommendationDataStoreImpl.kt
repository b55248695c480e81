/*
 * Stores each type's selections in SdpSharedPref as a string set of "key#value" entries, under a
 * key built from the type.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref

class AttributeRecommendationDataStoreImpl: AttributeRecommendationDataStore {
    private fun selectionKey(recoType: String) = "SDP_ATTRIBUTE_RECOMMENDATION_SELECTED_VALUES#${recoType}"

    override fun loadAttributes(recoType: String?): Map<String, String>? {
        // A null recoType or no stored set yields null. An entry like "a#b#c" splits into three
        // parts and is dropped, while "color#red" becomes color to red.
        return recoType?.let {
            SdpSharedPref.getStringSet(selectionKey(it), null)
                    ?.asSequence()
                    ?.map { it.split("#") }
                    ?.filter { it.size == 2 }
                    ?.associateBy({ it[0] }, { it[1] })
        }
    }

    override fun saveAttributes(recoType: String, attributes: Map<String, String>) {
        // An empty map deletes the stored set instead of saving an empty one.
        if (attributes.isEmpty()) {
            SdpSharedPref.remove(selectionKey(recoType))
            return
        }

        attributes.map { "${it.key}#${it.value}" }
                .toSet()
                .run {
                    SdpSharedPref.putStringSet(selectionKey(recoType), this)
                }
    }
}
