/*
 * Hosts the ad feedback dialog as a title-less activity whose single container shows one step at a
 * time. On create it adds the survey fragment, built from the launching intent's extras. That
 * fragment later calls back into this activity to show a carousel step or to replace the content
 * with a thanks screen. The companion keys name the extras the fragment reads to build its model.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.selectcarouselitem.AdFeedbackCarouselFragment
import com.telvilia.mobile.domain.advertising.adfeedback.dialog.thanks.AdFeedbackDialogThanksFragment
import com.telvilia.mobile.domain.advertising.common.R

class AdFeedbackDialogActivity : CommonBasicActivity() {
    /**
     * Lazy, so one fragment instance is created on first use and reused by both
     * showFeedbackFragment and forwardDirectFeedback; intent extras are read only at that first
     * access.
     */
    private val lazyFragment: Lazy<AdFeedbackDialogFragment> = lazy { AdFeedbackDialogFragment.newInstance(intent.extras) }

    companion object {
        const val keySponsoredProperties = "sponsoredProperties"
        const val keySurveyInfoModuleEntity = "surveyInfoModuleEntity"
        const val keyProductId = "productId"
        const val keyVendorItemId = "vendorItemId"
        const val keyAdProductId = "adProductId"
        const val keyAdVendorItemId = "adVendorItemId"
        const val keyProductList = "productList"
        const val keySearchKeyword = "searchKeyword"
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.advertising_common_dialog_adfeedback
    }

    override fun setupActionBar() {}

    /**
     * Finishes without calling super, so back closes the whole dialog whichever step is showing.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate because Android requires window features to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        showFeedbackFragment()
    }

    private fun showFeedbackFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container, getFeedbackFragment()).commit()
    }

    private fun getFeedbackFragment(): AdFeedbackDialogFragment {
        return lazyFragment.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code of the direct feedback screen
        if (requestCode == 1000) {
            // Results for the direct feedback editor go to the same lazily created fragment
            // instance that was added in onCreate.
            forwardDirectFeedback(data)
        }
    }

    private fun forwardDirectFeedback(data: Intent?) {
        getFeedbackFragment().onDirectFeedbackResult(data)
    }

    /**
     * The carousel step receives the same launch extras plus the scores and free text chosen on
     * the survey step.
     */
    fun showCarouselFragment(selectedRelevantScoreDescription: String, helpfulScore: Int, relevancyScore: Int, directFeedback: String) {
        FragmentUtil.addFragment(this, R.id.container,
            AdFeedbackCarouselFragment.newInstance(intent.extras, selectedRelevantScoreDescription,
                helpfulScore, relevancyScore, directFeedback),
            null)
    }

    fun showThanksFragment() {
        // Swaps out whatever step is in the container for the thanks screen.
        FragmentUtil.replaceFragment(this, R.id.container, AdFeedbackDialogThanksFragment())
    }
}
