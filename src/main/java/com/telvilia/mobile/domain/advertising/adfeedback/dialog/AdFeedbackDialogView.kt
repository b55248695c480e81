/*
 * Contract the dialog presenter uses to fill the survey dialog, warn, dismiss it, and read back
 * the scores and comment that go into the submit log.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog

import com.telvilia.mobile.domain.advertising.adfeedback.dialog.network.SurveyVO
import com.telvilia.mobile.foundation.mvp.MvpView

interface AdFeedbackDialogView : MvpView {

    fun dismissDialog()

    fun setTitle(title: String)

    fun setDescription(desc: String)

    fun setCancelButtonText(text: String?)

    fun setSubmitButtonText(text: String?)

    fun setSurveys(surveyList: List<SurveyVO>)

    fun showCarouselWarning()

    fun saveDirectFeedback(directFeedback: String)

    fun getDirectFeedback(): String

    fun getHelpfulScore(): Int

    fun getRelevancyScore(): Int
}
