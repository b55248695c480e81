/*
 * Declares the add-to-cart contract. A call takes a request URL, params, metadata, a force flag
 * and headers, and it returns a stream of AddCartResponse. Failures surface as
 * AddCartExceptionWithAction, which carries the original AddCartException and an optional UI
 * action.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.domain.sdp.data.model.AddCartException
import com.telvilia.mobile.domain.sdp.data.model.AddCartResponse
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

interface AddCartUseCase: UseCase {
    /**
     * Only a SHOW_RDS_DEFAULT_POPUP action becomes ShowPopup; its data is null when the payload is
     * not a PopupTemplateVO.
     */
    sealed class AddCartErrorAction {
        data class CommonAction(val action: ActionVO): AddCartErrorAction()
        data class ShowPopup(val data: PopupTemplateVO?): AddCartErrorAction()
    }

    /**
     * Extends IOException so it can travel on the error channel, reusing the root exception's
     * message.
     */
    class AddCartExceptionWithAction(val rootException: AddCartException, val errorAction: AddCartErrorAction?): IOException(rootException.message)

    @Throws(AddCartExceptionWithAction::class)
    operator fun invoke(
        url: String,
        params: Map<String, Any>?,
        metaData: String?,
        forceAdd: Boolean,
        customHeader: Map<String, String>?
        ): Observable<AddCartResponse>
}
