package com.telvilia.mobile.domain.search.presentation.viewstate

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.domain.search.util.Either
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Holds an add-to-cart outcome as an Either, plus the optional follow-up action and the optional
 * clicked product entity.
 */
data class AddToCartState(val eitherEntityOrAction: Either, val nextActionAfterAtc: ActionVO?, val clickedEntity: LegoProductEntity?) : ViewState
