/*
 * Static helpers over an activity's support FragmentManager for looking up fragments, popping the
 * back stack, and removing or replacing the fragment in a container. Every replace method funnels
 * into replaceFragmentWithAnimations, with zero animation ids for no animation or the slide
 * animation resources otherwise. Both addFragment methods funnel into commitFragment, which also
 * replaces the container's fragment, always uses the slide animations, and picks the commit call
 * from the manager's saved-state flag. ManagingParams bundles an activity, a container id and a
 * tag so callers can pass one object instead of three arguments.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class FragmentUtil {

    /**
     * Returns the fragment attached with this id or in this container, or null when the support
     * manager has none.
     */
    public static Fragment findFragmentById2(FragmentActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    /**
     * Looks up whatever fragment currently sits in the params' container.
     */
    public static Fragment findFragment(ManagingParams managingParams) {
        return findFragmentById2(managingParams.getActivity(), managingParams.getContainerId());
    }

    public static Fragment findFragmentByTag2(FragmentActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the manager's fragment list as a raw List, so callers must cast its elements
     * themselves.
     */
    public static List getFragments2(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments();
    }

    /**
     * Takes the final element of the manager's fragment list, or returns null when
     * CollectionUtil.isNotEmpty rejects the list.
     */
    public static Fragment getLastFragment(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (CollectionUtil.isNotEmpty(fragments)) {
            return fragments.get(fragments.size() - 1);
        }
        return null;
    }

    /**
     * Strict comparison: with 2 back-stack entries, limit 1 gives true and limit 2 gives false.
     */
    public static boolean isBackStackDeeperThan(FragmentActivity activity, int limit) {
        return activity.getSupportFragmentManager().getBackStackEntryCount() > limit;
    }

    /**
     * The guard checks fragment tags while the pop works on back-stack entry names;
     * replaceFragmentWithAnimations uses the same string for both when a tag is given, which is
     * what lets this check stand in for an entry lookup.
     */
    public static void popBackStackTo(FragmentActivity activity, String tag) {
        if (activity.getSupportFragmentManager().findFragmentByTag(tag) == null) {
            return;
        }
        activity.getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Pops only the top entry, and does so asynchronously.
     */
    public static void popBackStack2(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Removes the fragment in the container, if any, without adding the removal to the back stack;
     * commit() schedules the removal rather than running it at once.
     */
    public static void removeFragment(FragmentActivity activity, int rootViewId) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final Fragment fragment = fragmentManager.findFragmentById(rootViewId);
        if (fragment != null) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment).commit();
        }
    }

    /**
     * Replaces with no custom animations and a null back-stack name, so the fragment tag falls
     * back to the class's simple name.
     */
    public static void replaceFragment(FragmentActivity activity, int rootViewId, Fragment topFragment) {
        replaceFragmentWithTag(activity, rootViewId, topFragment, null);
    }

    public static void replaceFragmentWithTag(FragmentActivity activity, int rootViewId, Fragment topFragment, String backStackTag) {
        // Animation id 0 means no animation for each of the four transitions.
        replaceFragmentWithAnimations(activity, rootViewId, topFragment, backStackTag, 0, 0, 0, 0);
    }

    public static void replaceFragmentWithAnimations(FragmentActivity activity, int rootViewId, Fragment topFragment,
                                             String backStackTag, int enter, int exit,
                                             int popEnter, int popExit) {

        // The fragment tag is backStackTag when set, else the simple class name; for example a
        // null tag with a HomeFragment gives fragment tag "HomeFragment" but a back-stack entry
        // with a null name. The transaction is always added to the back stack and committed
        // asynchronously.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(rootViewId, topFragment, (backStackTag != null) ? backStackTag : topFragment.getClass().getSimpleName())
                .addToBackStack(backStackTag)
                .commit();
    }

    /**
     * Uses the params' tag as both the fragment tag and the back-stack name.
     */
    public static void replaceFragmentWithParams(ManagingParams managingParams, Fragment topFragment) {
        replaceFragmentWithTag(managingParams.getActivity(), managingParams.getContainerId(), topFragment, managingParams.getTag());
    }

    /**
     * Enter and exit use the left open and close animations; pop enter and pop exit use the right
     * ones.
     */
    public static void replaceFragmentWithSlide(FragmentActivity activity, int rootViewId, Fragment topFragment, String backStackTag) {
        replaceFragmentWithAnimations(activity, rootViewId, topFragment, backStackTag,
                R.anim.common_activity_left_open, R.anim.common_activity_left_close,
                R.anim.common_activity_right_open, R.anim.common_activity_right_close);
    }

    public static void replaceFragmentWithSlideParams(ManagingParams managingParams, Fragment topFragment) {
        replaceFragmentWithSlide(managingParams.getActivity(), managingParams.getContainerId(), topFragment, managingParams.getTag());
    }

    /**
     * Shared by both addFragment methods: replaces the container's fragment with slide animations,
     * optionally records a back-stack entry, and commits either at once or later.
     */
    private static void commitFragment(FragmentActivity activity, int rootViewId, Fragment topFragment,
                                           String backStackTag, boolean shouldAddToBackStack, boolean shouldCommitNow) {
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.common_activity_left_open, R.anim.common_activity_left_close,
                        R.anim.common_activity_right_open, R.anim.common_activity_right_close)
                .replace(rootViewId, topFragment, (backStackTag != null) ? backStackTag : topFragment.getClass().getSimpleName());
        // commitNow cannot be used on a transaction added to the back stack, so an entry is only
        // recorded for asynchronous commits; with shouldCommitNow true, shouldAddToBackStack is
        // ignored.
        if (shouldAddToBackStack && !shouldCommitNow) {
            transaction.addToBackStack(backStackTag);
        }

        // After state is saved a plain commit throws, so the state-loss variants are used here;
        // the change may then be lost if the activity is restored.
        if (fragmentManager.isStateSaved()) {
            if (shouldCommitNow) {
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.commitAllowingStateLoss();
            }
        } else {
            if (shouldCommitNow) {
                transaction.commitNow();
            } else {
                transaction.commit();
            }
        }
    }

    /**
     * Always commits asynchronously; addToBackStack decides whether a back press can undo the
     * change.
     */
    public static void addFragment(ManagingParams managingParams, Fragment fragment, boolean addToBackStack) {
        commitFragment(managingParams.getActivity(), managingParams.getContainerId(), fragment, managingParams.getTag(), addToBackStack, false);
    }

    /**
     * With commitNow true the transaction runs before returning and addToBackStack has no effect.
     */
    public static void addFragmentWithState(ManagingParams managingParams, Fragment fragment, boolean addToBackStack, boolean commitNow) {
        commitFragment(managingParams.getActivity(), managingParams.getContainerId(), fragment, managingParams.getTag(), addToBackStack, commitNow);
    }

    /**
     * Immutable holder of activity, container id and tag; its getters are package-private, so only
     * this package reads them.
     */
    public static class ManagingParams {

        private final FragmentActivity activity;

        private final int containerId;

        /**
         * May be null; it then becomes a null back-stack name and a class-name fragment tag.
         */
        private final String tag;

        public ManagingParams(FragmentActivity activity, int containerId, String tag) {
            this.activity = activity;
            this.containerId = containerId;
            this.tag = tag;
        }

        int getContainerId() {
            return containerId;
        }

        FragmentActivity getActivity() {
            return activity;
        }

        String getTag() {
            return tag;
        }
    }
}
