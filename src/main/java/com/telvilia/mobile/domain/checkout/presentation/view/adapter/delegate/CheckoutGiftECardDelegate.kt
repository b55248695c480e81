/*
 * Renders the gift e-card section of checkout as a RecyclerView item. The item has a row of
 * template chips, an optional row of sub-template chips for the selected template, a preview image
 * on a colored background, and a message field. Selection state is stored on the template objects
 * through their `selected` flag. Each click changes those flags and re-renders the chip rows, and
 * rendering is what records the selected template and sub-template, binds the preview and posts
 * the choice through LiveDataBus, keyed by the hosting activity's hash code. The RLUX holder hides
 * the top chip row and draws only sub-templates; createViewHolder picks the holder by the
 * delegate's theme.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemEcardInfoBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutECardTemplateVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutGiftECardInfoVO
import com.telvilia.mobile.domain.checkout.dto.GiftECardTemplateModel
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.EcardTextChipView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.EcardTextChipViewV2
import com.telvilia.mobile.domain.checkout.presentation.view.widget.RluxEcardTextChipView
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.parseColor
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindChipData
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setVisible

@CheckoutDelegate(dataClass = CheckoutGiftECardInfoVO::class, type = "CHECKOUT_GIFT_ECARD")
class CheckoutGiftECardDelegate(context: Context) : BaseCheckoutDelegate(context) {

    /**
     * Open so the RLUX holder can replace both chip-row renderers. Its fields keep selection and
     * message state across rebinds of the same holder.
     */
    open class CheckoutECardViewHolder(val binding: CheckoutViewItemEcardInfoBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Becomes true once the text on focus loss differs from the current default message. While
         * it is false, bindTemplate overwrites the field with each newly bound template's default;
         * once true, switching templates keeps the user's text.
         */
        private var messageChanged = false
        /**
         * Assigned only while rendering, when a selected item is met, and never reset to null
         * here. syncSelection uses it to restore the choice when fresh data objects arrive.
         */
        protected var selectedTemplate: CheckoutECardTemplateVO? = null
        protected var selectedSubTemplate: CheckoutECardTemplateVO? = null

        companion object {

            /**
             * Handles a click on a sub-template chip. It clears the previous sub-template's flag
             * and sets this one. It then re-renders from the top-level list, so
             * renderSubTemplateChips sees the new flag, records it and posts it after the parent
             * template's post. Clicking the already-selected chip only sends the click log.
             */
            private fun onTemplateClick(vo: CheckoutECardTemplateVO, holder: CheckoutECardViewHolder, voList: List<CheckoutECardTemplateVO>, view: View) {
                if (!vo.selected) {
                    holder.selectedSubTemplate?.selected = false
                    vo.selected = true
                    holder.renderTemplateChips(voList)
                    holder.postTemplate(vo, vo.imageTextChipData?.title ?: "")
                }
                ComponentLogFacade.logSendClickLog(vo.imageTextChipData?.logging)
            }

            /**
             * Handles a click on an image-text top template. If the clicked template has
             * sub-templates, every template in voList has its sub-templates reset so that index 0
             * is selected; this runs even when the template is already selected. The re-render and
             * post happen only for a newly selected template.
             */
            private fun onTemplateChipClick(vo: CheckoutECardTemplateVO, holder: CheckoutECardViewHolder, voList: List<CheckoutECardTemplateVO>, view: View) {
                if (vo.subTemplates != null) {
                    holder.selectFirstSubTemplates(voList)
                }
                if (!vo.selected) {
                    holder.selectedTemplate?.selected = false
                    vo.selected = true
                    holder.renderTemplateChips(voList)
                    holder.postTemplate(vo, vo.imageTextChipData.title ?: "")
                }
                ComponentLogFacade.logSendClickLog(vo.imageTextChipData.logging)
            }

            /**
             * Same flow as onTemplateChipClick for plain Chip templates. The posted template type
             * is the chip's visible text rather than a title. It sends no click log and returns
             * true in every case.
             */
            private fun onChipClick(vo: CheckoutECardTemplateVO, holder: CheckoutECardViewHolder, voList: List<CheckoutECardTemplateVO>, chip: Chip, view: View, actionVO: ActionVO): Boolean {
                if (vo.subTemplates != null) {
                    holder.selectFirstSubTemplates(voList)
                }

                if (!vo.selected) {
                    holder.selectedTemplate?.selected = false
                    vo.selected = true
                    holder.renderTemplateChips(voList)
                    holder.postTemplate(vo, chip.text.toString())
                }
                return true
            }

            /**
             * Restores a prior selection by uniqueId on a fresh list. If nothing was selected
             * before, or no item shares its non-null uniqueId, the flags are left as the data
             * supplied them. Example: prior id "B" and list [A(selected), B, C] gives only B
             * selected; items without a uniqueId become unselected.
             */
            private fun markSelected(voList: List<CheckoutECardTemplateVO>, selectedVO: CheckoutECardTemplateVO?) {
                selectedVO ?: return

                val newSelected = voList.firstOrNull { it.uniqueId != null && it.uniqueId == selectedVO.uniqueId } ?: return

                voList.forEach { vo -> vo.selected = vo.uniqueId != null && vo.uniqueId == newSelected.uniqueId }
            }

            /**
             * Acts only on blur. The text is posted first, and it is then compared with the
             * sub-template's default, or the template's default when no sub-template exists.
             * Example: the default is "Congrats" and the user leaves "Congrats", so messageChanged
             * stays false and the next template switch replaces the text.
             */
            private fun onMessageFocusChanged(holder: CheckoutECardViewHolder, view: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    val message = holder.binding.messageEdit.text ?: ""
                    holder.postECardMessage(message)

                    val defaultMessage = holder.selectedSubTemplate?.defaultMessage ?: holder.selectedTemplate?.defaultMessage

                    holder.messageChanged = message != defaultMessage
                }
            }
        }

        /**
         * Selection is synced before rendering, so the flags match the user's earlier choice when
         * the list is rebuilt from new data. The focus listener is set again on every bind.
         */
        fun bind(data: CheckoutGiftECardInfoVO) {
            renderTemplateChips(data.templates?.let { syncSelection(it) })

            setupFocusListener()

            CheckoutUIUtils.setTextAttributes(binding.titleText, data.title)

            binding.messageTipText.renderRichTextWithFlag(data.receiverMessageTip)
        }

        /**
         * Mutates the given list's flags in place and returns the same list. The sub-template
         * match is applied to every template's sub-list, so equal uniqueIds under different
         * parents are all marked.
         */
        private fun syncSelection(voList: List<CheckoutECardTemplateVO>): List<CheckoutECardTemplateVO> {
            markSelected(voList, selectedTemplate)
            voList.forEach { vo ->
                vo.subTemplates?.let { subTemplates ->
                    markSelected(subTemplates, selectedSubTemplate)
                }
            }

            return voList
        }

        private fun setupFocusListener() {
            binding.messageEdit.setFocusChangeListener { view, hasFocus ->
                onMessageFocusChanged(
                    holder = this,
                    view = view,
                    hasFocus = hasFocus,
                )
            }
        }

        /**
         * A null list does nothing. For each template that has sub-templates, only the first
         * becomes selected and all the others are cleared.
         */
        private fun selectFirstSubTemplates(voList: List<CheckoutECardTemplateVO>?) {
            voList?.forEach { vo ->
                vo.subTemplates?.forEachIndexed { index, subVO ->
                    subVO.selected = index == 0
                }
            }
        }

        /**
         * Clears the chips first because this runs on every click as well as on bind. An empty or
         * null list hides the row and returns before renderSubTemplateChips runs.
         */
        protected open fun renderTemplateChips(voList: List<CheckoutECardTemplateVO>?) {
            binding.templateChipList.removeAllViews()
            if (voList.isNullOrEmpty()) {
                binding.ecardTemplateChipListScrollLayout.setVisible(false)
                return
            }

            // If any template has image-text data, the row uses the 16 divider and a SMALL_MARGIN
            // (10dp) top margin on the preview; otherwise it uses the 8 divider and MEDIUM_MARGIN
            // (16dp).
            val needDivider = voList.firstOrNull { it.imageTextChipData != null } != null
            if (needDivider) {
                binding.templateChipList.dividerDrawable = getItemContext().getDrawableSafely(R.drawable.checkout_divider_16)
                (binding.checkoutEcardBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPixels(SMALL_MARGIN, getItemContext())
            } else {
                binding.templateChipList.dividerDrawable = getItemContext().getDrawableSafely(R.drawable.checkout_divider_8)
                (binding.checkoutEcardBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPixels(MEDIUM_MARGIN, getItemContext())
            }

            // Each selected item overwrites selectedTemplate, binds and posts it. If the data
            // marks several items as selected, each one is posted in list order and the last one
            // stays recorded.
            voList.forEach { vo ->
                if (vo.imageTextChipData != null) {
                    val chipView = EcardTextChipView(getItemContext()).apply {
                        bindData(vo)
                        // The listener captures the whole voList so that the click handler can
                        // clear flags and re-render it.
                        ClickHookDispatcher.setOnClickListener(this) { onTemplateChipClick(vo, this@CheckoutECardViewHolder, voList, it) }
                    }
                    binding.templateChipList.addView(chipView)

                    if (vo.selected) {
                        selectedTemplate = vo
                        bindTemplate(vo)
                        postTemplate(vo, vo.imageTextChipData?.title ?: "")
                    }
                } else {
                    // Plain templates get an outline Chip whose data switches between the selected
                    // and normal variants, depending on the flag at render time.
                    val chip = Chip.create(getItemContext(), Chip.Style.OUTLINE_BLUEGRAY_MEDIUM)
                    chip.bindChipData(
                        data = if (vo.selected) vo.selectedChipData else vo.normalChipData,
                        listener = { viewItem, actionVO -> onChipClick(vo, this, voList, chip, viewItem, actionVO) }
                    )
                    binding.templateChipList.addView(chip)

                    if (vo.selected) {
                        selectedTemplate = vo
                        bindTemplate(vo)
                        postTemplate(vo, chip.text.toString())
                    }
                }
            }

            binding.ecardTemplateChipListScrollLayout.setVisible(true)
            // Must run after the loop, because it reads the selectedTemplate that the loop just
            // set.
            renderSubTemplateChips(voList)
        }

        /**
         * When the selected template has sub-templates, this sets the top margin to SMALL_MARGIN
         * whatever renderTemplateChips chose. Without sub-templates, it hides the sub row and the
         * fading view.
         */
        protected open fun renderSubTemplateChips(voList: List<CheckoutECardTemplateVO>) {
            // clear
            binding.subTemplateChipList.removeAllViews()

            // render
            selectedTemplate?.subTemplates?.let { subTemplates ->
                (binding.checkoutEcardBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = dpToPixels(SMALL_MARGIN, getItemContext())
                subTemplates.forEach { vo ->
                    binding.subTemplateChipList.addView(EcardTextChipViewV2(getItemContext()).apply {
                        bindData(vo)
                        ClickHookDispatcher.setOnClickListener(this) { onTemplateClick(vo, this@CheckoutECardViewHolder, voList, it) }

                        // The selected sub-template is bound and posted after its parent, so its
                        // image, colors and default message replace the parent's.
                        if (vo.selected) {
                            selectedSubTemplate = vo
                            bindTemplate(vo)
                            postTemplate(vo, vo.imageTextChipData?.title ?: "")
                        }
                    })
                }

                binding.ecardSubTemplateChipListScrollLayout.setVisible(true)
                binding.fading.setVisible(true)
            } ?: kotlin.run {
                binding.ecardSubTemplateChipListScrollLayout.setVisible(false)
                binding.fading.setVisible(false)
            }
        }

        /**
         * A null template or image hides the preview image. The message is replaced only while
         * messageChanged is false, and an empty string is posted when there is no default. A
         * missing limit passes -1.
         */
        protected fun bindTemplate(vo: CheckoutECardTemplateVO?) {
            vo?.templateImage?.let {
                ImageLoader.requesterFromContext(getItemContext())
                    .load(it)
                    .centerCrop()
                    .into(binding.checkoutEcardImage)
                binding.checkoutEcardImage.setVisible(true)
            } ?: binding.checkoutEcardImage.setVisible(false)

            if (!messageChanged) {
                binding.messageEdit.text = vo?.defaultMessage
                postECardMessage(vo?.defaultMessage ?: "")                    // 기본 공백 값 전달
            }

            binding.messageEdit.setHint(vo?.defaultPlaceHolder)
            binding.messageEdit.setLimitLength(vo?.limit ?: -1)

            applyBackground(binding.checkoutEcardBackground, vo?.backgroundColor)
        }

        /**
         * GradientDrawable takes corner radii as x/y pairs for top-left, top-right, bottom-right
         * and bottom-left, so only the bottom corners are rounded, by 2dp. A null color leaves the
         * fill unset.
         */
        private fun applyBackground(view: FrameLayout, color: String?) {
            val radiusPixels = Dp.toPx(2, view.context).toFloat()
            val backgroundDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radiusPixels, radiusPixels, radiusPixels, radiusPixels)
                color?.let { setColor(parseColor(it)) }
            }
            view.background = backgroundDrawable
        }

        /**
         * Wraps the template's colors, image and the given type label in a model. The event
         * channel is looked up with the hosting activity's hash code, so only observers registered
         * for that activity get the value.
         */
        protected fun postTemplate(template: CheckoutECardTemplateVO, templateType: String) {
            val eCardTemplate = GiftECardTemplateModel(
                template.backgroundColor,
                template.templateImage,
                templateType,
                template.fontColor
            )

            LiveDataBus.getInstance()
                .getEvent(
                    CheckoutBizEvent::class.java,
                    com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(ActivityUtil.findActivity(getItemContext()))
                )
                .updateECardTemplate().postValue(eCardTemplate)
        }

        /**
         * Uses the same activity-scoped channel as postTemplate, but the message stream. It is
         * called on blur and from bindTemplate.
         */
        private fun postECardMessage(message: String) {
            LiveDataBus.getInstance()
                .getEvent(
                    CheckoutBizEvent::class.java,
                    com.telvilia.mobile.commonui.architecture.activity.ActivityUtil.getActivityHashCode(ActivityUtil.findActivity(getItemContext()))
                )
                .updateECardMessage().postValue(message)
        }
    }

    /**
     * RLUX variant: it draws no top chip row and uses its own sub-template chip view and margin.
     */
    class RluxCheckoutECardViewHolder(binding: CheckoutViewItemEcardInfoBinding) : CheckoutECardViewHolder(binding) {

        companion object {

            /**
             * Mirrors onTemplateClick with the RLUX holder type, so re-rendering goes through the
             * RLUX overrides.
             */
            private fun onRluxTemplateClick(vo: CheckoutECardTemplateVO, holder: RluxCheckoutECardViewHolder, voList: List<CheckoutECardTemplateVO>, view: View) {
                if (!vo.selected) {
                    holder.selectedSubTemplate?.selected = false
                    vo.selected = true
                    holder.renderTemplateChips(voList)
                    holder.postTemplate(vo, vo.imageTextChipData?.title ?: "")
                }
                ComponentLogFacade.logSendClickLog(vo.imageTextChipData?.logging)
            }
        }

        /**
         * Runs once per holder at construction, so the theme stays on the holder across every
         * rebind.
         */
        init {
            binding.messageEdit.applyTheme("RLUX")
            binding.bottomDivider.setVisible()
            binding.bottomDivider.theme = Theme.RLUX
        }

        /**
         * Same flow as the base version, but it uses RluxEcardTextChipView and the
         * RLUX_E_CARD_TOP_MARGIN (6dp) top margin. Clicks go to onRluxTemplateClick.
         */
        override fun renderSubTemplateChips(voList: List<CheckoutECardTemplateVO>) {
            // clear
            binding.subTemplateChipList.removeAllViews()

            // render
            selectedTemplate?.subTemplates?.let { subTemplates ->
                (binding.checkoutEcardBackground.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    dpToPixels(RLUX_E_CARD_TOP_MARGIN, getItemContext())
                subTemplates.forEach { vo ->
                    binding.subTemplateChipList.addView(RluxEcardTextChipView(getItemContext()).apply {
                        bindEcardData(vo)
                        ClickHookDispatcher.setOnClickListener(this) {
                            onRluxTemplateClick(
                                vo,
                                this@RluxCheckoutECardViewHolder,
                                voList,
                                it
                            )
                        }

                        if (vo.selected) {
                            selectedSubTemplate = vo
                            bindTemplate(vo)
                            postTemplate(vo, vo.imageTextChipData?.title ?: "")
                        }
                    })
                }

                binding.ecardSubTemplateChipListScrollLayout.setVisible(true)
                binding.fading.setVisible(true)
            } ?: kotlin.run {
                binding.ecardSubTemplateChipListScrollLayout.setVisible(false)
                binding.fading.setVisible(false)
            }
        }

        /**
         * No top chips are created here, so onTemplateChipClick and onChipClick are never reached.
         * Because of that, the selected sub-template only changes when a sub-chip is clicked.
         */
        override fun renderTemplateChips(voList: List<CheckoutECardTemplateVO>?) {
            binding.ecardTemplateChipListScrollLayout.setVisible(false)
            if (voList.isNullOrEmpty()) return

            // 1. template chip 은 표시하지 않고 선택된 템플릿만 반영
            voList.forEach { vo ->
                if (vo.imageTextChipData != null) {
                    if (vo.selected) {
                        selectedTemplate = vo
                        bindTemplate(vo)
                        postTemplate(vo, vo.imageTextChipData.title ?: "")
                    }
                } else {
                    // There is no Chip view to read text from, so the type label comes from the
                    // chip data's text, or an empty string.
                    val chipData = if (vo.selected) vo.selectedChipData else vo.normalChipData
                    val chipText = chipData?.text ?: ""
                    if (vo.selected) {
                        selectedTemplate = vo
                        bindTemplate(vo)
                        postTemplate(vo, chipText)
                    }
                }
            }

            // 2. 하단에 서브 텝플릿 렌더
            renderSubTemplateChips(voList)

        }
    }

    /**
     * Both branches inflate the same binding; only the holder class differs, chosen by the theme
     * from BaseCheckoutDelegate.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return if (theme == Theme.RLUX) {
            val view = CheckoutViewItemEcardInfoBinding.inflate(layoutInflater, parent, false)
            RluxCheckoutECardViewHolder(view)
        } else {
            val binding = CheckoutViewItemEcardInfoBinding.inflate(layoutInflater, parent, false)
            CheckoutECardViewHolder(binding)
        }
    }

    override fun isForViewType(items: List<*>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutGiftECardInfoVO
    }

    /**
     * Payloads are ignored, so every bind fully re-renders. RLUX holders also pass the check
     * because they extend CheckoutECardViewHolder.
     */
    override fun onBindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        if (holder is CheckoutECardViewHolder && items[position] is CheckoutGiftECardInfoVO) {
            holder.bind(items[position] as CheckoutGiftECardInfoVO)
        }
    }

    companion object {
        /**
         * Dp top margin for the preview when no template has image-text data.
         */
        const val MEDIUM_MARGIN = 16
        /**
         * Dp top margin when image-text templates or sub-templates are shown.
         */
        const val SMALL_MARGIN = 10
        /**
         * Dp top margin for the preview when RLUX sub-templates are shown.
         */
        const val RLUX_E_CARD_TOP_MARGIN = 6
    }
}
