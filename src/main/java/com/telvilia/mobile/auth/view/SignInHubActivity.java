/*
 * Hosts the sign-in hub fragment, locking the screen to portrait when VersionUtils allows it and
 * adding the fragment only on a fresh start.
 */
package com.telvilia.mobile.auth.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telvilia.mobile.auth.R;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SignInHubActivity extends Hilt_SignInHubActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin_hub);
        if (VersionUtils.canLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // On recreation the fragment manager restores the existing fragment, so no new instance is
        // created over it.
        if (savedInstanceState == null) {
            SignInHubFragment fragment = SignInHubFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
        }
    }
}
