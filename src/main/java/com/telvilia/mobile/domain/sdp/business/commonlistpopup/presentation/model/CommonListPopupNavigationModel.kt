/*
 * Holds what a list popup shows: its entities, banner, link, title, expand state, logging data and
 * flags. reset clears only the content fields and leaves logging and flags untouched.
 * splitEntities divides the entities into those whose view type is outside a given list and those
 * inside it. In split mode it orders the second part by that list.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.model

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO

class CommonListPopupNavigationModel {
    /**
     * The getter turns null into a new empty list, so the entities?. calls below always run, and
     * assigning null means empty.
     */
    var entities: List<CommonListEntity>? = null
        get() = field ?: arrayListOf()

    var banner: BannerInfo? = null
    var link: LinkVO? = null
    private var splitMode = false
    private var snackbar: SnackbarVO? = null
    var title: String? = null
    var expandState: String? = null
        get() = field ?: "COLLAPSED"
    var ratio: Double = 0.0
    private var extraLogging: LoggingVO? = null
    var primaryLogging: LoggingVO? = null
    var visible: Boolean? = null
    var extras: Map<String, Any?>? = null
    var pacBehavior: PacBehaviorVO? = null
    var tertiaryLogging: LoggingVO? = null
    var secondaryLogging: LoggingVO? = null
    var dismissForADayChecked = false
        private set
    var expandable = true

    fun setSnackbar(snackbar: SnackbarVO?) {
        this.snackbar = snackbar
    }

    fun setExtraLogging(extraLogging: LoggingVO?) {
        this.extraLogging = extraLogging
    }

    fun updateDismissForADay(map: Map<String, Any?>?) {
        // Any value that is not a Boolean under showDismissForADayCheckbox, such as a missing key,
        // a null map or a string, leaves the flag false.
        dismissForADayChecked = (map?.get("showDismissForADayCheckbox") as? Boolean) ?: false
    }

    fun reset() {
        this.entities = arrayListOf()
        this.banner = null
        this.link = null
        this.expandState = null
    }

    fun splitEntities(orderedViewTypes: List<String>?): Pair<List<CommonListEntity>?, List<CommonListEntity>> {
        // With a null list, every entity goes into the first part and the second part is empty.
        if (orderedViewTypes != null) {
            val orderSet = orderedViewTypes.toSet()
            val firstSplit = ArrayList<CommonListEntity>()
            val secondSplit = ArrayList<CommonListEntity>()
            // Example: types [B, A] with entities a1 of A, b1 of B and c1 of C give ([c1], [b1,
            // a1]); without split mode they give ([c1], [a1, b1]).
            if (splitMode) {
                val newSecondSplit = orderByViewTypes(orderedViewTypes)
                entities?.forEach {
                    if (!orderSet.contains(it.commonViewType.value())) {
                        firstSplit.add(it)
                    }
                }
                return Pair(firstSplit, newSecondSplit)
            } else {
                entities?.forEach {
                    if (orderSet.contains(it.commonViewType.value())) {
                        secondSplit.add(it)
                    } else {
                        firstSplit.add(it)
                    }
                }
                return Pair(firstSplit, secondSplit)
            }
        }
        return Pair(entities, emptyList())
    }

    // Picks entities in the order of the given view types, each entity at most once.
    private fun orderByViewTypes(viewTypes: List<String>?): List<CommonListEntity> {
        // Removing items from this copy leaves entities untouched.
        val coupons = (entities ?: emptyList()).toMutableList()
        // Each listed type takes the first match not yet picked. So types [A] with entities a1 and
        // a2 of A give [a1], and a2 lands in neither part.
        return (viewTypes ?: emptyList()).mapNotNull { v ->
            coupons.find { it.commonViewType.value() == v }?.also {
                coupons.remove(it)
            }
        }.toMutableList()
    }
}
