/*
 * Hosts the video screen by giving the launching intent's extras to a new fragment, placing it in
 * the shared container layout and turning the status bar black.
 */
package com.telvilia.mobile.domain.sdp.view

import android.graphics.Color
import android.os.Bundle

import com.telvilia.mobile.commonui.architecture.activity.CommonBasicActivity
import com.telvilia.mobile.domain.sdp.R

class SdpVideoListActivity : CommonBasicActivity() {
    override fun getLayoutId(): Int = R.layout.common_activity_fragment_container

    /**
     * Left empty, so this screen sets up no toolbar.
     */
    override fun setUpToolbar() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.BLACK
        val fragment = SdpVideoListFragment.newInstance(intent?.extras)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }
}
