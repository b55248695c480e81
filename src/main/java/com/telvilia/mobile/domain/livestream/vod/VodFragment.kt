/*
 * Hosts a VOD player screen. It hands its media view to the base class, attaches a set of widgets
 * to that view, and gives the controller overlay views the data, player-business and short-video
 * repositories taken from VodBaseFragment. Long-pressing a chat message opens a report popup. The
 * report goes through ChatContractor after a login cross action, and the result returns through
 * the ChatContract.Callback methods below. The reportPopup field is the state shared by the popup
 * builder, its button listeners and onReportMsgResult, which closes the popup only on success.
 */
package com.telvilia.mobile.domain.livestream.vod

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentVodBinding
import com.telvilia.mobile.domain.livestream.databinding.WidgetMediaViewControllerBinding
import com.telvilia.mobile.domain.livestream.internal.runWhenFragmentResumed
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.EventDialog
import com.telvilia.mobile.domain.livestream.player.model.ChatMessageDTO
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.player.model.ReportCustomerChatMsgDTO
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContract
import com.telvilia.mobile.domain.livestream.player.processor.interactor.ChatContractor
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.FragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewOf
import com.telvilia.mobile.domain.livestream.vod.business.widget.ClipPlayerSeekBar
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetClipCenter
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetControllerAnimation
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetCouponCountdown
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetCouponListDialog
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetLiveDetailResolver
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetNormalBusiness
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetProductListDialog
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetReporter
import com.telvilia.mobile.domain.livestream.vod.business.widget.MediaWidgetSwipeController
import com.telvilia.mobile.domain.livestream.vod.business.widget.ViewPagerPlayerController
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.DefaultTemplatePopupFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.SoftReference
import javax.inject.Inject

@AndroidEntryPoint
class VodFragment : VodBaseFragment(), ChatContract.Callback {

    /**
     * Binds the fragment layout from the view passed by FragmentViewBindingProperty, so it is only
     * usable while the fragment's view exists.
     */
    private val bindingRoot: FragmentVodBinding by FragmentViewBindingProperty { view ->
        FragmentVodBinding.bind(view.viewOf())
    }

    /**
     * A second binding over the same view, used to reach the controller overlay children such as
     * the top bar, chat and FAQ box.
     */
    private val bindingController: WidgetMediaViewControllerBinding by FragmentViewBindingProperty { view ->
        WidgetMediaViewControllerBinding.bind(view.viewOf())
    }

    @Inject
    lateinit var coupangNetwork: CoupangNetwork
    @Inject
    lateinit var networkUtilProvider: NetworkUtilProvider
    /**
     * Holds the report popup while it is open, so the text watcher, the button listeners and
     * onReportMsgResult can reach it. The cancel button and a successful report set it back to
     * null.
     */
    private var reportPopup: DefaultTemplatePopupFragment? = null

    /**
     * Created on first use with the injected network client, so injection must have finished
     * before a report is sent.
     */
    private val chatContractor: ChatContractor by lazy {
        ChatContractor(coupangNetwork)
    }
    /**
     * The lazy delegate caches its first result. If it is first read while context is null, it
     * stays null and the FAQ click does nothing.
     */
    private val eventDialog: EventDialog? by lazy {
        context?.let {
            EventDialog(it, coupangNetwork, getDataRepository().getLiveId(), null)
        }
    }

    // Override View Function
    override fun getMediaView(): WidgetMediaView {
        return bindingRoot.vodMediaView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the data repository a soft reference to this fragment, so the repository does not
        // keep the fragment strongly reachable.
        getDataRepository().setRepositoryRef(SoftReference(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vod, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getMediaView().run {
            // Widgets are added in this order, and bindingMediaWidget later appends
            // MediaWidgetClipCenter after all of them.
            addWidget(MediaWidgetLiveDetailResolver(requireContext(), getDataRepository(), networkUtilProvider))
            addWidget(MediaWidgetReporter(viewLifecycleOwner, getDataRepository(), getPlayerBusinessRepository()))
            addWidget(MediaWidgetNormalBusiness(viewLifecycleOwner, getDataRepository(), getPlayerBusinessRepository()))
            addWidget(MediaWidgetControllerAnimation(viewLifecycleOwner, getPlayerBusinessRepository()))
            addWidget(MediaWidgetProductListDialog(requireContext(), coupangNetwork, viewLifecycleOwner, getDataRepository(), getPlayerBusinessRepository()))
            addWidget(MediaWidgetCouponListDialog(requireContext(), coupangNetwork, viewLifecycleOwner, getDataRepository(), getPlayerBusinessRepository()))
            addWidget(MediaWidgetCouponCountdown(viewLifecycleOwner , coupangNetwork , getDataRepository() , getPlayerBusinessRepository()))
            // The chat-enabled flag decides the paging controller. ViewPagerPlayerController
            // receives the fragment itself, while the alternative works only with the view
            // lifecycle and the short-video view model.
            if (MemLiveStore.getChatEnabled()) {
                addWidget(ViewPagerPlayerController(this@VodFragment, getPlayerBusinessRepository()))
            } else {
                // 쇼츠 VOD를 위함. ViewPager를 사용하지 않음.
                addWidget(MediaWidgetSwipeController(viewLifecycleOwner, getShortVideoViewModel()))
            }
        }

        bindingMediaWidget()

        // The safe cast skips the repository setup if the view is missing or is not a
        // ClipPlayerSeekBar.
        val controlSeekBar = view.findViewById<View>(R.id.control_seekbar) as? ClipPlayerSeekBar
        controlSeekBar?.run {
            setDataRepo(getDataRepository())
            setRoomActivityRepo(getShortVideoViewModel())
            setPlayerBusinessRepo(getPlayerBusinessRepository())
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the host resume to the top bar, which has no lifecycle of its own.
        bindingController.vodTopBar.onHostResume()
    }

    private fun bindingMediaWidget() {
        // VOD MediaWidget Binding
        bindingRoot.vodMediaView.addWidget(MediaWidgetClipCenter(getDataRepository(), getPlayerBusinessRepository()))

        bindingController.run {
            vodCoupon.setDataRepo(getDataRepository())
            vodTopBar.setDataRepo(getDataRepository())
            vodBlockLayer.setDataRepo(getDataRepository())
            vodMaskCover.setDataRepo(getDataRepository())
            vodProductList.setDataRepo(getDataRepository())
            vodClipBottomClip.setDataRepo(getDataRepository())
            vodChat.setDataRepo(getDataRepository())
            // A long press on a chat message opens the report popup for that message.
            vodChat.setLongClickListener { _, chatMessageDTO -> showReportDialog(chatMessageDTO) }
            vodChat.setFaqCallback { isVisibleFaq ->
                bindingController.faqMsgBox.setVisible(isVisibleFaq)
                // The FAQ data holds the live id while the FAQ box is shown and an empty value
                // once it is hidden.
                getDataRepository().getFaqData().setValue(if (isVisibleFaq) getDataRepository().getLiveId() else "")
                // The click listener is registered only while the box is visible, and it is
                // registered again on every visible callback.
                if (bindingController.faqMsgBox.visibility == View.VISIBLE) {
                    ClickHookDispatcher.setOnClickListener(bindingController.faqMsgBox) {
                        eventDialog?.show(null)
                    }
                }
            }
            vodStandardBottom.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodCoupon.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodTopBar.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodBlockLayer.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodBottomShowHideContainer.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vMaskBottom.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodProductList.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodClipBottomClip.setPlayerBusinessRepo(getPlayerBusinessRepository())
            vodBlockLayer.setRoomActivityRepo(getShortVideoViewModel())
            expandableMessage.run {
                setDataRepo(getDataRepository())
                setActivityRepo(getShortVideoViewModel())
            }
        }

    }

    /**
     * Hides the soft keyboard using the window token of the clicked button, because the popup's
     * text field may still have focus.
     */
    private fun hideKeyboard(view: View) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun sendReport(dto: ChatMessageDTO, content: String?) {
        // Builds the report from the live id, the author's user id as text, the message content
        // and nickname (empty when null), a fixed 0 and an empty field, and the reason text.
        // Passing this as the callback routes the answer to onReportMsgResult.
        chatContractor.reportMessage(ReportCustomerChatMsgDTO(getDataRepository().getLiveId(), dto.userId.toString(),
            dto.content ?: "", dto.nickname ?: "",0, "", content), this)
    }

    private fun showReportDialog(dto: ChatMessageDTO) {
        val builder = RdsPopup.DefaultBuilder()
        // Inflated without a parent, because the popup builder takes the view as its content.
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_body_chat_msg_report, null)
        // Shared by the text watcher, which writes it, and the positive button listener, which
        // sends it.
        var reportText = ""

        contentView?.let {
            val reportMsg = it.findViewById<TextView>(R.id.report_msg)
            val reportContent = it.findViewById<EditText>(R.id.report_content)


            // Shows the reported message as "nickname: content" above the reason input.
            reportMsg.text = "${dto.nickname}: ${dto.content}"
            reportContent.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s ?: return
                    // Only text longer than two characters is stored and enables the report
                    // button. For example, typing "abc" stores "abc", while "ab" changes nothing.
                    if (s.length > 2) {
                        reportText = s.toString()
                        (reportPopup?.getPositiveButton() as? ContainerButton)?.isEnabled = true
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }


        builder.apply {
            // content view
            builder.setContentView(contentView!!)

            // close button
            builder.setCloseIconType(CloseIconType.NONE)

            //negative Button
            builder.setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            builder.setNegativeButtonText(getLocalizedString(R.string.str_cancel))
            // Cancel closes the popup and clears reportPopup, so later report results no longer
            // refer to it.
            builder.setNegativeButtonClickListener { v, rdsPopup ->
                v?.let {
                    hideKeyboard(it)
                }
                rdsPopup.dismiss()
                reportPopup = null
            }

            //positive Button
            builder.setPositiveButtonStyle(PositiveButtonStyle.FILL_BLUE)
            builder.setPositiveButtonText(getLocalizedString(R.string.report))
            // The positive button does not close the popup itself. It stays open until
            // onReportMsgResult receives a success.
            builder.setPositiveButtonClickListener { v, _ ->
                v?.let {
                    hideKeyboard(it)
                }
                context?.let {
                    // The report is sent from the login cross-action callback, so the user is
                    // routed through login first. sendReport runs whatever the result code is.
                    CrossIntentUtils.performCrossActionWithCallback(it, CrossAction.Login) { resultCode ->
                        sendReport(dto, reportText)
                    }
                }
            }
            }.build().also { rdsPopupFragment ->
            reportPopup = rdsPopupFragment as? DefaultTemplatePopupFragment
            // Only a DefaultTemplatePopupFragment is kept. Any other popup type is built but
            // neither shown nor tracked.
            reportPopup?.let { popup ->
                popup.isCancelable = false
                popup.showWithDefaultTag(context)
                // The button is disabled only after the popup fragment resumes, so it starts
                // disabled until the watcher enables it.
                runWhenFragmentResumed(popup) {
                    (popup.getPositiveButton() as? ContainerButton)?.isEnabled = false
                }
            }
        }
    }

    override fun onReportMsgResult(result: Any?) {
        // A null result means the report succeeded: the popup is closed and cleared, and the
        // localized confirmation is shown.
        if (result == null) {
            reportPopup?.dismiss()
            reportPopup = null
            showToast(getLocalizedString(R.string.msg_live_report))
        } else {
            // A non-null String result is shown as the message. Any other type returns without
            // showing anything and leaves the popup open.
            showToast(result as? String ?: return)
        }
    }

    /**
     * Despite its name, this shows a SnackBar anchored to the VOD media view.
     */
    private fun showToast(message: String) {
        SnackBar.make(bindingRoot.vodMediaView).withText(message).show()
    }

    /**
     * History and nickname callbacks are left empty, because this screen only uses the report
     * result from ChatContractor.
     */
    override fun onGetHistoryMessage(result: List<ChatMessageDTO?>?, errCode: Any?) {}

    override fun onGetNicknameInfo(info: NickNameDto) {}

    override fun onGetNicknameInfoError(errCode: Any?) {}
}
