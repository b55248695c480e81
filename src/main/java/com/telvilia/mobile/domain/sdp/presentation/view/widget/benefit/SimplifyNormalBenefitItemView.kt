/*
 * Renders one simplified benefit row in a product detail screen from a BenefitItemInfo, with a
 * plain or rich-text description, an RDS flexbox description and an optional right-side text
 * button. setData drives the binding: the description first, then the right button, then the RDS
 * description, and it sends exposure logs for the item's action. Logging position (section name,
 * section index, index, sub index) is held in mutable fields. Callers should set those fields, and
 * setWithTitle, before setData. The button tag and the description padding are worked out once at
 * bind time, while the click lambdas read the logging fields only when clicked.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.rds.openplatform.adapter.toRichTextItems
import com.telvilia.mobile.commonui.widget.setThrottledClickListener
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.abtest.SdpABTest
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemBenefitSimplifyBinding
import com.telvilia.mobile.domain.sdp.dto.BenefitItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.implicitlogging.logImplicitClick
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.TextViewUtil
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModelWithClick
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.RdsServiceProvider

/**
 * The optional theme is only read in init, so a theme passed here cannot be changed after
 * construction.
 */
class SimplifyNormalBenefitItemView @JvmOverloads constructor(
        context: Context
        , attrs: AttributeSet? = null
        , defStyleAttr: Int = 0
        , private val theme: Theme? = null
): ConstraintLayout(context, attrs, defStyleAttr), IBenefitItemView {
    /**
     * Inflating with this as parent attaches the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewItemBenefitSimplifyBinding =
            ProductDetailViewItemBenefitSimplifyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The position fields default to -1 and an empty name until setImplicitLogInfo or setSubIndex
     * is called, and those defaults appear as they are in the click logs and the button tag.
     */
    private var subIndex: Int = -1
    private var index: Int = -1
    private var sectionIndex: Int = -1
    private var sectionName: String = ""
    /**
     * Read only in the RDS-only description branch, where it picks the top padding of content.
     */
    private var withTitle: Boolean = false
    val content: FrameLayout get() = binding.content

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Only the RLUX theme changes anything here: it removes the extra font padding from the
        // description text.
        theme?.let {
            when (theme) {
                Theme.RLUX -> {
                    TextViewUtil.disableFontPadding(binding.description)
                }
                else -> {}
            }
        }
    }

    /**
     * The first when picks visibility in priority order: rich text, then the plain description,
     * then no RDS description. The view is hidden only when an RDS description is the sole
     * content. The second when fills the text using the same priority.
     */
    private fun bindDescription(benefitItem: BenefitItemInfo) {
        when {
            benefitItem.descriptionRichText.isNullOrEmpty().not() -> {
                binding.description.visibility = View.VISIBLE
            }

            benefitItem.description != null -> {
                binding.description.visibility = View.VISIBLE
            }

            benefitItem.rdsDescription == null -> {
                binding.description.visibility = View.VISIBLE
            }

            else -> {
                // rdsDescription 만 있는 경우 텍스트 영역을 숨기고 content 여백을 조정한다.
                binding.description.visibility = View.GONE

                // With a title, content gets zero top padding. Without one it gets 8dp, so the RDS
                // block does not sit flush against the top.
                if (withTitle) content.setPadding(
                    content.paddingLeft,
                    0,
                    content.paddingRight,
                    0
                )
                else content.setPadding(
                    content.paddingLeft,
                    8.dpToPixels(context),
                    content.paddingRight,
                    0
                )
            }
        }


        when {
            benefitItem.descriptionRichText.isNullOrEmpty().not() -> binding.description.renderRichTextWithFlag(benefitItem.descriptionRichText)
            benefitItem.description != null -> {
                val description = benefitItem.description
                // A non-null ellipsize forces the description onto a single line so truncation can
                // take effect.
                if (description.ellipsize != null) {
                    binding.description.ellipsize = description.ellipsize
                    binding.description.isSingleLine = true
                    binding.description.maxLines = 1
                }
                binding.description.renderRichTextWithFlag(
                    description.description?.toMutableList().toRichTextItems()
                )
            }
            else -> binding.description.text = null
        }

        // Runs only when the text is non-null. The right padding leaves room for the button: 16dp
        // when rightButtonRDS is null, otherwise 8dp.
        binding.description.text?.let {
            binding.description.setPadding(
                binding.description.paddingLeft,
                binding.description.paddingTop,
                (if (benefitItem.rightButtonRDS == null) 16 else 8).dpToPixels(binding.description.context),
                binding.description.paddingBottom
            )

            // The click routes the benefit item's action, not a description-specific one, and logs
            // under the fixed id "benefitItem".
            binding.description.setThrottledClickListener {
                EventRouter.routeAction(binding.description.context, benefitItem.action)

                binding.description.logImplicitClick(
                    arrayOf(
                        "sectionName" to sectionName,
                        "sectionIndex" to sectionIndex,
                        "index" to index,
                        "subIndex" to subIndex
                    ),
                    "benefitItem"
                )
            }
        }
    }

    /**
     * Shows the flexbox when rdsDescription is present and hides it otherwise. The AB test decides
     * whether the flexbox's own click callback logs clicks.
     */
    private fun bindRdsDescription(benefitItem: BenefitItemInfo) {
        benefitItem.rdsDescription
            ?.let { rdsDescription ->
                val isSetClickListener = SdpABTest.isTcFixInfoIconClick()

                binding.rdsDescription.visibility = View.VISIBLE
                binding.rdsDescription.bindDataModelWithClick(
                    rdsDescription,
                    false,
                    if (isSetClickListener) {
                        // Logs with the first child id found, falling back to "benefitItem", then
                        // returns false to bindDataModelWithClick.
                        OnClickListener { _, _ ->
                            val params: Array<Pair<String, Any?>> = arrayOf(
                                "sectionName" to sectionName,
                                "sectionIndex" to sectionIndex,
                                "index" to index,
                                "subIndex" to subIndex
                            )
                            this.logImplicitClick(
                                params,
                                findChildId(rdsDescription) ?: "benefitItem"
                            )
                            false
                        }
                    } else {
                        null
                    }
                )

                // A whole-view click handler is added when the flexbox has no action of its own or
                // the AB test is off. So with the test on and an action present, only the callback
                // above logs.
                if (rdsDescription.action == null || !isSetClickListener) {
                    binding.rdsDescription.setThrottledClickListener {
                        EventRouter.routeAction(context, benefitItem.action)
                        val params: Array<Pair<String, Any?>> = arrayOf(
                            "sectionName" to sectionName,
                            "sectionIndex" to sectionIndex,
                            "index" to index,
                            "subIndex" to subIndex
                        )
                        this.logImplicitClick(
                            params,
                            findChildId(rdsDescription) ?: "benefitItem"
                        )
                    }
                }
            }
            ?: run {
                binding.rdsDescription.visibility = View.GONE
            }
    }

    /**
     * The ContainerButtonVO is converted to a TextButtonVO first, because bindTextButton takes
     * that type.
     */
    private fun bindRightButtonRds(benefitItem: BenefitItemInfo) {
        val rightButton = benefitItem.rightButtonRDS.toTextButtonVO()

        // When the RDS AB test provider applies font scaling, the button is capped at 111dp wide
        // so large text cannot push the description aside.
        if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(context)) {
            binding.rightButtonRds.maxWidth = 111.dpToPixels(context)
        }

        // The tag joins the logging fields as they are at bind time, e.g. "benefit", 2, 0, -1
        // gives "benefit.2.0.-1.rightButton". Calling setImplicitLogInfo after setData leaves a
        // stale tag.
        binding.rightButtonRds.setTag(R.id.implicit_component_name_tag,
            String.format("%s.%d.%d.%d.%s",
                sectionName, sectionIndex, index, subIndex, "rightButton"))

        binding.rightButtonRds.bindTextButton(rightButton)

        // The 16dp right padding is applied only if bindTextButton left the button visible.
        if (binding.rightButtonRds.isVisible) {
            binding.rightButtonRds.setPadding(
                binding.rightButtonRds.paddingLeft,
                binding.rightButtonRds.paddingTop,
                16.dpToPixels(context),
                binding.rightButtonRds.paddingBottom
            )
        }

    }

    /**
     * Returns the id of the first child, in list order, whose childData has a non-null id. Null
     * children and null ids are skipped, and the result is null if none has one.
     */
    private fun findChildId(flexBoxVO: FlexBoxVO): String? {
        flexBoxVO.children?.forEach {
            it?.childData?.id?.let {
                return it
            }
        }
        return null
    }

    /**
     * A null receiver gives null, and bindTextButton then receives null for the button.
     */
    private fun ContainerButtonVO?.toTextButtonVO(): TextButtonVO? {
        this ?: return null
        return TextButtonVO(
            component = this.component,
            completed = this.completed,
            disabled = this.disabled,
            startImage = this.startImage,
            endImage = this.endImage,
            text = this.text,
            textExpression = this.textExpression,
            action = this.action,
            logging = this.logging,
            isFontScale = this.isFontScale
        )
    }

    /**
     * Replaces only the top and bottom padding and keeps the left and right values, including the
     * 16dp right padding set during binding.
     */
    fun setRightButtonPadding(top: Int, bottom: Int) {
        binding.rightButtonRds.setPadding(
            binding.rightButtonRds.paddingLeft,
            top,
            binding.rightButtonRds.paddingRight,
            bottom
        )
    }

    /**
     * A null item binds nothing and sends no exposure log, so views keep whatever an earlier call
     * set.
     */
    override fun setData(benefitItem: BenefitItemInfo?) {
        benefitItem?.let {
            bindDescription(it)
            bindRightButtonRds(it)
            bindRdsDescription(it)

            // Exposure logging uses the logging data of the item's action, which may be null when
            // the item has no action.
            ComponentLogFacade.sendExposureLogs(it.action?.logging)
        }
    }

    /**
     * Only stores the values. Clicks pick them up later, but the button tag needs them before
     * setData.
     */
    override fun setImplicitLogInfo(index: Int, sectionIndex: Int, sectionName: String) {
        this.index = index
        this.sectionIndex = sectionIndex
        this.sectionName = sectionName
    }

    fun setSubIndex(subIndex: Int?) {
        // A null sub index is stored as -1, the same as the default.
        this.subIndex = subIndex ?: -1
    }

    fun setWithTitle(withTitle: Boolean) {
        this.withTitle = withTitle
    }
}
