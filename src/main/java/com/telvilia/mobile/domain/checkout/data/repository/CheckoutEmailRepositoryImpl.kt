/*
 * Reads and writes the checkout email and its input token through two local data sources. The
 * typed address in EmailLocalDataSource comes first. The "delivery_email" section in the landing
 * data list acts as the fallback and is kept in step on every write. The token lives in a nested
 * map inside the landing extraData, reached by the section's dot-separated tokenPath. With no
 * section or an unusable path, the token reads null and writes are dropped.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.data.datasource.EmailLocalDataSource
import com.telvilia.mobile.domain.checkout.data.datasource.LandingLocalDataSource
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryEmail
import com.telvilia.mobile.domain.checkout.dto.Data

internal class CheckoutEmailRepositoryImpl(
    private val emailLocalDataSource: EmailLocalDataSource,
    private val landingLocalDataSource: LandingLocalDataSource
): CheckoutEmailRepository {

    /**
     * Read order: the stored address, then the section's emailInput. If the section is missing or
     * of another type, the result is "" rather than null.
     */
    override var email: String?
        get() = emailLocalDataSource.emailAddress
            ?: with(findSectionIndex("delivery_email", landingLocalDataSource.dataList)) {
                if (this > -1 && this < landingLocalDataSource.dataList.size) {
                    if (landingLocalDataSource.dataList[this] is CheckoutDeliveryEmail) {
                        (landingLocalDataSource.dataList[this] as CheckoutDeliveryEmail).emailInput
                    } else ""
                } else ""
            }

        set(value) {
            // Null is ignored, so the property cannot be cleared by assigning null.
            value?.let {
                emailLocalDataSource.emailAddress = it
                with(findSectionIndex("delivery_email", landingLocalDataSource.dataList)) {
                    if (this > -1 && this < landingLocalDataSource.dataList.size) {
                        if (landingLocalDataSource.dataList[this] is CheckoutDeliveryEmail) {
                            (landingLocalDataSource.dataList[this] as CheckoutDeliveryEmail).emailInput = value
                        }
                    }
                }
            }
        }

    override val emailInputToken: String?
        get() = getDeliveryEmailExtraData()?.get(("emailInputToken")) as? String

    override fun setEmailInputToken(token: String) {
        // The token is written only when the path resolves to a map; otherwise the call does
        // nothing.
        getDeliveryEmailExtraData()?.let { it["emailInputToken"] = token }
    }

    // Follows the section's dot-separated token path (starting at "extraData") to the map holding the token
    private fun getDeliveryEmailExtraData(): MutableMap<Any, Any?>? {
        val index = findSectionIndex("delivery_email", landingLocalDataSource.dataList)
        return if (index >= 0 && index < landingLocalDataSource.dataList.size) {
            val tokenPath = (landingLocalDataSource.dataList[index] as? CheckoutDeliveryEmail)?.tokenPath ?: return null
            val pathList = tokenPath.split(".")
            // The path needs at least two parts and must start at extraData; the first part itself
            // is not looked up.
            if (pathList.size < 2 || pathList[0] != EXTRA_DATA) null
            else {
                var obj = landingLocalDataSource.extraData as? MutableMap<Any, Any>
                val lastIndex = pathList.size.minus(1)
                // Example: "extraData.a.b" walks extraData["a"] here and then returns ["b"]. With
                // "extraData.a", this loop does no steps and extraData["a"] is returned.
                for (i in 1 until lastIndex) {
                    obj = obj?.get(pathList[i]) as? MutableMap<Any, Any>
                }
                obj?.get(pathList.last()) as? MutableMap<Any, Any?>
            }
        } else null
    }

    private fun findSectionIndex(sectionId: String, list: List<Data>): Int {
        // Returns the first section whose id matches, and -1 for an empty list or empty id.
        if (list.isNotEmpty() && sectionId.isNotEmpty()) {
            (list.indices).forEach { if (sectionId == list[it].sectionId) return it }
        }
        return -1
    }

    companion object {
        const val EXTRA_DATA = "extraData"
    }
}
