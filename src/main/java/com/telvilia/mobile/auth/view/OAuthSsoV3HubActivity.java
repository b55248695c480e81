/*
 * Shows the V3 OAuth SSO hub: sets the shared hub layout and, only on a fresh start, puts a new V3
 * hub fragment into the layout_fragment container, since after recreation the fragment manager
 * restores it.
 */
package com.telvilia.mobile.auth.view;

import android.os.Bundle;

import com.telvilia.mobile.auth.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class OAuthSsoV3HubActivity extends Hilt_OAuthSsoV3HubActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_hub);

        if (savedInstanceState == null) {
            final OAuthSsoV3HubFragment fragment = OAuthSsoV3HubFragment.Companion.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
        }
    }
}
