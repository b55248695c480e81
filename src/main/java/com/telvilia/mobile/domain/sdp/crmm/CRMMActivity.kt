/*
 * Hosts the CRMM screen in the activity_crmm layout. It places a new CRMMFragment into
 * layout_fragment only on a first creation, so after recreation the fragment manager restores the
 * existing fragment instead of stacking a second one.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.os.Bundle

import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.domain.sdp.R

class CRMMActivity: CommonBasicActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_crmm
    }

    override fun initViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState ?: run {
            val fragment = CRMMFragment.createInstance()
            supportFragmentManager.beginTransaction().replace(R.id.layout_fragment, fragment).commit()
        }
    }
}
