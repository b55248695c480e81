/*
 * Hosts one fragment on a search screen: onCreate sets the layout, asks the subclass for its first
 * fragment and puts it in the content container, and getCurrentFragment later looks it up in that
 * same container.
 */
package com.telvilia.mobile.domain.search.presentation.view.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.search.R;

public abstract class SearchBaseActivity extends BaseActivity {

    /**
     * Receives the state passed to onCreate, null on a first launch; returning null makes onCreate
     * throw.
     */
    protected abstract Fragment createFragment(Bundle savedInstancesState);

    private void showInitialFragment(Bundle savedInstancesState) {
        final Fragment fragment = createFragment(savedInstancesState);
        if (fragment != null) {
            FragmentUtil.replaceFragmentWithParams(createManagingParams(), fragment);
        } else {
            throw new NullPointerException("You have to create Fragment");
        }
    }

    /**
     * Used both to show and to find the fragment, so both use the same container id.
     */
    private FragmentUtil.ManagingParams createManagingParams() {
        return new FragmentUtil.ManagingParams(this, R.id.content_container, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment is placed, because the container id exists only once this
        // layout is set.
        setContentView(R.layout.activity_search_renew);
        showInitialFragment(savedInstanceState);
    }

    protected Fragment getCurrentFragment() {
        return FragmentUtil.findFragment(createManagingParams());
    }

}
