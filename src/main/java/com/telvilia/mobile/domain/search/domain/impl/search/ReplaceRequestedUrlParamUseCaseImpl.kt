/*
 * Rewrites a requested URL so its query carries exactly one userPreferences parameter, built from
 * every stored UserPreferenceType that has a value. The URL is split into path, query and
 * fragment. Query parameters that match the key are dropped, the new one is added, and the parts
 * are joined again. The work runs when the Single is subscribed.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.data.repository.UserPreferenceRepository
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.domain.search.domain.contract.search.ReplaceRequestedUrlParamUseCase
import io.reactivex.rxjava3.core.Single

internal class ReplaceRequestedUrlParamUseCaseImpl(
    private val userPreferenceRepository: UserPreferenceRepository,
) : ReplaceRequestedUrlParamUseCase {
    /**
     * fromCallable reads the preferences only when the Single is subscribed, and any exception
     * becomes an error of that Single.
     */
    override fun invoke(requestedUrl: String): Single<String> =
        Single.fromCallable { withUserPreferences(requestedUrl) }

    // Replaces any existing "userPreferences" query param with the current user preferences, keeping the fragment
    private fun withUserPreferences(requestedUrl: String): String {
        // A blank URL is returned unchanged and the preference repository is not read.
        if (requestedUrl.isBlank()) return requestedUrl
        val userPreferenceTypes = UserPreferenceType.entries.toTypedArray()
        val userPreferences = userPreferenceRepository.getUserPreference(*userPreferenceTypes)
        // Builds "NAME:value" pairs joined by "|" and skips null values. Example: A→x, B→null, C→y
        // gives "A:x|C:y" once the trailing pipe is cut.
        val userPreferencesParamString = buildString {
            userPreferences.forEach { pair ->
                val type = pair.first
                val value = pair.second
                if (value != null) {
                    append(type.name)
                    append(":")
                    append(value)
                    append("|")
                }
            }
        }.let {
            // Removes the single trailing "|". An empty string means no preference has a value,
            // and then no parameter is added.
            if (it.isNotEmpty()) {
                it.substring(0, it.length - 1)
            } else it
        }

        val userPreferenceKey = "userPreferences"
        val prefixQuery = "${userPreferenceKey}="

        // Everything from the first "#" on is kept as the fragment and added back at the end, so
        // only the part before it is searched for "?".
        val hashIndex = requestedUrl.indexOf("#")
        val hasFragment = hashIndex >= 0
        val fragment = if (hasFragment) requestedUrl.substring(hashIndex) else ""
        val targetString = if (hashIndex >= 0) {
            requestedUrl.substring(0, hashIndex)
        } else requestedUrl
        val paramStartIndex = targetString.indexOf("?")
        // With no query, "?userPreferences=..." is added only when there is a value. Example:
        // "/p#f" gives "/p?userPreferences=A:x#f".
        if (paramStartIndex < 0) {
            return buildString {
                if (userPreferencesParamString.isEmpty()) {
                    append(targetString)
                } else {
                    append(targetString)
                    append("?")
                    append(prefixQuery)
                    append(userPreferencesParamString)
                }
            } + fragment
        }

        val nonParamStr = targetString.substring(0, paramStartIndex)
        val params = targetString.substring(paramStartIndex + 1)
        // Empty pieces from "&&" or a trailing "&" are dropped. The bare key and any parameter
        // whose text contains "userPreferences=" are removed.
        val paramList = params.split("&").filter { it.isNotEmpty() }
        val pickedList = paramList
            .filter { it != userPreferenceKey }
            .filter { !it.contains(prefixQuery) }
            .toMutableList()
        if (userPreferencesParamString.isNotEmpty()) {
            pickedList.add(prefixQuery + userPreferencesParamString)
        }

        // If no parameters are left, the "?" is dropped as well. Example: "/s?userPreferences=old"
        // with no values becomes "/s".
        val finalParamString = pickedList.joinToString(separator = "&")
        return if (finalParamString.isEmpty()) {
            nonParamStr + fragment
        } else {
            "$nonParamStr?$finalParamString$fragment"
        }
    }
}
