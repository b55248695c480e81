/*
 * Suggests complete email addresses while the user types: once the text contains '@', the part
 * from '@' onward is matched case-insensitively against a fixed domain list, and each matching
 * domain is appended to the typed username. performFiltering builds the candidate list off the UI
 * thread, publishResults swaps the adapter's items for it on the UI thread, and getFilter hands
 * this filter to the view that drives it.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import java.util.Locale

// 자동완성 이메일 어댑터
class AutoCompleteEmailAdapter(context: Context,
                                    resource: Int,
                                    domainList: List<String>
) :
    ArrayAdapter<String?>(context, resource, domainList) {
    /**
     * clear() and add() in publishResults change the adapter's displayed items, so matching always
     * runs against this separate copy of the original domains.
     */
    private val domains: List<String> = domainList.toMutableList()
    private var lastQuery: String? = null

    private val filter: Filter = object : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults? {
            if (query == null || query.isEmpty()) return FilterResults()

            lastQuery = query.toString()
            val queryStr = query.toString()
            // Without '@' there is no domain part to match, so no suggestions are produced.
            if (queryStr.isEmpty() || !queryStr.contains("@")) return FilterResults()

            // '@' 문자에서부터 쿼리 분리
            val domainPart = queryStr.substring(queryStr.indexOf('@'))
            val username = try {
                queryStr.substring(0, queryStr.indexOf('@'))
            } catch (e: Exception) {
                ""
            }

            val generatedResults: MutableList<String> = ArrayList()
            for (domain in this@AutoCompleteEmailAdapter.domains) {
                // An exact match means the address is already complete, so the whole pass returns
                // empty, even if other domains matched earlier in the loop.
                if (domain.equals(domainPart, ignoreCase = true)) {
                    // 입력된 도메인이 이미 완성된 경우 필터링된 결과를 반환하지 않음
                    return FilterResults()
                } else if (domain.lowercase(Locale.getDefault()).contains(domainPart.lowercase(Locale.getDefault()))) {
                    generatedResults.add(username + domain)
                }
            }
            val fResults = FilterResults()
            fResults.values = generatedResults
            fResults.count = generatedResults.size

            return fResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
                // Null values or an empty list leave the previous items showing, so the
                // empty-query, no-'@' and exact-match cases do not clear old suggestions.
                val resultList = results.values as? ArrayList<*>
                if (resultList != null && !resultList.isEmpty()) {
                    clear()
                    for (aResultList in resultList) {
                        val str = aResultList as String
                        add(str)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFilter(): Filter {
        return filter
    }
}
