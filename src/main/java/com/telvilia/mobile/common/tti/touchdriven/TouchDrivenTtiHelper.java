/*
 * Starts TTI logging for a fragment on the user's first interaction and unregisters itself when
 * the fragment is destroyed. onUserInteraction attaches the logger to the fragment's view and
 * starts it once. The ON_DESTROY callback detaches the helper from the providing activity and from
 * the fragment lifecycle.
 */
package com.telvilia.mobile.common.tti.touchdriven;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.lang.ref.WeakReference;

public class TouchDrivenTtiHelper implements OnUserInteractionListener, LifecycleObserver {

    @NonNull
    private TtiLogger logger;

    private boolean reported;

    @Nullable
    private WeakReference<Fragment> fragmentRef;

    /**
     * 중복호출 허용상태로 둔다
     */
    @Override
    public void onUserInteraction() {
        if (!reported && fragmentRef != null) {
            // The flag is set before the fragment is checked, so if the fragment is already gone
            // the first interaction still uses up the single start.
            reported = true;
            Fragment targetFragment = fragmentRef.get();
            if (targetFragment != null) {
                ListViewSupportUtil.attach(this.logger, targetFragment.getView());
                logger.start();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        if (fragmentRef != null) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                if (fragment.getActivity() instanceof UserInteractionProvider) {
                    ((UserInteractionProvider) fragment.getActivity()).removeUserInteractionListener(this);
                }
                fragment.getLifecycle().removeObserver(this);
            }
        }
    }
}
