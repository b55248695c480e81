/*
 * Lists the outcomes of a wish click that callers must handle: require login, open a bottom sheet
 * with a deal list and extra arguments, show a toast or snackbar, or apply updated wish info.
 */
package com.telvilia.mobile.domain.sdp.domain

import android.os.Bundle
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.sdp.dto.WishInfo
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WishToastViewState

sealed class WishClickResult {
    object RequireLogin : WishClickResult()
    data class ShowBottomSheet(val dealList: DealListVO, val extraBundle: Bundle) : WishClickResult()

    data class ShowToast(
        val viewState: WishToastViewState
    ) : WishClickResult()

    data class WishUpdated(val wishInfo: WishInfo) : WishClickResult()
    data class ShowSnackBar(val snackbarVO: SnackbarVO) : WishClickResult()
}
