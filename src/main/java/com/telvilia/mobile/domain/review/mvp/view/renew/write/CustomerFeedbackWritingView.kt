/*
 * Declares the two calls that fill CustomerFeedbackWritingFragment: binding a comment template and
 * setting the title.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import com.telvilia.mobile.domain.review.model.dto.CommentTemplateVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface CustomerFeedbackWritingView : MvpView {
    fun bindTemplate(template: CommentTemplateVO)
    fun setTitle(title: String?)
}
