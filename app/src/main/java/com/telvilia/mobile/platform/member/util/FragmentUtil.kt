/*
 * Helpers over an activity's support FragmentManager that read the back stack and swap the
 * fragment in a container. Every replace variant ends in replaceFragmentWithAnimations, which
 * always adds the transaction to the back stack. The ManagingParams overloads only unpack the
 * activity, container and tag, and the default variants pass the module's four anim resources.
 */
package com.telvilia.mobile.platform.member.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.platform.member.R

object FragmentUtil {

    fun getTopFragment(fragmentActivity: FragmentActivity): Fragment? {
        fragmentActivity.supportFragmentManager.run {
            backStackEntryCount.takeIf { it > 0 }?.let {
                val topFragment = getBackStackEntryAt(it - 1)

                // The entry's name is used as a fragment tag, so a fragment is found only when
                // that name equals the tag it was added with.
                return topFragment.name.takeIf { name -> !name.isNullOrEmpty() }?.let {
                    findFragmentByTag(topFragment.name)
                }
            }

            return null
        }
    }

    fun hasBackStack(fragmentActivity: FragmentActivity): Boolean {
        // True only with two or more entries, so popping would still leave at least one.
        return hasBackStackAbove(fragmentActivity, 1)
    }

    fun hasBackStackAbove(fragmentActivity: FragmentActivity, size: Int): Boolean {
        return fragmentActivity.supportFragmentManager.backStackEntryCount > size
    }

    fun popBackStack(fragmentActivity: FragmentActivity) {
        fragmentActivity.supportFragmentManager.popBackStack()
    }

    fun replaceFragment(fragmentActivity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String?) {
        // Zero for every animation means no custom animation is played.
        replaceFragmentWithAnimations(fragmentActivity, containerId, fragment, tag, 0, 0, 0, 0)
    }

    fun replaceFragmentWithAnimations(
        fragmentActivity: FragmentActivity,
        containerId: Int,
        fragment: Fragment,
        tag: String?,
        anim1: Int,
        anim2: Int,
        anim3: Int,
        anim4: Int
    ) {
        // With a null tag, the fragment is tagged with its simple class name while the back-stack
        // entry stays unnamed, so getTopFragment returns null for it.
        val fragmentTransaction = fragmentActivity.supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(anim1, anim2, anim3, anim4)
            .replace(containerId, fragment, tag ?: fragment.javaClass.simpleName)
            .addToBackStack(tag)

        // After the state is saved, commit() would throw IllegalStateException, so the transaction
        // is committed allowing state loss and may be lost if the activity is restored.
        val isStateSaved = fragmentActivity.supportFragmentManager.isStateSaved
        if (isStateSaved) {
            fragmentTransaction.commitAllowingStateLoss()
        } else {
            fragmentTransaction.commit()
        }
    }

    fun replaceFragmentWithParams(managingParams: ManagingParams, fragment: Fragment) {
        replaceFragment(
            managingParams.fragmentActivity,
            managingParams.containerId,
            fragment,
            managingParams.tag
        )
    }

    fun replaceFragmentWithDefaultAnimations(
        fragmentActivity: FragmentActivity,
        containerId: Int,
        fragment: Fragment,
        tag: String?
    ) {
        replaceFragmentWithAnimations(
            fragmentActivity, containerId, fragment, tag,
            R.anim.common_activity_left_open,
            R.anim.common_activity_left_close,
            R.anim.common_activity_right_open,
            R.anim.common_activity_right_close
        )
    }

    fun replaceFragmentWithParamsAndDefaultAnimations(managingParams: ManagingParams, fragment: Fragment) {
        replaceFragmentWithDefaultAnimations(
            managingParams.fragmentActivity,
            managingParams.containerId,
            fragment,
            managingParams.tag
        )
    }

    class ManagingParams(
        val fragmentActivity: FragmentActivity,
        val containerId: Int,
        val tag: String?
    )
}
