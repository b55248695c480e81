/*
 * Builds a titled vertical list of family app rows, one inflated row per item, and marks the row
 * whose type matches the selected app type with a selection image. setFamilyApps clears and
 * rebuilds the container on each call, so repeated calls replace rows rather than append. Each row
 * keeps its index and item for the click callback.
 */
package com.telvilia.mobile.domain.eats.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.FamilyAppInfoVO
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO
import com.telvilia.mobile.common.dto.widget.FamilyAppType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.eats.databinding.ItemFamilyAppInfoBinding
import com.telvilia.mobile.domain.eats.databinding.ViewFamilyAppSelectorBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FamilyAppListSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_FamilyAppListSelectorView(context, attrs, defStyleAttr) {

    private val binding = ViewFamilyAppSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFamilyApps(selectedAppType: FamilyAppType, info: FamilyAppInfoVO?, clickAction: ((index: Int, item: FamilyAppItemVO) -> Unit)?) {
        // A null info or list returns before any view changes, so the previous title and rows stay
        // on screen.
        val list = info?.list ?: return

        binding.title.renderRichTextWithFlag(info.title)
        binding.contentContainer.removeAllViews()

        // Only index == lastIndex counts as last; with three items, only index 2 hides its
        // divider.
        list.forEachIndexed { index, item ->
            binding.contentContainer.addView(createItemView(item, selectedAppType, info.selectedImage, clickAction, index, list.lastIndex == index))
        }
    }

    @Inject lateinit var schemeHandler: SchemeHandler

    private fun createItemView(item: FamilyAppItemVO, appType: FamilyAppType, image: ImageVO?,
                          clickAction: ((index: Int, item: FamilyAppItemVO) -> Unit)?, index: Int, isLast: Boolean
    ): View {
        // Inflated without attaching; setFamilyApps adds the returned root to the container.
        val itemBinding = ItemFamilyAppInfoBinding.inflate(LayoutInflater.from(context), null, false)
        itemBinding.title.renderRichTextWithFlag(item.title)
        itemBinding.subTitle.renderRichTextWithFlag(item.subTitle)

        // The new branch loads only a non-null logo and sizes it from the logo's dimensions; the
        // old branch always calls load, passing a null url when the logo is absent, and sets no
        // size.
        FeatureControl.runFeature("ECFS-87747",
            runNewCode = {
                // 새로운 코드
                item.logo?.let {
                    ImageLoader.requesterFromContext(itemBinding.logoImage.context)
                        .load(it.url)
                        .size(
                            Dp.viewToPixels(this, it.width),
                            Dp.viewToPixels(this, it.height)
                        )
                        .into(itemBinding.logoImage)
                }
            },
            runOldCode = {
                // 원래 코드
                ImageLoader.requesterFromContext(itemBinding.logoImage.context)
                    .load(item.logo?.url)
                    .into(itemBinding.logoImage)
            }
        )

        // The string type is compared with the enum constant's name, so it must match exactly,
        // case included. A missing image falls back to 24 by 24 before conversion.
        if (item.type == appType.name) {
            ImageLoader.requesterFromContext(itemBinding.selectedImage.context)
                .load(image?.url)
                .size(
                    Dp.viewToPixels(this, image?.width ?: 24),
                    Dp.viewToPixels(this, image?.height ?: 24)
                )
                .into(itemBinding.selectedImage)
        }

        itemBinding.bottomDivider.setVisible(!isLast)

        // clickAction is checked at tap time; if it is null, the listener does nothing.
        ClickHookDispatcher.setOnClickListener(itemBinding.root) {
            clickAction?.invoke(index, item)
        }

        return itemBinding.root
    }
}
