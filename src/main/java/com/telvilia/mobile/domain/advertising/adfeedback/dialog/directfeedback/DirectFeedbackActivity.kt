/*
 * Hosts the comment-entry fragment. It passes its own intent extras to the fragment, and when a
 * title bar event arrives it returns the typed text to the caller under keyDirectFeedbackRet.
 * Pressing back finishes without setting any result.
 */
package com.telvilia.mobile.domain.advertising.adfeedback.dialog.directfeedback

import android.content.Intent
import android.os.Bundle

import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.domain.advertising.common.R

class DirectFeedbackActivity : BaseFragmentActivity(), TitleBarFragment.Callback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.advertising_common_activity_direct_feedback)
        showFeedbackFragment()
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Every title bar event, whatever its type or data, ends the screen with the comment as its
     * result.
     */
    override fun onTitleBarEvent(event: MultiFragmentEvent?, data: Any?) {
        finishWithResult()
    }

    // Returns the entered text to the caller, using the request code as the result code
    private fun finishWithResult() {
        // getComments never returns null, so the screen stays open only when the container does
        // not hold a DirectFeedbackFragment.
        getDirectFeedbackFragment()?.getComments()?.let {
            val intent = Intent()
            intent.putExtra(keyDirectFeedbackRet, it)
            setResult(requestCode, intent)
            finish()
        }
    }

    private fun getDirectFeedbackFragment(): DirectFeedbackFragment? {
        return supportFragmentManager.findFragmentById(R.id.container) as? DirectFeedbackFragment
    }

    private fun showFeedbackFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // All of the activity's extras are handed over, so a caller's prefilled text under
        // keyDirectFeedbackArg reaches the edit field.
        transaction.add(R.id.container, DirectFeedbackFragment.newInstance(intent.extras))
        transaction.commit()
    }

    companion object {
        const val keyDirectFeedbackArg = "keyDirectFeedbackArg"
        const val keyDirectFeedbackRet = "keyDirectFeedbackRet"
        const val requestCode = 1000
    }
}
