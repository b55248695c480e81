/*
 * Binds a DcoItem's text model onto an Android TextView. bindTextView picks the rich or plain path
 * by item type, and each path builds spanned text from the model, the shared extra data, a feature
 * flag looked up by placement and template ids, and font scale information. On a DcoLabel it also
 * hands over either a resize callback that rebuilds the text at a layout-supplied scale, or null.
 * Both paths then set truncation, line limit, visibility and gravity in the same order, and apply
 * an ellipsize style last when any text item has a background color.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.processor

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.telvilia.mobile.ads.dco.core.contract.DcoImageBinder
import com.telvilia.mobile.ads.dco.core.model.DcoData
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.core.model.DcoSharedDataModel
import com.telvilia.mobile.ads.dco.core.model.RichText
import com.telvilia.mobile.ads.dco.core.model.Text
import com.telvilia.mobile.ads.dco.core.model.align
import com.telvilia.mobile.ads.dco.core.model.richText
import com.telvilia.mobile.ads.dco.core.model.text
import com.telvilia.mobile.ads.dco.infra.experiment.AdFeatureFlag
import com.telvilia.mobile.ads.dco.ui.DcoFontScaleInfoProvider
import com.telvilia.mobile.ads.dco.ui.component.DcoLabel
import com.telvilia.mobile.ads.dco.ui.rich.toSpannableString
import com.telvilia.mobile.ads.dco.ui.rich.model.TextRichItem
import com.telvilia.mobile.ads.dco.util.buildSpannedText
import com.telvilia.mobile.ads.dco.util.combineGravity

internal class TextViewProcessor(
    private val dcoDataProvider: () -> DcoData?,
    private val fontScaleProvider: DcoFontScaleInfoProvider?,
    private val textViewEllipsizeStyleProcessor: TextViewEllipsizeStyleProcessor,
    private val imageBinder: DcoImageBinder?,
    private val sharedDataModel: DcoSharedDataModel,
) {
    fun bindTextView(view: TextView, dcoItem: DcoItem) {
        // Any type other than "RICH_LABEL" goes to the plain-label path, even when text() returns
        // null.
        if (dcoItem.type == "RICH_LABEL") {
            applyRichLabelProperties(view, dcoItem, dcoItem.richText())
        } else {
            applyLabelProperties(view, dcoItem, dcoItem.text())
        }
    }

    fun applyLabelProperties(view: TextView, dcoItem: DcoItem, text: Text?) {
        // The flag result becomes the systemFontSizeDefault argument for every text build below;
        // dcoDataProvider is called once per id, and a null DcoData gives null ids.
        val systemFontSizeDefault = AdFeatureFlag.isEnabled(
            dcoDataProvider()?.placementId,
            dcoDataProvider()?.templateId,
        )

        val supportAutoSizeTextView = fontScaleProvider?.supportAutoSize()
        val providedFontScale = fontScaleProvider?.getFontScale()

        view.text = text?.buildSpannedText(
            view,
            sharedDataModel.extraData,
            systemFontSizeDefault,
            providedFontScale = providedFontScale,
        )
        if (view is DcoLabel) {
            // A callback is built only when the text asks for autoSize and the provider either
            // reports support or is absent, since null counts as supported. The lambda captures
            // the same text and flag, so each resize rebuilds from this model with only the new
            // scale changed.
            view.setResizeText(
                if (text?.autoSize == true &&
                    (supportAutoSizeTextView == null || supportAutoSizeTextView)
                ) {
                    { layoutAutoSizeScale: Float ->
                        view.text =
                            text?.buildSpannedText(
                                view,
                                sharedDataModel.extraData,
                                systemFontSizeDefault,
                                layoutAutoSizeScale,
                                providedFontScale,
                            )
                    }
                } else {
                    null
                }
            )
        }
        // Plain labels may set their own truncation through ellipsis; a missing text or ellipsis
        // falls back to END.
        view.ellipsize = text?.ellipsis?.truncateAt ?: TextUtils.TruncateAt.END
        val numberOfLines = text?.maxLines ?: 0
        // A missing or non-positive maxLines leaves the view's current maxLines untouched, e.g. 3
        // sets three lines while 0 keeps whatever was there.
        if (numberOfLines > 0) {
            view.maxLines = numberOfLines
        }
        // Visibility is read from the text just built, so a null model or an empty build hides the
        // view with GONE and frees its layout space.
        if (view.text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        // TEXT_ALIGNMENT_GRAVITY lets the gravity set below decide alignment instead of a
        // textAlignment value.
        view.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        dcoItem.align()?.combineGravity()?.let {
            view.gravity = it.toInt()
        }

        // 배경색이 지정된 텍스트 아이템이 있으면 말줄임 스타일을 적용
        if (text?.textItems?.any { it.backgroundColor != null } == true) {
            textViewEllipsizeStyleProcessor.applyEllipsizeStyle(view)
        }
    }

    /**
     * The rich path also passes the image binder, and it hands the whole font scale provider to
     * toSpannableString rather than a precomputed scale.
     */
    fun applyRichLabelProperties(view: TextView, dcoItem: DcoItem, text: RichText?) {
        // RICH_LABEL에서는 includeFontPadding을 무조건 비활성화한다.
        view.includeFontPadding = false
        val systemFontSizeDefault = AdFeatureFlag.isEnabled(
            dcoDataProvider()?.placementId,
            dcoDataProvider()?.templateId,
        )
        val supportAutoSizeTextView = fontScaleProvider?.supportAutoSize()
        view.text =
            text?.toSpannableString(
                view,
                sharedDataModel.extraData,
                imageBinder,
                systemFontSizeDefault,
                fontScaleProvider = fontScaleProvider,
            )
        if (view is DcoLabel) {
            view.setResizeText(
                if (text?.autoSize == true &&
                    (supportAutoSizeTextView == null || supportAutoSizeTextView)
                ) {
                    { layoutAutoSizeScale: Float ->
                        view.text =
                            text?.toSpannableString(
                                view,
                                sharedDataModel.extraData,
                                imageBinder,
                                systemFontSizeDefault,
                                layoutAutoSizeScale,
                                fontScaleProvider,
                            )
                    }
                } else {
                    null
                }
            )
        }
        // Unlike plain labels, rich labels take no truncation setting from the model and always
        // truncate at END.
        view.ellipsize = TextUtils.TruncateAt.END
        val numberOfLines = text?.maxLines ?: 0
        if (numberOfLines > 0) {
            view.maxLines = numberOfLines
        }
        if (view.text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        view.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        dcoItem.align()?.combineGravity()?.let {
            view.gravity = it.toInt()
        }

        // 배경색이 지정된 텍스트 아이템이 있으면 말줄임 스타일을 적용
        if (text?.richItems?.filterIsInstance<TextRichItem>()?.any { it.data?.backgroundColor != null } == true) {
            textViewEllipsizeStyleProcessor.applyEllipsizeStyle(view)
        }
    }
}
