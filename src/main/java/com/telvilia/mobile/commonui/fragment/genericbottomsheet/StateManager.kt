package com.telvilia.mobile.commonui.fragment.genericbottomsheet

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.commonui.R
import java.util.Stack

/**
 * Keeps its own Stack of pushed fragments, separate from the FragmentManager back stack. Push and
 * pop each also add a FragmentManager back stack entry.
 */
class StateManager(
        private val builder: StateManagerBuilder
) {

    /**
     * Fragment 가 Attach 될 ContainerView
     */
    private val container: ViewGroup by lazy { builder.viewGroup }

    /**
     * StateManager에 적재된 FragmentStack
     */
    private val backStack: Stack<Fragment> by lazy { builder.backStack }

    /**
     * FragmentManager
     */
    private val fragmentManager: FragmentManager by lazy { builder.fragmentManager }

    /**
     * 상태관리를 하는 StateManager의 backStack 이 비어있지 않은지 여부를 반환한다.
     * @return boolean true : 비어있지 않음(Not Empty), false : 비었음(Empty)
     */
    private fun isStackNotEmpty(): Boolean {
        return !backStack.isEmpty()
    }

    /**
     * Fragment 를 화면에 보여준다( Attach).
     * @param fragment Fragment
     */
    private fun showFragment(fragment: Fragment) {
        // Uses add, not replace, so earlier fragments stay in the container beneath the new one.
        // commit() runs later and throws if called after the state is saved.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.common_activity_left_open, R.anim.kps_bottom_sheet_motionless)
                .setReorderingAllowed(true)
                .add(container.id, fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Fragment 를 화면에서 내린다(Detach)
     * @param fragment Fragment
     */
    private fun hideFragment(fragment: Fragment) {
        // The removal is also recorded with addToBackStack, like the add in showFragment.
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.kps_bottom_sheet_motionless, R.anim.common_activity_right_close)
                .setReorderingAllowed(true)
                .remove(fragment)
                .addToBackStack(null)
                .commit()
    }

    /**
     * Fragment Container View에 Fragment 가 부착되어 있는지(Attached) 여부를 반환한다.
     * @return boolean (true : Not Empty, false : Empty )
     */
    fun hasFragments(): Boolean {
        return backStack.size > 0
    }

    /**
     * Container View로 부터 Fragment를 분리한다(Detach)
     */
    fun popFragment() {
        // Popping an empty stack does nothing.
        if (!isStackNotEmpty()) return

        // The fragment leaves backStack right away, before the async remove transaction runs.
        val lastFragment = backStack.pop()
        hideFragment(lastFragment)
    }

    /**
     * Container View에 Fragment를 부착한다.(Attach)
     * @param fragment Fragment
     */
    fun pushFragment(fragment: Fragment) {
        // The fragment is pushed before the commit, so stackSize and peekFragment include it at
        // once.
        backStack.push(fragment)
        showFragment(fragment)
    }

    /**
     * BackStack에 쌓인 Fragment 의 개수를 반환한다.
     * @return Int 쌓인 Fragment 개수
     */
    val stackSize: Int
        get() = backStack.size

    /**
     * backStack의 배열 가장 상단에 있는 Fragment를 반환한다. 그리고 해당 Fragment를 삭제하지는 않는다.
     * @return Fragment backStack 에 가장 상단에 있는 Fragment Object
     */
    fun peekFragment(): Fragment {
        // Throws EmptyStackException when the stack is empty; check hasFragments first.
        return backStack.peek()
    }

    companion object

}
