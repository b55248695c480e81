/*
 * Produces a log field listing, for each impression in order, its searchId and the last position
 * seen.
 */
package com.telvilia.mobile.common.logger.util.impression.field

import com.telvilia.mobile.common.logger.dto.impression.ImpressionLogVO

class SearchIdGenerator :
    ImpressionFieldGenerator<List<Pair<String, Int>>, String>(
        extract = { extractSearchIds(it) },
        format = { formatSearchIds(it) },
    ) {
    companion object {
        // searchId:lastPosition
        @JvmStatic
        private fun extractSearchIds(impression: List<ImpressionLogVO>): List<Pair<String, Int>> {
            return impression.map {
                it.searchId to it.lastSawPosition
            }
        }

        @JvmStatic
        private fun formatSearchIds(list: List<Pair<String, Int>>?): String {
            val formatted: StringBuilder = StringBuilder()

            // Each pair becomes searchId:position, and pairs are separated by commas. For example,
            // [(s1, 3), (s2, 0)] gives s1:3,s2:0, and an empty list gives an empty string.
            list?.forEachIndexed { index: Int, it: Pair<String, Int> ->
                val searchId = it.first
                val lastSawPosition = it.second
                formatted.append(searchId)
                formatted.append(":")
                formatted.append(lastSawPosition)

                if ((list.size) > 1 && index != list.lastIndex) {
                    formatted.append(",")
                }
            }

            return formatted.toString()
        }
    }
}
