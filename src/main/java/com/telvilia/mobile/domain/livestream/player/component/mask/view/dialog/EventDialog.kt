/*
 * A bottom sheet dialog that shows a tabbed set of live-room panels (event, rewards, notice, Q&A),
 * chosen from the data in a per-dialog DataRepository. show() fills the local tab list and records
 * the tab to select. The show listener then inflates a slide-tab fragment into contentViewFrame
 * and replays those tabs into it. The dismiss listener removes that fragment and clears the tabs,
 * so each show builds them again. setEventId and setAnnouncementOnly only affect which tabs appear
 * when called before show(), and the dialog closes itself whenever the repository's inventory live
 * data emits.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.DialogEventBinding
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.RoomAnnouncementFragment
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.RoomFAQFragment
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.RoomInteractionAnnouncementFragment
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.RoomLuckyDrawFragment
import com.telvilia.mobile.domain.livestream.liveroom.luckydraw.SlideTabContentFragment
import com.telvilia.mobile.domain.livestream.player.component.mask.MaskEventCallback
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.resolver.purchase.ProductPurchaseResolver
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * EventDialog : 이벤트 다이얼로그 (이벤트, 리워드, 공지, Q&A 탭 목록 보기)
 */
class EventDialog(
    context: Context,
    private val network: CoupangNetwork,
    liveId: String,
    private val callback: MaskEventCallback?
) : BottomSheetDialog(context) {

    /**
     * init calls setContentView before the first use of binding, so the bound views exist by then.
     */
    val binding: DialogEventBinding by viewBindingFragment(DialogEventBinding::bind)
    private var slideFragment: SlideTabContentFragment? = null
    /**
     * Tabs are kept here as well as in slideFragment, because they are built in show() before the
     * fragment exists and are replayed by attachTabs once it does.
     */
    private val tabs = mutableListOf<Pair<String, Fragment>>()
    private var selectedTab: String? = null
    private var eventId = ""
    private var purchaseResolver: ProductPurchaseResolver? = null
    private var repository: DataRepository? = null
    /**
     * Any emission, whatever its value, closes the dialog.
     */
    private val liveDataObserver = Observer<String> {
        dismiss()
    }
    private var announcementOnly = false

    /**
     * While slideFragment is null, the tab is only stored, and it reaches the fragment later
     * through attachTabs.
     */
    private fun addTab(title: String, fragment: Fragment) {
        tabs.add(title to fragment)
        slideFragment?.addTab(title, fragment, true)
    }

    private fun attachTabs(selectedTab: String?) {
        // Without an attached fragment there is nothing to fill, and the stored tabs wait.
        slideFragment ?: return
        tabs.forEach { slideFragment?.addTab(it.first, it.second, true) }
        // A null or blank selection leaves the fragment on its own default tab.
        if (!selectedTab.isNullOrBlank()) {
            slideFragment?.selectTab(selectedTab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet is capped at 66% of the display height. For example, 2400 px gives 1584.0,
        // applied as 1584 px. A height of zero or less skips the resize.
        val maxHeight = DisplayUtil.getDisplayHeight(context) * 0.66
        if (maxHeight > 0) {
            // The resize is posted so it runs after the frame has been laid out, not during
            // onCreate.
            binding.contentViewFrame.post {
                WidgetUtil.setLayoutHeight(binding.contentViewFrame, maxHeight.toInt())
            }
        }
    }

    fun clearTabs() {
        tabs.clear()
        slideFragment?.clearTabs()
    }

    fun setEventId(eventId: String, purchaseResolver: ProductPurchaseResolver?) {
        this.eventId = eventId
        this.purchaseResolver = purchaseResolver
    }

    fun setAnnouncementOnly(isAnnouncementOnly: Boolean) {
        this.announcementOnly = isAnnouncementOnly
    }

    /**
     * Tabs and the selection are stored before the dialog is shown, so the show listener sees both
     * when it attaches the fragment.
     */
    fun show(__selectedTab: String?) {
        addTabs()
        this.selectedTab = __selectedTab
        TouchHookDispatcher.showDialog(this)
    }

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_event, null))
        binding.playerDialogListDivider.visibility = View.GONE
        // This is the Material bottom sheet container. Its background is replaced so the sheet
        // uses the player list style.
        val bottomSheetDialog = delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheetDialog?.setBackgroundResource(R.drawable.player_dialog_list_bg)
        ClickHookDispatcher.setOnClickListener(binding.playerDialogListBtnClose) {
            dismiss()
        }
        setOnShowListener {
            attachSlideFragment()
        }
        setOnDismissListener {
            // Lucky-draw tabs drop their remaining-time observers before their fragment is
            // removed.
            slideFragment?.tabs?.forEach {
                (it.fragment as? RoomLuckyDrawFragment)?.removeRemainingTimeObserver()
            }
            detachSlideFragment()
            clearTabs()
        }
        repository = DataRepository.create(context, liveId)
        repository?.inventoryLiveData?.observeWithOwner(liveDataObserver)
    }

    private fun addTabs() {
        // eventId defaults to "", so the event tab appears only after setEventId supplies a
        // non-blank id.
        if (!eventId.isBlank()) {
            addTab(
                getLocalizedString(R.string.event),
                RoomLuckyDrawFragment.newInstance(eventId, repository?.currentObjectId)
                    .apply {
                        setResolverAndCallback(purchaseResolver, callback)
                    }
            )
        }
        val detail = repository?.productLoader?.dataLiveData?.value as LiveDetailDynamic?
        if (detail?.interactionEventFlagList?.firstOrNull() != null) {
            addTab(
                getLocalizedString(R.string.rewards_text),
                RoomInteractionAnnouncementFragment.newInstance(repository, network)
            )
        }
        // Tab order is event, rewards, notice, Q&A. In announcement-only mode the notice tab is
        // always added. Otherwise it is added only when vendorReplyData has a live id.
        if (!announcementOnly) {
            if (repository?.vendorReplyData?.hasLiveId() == true) {
                addTab(
                    getLocalizedString(R.string.notice_text),
                    RoomAnnouncementFragment.newInstance(repository, network)
                )
            }
        } else {
            addTab(
                getLocalizedString(R.string.notice_text),
                RoomAnnouncementFragment.newInstance(repository, network)
            )
        }
        if (repository?.faqData?.hasLiveId() == true) {
            addTab(
                getLocalizedString(R.string.tab_qa),
                RoomFAQFragment.create(repository, network)
            )
        }
    }

    /**
     * 리스트 Fragment 붙이기
     */
    private fun attachSlideFragment() {
        // If the context has no FragmentActivity, no fragment is attached and the dialog stays
        // empty.
        getContext()?.findFragmentActivity()?.also { fragmentActivity ->
            try {
                // The layout holds the slide_fragment fragment, which is then looked up through
                // the activity's fragment manager. If that lookup or cast fails, the exception is
                // caught and no tabs are attached.
                LayoutInflater.from(fragmentActivity).inflate(
                    R.layout.view_slide_fragment,
                    binding.contentViewFrame,
                    true
                )
                slideFragment = fragmentActivity.supportFragmentManager?.findFragmentById(R.id.slide_fragment) as SlideTabContentFragment
                attachTabs(selectedTab)
                updateTitle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun updateTitle() {
        // Exactly one tab uses its own name as the title. Zero or several tabs show the generic
        // guide title.
        if (tabs.size == 1) {
            binding.playerDialogListTitle.text = tabs.first().first
        } else {
            binding.playerDialogListTitle.setText(R.string.live_broadcast_guide)
        }
    }

    /**
     * 리스트 Fragment 제거
     */
    fun detachSlideFragment() {
        try {
            slideFragment?.let { fragment ->
                context.findFragmentActivity()?.also {
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state.
                    it.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
                }
            }
            slideFragment = null
        } catch (e: Exception) {
        }
        // Clearing the inflated view stops the next show from stacking a second slide layout in
        // the frame.
        binding.contentViewFrame.removeAllViews()
    }
}
