/*
 * Hosts the store list screen. onCreate applies a left-swipe enter transition, adds the store list
 * fragment on first creation only, and builds a white title bar with a back button. finish applies
 * the matching right-swipe exit. The fragment receives the intent's "entryPoint" extra, and
 * setSectionTitle updates the bar title once setup has run.
 */
package com.telvilia.mobile.domain.eats.view;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.eats.R;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EatsStoreListActivity extends Hilt_EatsStoreListActivity {
    @Inject
    TitleBarBuilder titleBarBuilder;
    private BaseTitleBar titleBar;

    @Override
    protected void preInit() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_eats_store;
    }

    /**
     * Returns null when there is no intent or no "entryPoint" extra, and the fragment is then
     * created with that null.
     */
    private String getEntryPoint(){
        Intent intent = getIntent();
        if(intent != null){
            return intent.getStringExtra("entryPoint");
        }

        return null;
    }

    private void initFragment(Bundle savedInstanceState) {
        // Runs only on first creation. After a configuration change the fragment manager restores
        // the existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {

            getSupportFragmentManager().beginTransaction().replace(R.id.content_body, EatsStoreListFragment.newInstance(getEntryPoint())).commit();
        }
    }

    private void setupTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE);
        
        NewGnbUtils.setWhiteStatusBar(this);
    }

    /**
     * Dereferences titleBar, which setupTitleBar assigns in onCreate, so this must only be called
     * after onCreate has run. A null section is ignored.
     */
    public void setSectionTitle(SectionVO sectionVO){
        if(sectionVO != null){
            titleBar.setTitle(sectionVO.getTitle());
        }
    }

    @Override
    public void finish() {
        // The transition is applied after super.finish so it replaces the default exit animation.
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        initFragment(savedInstanceState);
        setupTitleBar();
    }
}
