/*
 * Reads the category home URL from the request URIs held in network preferences; the result is
 * nullable and is returned without a default.
 */
package com.telvilia.mobile.domain.category.data.sharedpref

import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference
import javax.inject.Inject

class CategoryUrlSharedPrefImpl @Inject constructor(
    private val pref: NetworkSharedPreference
) : CategoryUrlSharedPref {
    override fun getCategoryHomeUrl(): String? = pref.requestUris.categoriesHome
}
