/*
 * Hosts a badge's rendering and click handling for its component view. Each inflate reads the
 * incoming diff's styles for a ratio and a font-scale flag and picks BadgeSquareView only when the
 * ratio is square and font scaling is on. Otherwise it picks BadgeView, and it falls back to
 * BadgeView on any error. Render then passes the diff and density to whichever of the two view
 * types was produced.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import android.view.View
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.computeChanges
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction

class BadgeComponentDelegate(stub: BadgeComponentView) : ComponentDelegate<BadgeState>(stub) {

    /**
     * Built anew on each read, and holds only the click action.
     */
    override val actionTypes: Set<ActionType>
        get() = setOf(
            ViewAction.Click.INSTANCE
        )

    override fun onInflate(view: View?, diff: Diff<BadgeState>): View {
        // An existing view of the right type is reused. A view of the other type is replaced by a
        // new one, so flags switching between renders swap the view class.
        return try {
            val (isRatio, isSupportFontScale) = resolveStyleFlags(diff)
            if (isRatio && isSupportFontScale) {
                ensureSquareBadgeView(view)
            } else {
                ensureBadgeView(view)
            }
        } catch (t: Throwable) {
            ensureBadgeView(view)
        }
    }

    private fun resolveStyleFlags(diff: Diff<BadgeState>): Pair<Boolean, Boolean> {
        val ratioStyles = diff.computeChanges(::getRatioSourceStyles)
        // Entries pair each style with its diff status. The first Ratio style not marked Removed
        // wins. Example: Ratio(SQAURE) added gives true, but the same style Removed leaves the
        // RECTANGLE default and false.
        val ratioType = ratioStyles.entries.firstNotNullOfOrNull { (style, status) ->
            if (style is BadgeStyle.Ratio && status !is Diff.Status.Removed) style.value as? RatioType else null
        } ?: RatioType.RECTANGLE
        val isRatio = ratioType == RatioType.SQAURE

        val scaleStyles = diff.computeChanges(::getFontScaleSourceStyles)
        // Same search for SupportFontScale. Absent, removed or non-Boolean values count as false.
        val isSupportFontScale = scaleStyles.entries.firstNotNullOfOrNull { (style, status) ->
            if (style is BadgeStyle.SupportFontScale && status !is Diff.Status.Removed) style.value as? Boolean else null
        } ?: false
        return Pair(isRatio, isSupportFontScale)
    }

    /**
     * Both selectors read the same styles list; each search filters by style type.
     */
    private fun getRatioSourceStyles(state: BadgeState) = state.styles
    private fun getFontScaleSourceStyles(state: BadgeState) = state.styles

    private fun ensureBadgeView(view: View?): View = (view as? BadgeView) ?: BadgeView(componentView.context)
    private fun ensureSquareBadgeView(view: View?): View =
        (view as? BadgeSquareView) ?: BadgeSquareView(componentView.context)


    override fun onRender(view: View, diff: Diff<BadgeState>) {
        // Views of any other type are left unrendered.
        when (view) {
            is BadgeView -> view.applyState(diff, componentView.density)
            is BadgeSquareView -> view.applyDiff(diff, componentView.density)
        }
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        // Only the click action is bound and unbound; other action types are ignored.
        when (actionType) {
            ViewAction.Click.INSTANCE -> bindAction(view, actionType)
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> unbindAction(view, actionType)
        }
    }
}
