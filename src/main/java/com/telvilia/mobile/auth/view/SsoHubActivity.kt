/*
 * Hosts the sign-in hub screen by setting its layout and placing a SignInHubFragment, created with
 * true, into layout_fragment.
 */
package com.telvilia.mobile.auth.view

import android.os.Bundle
import com.telvilia.mobile.auth.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SsoHubActivity: Hilt_SsoHubActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sso_hub)

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val hubFragment = SignInHubFragment.newInstance(true)
            supportFragmentManager.beginTransaction()
                .replace(R.id.layout_fragment, hubFragment)
                .commit()
        }
    }
}
