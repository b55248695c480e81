/*
 * Binds a server-supplied SnackbarVO onto either a full SnackBar or a bare SnackBarContentView.
 * bindSnackBar and bindSnackBarContentView are the two entry points, and the show* functions wrap
 * the first. Both return with no effect when the view or the data is null. Otherwise they apply
 * theme, bold weights, rich text, the start image and the click action in that order. Several
 * steps are gated by feature-control keys from RdsExtensionServiceProvider. The start image and
 * end button are applied from callbacks handed to loadImage and bindClickAction rather than set
 * directly.
 */
@file:JvmName("SnackBarUtil")

package com.telvilia.mobile.rds.extension

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.buildRichTextWithProcessors
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_FEATURE_CONTROL
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.getTintColorStateList
import com.telvilia.mobile.rds.extension.util.loadImage
import com.telvilia.mobile.rds.extension.util.parseTheme
import com.telvilia.mobile.rds.extension.util.applyRichText
import com.telvilia.mobile.rds.extension.util.updateBoldFontWeights
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.snackbar.SnackBarContentView

// SnackbarVO 데이터를 기반으로 SnackBar / SnackBarContentView의 테마, 텍스트, 이미지, 클릭 동작 등을 설정하는 유틸리티.

private fun applyTextExpression(bar: SnackBar, vo: SnackbarVO) {
    // Returns silently when the content view has no TextView with this id, so bold weights are
    // simply skipped.
    val textView = findTextView(bar) ?: return
    textView.updateBoldFontWeights(vo.textExpression)
}

private fun applyEndButton(
    bar: SnackBar,
    vo: SnackbarVO,
    listener: View.OnClickListener?,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // Picks between the rich-text end button and the plain-text legacy button by the
    // feature-control state of this key, so both paths must stay able to handle the same data.
    extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run(
        "ECFS-82424-SNACK_BAR_END_BUTTON",
        { applyRichTextEndButton(vo, bar, richTextItemProcessorManager, extensionServiceProvider, listener) },
        { applyLegacyEndButton(bar, vo, listener) }
    )
}

private fun applyRichTextEndButton(
    vo: SnackbarVO,
    bar: SnackBar,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider,
    listener: View.OnClickListener?
) {
    val endButtonText = vo.endButtonText

    // Falls back to the plain endButtonText when there is no text expression or when rendering it
    // yields null.
    val renderedEndButtonText = vo.endButtonTextExpression?.let {
        it.buildRichTextWithProcessors(
            context = bar.context,
            adapter = SnackBarAdapter(bar, true),
            manager = richTextItemProcessorManager,
            extensionServiceProvider = extensionServiceProvider
        )
    } ?: endButtonText

    bar.withActionArrow(
        action = renderedEndButtonText,
        hasEndArrow = vo.hasEndArrow,
        listener = listener
    )
}

private fun applyLegacyEndButton(bar: SnackBar, vo: SnackbarVO, listener: View.OnClickListener?) {
    bar.withActionArrow(
        action = vo.endButtonText,
        hasEndArrow = vo.hasEndArrow,
        listener = listener
    )
}

private fun applyStartImage(vo: SnackbarVO, bar: SnackBar, drawable: Drawable) {
    // A null startImage gives a null tint while the drawable is still set.
    bar.withIconDrawable(drawable, vo.startImage?.getTintColorStateList())
    // Re-applies the content so the new icon and tint show on the already laid-out view.
    bar.contentView.applyContent()
}

/**
 * Public hook for callers who change the text after binding; it does nothing when the text view is
 * missing.
 */
fun SnackBar.adjustTextView() {
    findTextView(this)?.adjust()
}

/**
 * Asks for a new layout pass, so the bar measures the text view again after its text changed.
 */
private fun TextView.adjust() {
    requestLayout()
}

/**
 * Like showSnackBarWithClick, it leaves the bar's duration untouched because
 * applyDurationOnLegacyPath keeps its default of false.
 */
fun showSnackBar(bar: SnackBar?, snackbarVO: SnackbarVO?) {
    bindSnackBar(bar, snackbarVO)
}

fun showSnackBarWithClick(bar: SnackBar?, snackbarVO: SnackbarVO?, listener: View.OnClickListener?) {
    bindSnackBar(bar, snackbarVO, listener = listener)
}

fun showSnackBarWithManager(
    bar: SnackBar?,
    snackbarVO: SnackbarVO?,
    listener: View.OnClickListener?,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
    extensionServiceProvider: RdsExtensionServiceProvider
) {
    // Passing false here matches the default, so none of the show* wrappers sets the duration.
    bindSnackBar(
        bar = bar,
        snackbarVO = snackbarVO,
        listener = listener,
        richTextItemProcessorManager = richTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider,
        applyDurationOnLegacyPath = false
    )
}

fun bindSnackBar(
    bar: SnackBar?,
    snackbarVO: SnackbarVO?,
    listener: View.OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
    applyDurationOnLegacyPath: Boolean = false
) {
    // Returning here lets the compiler treat bar and snackbarVO as non-null for the rest of the
    // function.
    when {
        bar == null -> return
        snackbarVO == null -> return
    }
    // The bar keeps its current theme when the data carries none.
    snackbarVO.theme?.let { bar.withTheme(it.parseTheme(extensionServiceProvider)) }
    // Only a direct bindSnackBar call with true replaces the duration, converting the data's
    // duration string through toDisplayDuration.
    if (applyDurationOnLegacyPath) {
        bar.duration = snackbarVO.toDisplayDuration()
    }
    val fixedBy = "ECFS-82424/SnackBar-applyBoldTextFix"
    // With a single lambda, bold weights are updated only when this key is enabled; otherwise the
    // text view keeps its current weights.
    extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run(fixedBy) {
        applyTextExpression(bar, snackbarVO)
    }

    // The same adapter type is built again for the end button, so the body text and the button
    // render rich text through matching capturers.
    applyRichText(
        bar.context,
        text = snackbarVO.text,
        richTextItems = snackbarVO.textExpression,
        capturer = SnackBarAdapter(bar, true),
        customRichTextItemProcessorManager = richTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider
    )

    // applyStartImage runs only when loadImage delivers a drawable through the callback.
    bar.contentView.loadImage(
        vo = snackbarVO.startImage,
        onUpdateImageDrawable = { applyStartImage(snackbarVO, bar, it) },
        extensionServiceProvider = extensionServiceProvider
    )
    // Adapts the plain View listener to the two-argument form bindClickAction takes, calling it
    // and returning false. The end button is built inside the callback, using whichever listener
    // bindClickAction passes back.
    bar.contentView.bindClickAction(
        snackbarVO.action,
        snackbarVO.logging,
        listener?.let { listener -> OnClickListener { view, _ -> listener.onClick(view); false } },
        { applyEndButton(bar, snackbarVO, it, richTextItemProcessorManager, extensionServiceProvider) },
        extensionServiceProvider
    )
}

/**
 * Mirrors bindSnackBar for a bare content view with three differences: the theme is gated by its
 * own feature-control key, no duration is set, and the end button shows plain text only.
 */
fun bindSnackBarContentView(
    view: SnackBarContentView?,
    snackbarVO: SnackbarVO?,
    listener: View.OnClickListener? = null,
    richTextItemProcessorManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    when {
        view == null -> return
        snackbarVO == null -> return
    }
    extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run(
        "ECFS-82424/SnackBarContentView-applyBoldTextFix",
        { applyContentTextExpression(view, snackbarVO) }
    )
    extensionServiceProvider.get(RDS_SERVICE_FEATURE_CONTROL).run(
        "ECFS-94788/SnackBarContentView-applyTheme",
        { applyContentTheme(snackbarVO, extensionServiceProvider, view) }
    )

    applyRichText(
        view.context,
        text = snackbarVO.text,
        richTextItems = snackbarVO.textExpression,
        capturer = SnackBarContentViewAdapter(view, true),
        customRichTextItemProcessorManager = richTextItemProcessorManager,
        extensionServiceProvider = extensionServiceProvider
    )
    view.loadImage(
        vo = snackbarVO.startImage,
        onUpdateImageDrawable = { applyContentStartImage(snackbarVO, view, it) },
        extensionServiceProvider = extensionServiceProvider
    )
    view.bindClickAction(
        snackbarVO.action,
        snackbarVO.logging,
        listener?.let { listener -> OnClickListener { view, _ -> listener.onClick(view); false } },
        { view.applyContentEndButton(snackbarVO, it) },
        extensionServiceProvider
    )
}

// 서버의 duration 문자열을 SnackBar duration 상수로 변환한다.
private fun resolveDuration(snackbarVO: SnackbarVO?, defaultDuration: Int = -4): Int {
    // Matching is exact and case-sensitive, so "LONG" yields -5 while "long", null or an unknown
    // value yields defaultDuration, -4, the same code as "MEDIUM". A null VO also gets the
    // default.
    return when {
        snackbarVO == null -> defaultDuration
        else -> when (snackbarVO.duration) {
            "SHORT" -> -3
            "EXTRA_SHORT" -> -2
            "LONG" -> -5
            "MEDIUM" -> -4
            else -> defaultDuration
        }
    }
}

private fun SnackbarVO.toDisplayDuration(): Int {
    // The code value always passes through SnackBar.getDurationMillis before it is assigned to the
    // bar.
    return SnackBar.getDurationMillis(resolveDuration(this))
}

private fun findTextView(bar: SnackBar): TextView? {
    // Yields null when no view with this id exists inside the content view.
    val v: View? = bar.contentView.findViewById(R.id.text_view)
    // The cast throws ClassCastException if the found view is not a TextView.
    return v as TextView?
}

fun getTextView(bar: SnackBar): TextView? {
    return findTextView(bar)
}

private fun SnackBarContentView.applyContentEndButton(
    snackbarVO: SnackbarVO,
    onClickListener: View.OnClickListener?
) {
    // This path takes only the plain endButtonText, with no rich text and no end arrow.
    action = snackbarVO.endButtonText
    actionListener = onClickListener
}

private fun applyContentTextExpression(view: SnackBarContentView, snackbarVO: SnackbarVO) {
    view.textView.updateBoldFontWeights(snackbarVO.textExpression)
}

private fun applyContentTheme(
    snackbarVO: SnackbarVO,
    extensionServiceProvider: RdsExtensionServiceProvider,
    view: SnackBarContentView
) {
    snackbarVO.theme?.let { view.applyTheme(it.parseTheme(extensionServiceProvider)) }
}

private fun applyContentStartImage(
    snackbarVO: SnackbarVO,
    view: SnackBarContentView,
    drawable: Drawable
) {
    // Icon and tint are both assigned before applyContent, so a single refresh picks up both.
    val tint = snackbarVO.startImage?.getTintColorStateList()
    view.startIcon = drawable
    view.startIconTintColor = tint
    view.applyContent()
}
