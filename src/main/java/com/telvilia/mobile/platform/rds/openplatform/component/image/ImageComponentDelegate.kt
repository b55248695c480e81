/*
 * Builds and updates the view behind an image component. onInflate picks a ClipPathRoundImageView
 * when the new state needs rounded corners or a border, and a plain AppCompatImageView otherwise,
 * reusing the given view when its type fits. onRender applies each later diff through the matching
 * extension. Click is the only action that gets bound or unbound.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.valueDp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.newValue
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ActionType
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Diff
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ViewAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.bindAction
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.unbindAction

class ImageComponentDelegate(
    stub: ComponentView<ImageState>,
) : ComponentDelegate<ImageState>(
    stub = stub,
) {
    override val actionTypes: Set<ActionType> get() {
        return setOf(ViewAction.Click.INSTANCE)
    }

    override fun onInflate(view: View?, diff: Diff<ImageState>): View {
        val new = diff.newValue { this }

        val hasRadius = new
            ?.getStyle<ComponentStyle.Radius>()
            ?.let {
                // ignore radius <= 0.0
                it.value.topStart.compareValue(0f) > 0 ||
                    it.value.topEnd.compareValue(0f) > 0 ||
                    it.value.bottomStart.compareValue(0f) > 0 ||
                    it.value.bottomEnd.compareValue(0f) > 0
            }
            ?: false

        // Any border color style counts even without a width, so such a state still gets the
        // clipping view.
        val hasBorderColor = new
            ?.getStyle<ComponentStyle.BorderColor>() != null

        val hasBorderWidth = new
            ?.getStyle<ComponentStyle.BorderWidth>()
            ?.let { it.valueDp.compareToInt(0) > 0 }
            ?: false

        val hasBorder = hasBorderWidth

        // ClipPathRoundImageView extends AppCompatImageView, so the else branch also keeps an
        // existing clipping view after its radius and border are gone.
        val newView = if (hasRadius || hasBorderColor || hasBorder) {
            view.ensureClipPathRoundImageView(componentView.context)
        } else {
            (view as? AppCompatImageView) ?: AppCompatImageView(componentView.context)
        }

        // A newly created view carries none of the old state, so it gets a diff from null to the
        // new state instead of the incremental one.
        val actualDiff = if (view == newView) {
            diff
        } else {
            Diff(null, new)
        }
        newView.bindImageView(diff = actualDiff)

        return newView
    }

    override fun onRender(view: View, diff: Diff<ImageState>) {
        // The ClipPathRoundImageView check must come first; that view is also an ImageView and
        // would otherwise skip the radius and border handling.
        if (view is ClipPathRoundImageView) {
            view.applyDiff(diff = diff, density = componentView.density)
        } else if (view is ImageView) {
            view.applyStyleDiff(diff = diff)
        }
    }

    override fun setupAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> bindAction(view, actionType)
            else -> {
                // no-op
            }
        }
    }

    override fun teardownAction(view: View?, actionType: ActionType) {
        when (actionType) {
            ViewAction.Click.INSTANCE -> unbindAction(view, actionType)
            else -> {
                // no-op
            }
        }
    }

    /**
     * Returns null when the current real view is not an ImageView.
     */
    fun getDrawable(): Drawable? {
        return (realView as? ImageView)?.drawable
    }
}
