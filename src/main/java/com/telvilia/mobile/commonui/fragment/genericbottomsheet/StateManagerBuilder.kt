package com.telvilia.mobile.commonui.fragment.genericbottomsheet

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Stack

/**
 * Both lateinit properties must be set before StateManager first reads them. StateManager reads
 * them lazily, so an unset one throws at first use.
 */
class StateManagerBuilder {

    /**
     * Fragment attachable/detachable 한 ViewGroup
     */
    lateinit var viewGroup: ViewGroup
        /**
         * Set only through the chaining setters below.
         */
        private set

    /**
     * FragmentManager
     */
    lateinit var fragmentManager: FragmentManager
        private set

    /**
     * Fragment를 관리할 BackStack
     */
    val backStack = Stack<Fragment>()

    /**
     * StateManager.builder 에 FragmentManager 를 세팅한다.
     * @param fragmentManager FragmentManager
     * @return StateManagerBuilder
     */
    fun setFragmentManager(fragmentManager: FragmentManager): StateManagerBuilder {
        this.fragmentManager = fragmentManager
        return this
    }

    /**
     * Fragment 가 부착될 Container View를 참조한다.
     * @param viewGroup Container View
     * @return StateManagerBuilder
     */
    fun setViewGroup(viewGroup: ViewGroup): StateManagerBuilder {
        this.viewGroup = viewGroup
        return this
    }
}
