/*
 * Lets page JavaScript open a feedback bottom sheet with its snackbar, or an LLM review form. Each
 * bridge method parses its JSON arguments with the provider's default Gson on the bridge thread,
 * then posts the Callback call to the activity's UI thread. Missing arguments or parse failures
 * end the call silently, showing nothing.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs

import android.app.Activity
import android.webkit.JavascriptInterface
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.review.LLMReviewPopupVO
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class WebAppFeedbackInterface(private val activity: Activity,
                              private val commonGsonProvider: CommonGsonProvider,
                              private val callback: Callback) {
    interface Callback {
        fun showFeedbackCollectionBottomSheet(feedbackVO: FeedbackBottomSheetVO,
                                              snackbarVO: SnackbarVO)
        fun showLLMReviewForm(reviewVO: LLMReviewPopupVO)
    }

    companion object {
        const val JAVASCRIPT_NAME = "WebAppFeedbackInterface"
    }

    /**
     * Built on first use and reused by showFeedbackCollectionBottomSheet, while showLLMReviewForm
     * asks the provider again on each call.
     */
    private val gson: Gson by lazy { commonGsonProvider.getDefaultGson() }

    @JavascriptInterface
    fun showFeedbackCollectionBottomSheet(feedbackJson: String?, snackbarJson: String?) {
        // Both arguments are required; if either is null, nothing is parsed and no sheet is shown.
        if (feedbackJson != null && snackbarJson != null) {
            try {
                val feedbackVO = gson.fromJson(feedbackJson, FeedbackBottomSheetVO::class.java)
                val snackbarVO = gson.fromJson(snackbarJson, SnackbarVO::class.java)
                // Bridge methods run off the main thread, so the UI callback is posted to the
                // activity's UI thread only after both objects have parsed.
                activity.runOnUiThread {
                    callback.showFeedbackCollectionBottomSheet(feedbackVO!!, snackbarVO!!)
                }
            } catch (jsonSyntaxException: JsonSyntaxException) {

            } catch (illegalStateException: java.lang.IllegalStateException) {

            }
        }
    }

    @JavascriptInterface
    fun showLLMReviewForm(reviewJson: String?) {
        if (reviewJson != null) {
            try {
                val reviewVO = commonGsonProvider.getDefaultGson().fromJson(reviewJson, LLMReviewPopupVO::class.java)
                activity.runOnUiThread {
                    callback.showLLMReviewForm(reviewVO!!)
                }
            } catch (jsonSyntaxException: JsonSyntaxException) {

            } catch (illegalStateException: java.lang.IllegalStateException) {

            }
        }
    }
}
