/*
 * Runs the chat input dialog of the live stream player: an edit field, a send button and a
 * nickname button, with non-blank text passed to an OnTextSendListener. Showing the dialog looks
 * up the short-video bottom content view, and onStart forces the soft keyboard after the first
 * draw and starts a keyboard listener. Keyboard changes shift that bottom view to sit above the
 * input and publish the state to dataRepository.liveData. When the keyboard closes while the
 * dialog is showing, the dialog dismisses itself. The nickname button swaps this dialog for a
 * NicknameEditDialog and reopens it afterwards, and a chat guideline banner can be hidden for the
 * rest of the day.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.AdjustSpanKeyboardListener
import com.telvilia.mobile.domain.livestream.liveroom.LiveRoomActivity
import com.telvilia.mobile.domain.livestream.nickname.NicknameEditDialog
import com.telvilia.mobile.domain.livestream.player.model.ChatGuideLine
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.show
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Callers supply the guideline and fragment manager through the setters before show(); without a
 * fragment manager the nickname button and the guideline link do nothing.
 */
class TextMsgInputDialog(mContext: Context, private val dataRepository: DataRepository?, themeResId: Int) :
    Dialog(mContext, themeResId), NicknameEditDialog.NicknameChangedCallback {

    private val mContext: Context = mContext
    private var inputView: View? = null
    private val sendButton: TextView
    private val inputEditText: EditText
    private val nicknameButton: TextView
    private val inputMethodManager: InputMethodManager
    private var sendListener: OnTextSendListener? = null
    private var nickNameInfo: NickNameDto? = null
    /**
     * Starts false, so the nickname button stays hidden until updateNickName receives a non-null
     * nickname that allows it.
     */
    private var nicknameEnabled: Boolean = false
    private var fragmentManager: FragmentManager? = null
    private var nicknameDialog: NicknameEditDialog? = null
    private var chatGuideLine: ChatGuideLine? = null
    private var bottomContentView: View? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Shares the main-thread handler; dismiss() calls reset() on it, so it is created even if the
     * keyboard was never shown.
     */
    private val keyboardListener by lazy { AdjustSpanKeyboardListener(handler) }
    /**
     * Produces a yyyyMMdd day key, compared as a string with the date stored in SpLiveStore.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private var guideLineContainer: View? = null
    /**
     * Holds the guideline height plus 16dp only while the close click applies it to
     * bottomContentView, then goes back to 0.
     */
    private var translationOffset = 0
    private val inputContainer: View
    
    init {
        setContentView(R.layout.view_player_dialog_input_text)
        
        sendButton = findViewById(R.id.player_dialog_input_confrim_btn)
        inputEditText = findViewById(R.id.player_dialog_input_content)
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSendButtonState()
            }
        })
        inputEditText.inputType = InputType.TYPE_CLASS_TEXT
        // A zero colour with CLEAR mode stops the field's default background from being drawn.
        inputEditText.background?.setColorFilter(0, PorterDuff.Mode.CLEAR)
        nicknameButton = findViewById(R.id.nickname_setting)
        ClickHookDispatcher.setOnClickListener(nicknameButton) {
            fragmentManager?.let { manager ->
                val liveRoomActivity = context.findActivity() as? LiveRoomActivity
                val isManualPushOpened = liveRoomActivity?.liveRoomPresenter?.isManualPushOpened
                // Dismissing first hides the keyboard and resets translations before the nickname
                // dialog takes over.
                dismiss()
                nicknameDialog = NicknameEditDialog.show(manager, "", nickNameInfo?.coupangUserName ?: "", false, true, this)
                nicknameDialog?.updateSubscribeStatus(isManualPushOpened ?: false)
                nicknameDialog?.setOnDismissListener {
                    // reopen this dialog once the nickname dialog has gone, unless the activity is finishing
                    handler.postDelayed({
                        context?.findActivity()?.takeIf { activity -> !activity.isFinishing }?.let {
                            TouchHookDispatcher.showDialog(this@TextMsgInputDialog)
                        }
                    }, 100)
                }
            }
        }
        
        inputMethodManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ClickHookDispatcher.setOnClickListener(sendButton) {
            sendText()
        }
        // Lets the keyboard's send action submit the text, as the send button does.
        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendText()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        
        // Reacts only on ACTION_UP, so each key press is handled once; returning true consumes the
        // key.
        inputEditText.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENDCALL, KeyEvent.KEYCODE_ESCAPE -> {
                        dismiss()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_ENTER -> {
                        sendText()
                        return@setOnKeyListener true
                    }
                    else -> return@setOnKeyListener false
                }
            }
            return@setOnKeyListener false
        }
        inputContainer = this.findViewById(R.id.player_dialog_input_container)
        // Dismisses on a click unless the clicked view's id is the input view's.
        ClickHookDispatcher.setOnClickListener(inputContainer) {
            if (it.id != R.id.player_dialog_input_view) {
                dismiss()
            }
        }
        inputView = findViewById(R.id.player_dialog_input_view)
        inputView?.let { view ->
            ClickHookDispatcher.setOnClickListener(view) {
                dismiss()
            }
        }
        // Initial focus is needed by showKeyboardOnStart, which returns early on an unfocused
        // field; the state call hides send while the field is empty.
        inputEditText.requestFocus()
        updateSendButtonState()
    }
    
    fun setChatGuideLine(chatGuideLine: ChatGuideLine?) {
        this.chatGuideLine = chatGuideLine
    }

    fun getChatGuideLine(): ChatGuideLine? = chatGuideLine
    
    fun setFragmentManager(fragmentManager: FragmentManager?) {
        this.fragmentManager = fragmentManager
    }
    
    fun updateNickName(nickName: NickNameDto?) {
        nickNameInfo = nickName
        nickName?.let {
            // Example: updateCount 0 with alreadyAutoPopUp false enables the button, while
            // updateCount 1 disables it; a null nickname is stored, but the flag and buttons stay
            // as they were.
            nicknameEnabled = it.updateCount <= 0 && !it.alreadyAutoPopUp
            updateSendButtonState()
        }
    }

    fun setOnTextSendListener(listener: OnTextSendListener?) {
        sendListener = listener
    }

    override fun dismiss() {
        // Hides the keyboard through the focused view's window token; with no focus, nothing is
        // hidden here.
        currentFocus?.windowToken?.let { token ->
            inputMethodManager.hideSoftInputFromWindow(token, 0)
        }
        // Translations are reset 100ms later, after super.dismiss() has run, so isShowing is false
        // then and onKeyBoardVisibleChanged does not dismiss again.
        if (keyboardListener.isKeyboardVisible) {
            handler.postDelayed({
                onKeyBoardVisibleChanged(false)
                inputView?.setVisible(false)
                bottomContentView = null
            }, 100)
        }
        keyboardListener.reset()
        super.dismiss()
    }
    
    override fun onNicknameChanged(newName: String, nickName: NickNameDto) {
        updateNickName(nickName)
    }

    override fun onSubscribe(isSubscribed: Boolean) {
        // Acts only when the subscription change comes from a nickname dialog opened by this
        // dialog.
        val editDialog = nicknameDialog ?: return
        val liveRoomActivity = context.findActivity() as? LiveRoomActivity
        liveRoomActivity?.liveRoomPresenter?.updateManualPushStatus(isSubscribed, editDialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full display width, with height wrapping the content.
        window?.setLayout(DisplayUtil.getDisplayWidth(context), WindowManager.LayoutParams.WRAP_CONTENT)
        // Waits for the first draw and then 128ms, so the field has a window token when the
        // keyboard is forced.
        inputEditText.doOnPreDraw {
            it.postDelayed({ showKeyboardOnStart(inputEditText) }, 128)
        }
    }

    override fun show() {
        super.show()
        // The banner is set up only when the guideline asks to be shown and has non-blank content.
        chatGuideLine?.takeIf {
            it.shouldShow && it.content?.isNotBlank() == true
        }?.let {
            setupChattingGuideline()
        }
        // Only a ShortVideoActivity provides a bottom view to shift; elsewhere it is null and
        // keyboard changes only update the input view.
        bottomContentView = context.findActivity().run {
            if (this is ShortVideoActivity)
                currentRoomFragment?.view?.findViewById<View>(R.id.player_mask_common_live_bottom_content)
            else
                null
        }
        inputView?.show()
    }


    /**
     * Example for a visible keyboard: bottom view top at 1800 with height 100 gives originBottom
     * 1900; input top 1500 and 6dp at density 3 (18px) add 1500-1900-18 = -418 to translationY,
     * lifting the bottom content above the input. Hiding the keyboard sets both translations back
     * to 0.
     */
    private fun onKeyBoardVisibleChanged(isKeyboardVisible: Boolean) {
        if (bottomContentView == null || inputView == null)
            return
        val inputView = inputView!!
        bottomContentView!!.let {
            if (isKeyboardVisible) {
                val originBottom = IntArray(2).apply {
                    it.getLocationOnScreen(this)
                    this[1] += it.measuredHeight
                }[1]
                val newBottom = IntArray(2).apply {
                    inputView.getLocationOnScreen(this)
                }[1]
                it.translationY += newBottom - originBottom - dpToPixels(6, inputView.context)
                dataRepository?.liveData?.setValueIfChanged(true)
            } else {
                inputView.translationY = 0f
                it.translationY = 0f
                dataRepository?.liveData?.setValueIfChanged(false)
            }
        }
        // A keyboard closed by the user while the dialog is showing also closes the dialog.
        if (!isKeyboardVisible && isShowing) {
            dismiss()
        }
    }

    private fun setupChattingGuideline() {
        guideLineContainer = findViewById(R.id.chatting_guideline_container)
        // The banner shows unless it was closed earlier on the same day.
        if (SpLiveStore.getNotShowChattingGuideLineDate2() != getCurrentDateTime2()) {
            showGuideLineContainer()
            findViewById<TextView>(R.id.chatting_guideline)?.apply {
                val content = resources.getString(R.string.chatting_guideline_content)
                val linkText = resources.getString(R.string.chatting_guideline_hyper_link)
                // Styles the first occurrence of the link text inside the content string.
                val start = content.indexOf(linkText)
                val end = start + linkText.length
                val staticEditText = SpannableStringBuilder.valueOf(content)
                // The clickable span opens the guideline dialog; the LinkMovementMethod below is
                // what delivers taps to it.
                staticEditText.setSpan(ChattingGuideLineClickableSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                staticEditText.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                staticEditText.setSpan(ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                text = staticEditText
                movementMethod = LinkMovementMethod.getInstance()
            }
            findViewById<View>(R.id.chatting_guideline_close)?.apply {
                ClickHookDispatcher.setOnClickListener(this) {
                    // Example: a 120px banner plus 16dp (48px at density 3) moves the bottom
                    // content down by 168px once the banner is hidden.
                    translationOffset = (guideLineContainer?.height ?: 0) + Dp.toPixels(16, this@TextMsgInputDialog.context)
                    hideGuideLineContainer()
                    // Stores today's key so the banner stays hidden until the date changes.
                    SpLiveStore.setNotShowChattingGuideLineDate(getCurrentDateTime2())
                    bottomContentView?.run {
                        translationY += translationOffset
                        translationOffset = 0
                    }
                }
            }
        } else {
            hideGuideLineContainer()
        }
    }
    
    private fun hideGuideLineContainer() {
        guideLineContainer?.setVisible(false)
    }
    
    private fun showGuideLineContainer() {
        guideLineContainer?.show()
    }
    
    /**
     * Needs a focused field attached to a window; otherwise neither the listener nor the keyboard
     * is started.
     */
    private fun showKeyboardOnStart(inputView: EditText) {
        if (!inputView.isFocused || inputView.windowToken == null)
            return
        keyboardListener.listen(inputView, ::onKeyBoardVisibleChanged)
        inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_FORCED)
        // Raises the input view by 10dp while the keyboard is up; onKeyBoardVisibleChanged(false)
        // puts it back to 0.
        this.inputView?.translationY = -dpToPixels(10, inputView.context).toFloat()
    }
    
    /**
     * Inner, so a tap reads this dialog's current fragment manager and guideline content.
     */
    inner class ChattingGuideLineClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            fragmentManager?.let {
                ChattingGuidelineDialog.newInstance(getChatGuideLine()?.content ?: "").show(it, "ChattingGuidelineDialog")
            }
        }
    }
    
    /**
     * Today's date as a yyyyMMdd string, used both to check and to store the banner's closed day.
     */
    private fun getCurrentDateTime2(): String = DateUtil.getCurrentDateTime(dateFormat)
    
    /**
     * Example: "  " trims to empty, so send is hidden and nickname shows if enabled; "hi" shows
     * send and always hides nickname.
     */
    private fun updateSendButtonState() {
        val text = inputEditText.text?.toString().orEmpty()
        val shouldShowSend = text.trim().isNotEmpty()
        sendButton.setVisible(shouldShowSend)
        nicknameButton.setVisible(nicknameEnabled && !shouldShowSend)
    }
    
    /**
     * Blank text shows a toast; other text is passed untrimmed, and clearing the field then fires
     * the watcher that refreshes the buttons.
     */
    private fun sendText() {
        val text = inputEditText.text.toString()
        if (text.isNotBlank()) {
            sendListener?.onTextSend(text)
            inputEditText.setText("")
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.mlvb_input_can_not_be_empty), Toast.LENGTH_LONG).show()
        }
    }
    
    /**
     * Receives the raw, untrimmed field text, which is never blank.
     */
    interface OnTextSendListener {
        fun onTextSend(message: String?)
    }
}
