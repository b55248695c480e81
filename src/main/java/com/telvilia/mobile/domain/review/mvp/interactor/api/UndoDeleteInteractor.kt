/*
 * Declares the callback through which an undo-delete request reports either success with its
 * response or failure.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.json.JsonResponse

interface UndoDeleteInteractor {

    interface UndoDeleteCallback {
        fun onSuccess(response: JsonResponse)
        fun onFailure()
    }
}
