/*
 * Defers loadData until the view exists and the fragment is marked visible, and runs it once per
 * created view unless needsReload or shouldResetLoaded allow more. dataLoaded is cleared in
 * onViewCreated, so a recreated view loads again. userVisible starts true, so a fragment never
 * given a visibility hint loads from onActivityCreated, right after initViews.
 */
package com.telvilia.mobile.domain.livestream.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * fragment懒加载
 */
abstract class LazyLoadFragment : Fragment() {
    private var dataLoaded = false
    private var viewCreated = false
    private var userVisible = true

    abstract fun getLayoutResId(): Int
    abstract fun loadData()
    abstract fun initViews()

    open fun shouldResetLoaded(): Boolean {
        return false
    }

    /**
     * 是否需要重新加载
     */
    open fun needsReload(): Boolean {
        return false
    }

    open fun onVisible() {
    }

    open fun onInvisible() {
    }


    private fun tryLoadData() {
        // needsReload is consulted only when the view exists and the fragment is visible;
        // returning true makes every such call load again.
        if (viewCreated && userVisible && (!dataLoaded || needsReload())) {
            dataLoaded = true
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing a null parent means layout params declared on the layout's root are not applied
        // by the inflater.
        return inflater.inflate(getLayoutResId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        dataLoaded = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
    }


    override fun onPause() {
        super.onPause()
        // Clearing the flag here lets the next onResume load again.
        if (dataLoaded && shouldResetLoaded()) dataLoaded = false
        if (viewCreated) onInvisible()
    }

    override fun onResume() {
        super.onResume()
        if (!dataLoaded) tryLoadData()
        if (viewCreated && userVisible) onVisible()
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        userVisible = visible
        // onVisible fires even before the view exists, while onInvisible requires a created view.
        if (visible) onVisible() else if (viewCreated) onInvisible()
        tryLoadData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        tryLoadData()
    }
}
