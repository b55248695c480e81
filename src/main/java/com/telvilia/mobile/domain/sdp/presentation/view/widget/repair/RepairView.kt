/*
 * Renders a product-detail repair info row as a list view holder, using one inflated binding that
 * holds both a standard and a large-font set of title views. The set is chosen from the font scale
 * once, at construction. setData toggles the sets, lays out and fills the title, binds the images
 * and click handlers, then records its own bind time. It sends exposure logs carrying that bind
 * time and the creation time supplied by RepairViewFactory.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.repair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO as RdsImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.RdsPopupUtils
import com.telvilia.mobile.commonui.rds.renderengine.utils.DataBindTime
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailRepairInfoViewBinding
import com.telvilia.mobile.domain.sdp.dto.RepairInfoEntity
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.attachTimeMetrics
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Registered for the list item type PRODUCT_DETAIL_WARRANTY_INFO, with RepairViewFactory building
 * the instances.
 */
@CommonViewTypeInList(type = "PRODUCT_DETAIL_WARRANTY_INFO", holderFactory = RepairViewFactory::class)
internal class RepairView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs), IViewHolder<RepairInfoEntity> {

    /**
     * These four getters resolve to the large-font views when fontScaled is true and to the
     * standard ones otherwise, so the chosen binding view must exist in the inflated layout.
     */
    private val infoIcon get() = if (fontScaled) binding.infoIconNew!! else binding.infoIcon!!
    private val infoIconTouchLayout get() = if (fontScaled) binding.infoIconTouchLayoutNew!! else binding.infoIconTouchLayout!!
    private val subTitle get() = if (fontScaled) binding.subTitleNew!! else binding.subTitle!!
    private val titleTextView get() = if (fontScaled) binding.titleNew!! else binding.title!!
    private val binding = ProductDetailRepairInfoViewBinding.inflate(LayoutInflater.from(context), this)
    private val dataBindTime = DataBindTime()
    /**
     * RepairViewFactory replaces this after construction with the object holding the construction
     * timing; a view built any other way keeps this empty instance.
     */
    var viewCreateTime = ViewCreateTime()
    /**
     * Read once at construction, so a font-scale change only affects a newly created view.
     */
    private val fontScaled = FontScaleInfoProvider.isLargeFontScale(context)

    /**
     * Does nothing in large-font mode. With a rich titleView, the title and subtitle get width 0,
     * which stretches them to 12dp before the right arrow (22dp when the arrow is gone). The title
     * is then bound as rich text and the logo is loaded with its tint. Without a rich titleView,
     * the title wraps its content under the same end constraint.
     */
    private fun applyTitleLayout(titleView: RdsTextViewVO?, logo: ImageVO?) {
        if (!fontScaled) {
            if (titleView != null) {
                subTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = binding.rightArrowIcon.id
                    horizontalBias = 0f
                    width = 0
                    marginEnd = dpToPixels(12, context)
                    goneEndMargin = dpToPixels(22, context)
                }
                titleTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = binding.rightArrowIcon.id
                    horizontalBias = 0f
                    width = 0
                    marginEnd = dpToPixels(12, context)
                    goneEndMargin = dpToPixels(22, context)
                }
                titleTextView.bindTextView(titleView, onActionListener = ::onTextLinkAction)
                logo?.also {
                    binding.repairLogo.loadImageWithOptions(
                        RdsImageVO(
                            url = logo.url,
                            width = logo.width,
                            height = logo.height,
                            colorFilterColor = logo.tintColor
                        )
                    )
                }
            } else {
                titleTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToStart = binding.rightArrowIcon.id
                    horizontalBias = 0f
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginEnd = dpToPixels(12, context)
                    goneEndMargin = dpToPixels(22, context)
                }
            }
        }
    }

    /**
     * Gives the top divider an 8dp height and a blue-gray background whatever the entity is,
     * including null.
     */
    override fun adjustStyle(entity: RepairInfoEntity?) {
        binding.topDivider.layoutParams.height = dpToPixels(8, context)
        binding.topDivider.setBackgroundColor(context.getColorSafely(R.color.rds_bluegray_100))
    }

    /**
     * Large-font mode shows contentLayout, hides the standard title, subtitle and info touch area,
     * and centres the logo and right arrow vertically on contentLayout. Standard mode does the
     * reverse and spans both from the title's top to the subtitle's bottom. The params are written
     * back so that the new constraints take effect.
     */
    private fun setFontScaleView(isFontScaled: Boolean) {
        when (isFontScaled) {
            true -> {
                binding.contentLayout.setVisible()
                binding.subTitle.setGone()
                binding.title.setGone()
                binding.infoIconTouchLayout.setGone()

                (binding.repairLogo.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = binding.contentLayout.id
                    it.bottomToBottom = binding.contentLayout.id
                    binding.repairLogo.layoutParams = it
                }

                (binding.rightArrowIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = binding.contentLayout.id
                    it.bottomToBottom = binding.contentLayout.id
                    binding.rightArrowIcon.layoutParams = it
                }
            }
            false -> {
                binding.contentLayout.setGone()
                binding.subTitle.setVisible()
                binding.title.setVisible()
                binding.infoIconTouchLayout.setVisible()

                (binding.repairLogo.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = binding.title.id
                    it.bottomToBottom = binding.subTitle.id
                    binding.repairLogo.layoutParams = it
                }

                (binding.rightArrowIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.topToTop = binding.title.id
                    it.bottomToBottom = binding.subTitle.id
                    binding.rightArrowIcon.layoutParams = it
                }
            }
        }
    }

    override fun setData(value: RepairInfoEntity?) {
        // Runs before the null check, so the right view set is shown even without data; timing
        // starts only afterwards.
        setFontScaleView(fontScaled)
        val data = value?.entity ?: return
        val start = SystemClockProvider.currentTimeMillis()
        // A plain title, if present, is set on the same title view after the rich binding done
        // here.
        applyTitleLayout(data.titleTextView, data.repairLogo)
        data.title?.let {
            SdpTextUtil.setPlainText(titleTextView, it)
        }
        SdpTextUtil.setPlainText(subTitle, data.subTitle)
        // With a rich title, the logo was already loaded in applyTitleLayout, so it is bound here
        // only when there is none.
        if (data.titleTextView == null) {
            SdpImageUtil.bindImage(binding.repairLogo, data.repairLogo, false)
        }
        SdpImageUtil.bindImage(binding.rightArrowIcon, data.rightArrowIcon, false)
        // A tap anywhere on the row routes data.action through the hosting activity; when no
        // activity is found, nothing happens, not even the click log.
        ClickHookDispatcher.setOnClickListener(this) { view ->
            ActivityUtil.findActivity(context)?.also { activity ->
                EventRouter.routeAction(activity, data.action)
                view.logImplicitClick()
            }
        }
        // The info icon shows only when titleIcon is present; otherwise its touch area is hidden.
        // A tap opens the popup as a dialog and sends the info button's click logs; without a
        // popup, it routes the info button's action instead.
        data.titleIcon?.let { titleIcon ->
            ProductDetailUtil.loadImage(infoIcon, titleIcon.infoButton?.image, null)
            infoIconTouchLayout.visibility = View.VISIBLE
            ClickHookDispatcher.setOnClickListener(infoIconTouchLayout) {
                ActivityUtil.findActivity(context)?.also { activity ->
                    titleIcon.titleIconPopup?.let { popup ->
                        RdsPopupUtils.buildFixDialog(activity, popup, isClickTriggerLogDisabled = true)
                        ComponentLogFacade.sendClickLogs(titleIcon.infoButton?.action?.logging)
                        // onTextLinkAction marks popup logging unsent in the same way.
                        ComponentLogFacade.markLogUnsent(popup.logging)
                    } ?: EventRouter.routeAction(activity, titleIcon.infoButton?.action)
                }
                // Sent even when no activity is found.
                this.logImplicitClick(pageType = "infoButton")
            }
        } ?: run { infoIconTouchLayout.visibility = View.GONE }

        // The range spans layout through click setup; a start of 1000 ms and an end of 1004 ms
        // records a 4 ms bind.
        dataBindTime.setRange(start, SystemClockProvider.currentTimeMillis())

        // Both timings are attached to the row action's logging before the exposure log is sent;
        // with no action, both calls get null.
        data.action?.logging.attachTimeMetrics(viewCreateTime, dataBindTime)
        ComponentLogFacade.sendExposureLogs(data.action?.logging)
    }

    /**
     * Marks the logging unsent only when the link's action data is a PopupTemplateVO, and returns
     * false in every case.
     */
    private fun onTextLinkAction(data: RichTextItemVO, action: ActionVO?): Boolean {
        ComponentLogFacade.markLogUnsent((action?.data as? PopupTemplateVO)?.logging)
        return false
    }
}
