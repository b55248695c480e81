/*
 * Tracks the cart page section that hosts the intended-to-buy widget and pushes the latest widget
 * entity into it. refresh() finds the section whose groupId matches a fixed id in the locally
 * cached cart page, marks it as a placeholder and keeps it, then reapplies the stored entity.
 * updateFromDeal takes the last entity of a deal and forwards it only once an intended-to-buy
 * section is held, so refresh must run first or updates are dropped. The enabled flag is only
 * stored here.
 */
package com.telvilia.mobile.domain.cart.presentation.model

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource
import com.telvilia.mobile.domain.cart.dto.CartAyncSection
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyAsyncSection
import com.telvilia.mobile.domain.cart.dto.CartIntendedToBuyWidgetEntity
import com.telvilia.mobile.foundation.util.CollectionUtil

class CartIntendedToBuyManager(
    private val localDataSource: CartPaginationLocalDataSource
) {
    /**
     * Last entity accepted by the section; refresh pushes it again so a newly loaded page section
     * receives it.
     */
    private var intendedToBuySection: CartIntendedToBuyWidgetEntity? = null
    private var asyncSection: CartAyncSection? = null
    /**
     * Stays -1 until a matching section is found, and keeps the last found index when a later
     * lookup fails.
     */
    private var sectionIndex = -1
    private var _isEnabled = true

    val isEnabled: Boolean
        get() = _isEnabled

    fun setEnabled(enabled: Boolean) {
        _isEnabled = enabled
    }

    fun updateFromDeal(deal: DealListVO?) {
        // Only the last entity counts: a null deal, an empty list or a last entity of another type
        // passes null, which clears the held section.
        val lastEntity = deal?.entityList?.lastOrNull()
        setIntendedToBuyEntity(
            lastEntity as? CartIntendedToBuyWidgetEntity
        )
    }

    /**
     * Linear scan that returns the first index whose section groupId equals sectionId, skipping
     * null sections; -1 when no page is cached or nothing matches.
     */
    private fun findSectionIndex(sectionId: String): Int {
        val cartPage = localDataSource.cartPageVO ?: return -1
        cartPage.sections?.forEachIndexed { index, section ->
            if (section?.groupId == sectionId) return index
        }
        return -1
    }

    private fun setIntendedToBuyEntity(entity: CartIntendedToBuyWidgetEntity?) {
        val section = asyncSection
        // The entity is stored and forwarded only when the held section is the intended-to-buy
        // type; otherwise the call is dropped and the previous stored entity is kept.
        if (section is CartIntendedToBuyAsyncSection) {
            intendedToBuySection = entity
            section.setIntendedToBuySection(entity)
        }
    }

    private fun loadIntendedToBuySection() {
        val cartPage = localDataSource.cartPageVO ?: return
        if (CollectionUtil.isEmpty(cartPage.sections)) return

        val index = findSectionIndex(CART_INTENDED_TO_BUY_WIDGET)
        // Guards getSection against out-of-range indexes; with a null sections list the size
        // counts as 0.
        if (index < 0 || index >= cartPage.sections?.size ?: 0) return

        sectionIndex = index

        val section = cartPage.getSection(sectionIndex)
        // A non-async section at that index leaves asyncSection holding whatever it held before.
        if (section is CartAyncSection) {
            section.sectionIndex = sectionIndex
            section.isPlaceholder = true

            asyncSection = section
        }
    }

    fun getAsyncSection(): CartAyncSection? = asyncSection

    fun refresh() {
        loadIntendedToBuySection()
        // Order matters: the section must be located before the stored entity can be pushed into
        // it.
        setIntendedToBuyEntity(intendedToBuySection)
    }

    companion object {
        private const val CART_INTENDED_TO_BUY_WIDGET = "CART_INTENDED_TO_BUY_WIDGET"
    }
}
