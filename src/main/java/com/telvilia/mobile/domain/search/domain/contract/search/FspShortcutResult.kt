package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.dto.lego.LegoProductEntity

/**
 * Lists the outcomes of an Fsp shortcut action: success, error, a widget reload by index, and two
 * signals that carry no data.
 */
sealed class FspShortcutResult {
    /**
     * setShortcutEntity is nullable, so a success may come without an entity.
     */
    data class Success(val similarProductLocalUpdate: SimilarProductLocalUpdate, val setShortcutEntity: LegoProductEntity?):
        FspShortcutResult()
    data class Error(val throwable: Throwable) : FspShortcutResult()
    /**
     * index identifies which widget the caller should reload.
     */
    data class ReloadWidget(val index: Int) : FspShortcutResult()
    object ShowShortcutSnackbar : FspShortcutResult()
    object FspWidgetRemoved : FspShortcutResult()
}
