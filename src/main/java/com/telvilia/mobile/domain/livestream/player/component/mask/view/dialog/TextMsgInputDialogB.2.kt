/*
 * Live-room chat input dialog: the user types text or taps a suggested phrase, can attach one
 * selected product, and each message goes to an OnTextSendListener with a ChatLogInfo. A layout
 * listener on the content view infers when the soft keyboard opens or closes. On those changes it
 * moves the activity's bottom content view to sit above the dialog, sets a repository flag, or
 * dismisses the dialog. Opening the product picker or the nickname editor dismisses this dialog
 * with a flag set, so the typed text and product are kept, and a callback shows it again after a
 * short delay. The flags keyboardVisible, reopenPending, plainBubbles and selectedProduct are
 * shared state that these paths read and reset.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.dto.ChatLogInfo
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.nickname.NicknameEditDialog
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.player.model.getChatWords
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.loadImage
import com.telvilia.mobile.domain.livestream.util.toPlainText
import com.telvilia.mobile.domain.livestream.util.setPrice
import com.telvilia.mobile.domain.livestream.vod.utils.setLiveValue
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.showView
import kotlin.math.abs

/**
 * Acts as the click listener only for the product selector and the delete button; other views use
 * lambdas. dataRepository may be null, and every use of it is null-safe.
 */
class TextMsgInputDialogB(
    mContext: Context,
    dataRepository: DataRepository?,
    theme: Int
) : Dialog(mContext, theme), View.OnClickListener {
    private val mContext: Context = mContext
    private val dataRepository: DataRepository? = dataRepository
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val inputContainer: View
    private val inputMethodManager: InputMethodManager
    private val inputEditText: EditText
    private var contentLayout: View? = null
    private var productLayout: ConstraintLayout? = null
    /**
     * Written only by setNickNameInfo; read by updateButtonStates to decide whether the nickname
     * button may appear.
     */
    private var canShowNicknameEdit = false
    private val nicknameSettingButton: TextView
    private val confirmButton: TextView
    private val bubbleScrollView: HorizontalScrollView
    private val bubbleContainer: LinearLayout
    private val productSelectorButton: ContainerButton

    private var bottomContentView: View? = null
    private var selectedProduct: Product? = null
    private var textSendListener: OnTextSendListener? = null
    /**
     * productSelecting and nicknameEditing are set just before a handoff dismiss so that dismiss
     * keeps the typed text and product; keyboardVisible is the last keyboard state inferred by the
     * layout listener; reopenPending asks the next keyboard-open to realign the bottom content
     * once more.
     */
    private var productSelecting = false
    private var nicknameEditing = false
    private var keyboardVisible = false
    private var reopenPending = false
    private var nickNameInfo: NickNameDto? = null

    private var fragmentManager: FragmentManager? = null
    private var nicknameDialog: NicknameEditDialog? = null

    /**
     * Threshold for treating a shift of the content top as the keyboard; for example, a 2400 px
     * tall screen gives 720 px.
     */
    private val virtualKeyboardHeight: Int by lazy {
        (context.resources.displayMetrics.heightPixels * 0.3).toInt()
    }

    /**
     * True when no product is attached: phrases are shown and sent as they are. False in product
     * mode: phrases show a "?" and are sent with a suffix string.
     */
    private var plainBubbles = true

    init {
        setContentView(R.layout.view_player_dialog_input_text_b)

        confirmButton = findViewById(R.id.player_dialog_input_confrim_btn)
        productSelectorButton = findViewById(R.id.product_selector)
        bubbleScrollView = findViewById(R.id.bubble_layout)
        bubbleContainer = findViewById(R.id.bubble_container)
        productLayout = findViewById(R.id.product_layout)
        inputEditText = findViewById(R.id.player_dialog_input_content)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateButtonStates()
            }
        })
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        // The transparent CLEAR filter blanks the EditText's default background underline.
        inputEditText.background?.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        nicknameSettingButton = findViewById(R.id.nickname_setting)
        nicknameSettingButton.setOnClickListener { openNicknameSettings(it) }

        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE)
        inputMethodManager = imm as InputMethodManager

        confirmButton.setOnClickListener { sendInputText() }

        // Only the IME send action is consumed; other actions return false so the default handling
        // still runs.
        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendInputText()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Acts only on ACTION_UP, so each key press triggers once; the matching down events fall
        // through unconsumed.
        inputEditText.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENDCALL, KeyEvent.KEYCODE_ESCAPE -> {
                        dismiss()
                        return@setOnKeyListener true
                    }

                    KeyEvent.KEYCODE_ENTER -> {
                        sendInputText()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }

        productSelectorButton.setOnClickListener(this)

        inputContainer = findViewById(R.id.player_dialog_input_container)
        // Tapping the container hides the keyboard, and the layout listener then treats the
        // resulting shift as a hide and dismisses the dialog.
        inputContainer.setOnClickListener {
            val focusedView = currentFocus
            if (focusedView != null) {
                val token = focusedView.windowToken
                if (token != null) {
                    inputMethodManager.hideSoftInputFromWindow(token, 0)
                }
            }
        }

        findViewById<ImageView>(R.id.delete_btn).setOnClickListener(this)

        inputEditText.requestFocus()

        contentLayout = findViewById(R.id.content_layout)
        contentLayout?.addOnLayoutChangeListener { _, _, top, _, _, _, oldTop, _, _ ->
            // A large shift of the content top means the soft keyboard was shown or hidden
            val offset = top - oldTop
            // oldTop != 0 skips the first layout pass. Example with a 720 px threshold: top moving
            // from 1500 to 700 gives an offset of -800, abs 800 > 720, so the keyboard is treated
            // as shown; a positive offset means it was hidden.
            if (oldTop != 0 && abs(offset) > virtualKeyboardHeight) {
                val isVisible = offset < 0
                if (isVisible != keyboardVisible) {
                    keyboardVisible = isVisible
                    setBottomContentVisible(isVisible)
                    if (isVisible && reopenPending) {
                        reopenPending = false
                        // The 16 ms delay, about one 60 Hz frame, lets the new layout settle
                        // before measuring positions.
                        handler.postDelayed({
                            alignBottomContent()
                        }, 16)
                    }
                    if (!isVisible && isShowing) {
                        dismiss()
                    }
                }
            }
        }

        // Sets the initial state for an empty field: confirm is hidden, and the nickname button
        // shows only if it is allowed.
        updateButtonStates()
    }

    /**
     * Null or empty input only hides the row and leaves old children in place; otherwise the row
     * is rebuilt from scratch. Every tap goes through sendChatMessage, which adds the product
     * title if a product is attached.
     */
    fun showBubbles(bubbles: List<String>?) {
        if (bubbles.isNullOrEmpty()) {
            bubbleScrollView.setVisible(false)
        } else {
            bubbleScrollView.showView()
            bubbleContainer.removeAllViews()
            for (bubble in bubbles) {
                val tv = LayoutInflater.from(context)
                    .inflate(R.layout.view_live_room_chat_bubble, null) as TextView
                // In product mode the shown label ends in "?", but a tap sends the phrase plus the
                // suffix string instead.
                tv.text = if (plainBubbles) bubble else "$bubble?"
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = dpToPx(6, tv.context)
                }
                bubbleContainer.addView(tv, params)

                tv.setOnClickListener {
                    if (plainBubbles) {
                        sendChatMessage(bubble, 1, 0)
                    } else {
                        val msg = "$bubble ${tv.context.getString(R.string.select_product_product_chat_message_suffix)}"
                        sendChatMessage(msg, 1, 1)
                    }
                }
            }
        }
    }

    fun setFragmentManager(fm: FragmentManager?) {
        this.fragmentManager = fm
    }

    fun setNickNameInfo(info: NickNameDto?) {
        this.nickNameInfo = info
        if (info != null) {
            // For example, updateCount 0 with alreadyAutoPopUp false allows the button, while any
            // count above 0 hides it. A null info leaves the previous value unchanged.
            canShowNicknameEdit = info.updateCount <= 0 && !info.alreadyAutoPopUp
            updateButtonStates()
        }
    }

    fun setTextSendListener(listener: OnTextSendListener?) {
        this.textSendListener = listener
    }

    fun selectProduct(product: Product) {
        this.selectedProduct = product
        bindProductView()
    }

    /**
     * Also runs as a handoff when moving to the product or nickname dialog.
     */
    override fun dismiss() {
        reopenPending = false
        // Text and product are wiped only on a real close, not on a handoff to the product or
        // nickname dialog.
        if (!productSelecting && !nicknameEditing) {
            inputEditText.setText("")
            clearSelectedProduct()
        }

        val focusedView = currentFocus
        if (focusedView != null) {
            val token = focusedView.windowToken
            if (token != null) {
                inputMethodManager.hideSoftInputFromWindow(token, 0)
            }
        }

        // Clearing keyboardVisible here makes the layout listener ignore the coming keyboard-hide
        // shift. The bottom content is reset 100 ms later, only if the keyboard was believed open.
        if (keyboardVisible) {
            keyboardVisible = false
            handler.postDelayed({ hideBottomContent() }, 100)
        }

        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateProductSelectorText()
        // Default phrases are loaded only in plain mode, so a re-attach with a product keeps the
        // product's phrases.
        if (plainBubbles) {
            val words = dataRepository?.stateLoader()?.liveData()?.value?.getChatWords()
            showBubbles(words)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.product_selector -> {
                // The flag is set before dismiss so the text and product survive. The picker opens
                // 100 ms later, and its callback clears the flag and shows this dialog again.
                productSelecting = true
                dismiss()
                handler.postDelayed({
                    val productDialog =
                        RoomProductSelectListDialog(context, dataRepository, productSelectCallback)
                    productDialog.show()
                }, 100)
            }

            R.id.delete_btn -> clearSelectedProduct()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Requires mContext to be an Activity, because of the cast.
        SoftKeyboardUtil.hideSoftKeyboard((mContext as Activity), null)
    }

    override fun show() {
        super.show()
        nicknameEditing = false
        // Looked up again on every show, because hideBottomContent drops the reference. It stays
        // null unless the host is a LiveRoomActivity with a bottom fragment view.
        bottomContentView =
            (getActivity(context) as? LiveRoomActivity)?.bottomFragment?.view
                ?.findViewById(R.id.player_mask_common_live_bottom_content)
        if (!isShowing) {
            keyboardVisible = false
        }
        contentLayout?.showView()
    }

    interface OnTextSendListener {
        fun onTextSend(msg: String?, info: ChatLogInfo)
    }

    /**
     * Runs when the picker returns. A null product, meaning nothing was chosen, still shows the
     * dialog again after 50 ms. reopenPending makes the next keyboard-open realign the bottom
     * content.
     */
    private val productSelectCallback: (Product?) -> Unit = { product ->
        productSelecting = false
        reopenPending = true
        if (product != null) {
            selectProduct(product)
        }
        handler.postDelayed({ show() }, 50)
    }

    private val nicknameChangedCallback = object : NicknameEditDialog.NicknameChangedCallback {
        override fun onNicknameChanged(nickName: String, info: NickNameDto) {
            setNickNameInfo(info)
        }

        override fun onSubscribeChanged(isSubscribe: Boolean) {
            notifyNicknameChanged(isSubscribe)
        }
    }

    /**
     * Does nothing without a fragment manager. nicknameEditing keeps the typed text through
     * dismiss and is cleared again by show(), which the nickname dialog's dismiss listener calls
     * 100 ms after it closes.
     */
    private fun openNicknameSettings(view: View) {
        val fm = fragmentManager
        if (fm == null) return

        val liveRoomPresenter =
            (getActivity(context) as? LiveRoomActivity)?.presenter
        val isNicknameEditable = liveRoomPresenter?.isNicknameEditable ?: false

        nicknameEditing = true
        dismiss()

        nicknameDialog = NicknameEditDialog.newInstance(
            fm,
            "",
            false,
            true,
            nicknameChangedCallback
        )
        nicknameDialog?.setAutoPopUp(isNicknameEditable)
        nicknameDialog?.setOnDismissListener {
            handler.postDelayed({ show() }, 100)
        }
    }

    /**
     * Passes a subscription change to the presenter together with the open nickname dialog; does
     * nothing if no nickname dialog has been created.
     */
    private fun notifyNicknameChanged(isSubscribe: Boolean) {
        val dialog = nicknameDialog
        if (dialog == null) return

        (getActivity(context) as? LiveRoomActivity)?.presenter?.notifySubscribe(
            isSubscribe,
            dialog
        )
    }

    /**
     * Fills the product row, switches to product phrases, and realigns the bottom content once,
     * because the taller dialog content moves its top edge.
     */
    private fun bindProductView() {
        val product = selectedProduct
        if (product == null) return

        productLayout?.showView()
        findViewById<ImageView>(R.id.iv_product_image)?.loadImage(product.imageUrl, R.drawable.svg_product_holder)
        findViewById<TextView>(R.id.tv_product_name)?.apply {
            text = product.title.toPlainText()
        }
        findViewById<TextView>(R.id.tv_product_price)?.apply {
            setPrice(product.salePrice)
            if (product.isSoldOut || !product.isValid) {
                ProductListItemView.setPriceDisabled(this)
            }
        }
        findViewById<TextView>(R.id.tv_discount_rate)?.apply {
            ProductListItemView.setDiscountRate(
                this,
                product.discountRate,
                product.isValid && !product.isSoldOut
            )
        }
        plainBubbles = false
        updateProductSelectorText()
        showBubbles(product.chatBubbles?.words)
        contentLayout?.apply {
            val observer = viewTreeObserver
            observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    alignBottomContent()

                    // The one-shot listener removes itself. If the captured observer is no longer
                    // alive, it removes itself from the view's current observer instead.
                    if (observer.isAlive) {
                        observer.removeOnPreDrawListener(
                            this
                        )
                    } else {
                        this@apply.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }

    }

    /**
     * Blank or whitespace-only text shows a toast instead of sending. Otherwise the field is
     * cleared, which through the watcher hides the confirm button again.
     */
    private fun sendInputText() {
        val text = inputEditText.text.toString()
        if (text.isBlank()) {
            Toast.makeText(
                mContext,
                mContext.getString(R.string.mlvb_input_can_not_be_empty),
                Toast.LENGTH_LONG
            ).show()
        } else {
            sendChatMessage(text, 0, -1)
            inputEditText.setText("")
        }
    }

    /**
     * Codes used by the callers: typed text is type 0 with bubbleType -1, a plain phrase is 1/0, a
     * product phrase is 1/1. With a product attached, the message is prefixed by its plain-text
     * title, carries its IDs, and the product is detached after one send.
     */
    private fun sendChatMessage(message: String, type: Int, bubbleType: Int) {
        if (selectedProduct == null) {
            textSendListener?.onTextSend(
                message,
                ChatLogInfo(type = type, bubbleType = bubbleType)
            )
        } else {
            textSendListener?.onTextSend(
                "${selectedProduct!!.title.toPlainText()} $message",
                ChatLogInfo(
                    selectedProduct!!.vendorItemId,
                    selectedProduct!!.productId,
                    selectedProduct!!.itemId,
                    type = type,
                    bubbleType = bubbleType
                )
            )
            clearSelectedProduct()
        }
    }

    private fun updateProductSelectorText() {
        val productSelector =
            findViewById<ContainerButton>(R.id.product_selector)
        if (selectedProduct == null) {
            productSelector.setText(context.getText(R.string.chat_bubble_select_product))
        } else {
            productSelector.setText(context.getText(R.string.chat_bubble_select_product_again))
        }
    }

    /**
     * The confirm button needs non-whitespace text, and the nickname button needs an empty field,
     * so the two never show together.
     */
    private fun updateButtonStates() {
        val text = inputEditText.text?.toString() ?: ""
        val canSend = text.trim().isNotEmpty()
        confirmButton.setVisible(canSend)
        nicknameSettingButton.setVisible(canShowNicknameEdit && !canSend)
    }

    /**
     * Acts only while the product row is visible, so calling it again is a no-op. It returns to
     * plain mode with the default phrases.
     */
    private fun clearSelectedProduct() {
        if (productLayout?.visibility == View.VISIBLE) {
            plainBubbles = true
            selectedProduct = null
            productLayout?.setVisible(false)
            updateProductSelectorText()
            val words = dataRepository?.stateLoader()?.liveData()?.value?.getChatWords()
            showBubbles(words)
            contentLayout?.let { layout ->
                if (ViewCompat.isLaidOut(layout) && !layout.isLayoutRequested) {
                    alignBottomContent()
                } else {
                    layout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            view.removeOnLayoutChangeListener(this)
                            alignBottomContent()
                        }
                    })
                }
            }
        }
    }

    // Moves the live bottom content so that it sits just above the dialog content.
    private fun alignBottomContent() {
        val bottomContent = bottomContentView
        val dialogContent = contentLayout
        if (bottomContent == null || dialogContent == null) return

        val bottomLocation = IntArray(2)
        bottomContent.getLocationOnScreen(bottomLocation)
        val bottomY = bottomLocation[1] + bottomContent.measuredHeight

        val contentLocation = IntArray(2)
        dialogContent.getLocationOnScreen(contentLocation)
        val contentY = contentLocation[1]

        // The gap is measured from current screen positions and added to the existing translation,
        // so repeated calls settle in one place. Example: content top at 1000, bottom-content
        // bottom at 1200, 4 dp = 12 px at 3x density: translationY changes by -212.
        val gap = contentY - bottomY
        val margin = dpToPx(4, dialogContent.context)
        bottomContent.translationY += gap - margin
    }

    /**
     * Showing aligns the content and sets the auto-release live value to true; hiding resets the
     * translation to 0 and sets it to false. Nothing happens while no bottom view has been found.
     */
    private fun setBottomContentVisible(visible: Boolean) {
        val bottomContent = bottomContentView
        if (bottomContent == null) return

        if (visible) {
            alignBottomContent()
            dataRepository?.autoReleaseLiveData()?.setLiveValue(true)
        } else {
            bottomContent.translationY = 0f
            dataRepository?.autoReleaseLiveData()?.setLiveValue(false)
        }
    }

    /**
     * Also hides the dialog content and drops the bottom view reference; show() finds it again and
     * makes the content visible.
     */
    private fun hideBottomContent() {
        setBottomContentVisible(false)
        contentLayout?.apply {
            setVisible(false)
        }
        bottomContentView = null
    }
}
