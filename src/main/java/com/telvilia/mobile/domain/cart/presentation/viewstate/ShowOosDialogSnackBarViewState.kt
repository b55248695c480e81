/*
 * Carries optional popup data, an optional button processor and an optional SnackbarVO together;
 * all three are nullable, so the state can be built with any of them absent.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.cart.business.limit.dto.CartPopupData
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.util.SystemAlertButtonProcessor
import com.telvilia.mobile.foundation.arch.ViewState

data class ShowOosDialogSnackBarViewState(
    val data: CartPopupData?,
    val processor: SystemAlertButtonProcessor?,
    val snackBar: SnackbarVO?
) : ViewState
