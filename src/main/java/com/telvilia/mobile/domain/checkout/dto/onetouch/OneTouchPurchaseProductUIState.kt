/*
 * Tracks the changeable display state of the one-touch purchase section: the index shown, current
 * and pending button states, and the added-item text. It is compared by value over all four
 * fields.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * Every field is a var with a default, so the state starts empty and is changed in place. Any
 * object that holds the same instance sees those changes.
 */
class OneTouchPurchaseProductUIState(var curDisplayingIndex: Int = 0,
                                     var curButtonStates: OneTouchPurchaseProductButtonState = OneTouchPurchaseProductButtonState(),
                                     var toBeButtonStates: OneTouchPurchaseProductButtonState = OneTouchPurchaseProductButtonState(),
                                     var itemAddedPDDInfo: List<RichTextItemVO<*>>? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneTouchPurchaseProductUIState) return false

        if (curDisplayingIndex != other.curDisplayingIndex) return false
        if (curButtonStates != other.curButtonStates) return false
        if (toBeButtonStates != other.toBeButtonStates) return false
        if (itemAddedPDDInfo != other.itemAddedPDDInfo) return false

        return true
    }

    /**
     * Starts from curDisplayingIndex and folds in each field times 31, with a null
     * itemAddedPDDInfo counting as 0. Mutating any field changes the hash.
     */
    override fun hashCode(): Int {
        var result = curDisplayingIndex
        result = 31 * result + curButtonStates.hashCode()
        result = 31 * result + toBeButtonStates.hashCode()
        result = 31 * result + (itemAddedPDDInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OneTouchPurchaseProductUIState(curDisplayingIndex=$curDisplayingIndex, curButtonStates=$curButtonStates, toBeButtonStates=$toBeButtonStates, itemAddedPDDInfo=$itemAddedPDDInfo)"
    }
}
