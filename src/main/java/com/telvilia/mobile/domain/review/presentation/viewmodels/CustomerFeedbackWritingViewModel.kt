/*
 * Backs a comment-writing screen: the typed text is kept in the injected writing model, the
 * template comes from the injected intent data, and the logger reports page views and the finished
 * text. logWritingDone reads the text back from the model, so it logs whatever updateComment
 * stored last.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.monitoring.logger.CustomerFeedbackWritingLogger
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingModel
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CustomerFeedbackWritingViewModel @Inject constructor(
    private val intentData: CustomerFeedbackWritingIntentData,
    private val writingModel: CustomerFeedbackWritingModel,
    private val writingLogger: CustomerFeedbackWritingLogger
) : AutoDisposeViewModel() {

    private val _templateData = MutableLiveData<CommentTemplateVO>()
    private val _titleData = MutableLiveData<String>()

    val templateData: LiveData<CommentTemplateVO>
        get() = _templateData

    val titleData: LiveData<String>
        get() = _titleData

    fun logWritingDone() {
        writingLogger.logOnWritingDone(writingModel.getText())
    }

    fun logPageView(pageName: String?) {
        writingLogger.logPageView(pageName)
    }

    fun updateComment(comment: String) {
        writingModel.setText(comment)
    }

    fun loadTemplate() {
        // Without a template in the intent data, this returns before setting either LiveData, so
        // neither observer is notified.
        val commentTemplate = intentData.commentTemplate ?: return
        // The title is assigned before the template. Both assignments go through value, so this
        // must run on the main thread.
        _titleData.value = commentTemplate.title
        _templateData.value = commentTemplate
    }
}
