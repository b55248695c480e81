/*
 * Hosts the alternative page fragment in a fixed layout and adds a left-swipe enter transition and
 * a right-swipe exit transition. onCreate first runs the Hilt base setup, then applies the
 * transition, then places the fragment. When the activity is recreated, the fragment manager
 * restores the earlier fragment instead of adding a new one.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.view;

import android.os.Bundle;

import com.telvilia.mobile.common.util.SearchSdpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.sdp.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class AlternativePageActivity extends Hilt_AlternativePageActivity implements SearchSdpFontScaledActivity {

    /**
     * The page needs no work before the base initialization runs.
     */
    @Override
    protected void preInit() {
        /* No-Operation */
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_alternative;
    }

    @Override
    public void finish() {
        // The exit transition is applied right after finish so that it affects this activity's
        // closing animation.
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        AlternativePageFragment fragment = AlternativePageFragment.Companion.newInstance();

        // The replace is committed only on a fresh start. After a configuration change the
        // fragment manager has already restored the previous fragment into R.id.fragment, and
        // committing again would put a second instance there.
        if(savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, fragment)
                    .commit();
        }
    }
}
