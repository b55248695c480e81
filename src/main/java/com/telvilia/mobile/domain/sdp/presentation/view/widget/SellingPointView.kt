/*
 * Renders a product-detail selling-point panel made of a title, an optional review block and a
 * column of highlight rows separated by small horizontal dividers. For the title and for the rows,
 * bindContents uses the server-driven field (sduiMainTitle, sduiDynamicHighlightSection) when it
 * is non-null and falls back to the older data-model field otherwise. bindReviewContent shows or
 * hides the review block on its own. Both highlight paths send the SHOW_SELLER_REVIEW_POPUP action
 * to SellerReviewPopup with the popup info of the vo being bound. Each bind rebuilds the highlight
 * rows, so bindContents can be called again when new data arrives.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.Protocol
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutSized
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.sellerinfo.SellerReviewPopup
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailSellingPointViewBinding
import com.telvilia.mobile.domain.sdp.dto.SellingPointVO
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsCustomExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors

class SellingPointView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Passing this as the parent attaches the inflated layout's views directly under this
     * FrameLayout.
     */
    private val binding: ProductDetailSellingPointViewBinding = ProductDetailSellingPointViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These params apply when a parent adds the view without its own params; adding it with
        // explicit params replaces them.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundResource(R.color.rds_bluegray_50)
    }

    private fun createDivider(): View {
        return Divider.create(context, Divider.Style.HORIZONTAL_SMALL)
    }

    /**
     * A null content hides the review block. Otherwise the block is shown, bound and given the
     * selling-point background, and a layout pass is requested so the panel is measured again
     * around the new content.
     */
    fun bindReviewContent(content: FlexBoxVO?) {
        if (content != null) {
            binding.reviewContent.setVisible()
            binding.reviewContent.bindDataModel(
                rawDpData = content
            )
            binding.reviewContent.setBackgroundResource(R.drawable.bg_selling_point)
            requestLayout()
        } else {
            binding.reviewContent.setGone()
        }
    }

    /**
     * The title and the highlight rows are chosen separately. For each, the server-driven field is
     * used when non-null, then the older field, and otherwise the part is hidden. For example, a
     * vo with only mainTitle and sduiDynamicHighlightSection binds the title with bindDataModel
     * and the rows with bindFlexLayoutSized. A null vo hides both.
     */
    fun bindContents(vo: SellingPointVO?) {
        val sduiMainTitle = vo?.sduiMainTitle
        if (vo != null && sduiMainTitle != null) {
            binding.mainTitle.setVisible()
            // Server-driven titles use the common dependencies provider, while each server-driven
            // highlight row below gets a provider with its own action handler.
            val commonDependenciesProvider = DependenciesProviderImpl.createCommonProvider(context)
            binding.mainTitle.bindFlexLayoutSized(
                data = sduiMainTitle,
                dependenciesProvider = commonDependenciesProvider,
            )
        } else {
            val mainTitle = vo?.mainTitle
            if (vo != null && mainTitle != null) {
                binding.mainTitle.setVisible()
                binding.mainTitle.bindDataModel(
                        rawDpData = mainTitle,
                )
            } else {
                binding.mainTitle.setGone()
            }
        }

        // Remove existing views before binding new ones
        binding.dynamicHighlightReviewContainer.removeAllViews()

        // The container was emptied just above, so every call builds its rows from scratch instead
        // of appending to earlier ones.
        val sduiDynamicHighlightSection = vo?.sduiDynamicHighlightSection
        if (vo != null && sduiDynamicHighlightSection != null) {
            sduiDynamicHighlightSection.forEach { rawSduiLayout ->
                binding.mainTitle.setVisible()
                val flexboxLayout = FlexboxLayout(context)
                // Created but not applied to flexboxLayout
                LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // maxHeight is read from the row's metadata as text and must parse as a whole
                // number. "240" gives 240, while "240.5", a missing key or null metadata gives
                // null, which is passed on unchanged.
                val maxHeight = rawSduiLayout.metadata
                        ?.get("maxHeight")
                        ?.toString()
                        ?.toIntOrNull()
                flexboxLayout.bindFlexLayoutSized(
                    rawSduiLayout,
                    dependenciesProvider = DependenciesProviderImpl(
                            gsonProvider = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint::class.java).getCommonGsonProvider(),
                            protocol = Protocol.UNIFIED_PROTOCOL,
                            rdsExtensionServiceProvider = RdsCustomExtensionServiceProvider().apply {
                                // This service catches SHOW_SELLER_REVIEW_POPUP and forwards every
                                // other action type to the app-wide ActionHandleService, so other
                                // actions in the row keep their default handling.
                                registerService(ActionHandleService::class.java, object : ActionHandleService {
                                    override fun handleAction(context: Context?, actionVO: ActionVO) {
                                        if (actionVO.type == "SHOW_SELLER_REVIEW_POPUP") {
                                            // If the vo has no popup info, the popup action does
                                            // nothing and is not forwarded.
                                            vo.sellerReviewPopupInfo?.let { sellerReviewPopUpInfo ->
                                                SellerReviewPopup.show(
                                                    this@SellingPointView.context,
                                                    sellerReviewPopUpInfo
                                                )
                                            }
                                        } else {
                                            RdsExtensionServiceProvider.getInstance().get(ActionHandleService::class.java).handleAction(context, actionVO)
                                        }
                                    }
                                })
                            }
                    ),
                    maxHeight = maxHeight
                )
                // Add the new view to the container
                binding.dynamicHighlightReviewContainer.addView(flexboxLayout)

                // Add divider between items, except for the last item
                if (sduiDynamicHighlightSection.last() != rawSduiLayout) {
                    // Rows are compared by equality with the last element. For rows [a, b, c],
                    // dividers follow a and b, and any row equal to the last one also gets no
                    // divider.
                    binding.dynamicHighlightReviewContainer.addView(createDivider())
                }
            }
        } else {
            val dynamicHighlightSection = vo?.dynamicHighlightSection
            if (vo != null && dynamicHighlightSection != null) {
                dynamicHighlightSection.forEach { rawDpData ->
                    binding.mainTitle.setVisible()
                    val flexboxLayout = FlexboxLayout(context)

                    // The older path passes an event-handler map keyed by action type instead of a
                    // service provider. Its listener returns true for the popup action whether or
                    // not popup info exists.
                    flexboxLayout.bindDataModel(
                        rawDpData,
                        eventHandler = mapOf(
                            "SHOW_SELLER_REVIEW_POPUP" to com.telvilia.mobile.rds.extension.OnClickListener { _, _ ->
                                vo.sellerReviewPopupInfo?.let { SellerReviewPopup.show(context, it) }
                                true
                            }
                        )
                    )

                    // Add the new view to the container
                    binding.dynamicHighlightReviewContainer.addView(flexboxLayout)

                    // Add divider between items, except for the last item
                    if (dynamicHighlightSection.last() != rawDpData) {
                        binding.dynamicHighlightReviewContainer.addView(createDivider())
                    }
                }
            } else {
                // When neither highlight list is present, the container is emptied and also
                // hidden.
                binding.dynamicHighlightReviewContainer.setGone()
            }
        }
    }
}
