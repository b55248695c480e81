/*
 * Hosts OneTouchPurchaseFragment in a full-width window pinned to the bottom of the screen. After
 * super.onCreate, onCreate adds the fragment to the content_body container. It then sizes and
 * positions the window and requests portrait where supported. The fragment is built lazily from
 * the intent extras. Back presses close the activity directly, and a kill-receiver observer is
 * registered through the base class hook.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.foundation.util.version.VersionUtils

class OneTouchPurchaseActivity : CommonBasicActivity() {
    /**
     * Lazy creation defers reading intent.extras until onCreate first uses the fragment.
     */
    private val fragment: OneTouchPurchaseFragment by lazy {
        OneTouchPurchaseFragment.newInstance(intent.extras)
    }

    override fun getLayoutId(): Int = R.layout.activity_one_touch_purchase

    override fun registerObservers() {
        addObserver(KillReceiverObserver(this))
    }

    override fun onBackPressed() {
        // Calls finish directly instead of deferring to the superclass back handling.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentUtil.addFragment(this, R.id.content_body, fragment)
        // Shown as a bottom sheet-like window
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        // Portrait is requested only when VersionUtils reports that orientation locking is
        // supported. Otherwise the default orientation behaviour stays in place.
        if(VersionUtils.isOrientationLockSupported()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }


    }
}
