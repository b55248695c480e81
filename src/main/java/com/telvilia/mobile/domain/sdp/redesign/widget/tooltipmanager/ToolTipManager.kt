/*
 * Keeps a stack of TooltipLayer screens for each context hash code and places tooltip wrappers
 * into a tagged ProductDetailFrameLayout inside the top layer's container. onActivityAttached must
 * run first: it registers fragment lifecycle callbacks that push layer fragments when they are
 * created, pop them on detach, and add their layer layout once their view is laid out.
 * createTooltipWithParams adds a wrapper to the top layer layout right away, after layout, or
 * parks it in a pending list that a later fragment view layout drains. All of this state lives in
 * the singleton and is shared across activities.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tooltipmanager

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.sdp.common.util.ViewUtils
import com.telvilia.mobile.domain.sdp.redesign.utility.getActivityHash
import com.telvilia.mobile.domain.sdp.redesign.widget.scrolling.ProductDetailFrameLayout
import com.telvilia.mobile.foundation.util.L
import java.util.Stack

/**
 * 职责：管理 Tooltip 相关机制
 * [createTooltip] 创建一个 TooltipWrapper，使用者可调用 TooltipWrapper 相关 Api 进行配置
 */
object ToolTipManager {

    /**
     * Maps a context hash code to its layer stack; the top of the stack is the layer that receives
     * new tooltips and removals.
     */
    private val activityStacks = HashMap<Int, Stack<TooltipLayer>>()

    const val TAG = "ToolTipManager"

    // Wrappers created while no layer layout exists; added once a fragment layer is laid out
    private val pendingWrappers = ArrayList<TooltipWrapper>()

    private val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            L.b(TAG, "onFragmentCreated ${f.javaClass.simpleName} : ${f.context.hashCode()}")
            if (f is TooltipLayer) {
                if (activityStacks[f.context.hashCode()] == null) {
                    val stack = Stack<TooltipLayer>()
                    stack.push(f)
                    activityStacks[f.context.hashCode()] = stack
                } else {
                    activityStacks[f.context.hashCode()]?.push(f)
                }

                // Pending wrappers are dropped whenever a layer fragment is created or detached,
                // so only wrappers created after that point reach the next laid-out layer.
                pendingWrappers.clear()
            }
        }

        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            super.onFragmentDetached(fm, f)
            L.b(TAG, "onFragmentDetached ${f.javaClass.simpleName} : ${f.context.hashCode()}")
            if (f is TooltipLayer) {
                val stack = activityStacks[f.context.hashCode()]
                // The size check comes first because Stack.peek on an empty stack throws
                // EmptyStackException; a null stack also takes the empty branch, since
                // stack?.peek() then yields null.
                if (stack?.size == 0 || stack?.peek() == null) {
                    //nothing
                } else {
                    stack.pop()
                }

                pendingWrappers.clear()
            }
        }

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            L.b(TAG, "onFragmentViewCreated ${f.javaClass.simpleName} : ${f.context.hashCode()}")
            if (f is TooltipLayer) {
                f.layerContainer?.let { container ->
                    ViewUtils.runOnLayout(container) {
                        addLayerLayout(f.layerContainer, f.layerLayoutParams)
                        // Looks up the tagged layout under the current top layer for this context,
                        // which is not necessarily f; parked wrappers are added there with the
                        // params saved when they were parked.
                        val layout = f.context?.run { getTopLayer(this)?.layerContainer }?.findViewWithTag<ProductDetailFrameLayout>(TAG)
                        L.b(TAG, "layout = $layout")
                        pendingWrappers.forEach {
                            if (f.context != null && layout != null) {
                                layout.addView(it, it.defaultLayoutParam)
                            }
                        }
                        // The list is cleared even when layout was null, so wrappers parked at
                        // that moment are discarded.
                        pendingWrappers.clear()
                    }
                }
            }
        }
    }

    private fun getTopLayer(context: Context): TooltipLayer? {
        val hash = getActivityHash(context)
        // Returns null when the key has no stack or an empty one, which keeps peek from throwing;
        // otherwise returns the most recently pushed layer.
        return if (activityStacks[hash]?.size == 0 || activityStacks[hash] == null) {
            return null
        } else {
            activityStacks[hash]?.peek()
        }
    }

    private fun addLayerLayout(rootView: ViewGroup?, layoutParams: ViewGroup.LayoutParams?) {
        rootView?.run {
            // The TAG tag is how createTooltipWithParams, removeTooltip and the view callback
            // later find this layout with findViewWithTag; a null rootView adds nothing.
            val layout = ProductDetailFrameLayout(context)
            layout.tag = TAG
            addView(layout, layoutParams)
        }
    }

    /**
     * Registers the fragment lifecycle callbacks on the host activity and, when the activity is a
     * [TooltipLayer], adds its layer layout.
     */
    fun onActivityAttached(context: Context) {
        val lastActivity = ActivityUtil.d(context)
        if (lastActivity != null) {
            // The non-null result is cast to FragmentActivity, which throws ClassCastException for
            // any other type.
            val fragmentManager = (lastActivity as FragmentActivity).supportFragmentManager
            L.b(TAG, "onActivity attached fragment manager=$fragmentManager, activityMap.size= ${activityStacks.size}")
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true)
            if (lastActivity is TooltipLayer) {
                // Only the first attach for a context key seeds the stack and adds the layer
                // layout; a repeated attach still registers the callbacks but adds no second
                // layout.
                if (activityStacks[context.hashCode()] == null) {
                    val stack = Stack<TooltipLayer>()
                    stack.push(lastActivity)
                    activityStacks[context.hashCode()] = stack
                    addLayerLayout(lastActivity.layerContainer, lastActivity.layerLayoutParams)
                }
            }
        }
    }

    /**
     * Creates a tooltip wrapper and adds it to the top layer, or keeps it pending when there is no layer layout yet.
     */
    fun createTooltip(context: Context): TooltipWrapper {
        return createTooltipWithParams(context, null)
    }

    fun createTooltipWithParams(context: Context, lp: FrameLayout.LayoutParams?): TooltipWrapper {
        val wrapper = TooltipWrapper(context)
        val params = lp ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val layerLayout = getTopLayer(context)?.layerContainer?.findViewWithTag<ProductDetailFrameLayout>(TAG)
        L.b(TAG, "layerLayout?.width= ${layerLayout?.width}; layerLayout?.height=${layerLayout?.height}")
        layerLayout?.run {
            // Both sizes zero means the layer layout is not laid out yet, so the add waits; if
            // only one side is zero, the wrapper is added at once.
            if (width == 0 && height == 0) {
                ViewUtils.runOnLayout(this) {
                    addView(wrapper, params)
                }
            } else {
                addView(wrapper, params)
            }
        }

        // With no layer layout, the chosen params are saved on the wrapper and it waits in the
        // pending list; the wrapper is returned either way so callers can configure it.
        if (layerLayout == null) {
            wrapper.defaultLayoutParam = params
            pendingWrappers.add(wrapper)
        }
        return wrapper
    }

    /**
     * Unregisters the fragment lifecycle callbacks of the host activity and drops its layer stack.
     */
    fun onActivityDetached(context: Context) {
        ActivityUtil.d(context)?.let {
            (it as FragmentActivity).supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
            // Drops the whole stack for this context key, so later getTopLayer lookups return null
            // until the next attach.
            if (activityStacks[context.hashCode()] != null) {
                activityStacks.remove(context.hashCode())
                L.b(TAG, "onActivity detached activityMap.size= ${activityStacks.size}")
            }
        }
    }

    fun removeTooltip(context: Context, tooltipWrapper: TooltipWrapper) {
        // Only the top layer's layout is touched; a wrapper still in the pending list is not
        // removed.
        getTopLayer(context)?.layerContainer?.findViewWithTag<ProductDetailFrameLayout>(TAG)?.removeView(tooltipWrapper)
    }

    fun removeAllTooltips(context: Context) {
        getTopLayer(context)?.layerContainer?.findViewWithTag<ProductDetailFrameLayout>(TAG)?.removeAllViews()
    }
}
