/*
 * Hosts the customer feedback fragment in a single container and lets that fragment intercept the
 * back key before the activity handles it.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import android.os.Bundle
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.domain.review.R

class CustomerFeedbackActivity : CommonBasicActivity() {

    override fun getLayoutResId() = R.layout.activity_customer_feedback

    override fun setUpViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Added only on a fresh start; after recreation the restored fragment is reused.
            val fragment = CustomerFeedbackFragment.create()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.layout_fragment, fragment)
                .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.layout_fragment)
        if (fragment is BackPressable) {
            // A BackPressable fragment returning true consumes the key; false falls through to the
            // default back behaviour.
            if (!fragment.onBackPressed()) super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
