/*
 * Screen that hosts CountrySelectFragment in its fragment container; Hilt injects it through the
 * Hilt_CountrySelectActivity base.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view;

import android.os.Bundle;

import com.telvilia.mobile.platform.member.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CountrySelectActivity extends Hilt_CountrySelectActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing again would build a needless second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, CountrySelectFragment.Companion.newInstance())
                    .commit();
        }
    }
}
