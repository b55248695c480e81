/*
 * On an unfinished intent query failure, sets both the hint keyword and the category search live
 * data to null, then reports the error to the crash logger.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.home.data.datasource.NoUnfinishedIntentQuery
import io.reactivex.rxjava3.functions.Consumer

internal class RequestUnfinishedIntentQueryErrorConsumer(
    private val model: HomeViewModel
) : Consumer<Throwable> {

    private fun onUnfinishedIntentQueryError(error: Throwable) {
        model.hintKeywordLiveData.postValue(null)
        model.unfinishedCategorySearchLiveData.postValue(null)
        // The feature block skips logging a NoUnfinishedIntentQuery error, while the default block
        // logs every error.
        FeatureControl.runFeatureOrDefault("SPE-9339", {
            if (error !is NoUnfinishedIntentQuery) {
                model.crashLogger.logException(error)
            }
        }) {
            model.crashLogger.logException(error)
        }
    }

    override fun accept(it: Throwable) {
        onUnfinishedIntentQueryError(it)
    }
}
