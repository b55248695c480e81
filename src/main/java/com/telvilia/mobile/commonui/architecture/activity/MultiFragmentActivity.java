/*
 * Hosts body and header fragments in one shared container layout and fans activity callbacks out
 * to them. The first showFragment call sets the content view and locks the drawer closed, and
 * later calls reuse that layout. Fragments are swapped in only when no saved bundle is passed.
 * Activity results, permission results and custom events are each forwarded to every fragment the
 * fragment utility lists, and events only go to fragments that implement the listener interface.
 */
package com.telvilia.mobile.commonui.architecture.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public abstract class MultiFragmentActivity extends BaseActivity implements MultiFragmentActivityEventSender {

    /**
     * Guards against a second setContentView, so the layout given on the first showFragment call
     * is kept even if later calls pass another.
     */
    private boolean contentViewSet = false;

    public void showFragment(final Bundle bundle, final Fragment fragment, final int containerLayoutResId, final int fragmentContainerId, boolean cleanFragment) {
        if (!contentViewSet) {
            setContentView(containerLayoutResId);
            contentViewSet = true;
            // The layout must contain drawer_layout; otherwise findViewById returns null and the
            // next line throws.
            final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        // A null fragment still gets the layout set on the first call, but no transaction runs.
        if (fragment == null) return;

        // With a non-null bundle the given fragment is not added at all, so nothing is replaced
        // when a saved state is passed.
        if (bundle == null) {
            if (cleanFragment) {
                // Only when cleanFragment is true is the container's current fragment removed
                // before the replace.
                FragmentUtil.removeFragment(this, fragmentContainerId);
            }
            FragmentUtil.replaceFragment(this, fragmentContainerId, fragment);
        }
        FragmentUtil.getFragments2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                // Null entries in the list are skipped.
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public Fragment getBodyFragment() {
        // Returns the fragment currently in the body container, looked up by id.
        return FragmentUtil.findFragmentById2(this, R.id.layout_body);
    }

    public void showBodyFragment(final Bundle bundle, final Fragment fragment) {
        // For example, showBodyFragment(null, f) sets common_activity_multi_container on the first
        // call and replaces layout_body with f without removing first.
        showBodyFragmentFlagged(bundle, fragment, false);
    }

    public void showBodyFragmentFlagged(final Bundle bundle, final Fragment fragment, boolean cleanFragment) {
        showFragment(bundle, fragment, R.layout.common_activity_multi_container, R.id.layout_body, cleanFragment);
    }

    public void showHeaderFragment(final Bundle bundle, final Fragment fragment) {
        // The header container is never cleaned before replacement.
        showFragment(bundle, fragment, R.layout.common_activity_multi_container, R.id.layout_header, false);
    }

    @Override
    public void sendEventToActivity(final MultiFragmentEvent event, final Object data) {
        final List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                // Fragments that do not implement the listener are skipped, and each listener
                // receives the same event and data.
                if (fragment instanceof MultiFragmentEventListener) {
                    final MultiFragmentEventListener listener = (MultiFragmentEventListener) fragment;
                    listener.receiveEvent(event, data);
                }
            }
        }
    }
}
