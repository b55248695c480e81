/*
 * Applies the properties shared by every kind of view from a DcoItem: layout size, minimum and
 * maximum limits, alignment, padding, background, action, logging, product and tags. Size values
 * are resolved with the optional font scale, then handed to the helper appliers in a fixed
 * sequence. When the view is a ScrollView whose first child is a LinearStack, layout, padding and
 * background go to that child, while the action, DcoView state, decorations and tags stay on the
 * outer view. canHandle accepts any view, so once registered this applier runs for every view.
 */
package com.telvilia.mobile.ads.dco.core.engine.property

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.telvilia.mobile.ads.dco.core.engine.property.common.ActionApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.BackgroundApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.LayoutParamsApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.RecyclerViewDecorationApplier
import com.telvilia.mobile.ads.dco.core.engine.property.common.TagModelApplier
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.action
import com.telvilia.mobile.ads.dco.core.model.align
import com.telvilia.mobile.ads.dco.core.model.padding
import com.telvilia.mobile.ads.dco.core.model.size
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.DcoView
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView
import com.telvilia.mobile.ads.dco.ui.component.DcoRecyclerView
import com.telvilia.mobile.ads.dco.ui.component.LinearFlexStack
import com.telvilia.mobile.ads.dco.ui.component.LinearStack
import com.telvilia.mobile.ads.dco.util.applyPadding
import com.telvilia.mobile.ads.dco.util.combineGravity
import com.telvilia.mobile.ads.dco.util.floatOrZero
import com.telvilia.mobile.ads.dco.util.intOrZero
import com.telvilia.mobile.ads.dco.util.resolveDimension
import com.telvilia.mobile.ads.dco.util.setProductView
import java.lang.reflect.InvocationTargetException

/**
 * 기본(Null/Common) View Property Applier
 *
 * @constructor Default[CommonPropertyApplier] 생성자
 * @param fontScaleProvider 폰트 스케일 Provider
 * @param layoutParamsApplier LayoutParamsApplier
 * @param backgroundApplier BackgroundApplier
 * @param actionApplier ActionApplier
 * @param recyclerViewDecorationApplier RecyclerViewDecorationApplier
 * @param tagModelApplier TagModelApplier
 */
internal class CommonPropertyApplier(
    private val fontScaleProvider: DcoFontScaleInfoProvider?,
    private val layoutParamsApplier: LayoutParamsApplier,
    private val backgroundApplier: BackgroundApplier,
    private val actionApplier: ActionApplier,
    private val recyclerViewDecorationApplier: RecyclerViewDecorationApplier,
    private val tagModelApplier: TagModelApplier
) : ViewPropertyApplier<View> {

    /**
     * Resolves all size values first and picks the target view, then sets layout params before the
     * minimum and maximum limits, alignment, padding and background; the registry catches any
     * exception thrown from here.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun applyProperties(view: View, dcoItem: DcoItem, parent: View?) {
        val size = dcoItem.size()
        val fontScale = fontScaleProvider?.fontScale
        val applyFontScale = size?.applyFontScale
        // Each dimension goes through resolveDimension with the item's applyFontScale flag, its
        // maxFontScale and the provider's current scale; a missing size entry or a null provider
        // passes null for those arguments.
        val width = size?.width?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val height = size?.height?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val minWidth = size?.minWidth?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val minHeight = size?.minHeight?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val maxWidth = size?.maxWidth?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val maxHeight = size?.maxHeight?.let { resolveDimension(it, view.context, applyFontScale, size.maxFontScale, fontScale) }
        val weight = size?.weight
        val scrollView = view as? ScrollView
        // Only the ScrollView's first child is checked; if it is not a LinearStack, targetView
        // falls back to the view itself.
        val linearStackInsideScrollView = scrollView?.getChildAt(0) as? LinearStack

        val targetView = linearStackInsideScrollView ?: view

        // Width, height and weight may be null here; intOrZero and floatOrZero turn them into the
        // non-null values the layout applier takes.
        layoutParamsApplier.apply(parent, targetView, view.context, width.intOrZero(), height.intOrZero(), weight.floatOrZero(), dcoItem)
        // Minimum sizes are converted with toInt, dropping any fraction.
        minWidth?.let { targetView.minimumWidth = it.toInt() }
        minHeight?.let { targetView.minimumHeight = it.toInt() }
        // For DcoImageView, the max height also sets maxExpandHeight and the min height also sets
        // minExpandHeight, so the expand limits follow the same size entries.
        if (targetView is DcoImageView) {
            maxWidth?.let { targetView.maxWidth = it.toInt() }
            // maxHeight 는 maxExpandHeight 로도 전달
            maxHeight?.let { intValue ->
                targetView.maxHeight = intValue
                targetView.maxExpandHeight = intValue
            }
            minHeight?.let { targetView.minExpandHeight = it.toInt() }
        }
        // maxWidth/maxHeight — DcoImageView 외 TextView 에도 적용
        if (targetView is TextView) {
            // Minimum sizes were already set at the View level above, so a TextView only needs its
            // max limits here.
            maxWidth?.let { targetView.maxWidth = it.toInt() }
            maxHeight?.let { targetView.maxHeight = it.toInt() }
        }

        // combineGravity merges the align list into one gravity value; only a LinearStack target
        // uses it, and a null result leaves the gravity unchanged.
        dcoItem.align()?.let { aligns ->
            // align gravity
            combineGravity(aligns)?.let { alignGravity ->
                (targetView as? LinearStack)?.gravity = alignGravity.toInt()
            }
        }

        // LinearFlexStack: DcoGravity 리스트로 gravity 적용
        dcoItem.align()?.let { aligns ->
            (targetView as? LinearFlexStack)?.gravity = aligns
        }

        // Padding and background go to targetView, so a wrapped LinearStack gets them instead of
        // its ScrollView.
        applyPadding(targetView, view.context, dcoItem.padding())
        backgroundApplier.apply(view.context, targetView, dcoItem)
        // The action is bound to the outer view rather than targetView, so the ScrollView wrapper,
        // not its inner stack, carries it.
        actionApplier.apply(dcoItem, dcoItem.action(), view)
        (view as? DcoView)?.let {
            // Logging and the item's product are set only on a DcoView; right after this, the
            // product is replaced by the parent's productView when the parent is a DcoView that
            // has one.
            it.logging = dcoItem.logging
            it.setProductView(dcoItem.product)
        }
        (parent as? DcoView)?.productView?.let { productModel ->
            (view as? DcoView)?.productView = productModel
        }
        // Decorations are applied only to DcoRecyclerView instances.
        if (view is DcoRecyclerView) {
            recyclerViewDecorationApplier.apply(view, dcoItem)
        }
        // Tags are applied last, after every other property, and receive the parent as well.
        tagModelApplier.apply(parent, view, dcoItem)
    }

    /**
     * Returns true for every view, so no view type is excluded.
     */
    override fun canHandle(view: View): Boolean {
        return true
    }
}
