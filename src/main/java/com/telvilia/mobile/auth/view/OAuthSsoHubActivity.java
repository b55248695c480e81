/*
 * Hosts the OAuth SSO hub fragment behind an A/B switch: when the switch reports the screen
 * disabled the activity finishes at once, otherwise a new hub fragment goes into the layout
 * container on a fresh start.
 */
package com.telvilia.mobile.auth.view;

import android.os.Bundle;

import com.telvilia.mobile.auth.R;
import com.telvilia.mobile.common.module.CommonABTestMap;

import dagger.hilt.android.AndroidEntryPoint;

@kotlin.Deprecated(message = "Delete when 100614 launch to B")
@AndroidEntryPoint
public final class OAuthSsoHubActivity extends Hilt_OAuthSsoHubActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_hub);

        if (!CommonABTestMap.Companion.isOAuthSsoHubDisabled()) {
            // A non-null bundle means recreation, where the fragment manager restores the existing
            // fragment, so no new one is put over it.
            if (savedInstanceState == null) {
                final OAuthSsoHubFragment fragment = OAuthSsoHubFragment.Companion.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_fragment, fragment)
                        .commit();
            }
        } else {
            finish();
        }
    }
}
