/*
 * Hosts one OneClickPurchaseFragment, built from the launching intent's extras, in a window that
 * spans the full width, wraps its height and sits at the bottom of the screen. The fragment is
 * created lazily and added in onCreate. Back closes the activity outright.
 */
package com.telvilia.mobile.domain.order.view

import android.os.Bundle

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.foundation.util.version.VersionUtils

class OneClickPurchaseActivity : CommonBasicActivity() {
    /**
     * The lazy delegate waits to read the intent extras until onCreate first touches fragment,
     * which is after the intent is available.
     */
    private val fragment: OneClickPurchaseFragment by lazy(object : Function0<OneClickPurchaseFragment> {
        public override fun invoke(): OneClickPurchaseFragment {
            return OneClickPurchaseFragment.newInstance(getIntent().getExtras())
        }
    })

    protected override val layoutResId: Int
        get() = R.layout.activity_one_click_purchase

    protected override fun registerObservers() {
        addLifecycleObserver(KillReceiverObserver(this))
    }

    /**
     * Back finishes the activity directly instead of going through the default back handling.
     */
    public override fun onBackPressed() {
        finish()
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtil.addFragment(this, R.id.content_body, fragment)
        // Full width, wrapped height, anchored to the bottom of the screen
        getWindow().setLayout(-1, -2)
        getWindow().setGravity(80)
        // The fixed orientation is requested only when VersionUtils reports that locking
        // orientation is allowed.
        if (VersionUtils.isOrientationLockAllowed()) {
            setRequestedOrientation(1)
        }
    }
}
