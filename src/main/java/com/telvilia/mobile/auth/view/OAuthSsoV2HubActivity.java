/*
 * Shows the V2 OAuth SSO hub: sets the shared hub layout and, only on a fresh start, puts a new V2
 * hub fragment into the layout_fragment container, since after recreation the fragment manager
 * restores it.
 */
package com.telvilia.mobile.auth.view;

import android.os.Bundle;

import com.telvilia.mobile.auth.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class OAuthSsoV2HubActivity extends Hilt_OAuthSsoV2HubActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sso_hub);

        if (savedInstanceState == null) {
            final OAuthSsoV2HubFragment fragment = OAuthSsoV2HubFragment.Companion.createInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_fragment, fragment)
                    .commit();
        }
    }
}
