/*
 * Shows a banner built from a BannerVO: a rich-text title, an optional end button pinned to the
 * right edge, a 1dp coloured border with rounded corners, and a click handler for the whole view.
 * Instances must come from create(), because that is where crashlyticsWrapper is assigned, and
 * bind uses it on every non-null call. The end button is kept across binds. It is replaced only
 * when the incoming button kind differs from the one recorded in its tag. Clicks first go to a
 * caller-supplied listener, which may consume them. Otherwise the model's action is dispatched,
 * and a click log is sent in both cases.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.search.BannerVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.databinding.SrpBannerBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TextButtonUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import dagger.hilt.android.EntryPointAccessors
import com.telvilia.mobile.rds.extension.bindContainerButton

class Banner @JvmOverloads constructor(
    inContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(inContext, attrs, defStyle) {

    /**
     * The binding is inflated with this view as the parent, so the layout's views become direct
     * children of the banner.
     */
    private val binding = SrpBannerBinding.inflate(LayoutInflater.from(inContext), this)
    private lateinit var crashlyticsWrapper: CrashlyticsWrapper
    /**
     * Holds the end button currently added to the banner; its tag records whether it is a
     * container or text button.
     */
    private var endButtonView: View? = null
    private val cornerRadius = Dp.toFloatPixels(4, context)
    private val bottomMargin = Dp.toPixels(16, context)
    private val sideMargin = Dp.toPixels(8, context)
    private val strokeWidth = Dp.toPixels(1, context)
    /**
     * Only the corner radius is fixed here; the border stroke is set on each bind by
     * applyBorderColor.
     */
    private val backgroundDrawable = GradientDrawable().apply {
        cornerRadius = this@Banner.cornerRadius
    }

    /**
     * Clears the click listener when there is neither a caller listener nor an action; otherwise
     * it installs one that routes to handleClick. The exposure log is sent on every call either
     * way. By default the listener is set through ClickHookDispatcher.
     */
    private fun bindAction(
        action: ActionVO<*>?,
        logging: Any?,
        sections: com.telvilia.mobile.rds.extension.OnClickListener?,
        setClickListener: (View.OnClickListener?) -> Unit = ::setHookListener
    ) {
        if (sections == null && action == null) {
            setClickListener(null)
        } else {
            val listener = View.OnClickListener {
                handleClick(sections, action, this, logging, it)
            }
            setClickListener(listener)
        }

        ComponentLogFacade.sendExposureLogsForObject(logging)
    }

    private fun setHookListener(listener: View.OnClickListener?) {
        ClickHookDispatcher.setOnClickListener(this, listener)
    }

    /**
     * If the caller's listener returns true, only the click log is sent. A null listener, or one
     * returning false, dispatches the action with the banner's context when there is one, and then
     * logs the click.
     */
    private fun handleClick(
        clickListener: com.telvilia.mobile.rds.extension.OnClickListener?,
        action: ActionVO<*>?,
        banner: Banner,
        logging: Any?,
        it: View
    ) {
        if (clickListener?.onClick(it, action) == true) {
            ComponentLogFacade.sendClickLogsForObject(logging)
        } else {
            action?.run { CommonActionHandler.dispatchAction(banner.context, this) }
            ComponentLogFacade.sendClickLogsForObject(logging)
        }
    }

    private fun bindTitle(srpBanner: BannerVO, shouldReserveBottomSpace: Boolean, onClickBannerCTA: com.telvilia.mobile.rds.extension.OnClickListener?) {
        binding.textView.renderRichTextWithFlag(srpBanner.textExpression, srpBanner.text)
        bindEndButton(srpBanner, shouldReserveBottomSpace, onClickBannerCTA)
    }

    private fun bindEndButton(srpBanner: BannerVO, shouldReserveBottomSpace: Boolean, onClickBannerCTA: com.telvilia.mobile.rds.extension.OnClickListener?) {
        when (srpBanner.endButton) {
            is ContainerButtonDynamicViewItemVO -> {
                // A new button is created only when none exists or the current one is of the other
                // kind; otherwise the existing view is rebound in place.
                if (endButtonView == null || endButtonView?.tag != CONTAINER_BUTTON_TAG) {
                    removeView(endButtonView)

                    // A generated id is needed because the ConstraintSet below refers to the
                    // button by id.
                    endButtonView = ContainerButton.create(context, ContainerButton.Style.FILL_BLUE_SMALL).apply {
                        id = View.generateViewId()
                    }

                    addView(endButtonView)
                }

                with(endButtonView as ContainerButton) {
                    bindContainerButton(
                        this,
                        (srpBanner.endButton as ContainerButtonDynamicViewItemVO).data,
                        isInteractive = shouldReserveBottomSpace,
                        onClickListener = onClickBannerCTA
                    )

                    // The tag is set after binding so that the next bind can recognise this kind
                    // and reuse the view.
                    tag = CONTAINER_BUTTON_TAG
                }
            }
            is TextButtonDynamicViewItemVO -> {
                if (endButtonView == null || endButtonView?.tag != TEXT_BUTTON_TAG) {
                    removeView(endButtonView)

                    endButtonView = TextButton.create(context, TextButton.Style.SMALL).apply {
                        id = 1398124351
                    }

                    addView(endButtonView)
                }

                with(endButtonView as TextButton) {
                    TextButtonUtil.bindTextButtonWithOptions(
                        this,
                        (srpBanner.endButton as TextButtonDynamicViewItemVO).data,
                        isInteractive = shouldReserveBottomSpace,
                        textButtonActionListener = onClickBannerCTA
                    )

                    tag = TEXT_BUTTON_TAG
                }
            }
            else -> crashlyticsWrapper.logException(
                IllegalArgumentException("Unsupported end button type in Banner - ${srpBanner.endButton?.type}")
            )
        }

        // Clones the banner's current constraints, pins the button to the parent's top and bottom
        // so it is centred vertically, and sets a 12dp right margin. The result is applied again
        // on every bind.
        endButtonView?.let { endButton ->
            ConstraintSet().run {
                clone(this@Banner)

                connect(
                    endButton.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                connect(
                    endButton.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                connect(
                    endButton.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT,
                    12.dpToPixels(context)
                )

                applyTo(this@Banner)
            }
        }
    }

    /**
     * The stroke is 1dp wide; its colour comes from looking up the model's border colour name.
     */
    private fun applyBorderColor(
        srpBanner: BannerVO,
        crashlyticsWrapper: CrashlyticsWrapper
    ) {
        backgroundDrawable.setStroke(
            strokeWidth,
            ContextCompat.getColor(
                context,
                BorderColor.fromColorName(srpBanner.borderColor, crashlyticsWrapper).colorRes
            )
        )
    }

    /**
     * A null model hides the banner and binds nothing. Otherwise the banner is shown and the
     * border, title, end button and click are bound in order. shouldReserveBottomSpace is passed
     * to the end button binders as isInteractive.
     */
    fun bind(
        srpBanner: BannerVO?,
        shouldReserveBottomSpace: Boolean = true,
        onClickBanner: com.telvilia.mobile.rds.extension.OnClickListener? = null,
        onClickBannerCTA: com.telvilia.mobile.rds.extension.OnClickListener? = null
    ) {
        if (srpBanner == null) {
            setGone()
            return
        }

        setVisible()

        applyBorderColor(srpBanner, crashlyticsWrapper)
        bindTitle(srpBanner, shouldReserveBottomSpace, onClickBannerCTA)
        bindAction(
            srpBanner.action,
            srpBanner.logging,
            onClickBanner
        )
    }

    enum class BorderColor(val colorName: String, val colorRes: Int) {

        BLUE_GRAY("BLUEGRAY", R.color.rds_bluegray_300);

        companion object {
            /**
             * A null name returns BLUE_GRAY quietly. An unknown name, for example "RED", also
             * returns BLUE_GRAY but logs an IllegalArgumentException; only "BLUEGRAY" matches an
             * entry.
             */
            fun fromColorName(colorName: String?, crashlyticsWrapper: CrashlyticsWrapper): BorderColor {
                if (colorName == null) {
                    return BLUE_GRAY
                }

                return values()
                    .find { it.colorName == colorName }
                    ?: BLUE_GRAY.also {
                        crashlyticsWrapper.logException(
                            IllegalArgumentException("No predefined color found for Banner's border - $colorName")
                        )
                    }
            }
        }
    }

    companion object {
        /**
         * This is the only place crashlyticsWrapper is assigned, fetched from the application's
         * Hilt entry point. The view gets full width and wrap-content height, with margins of 16dp
         * left and right, 0 top and 8dp bottom.
         */
        fun create(inContext: Context): Banner {
            return Banner(inContext).apply {
                crashlyticsWrapper = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getCrashlytics()
                background = backgroundDrawable
                val layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(bottomMargin, 0, bottomMargin, sideMargin)
                }
                setLayoutParams(layoutParams)
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_white))
                foreground = ContextCompat.getDrawable(getContext(), R.drawable.background_guided_filter_item)
            }
        }

        /**
         * The tag values let bindEndButton tell which kind of end button is currently attached.
         */
        const val CONTAINER_BUTTON_TAG = "CONTAINER_BUTTON_TAG"
        const val TEXT_BUTTON_TAG = "TEXT_BUTTON_TAG"
    }
}
