/*
 * Pushes a view's applied theme down its subtree, and can pull a starting theme from above when
 * the view attaches to a window. After each change, child view delegates get the theme as their
 * parent theme. Plain views are tagged with it, and a RecyclerView's themeable adapter receives it
 * too. On attach, the parent view's theme and rebind flag become this delegate's parent theme.
 */
package com.telvilia.mobile.platform.rds.token.foundation

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Token Delegate
 *
 * [TokenDelegateForView]에서는 하위 View에 [Themeable]이 없는 [View]인 경우
 * [Theme]을 적용받을 수 있음
 */
open class TokenDelegateForView<T>(attachObject: T, enableFindThemeInParent: Boolean): TokenDelegate<T>(attachObject) where T : View, T : Themeable {
  init {
    if (enableFindThemeInParent && attachObject != null) {
      attachObject.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          attachToParentTheme(v.context as? Themeable)
        }

        override fun onViewDetachedFromWindow(v: View) {
          // do nothing
        }
      })
    }
  }

  private fun applyThemeToChildren(viewGroup: ViewGroup?, data: ByPassThemeData) {
    if (viewGroup == null) {
      return
    }
    val childCount = viewGroup.childCount
    for (i in 0..childCount) {
      when (val child = viewGroup.getChildAt(i)) {
        is Themeable -> {
          val tokenDelegate = child.tokenDelegate
          // Only view delegates take the theme here. Their own change handling carries it on below
          // them, so this walk does not descend into this child.
          if (tokenDelegate is TokenDelegateForView<*>) {
            tokenDelegate.setParentTheme(data.getParentTheme(), data.isForceRebindDefaultToken())
          }
        }
        is ViewGroup -> {
          // Plain ViewGroups are tagged and then walked, so Themeable views nested inside them
          // still receive the theme.
          child.bypassThemeData = data
          if (child is RecyclerView) {
            val adapter = child.adapter as? Themeable
            val tokenDelegate = adapter?.tokenDelegate
            tokenDelegate?.setParentTheme(data.getParentTheme(), data.isForceRebindDefaultToken())
          }
          applyThemeToChildren(child, data)
        }
        else -> {
          child?.bypassThemeData = data
        }
      }
    }
  }

  private fun resolveParentTheme(parent: ViewParent?): Theme? {
    return (parent as? View).theme
  }

  private fun resolveThemeFromParent(themeable: Themeable): Theme? {
    return getTheme() ?: (themeable as? View).theme
  }

  /**
   * A Themeable parent reports its delegate's rebind setting, and a plain parent reports its tag
   * flag. No parent view gives false.
   */
  private fun isParentRebindEnabled(view: View?): Boolean {
    return when (view) {
      is Themeable -> view.tokenDelegate.isRebindEnabled()
      else -> view?.bypassThemeData?.isForceRebindDefaultToken()
        ?: false
    }
  }

  private fun isParentRebindEnabledOf(parent: ViewParent?): Boolean {
    return isParentRebindEnabled(parent as? View)
  }

  override fun onAppliedThemeChanged(forceRebindDefaultToken: Boolean) {
    super.onAppliedThemeChanged(forceRebindDefaultToken)
    val viewGroup = attachObject as? ViewGroup
    if (viewGroup != null) {
      // The flag handed down comes from isRebindEnabled, not from this call's argument. Children
      // are forced to rebind only when this delegate reports rebind as enabled, as the
      // force-rebind-children subclass does.
      applyThemeToChildren(viewGroup, ByPassThemeData(getTheme(), isRebindEnabled()))
    }
  }

  /**
   * Takes the theme of the parent view, or of [parentThemeable] when the view has no parent.
   */
  fun attachToParentTheme(parentThemeable: Themeable?) {
    val parent = (attachObject as View?)?.parent
    if (parent != null) {
      // Example: a plain parent layout tagged with RLUX and flag true gives this view parent theme
      // RLUX with a forced rebind.
      setParentTheme(resolveParentTheme(parent), isParentRebindEnabledOf(parent))
    } else {
      setParentTheme(parentThemeable?.let { resolveThemeFromParent(it) })
    }
  }
}
