/*
 * Builds lists of text attributes from a main-image badge, passing each one through copyTextVO,
 * and decides whether a quantity badge applies. Pack texts can be taken whole, as the first entry
 * alone, or as every entry after the first.
 */
package com.telvilia.mobile.common.util

import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

class QuantityBadgeHelperImpl(
) : QuantityBadgeHelper {
    private fun hasBadgeVo(badgeVO: MainImageBadgeVO?): Boolean = badgeVO != null;
    private fun isZeroQuantity(quantity: Int): Boolean = quantity == 0;


    override fun getPackPart1(badgeVO: MainImageBadgeVO?) =
        badgeVO?.getPack()?.let { pack ->
            val textVOs = mutableListOf<TextAttributeVO>()
            // A missing or empty pack gives an empty list; a pack of three gives just its first
            // entry.
            if (pack.isNotEmpty()) {
                textVOs.add(pack[0].copyTextVO())
            }
            textVOs
        } ?: listOf()

    override fun getPackPart2(badgeVO: MainImageBadgeVO?) =
        badgeVO?.getPack()?.let { pack ->
            val textVOs = mutableListOf<TextAttributeVO>()
            // Starts at index 1, so a pack of one gives an empty list and a pack of three gives
            // entries 1 and 2.
            for (i in 1 until pack.size) {
                textVOs.add(pack[i].copyTextVO())
            }
            textVOs
        } ?: listOf()



  
    override fun getPackTexts(badgeVO: MainImageBadgeVO?) =
        badgeVO?.getPack()?.let { pack ->
            val textVOs = mutableListOf<TextAttributeVO>()
            for (textAttributeVO in pack) {
                textVOs.add(textAttributeVO.copyTextVO())
            }
            textVOs
        } ?: listOf()

    /**
     * Unlike the pack getters, this returns null instead of an empty list when the badge or its
     * unit is null.
     */
    override fun getUnitTexts(badgeVO: MainImageBadgeVO?) =
        badgeVO?.getUnit()?.let { pack ->
            val textVOs = mutableListOf<TextAttributeVO>()
            for (textAttributeVO in pack) {
                textVOs.add(textAttributeVO.copyTextVO())
            }
            textVOs
        }


    /**
     * True only when quantity is exactly 0 and a badge is present.
     */
    override fun hasQuantityBadge(quantity: Int, badgeVO: MainImageBadgeVO?): Boolean =
        isZeroQuantity(quantity) && hasBadgeVo(badgeVO);

    /**
     * The type is compared without regard to case; a null badge or type gives false.
     */
    override fun isMediumSytle(badgeVO: MainImageBadgeVO?): Boolean =
        "MEDIUM".equals(badgeVO?.getType(), ignoreCase = true)
}
