/*
 * Presenter for the comment-entry fragment; it only supplies the empty model.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback

import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel

class DirectFeedbackPresenter : MvpBasePresenterModel<DirectFeedbackView, DirectFeedbackModel>() {
    override fun createModel() = DirectFeedbackModel()
}
