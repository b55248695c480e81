/*
 * Hosts the sign-in fragment in a single container and locks the screen to portrait when
 * VersionUtils allows it.
 */
package com.telvilia.mobile.domain.member.auth.view;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.BaseAppCompatActivity;
import com.telvilia.mobile.domain.member.R;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class SignInHubActivity extends BaseAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_signin_hub);
        if (VersionUtils.isOrientationLockAllowed()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // On recreation, the fragment manager restores the existing fragment itself; adding
        // another here would create a second fragment and presenter.
        if (savedInstanceState == null) {
            SignInHubFragment fragment = SignInHubFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
        }
    }
}
