/*
 * Turns each impression's list of new-season vendor ids into one log field. Ids within one
 * impression are joined with colons, and impressions are joined with commas.
 */
package com.telvilia.mobile.common.logger.util.impression.field

import com.telvilia.mobile.common.logger.dto.impression.ImpressionLogVO

class NewSeasonVendorItemIdGenerator :
ImpressionFieldGenerator<List<List<String>>, String>(
    extract = { extractVendorItemIds(it) },
    format = { formatVendorItemIds(it) },
) {
    companion object {
        @JvmStatic
        private fun extractVendorItemIds(impression: List<ImpressionLogVO>): List<List<String>> {
            return impression.map {
                it.newSeasonVendorIds
            }
        }

        @JvmStatic
        private fun formatVendorItemIds(list: List<List<String>>?): String {
            val formatted: StringBuilder = StringBuilder()

            // For example, [[a, b], [c]] gives a:b,c. An empty inner list adds no ids but still
            // gets its comma, so [[], [c]] gives ,c.
            list?.forEachIndexed { index: Int, it: List<String> ->
                it.forEachIndexed { innerIndex: Int, vendorItemId: String ->
                    formatted.append(vendorItemId)

                    if (it.size > 1 && innerIndex != it.lastIndex) {
                        formatted.append(":")
                    }
                }

                if ((list.size) > 1 && index != list.lastIndex) {
                    formatted.append(",")
                }
            }

            return formatted.toString()
        }
    }
}
