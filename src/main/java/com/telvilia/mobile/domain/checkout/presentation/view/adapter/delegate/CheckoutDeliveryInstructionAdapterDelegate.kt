/*
 * Renders the checkout row where the user picks one delivery option from a server-supplied list
 * and types free-text additional instructions. The view holder keeps three strings (instruction,
 * option code and option label) that are seeded from the model on bind. They are changed by option
 * taps and by the text field losing focus, and each change is posted as a save event. After a tap,
 * or after leaving a non-empty field, all three are sent together as a "deliveryPreference" update
 * on the activity-scoped LiveDataBus event.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemDeliveryInstructionBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutDeliveryInstructionVO
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.dto.DeliveryInstructionItem
import com.telvilia.mobile.domain.checkout.dto.UserInputUpdateInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.model.DeliveryPreferencesVO
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.AdapterDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.util.UpdateParamUtil
import com.telvilia.mobile.domain.order.view.util.getApplicationContext
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class CheckoutDeliveryInstructionAdapterDelegate : AdapterDelegate<List<Data>>() {

    inner class VH(private val binding: CheckoutViewItemDeliveryInstructionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val optionContainer: LinearLayout = binding.deliveryInstructionArea
        private val additionalTextView: TextView = binding.tvAdditionalText
        private val descriptionEditText: EditText = binding.etAdditionalDesc
        private val numberTipsView: TextView = binding.tvNumberTips

        /**
         * Shared by the click, focus and send paths, so whichever runs last decides what
         * sendDeliveryPreferences posts.
         */
        private var additionalInstruction = ""
        private var deliveryCode = ""
        private var deliveryLabel = ""

        /**
         * Tapping the option that is already selected posts an empty code and label, which toggles
         * the choice off. Any other tap selects that item's code and joined title. The current
         * field text is saved again so the instruction goes out together with the new option.
         */
        private fun onOptionClicked(item: DeliveryInstructionItem?, view: View) {
            val hintOrText: CharSequence = if (descriptionEditText.text.isNullOrEmpty()) {
                descriptionEditText.hint
            } else {
                descriptionEditText.text
            }

            if (item?.selected == true) {
                saveDeliveryPreference("", "")
            } else {
                saveDeliveryPreference(item?.code ?: "", CheckoutUtils.joinTexts(item?.title, false))
            }

            // In the non-empty branch hintOrText always holds the typed text, so an empty field
            // always saves "" rather than the hint.
            if (descriptionEditText.text.isNullOrEmpty()) {
                saveAdditionalInstruction("")
            } else {
                saveAdditionalInstruction(hintOrText.toString())
            }

            sendDeliveryPreferences()
        }

        /**
         * Only selected items write the fields, and with several selected the last one wins. With
         * none selected, the three fields keep the values they already held. The instruction is
         * taken from the model's title, not from the field.
         */
        private fun updateSelectedOptions(vo: CheckoutDeliveryInstructionVO) {
            vo.changeableNoteTypes?.filter { it?.selected == true }?.forEach {
                additionalInstruction = CheckoutUtils.joinTexts(vo.additionalInstruction?.title, false) ?: ""
                deliveryCode = it?.code ?: ""
                deliveryLabel = CheckoutUtils.joinTexts(it?.title, false) ?: ""
            }
        }

        /**
         * Nulls fall back to 0 and 50. For example, current 12 with max null formats the resource
         * string with 12 and 50.
         */
        private fun buildTipText(current: Int?, max: Int?): String {
            val format = getApplicationContext().getString(
                R.string.checkout_delivery_additional_info_text_tips
            )
            return String.format(format, current ?: 0, max ?: 50)
        }

        /**
         * Posts the whole current state, not just the change, as a one-element preference list
         * plus the instruction text. It is addressed to the bus event keyed by this activity's
         * hash.
         */
        private fun sendDeliveryPreferences() {
            val preferencesVO = DeliveryPreferencesVO().apply {
                code = deliveryCode
                label = deliveryLabel
            }

            val bizParam = UpdateParamUtil.buildEventParam(
                "deliveryPreference",
                mapOf(
                    "additionalInstruction" to additionalInstruction,
                    "deliveryPreferences" to listOf(preferencesVO)
                )
            )

            LiveDataBus.getInstance()
                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                .setCheckoutLandingUpdateData()
                .postValue(bizParam)
        }

        /**
         * Only the key-down half of Enter counts, so one press does not clear focus twice.
         */
        private fun isEnterKey(event: KeyEvent?): Boolean =
            event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER

        private fun setupFocusListener(vo: CheckoutDeliveryInstructionVO) {
            descriptionEditText.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(vo, view, hasFocus) }
        }

        /**
         * Leaving the field with text saves and sends it. Leaving it empty only resets it to "".
         * Either way, the counter is refreshed from the text read before any reset. In the save
         * call the hint branch cannot run, because the text is known to be non-empty there.
         */
        private fun onFocusChanged(vo: CheckoutDeliveryInstructionVO, view: View, hasFocus: Boolean) {
            val instructionText = descriptionEditText.text.toString()
            if (!hasFocus) {
                if (instructionText.isNotEmpty()) {
                    saveAdditionalInstruction(if (descriptionEditText.text.isNullOrEmpty()) descriptionEditText.hint.toString() else descriptionEditText.text.toString())
                    sendDeliveryPreferences()
                } else {
                    descriptionEditText.setText("")
                }
                updateTipText(instructionText, vo.additionalInstruction?.maxCount)
            } else if (instructionText.isNotEmpty()) {
                // Commas are stripped while the field is being edited
                descriptionEditText.setText(instructionText.replace(Regex(","), ""))
            }
        }

        private fun setupEditorActionListener() {
            descriptionEditText.setOnEditorActionListener { view, actionId, event ->
                onEditorAction(
                    view,
                    actionId,
                    event
                )
            }
        }

        /**
         * Search, Done or a hardware Enter clears focus, which runs onFocusChanged with hasFocus
         * false and so saves and sends the text. Returning false leaves the IME's default handling
         * in place.
         */
        private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || isEnterKey(
                    event
                )
            ) {
                descriptionEditText.clearFocus()
            }
            return false
        }

        private fun updateTipText(instruction: String, maxCount: Int?) {
            numberTipsView.text = buildTipText(instruction.length, maxCount ?: 50)
        }

        /**
         * The field stores "" for null, but the posted DeliveryInstruction carries the argument as
         * given, null included.
         */
        private fun saveAdditionalInstruction(instruction: String?) {
            additionalInstruction = instruction ?: ""
            LiveDataBus.getInstance()
                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                .saveOrUpdateInfo()
                .postValue(UserInputUpdateInfo.DeliveryInstruction(instruction))
        }

        /**
         * Like saveAdditionalInstruction, this only posts a save event. A separate
         * sendDeliveryPreferences call is needed to push the combined preference.
         */
        private fun saveDeliveryPreference(code: String?, label: String?) {
            deliveryCode = code ?: ""
            deliveryLabel = label ?: ""
            LiveDataBus.getInstance()
                .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                .saveOrUpdateInfo()
                .postValue(UserInputUpdateInfo.DeliveryPreferences(code, label))
        }

        fun bindAdditionalInstruction(data: CheckoutDeliveryInstructionVO) {
            data.additionalInstruction?.let { instruction ->
                descriptionEditText.hint = CheckoutUIUtils.setStripBangWithOrangeBullet(
                    descriptionEditText.context,
                    instruction.editTextHint,
                    null,
                    false
                )
                // The input length is capped at maxCount, or 50 when it is absent, matching the
                // denominator that buildTipText shows.
                descriptionEditText.filters =
                    arrayOf(InputFilter.LengthFilter(instruction.maxCount ?: 50))

                // Keeps the counter live while typing, using the length of the whole text after
                // each change.
                descriptionEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        numberTipsView.text = buildTipText(s?.length, instruction.maxCount)
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })

                // If the field text equals the first hint segment's text, it is counted as empty
                // and the counter shows 0. Otherwise the real length is shown.
                if (descriptionEditText.text.toString() == instruction.editTextHint?.get(0)?.text) {
                    numberTipsView.text =
                        buildTipText(0, instruction.maxCount)
                } else {
                    updateTipText(descriptionEditText.text.toString(), instruction.maxCount)
                }

                CheckoutUIUtils.setTextStripBang(additionalTextView, instruction.title)
            }
        }

        /**
         * The container is emptied first, so rebinding replaces the option rows instead of
         * appending to them.
         */
        fun bindDeliveryOptions(data: CheckoutDeliveryInstructionVO) {
            data.changeableNoteTypes?.also { optionList ->
                optionContainer.removeAllViews()

                optionList.forEachIndexed { index, item ->
                    val optionView =
                        LayoutInflater.from(itemView.context).inflate(
                            R.layout.checkout_view_item_global_delivery_instruction_option_view,
                            null, false
                        )

                    val optionIcon = optionView.findViewById<ImageView>(R.id.image)
                    val optionText = optionView.findViewById<TextView>(R.id.text)
                    val topGap = optionView.findViewById<View>(R.id.top_gap)
                    val bottomLine = optionView.findViewById<View>(R.id.bottom_line)

                    // Each row captures its own item, so a tap acts on the selected state that
                    // item had when it was bound.
                    ClickHookDispatcher.setOnClickListener(optionView) { onOptionClicked(item, it) }

                    CheckoutUIUtils.setTextStripBang(optionText, item?.title)
                    loadOptionIcon(item, optionIcon)
                    optionContainer.addView(optionView)

                    // The first row drops its top gap and the last row hides its bottom line
                    // (INVISIBLE, so it still takes space). Because of the else-if, a single
                    // option is both first and last but only loses its top gap.
                    if (index == 0) {
                        topGap.visibility = View.GONE
                    } else if (index == optionList.lastIndex) {
                        bottomLine.visibility = View.INVISIBLE
                    }
                }

            }
        }

        /**
         * Picks the selected or deselected icon from item.selected and loads it at its dp size
         * converted to pixels. The tint is applied by the payment-selection delegate's target. No
         * icon means no load, and the view keeps whatever it showed.
         */
        fun loadOptionIcon(item: DeliveryInstructionItem?, optionImg: ImageView) {
            (if (item?.selected == true) {
                item.selectedIcon
            } else {
                item?.deselectedIcon
            })?.let { icon ->
                ImageLoader.requesterFromContext(itemView.context).load(icon.url)
                    .size(
                        Dp.toPixels(icon.width, itemView.context),
                        Dp.toPixels(icon.height, itemView.context)
                    )
                    .asBitmap()
                    .into(CheckoutPaymentSelectionAdapterDelegate.ImageDownLoadAndApplyTint(optionImg, icon.tintColor))
            }
        }

        /**
         * updateSelectedOptions must run first so the shared fields hold the model's selection
         * before any listener set up below can send them.
         */
        fun bind(data: CheckoutDeliveryInstructionVO) {
            updateSelectedOptions(data)
            bindDeliveryOptions(data)
            bindAdditionalInstruction(data)
            setupFocusListener(data)
            setupEditorActionListener()
        }
    }

    /**
     * getOrNull makes an out-of-range position report false instead of throwing.
     */
    override fun isForViewType(items: List<Data>, position: Int): Boolean {
        return items.getOrNull(position) is CheckoutDeliveryInstructionVO
    }

    override fun createViewHolder(parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CheckoutViewItemDeliveryInstructionBinding.inflate(
            inflater,
            parent,
            false
        )
        return VH(binding)
    }

    /**
     * Payloads are ignored, and every bind redoes the full row.
     */
    override fun bindViewHolder(
        items: List<Data>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        if (viewHolder is VH) {
            val vo = items.getOrNull(position) as? CheckoutDeliveryInstructionVO
            if (vo != null) {
                viewHolder.bind(vo)
            }
        }
    }

    companion object{
        const val DELIVERY_TYPE = "STANDARD"
    }
}
