/*
 * Shows a scrollable page of live programs and relays subscription results through a confirmation
 * dialog before any feedback or tracking is given. onViewCreated sets up the title bar, list
 * decoration and adapter. Each onResume asks the presenter for data, which comes back through
 * setListData and is flattened into typed Item rows. The private adapter maps each Item.type to
 * one custom row view, and VH.bind hands that view its payload. The subscribe success callbacks
 * only open a non-cancelable dialog; the list reload, snackbar and tracking events run when the
 * user confirms.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentProgramListBinding
import com.telvilia.mobile.domain.livestream.dto.ProgramItemDTO
import com.telvilia.mobile.domain.livestream.dto.ProgramListDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.command.ShareCommand
import com.telvilia.mobile.domain.livestream.player.command.createProgramListShare
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.view.subscribe.SubscribeInteractor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * createPresenter reads the lateinit coupangNetwork field, so it throws if it is called before
 * Hilt has injected the fields below.
 */
@AndroidEntryPoint
class ProgramListFragment :
    Hilt_ProgramListFragment<ProgramListContract.View, ProgramListContract.Presenter<ProgramListContract.View>>(),
    ProgramListContract.View {

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    private var titleBar: BaseTitleBar? = null

    /**
     * The command is created on the first share click, when requireContext is valid, and the same
     * instance is reused for later clicks.
     */
    private val shareCommandLazy = lazy { createShareCommand() }

    private val binding by viewBindingFragment(FragmentProgramListBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with a null parent, so layout_* attributes on the XML root are not
        // applied.
        return inflater.inflate(R.layout.fragment_program_list, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so coming back to the screen reloads the
        // list.
        presenter.requestData()
        StreamTracker.sendPageView("liveProgramList")
    }

    override fun createPresenter(): ProgramListPresenter {
        return ProgramListPresenter(
            programListInteractor = ProgramListInteractor(this.coupangNetwork),
            subscribeInteractor = SubscribeInteractor(this.coupangNetwork),
        )
    }

    private fun initView() {
        showLoading()
        // build may return null; titleBar then stays null and setTitle does nothing.
        titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_GNB_BACK_BUTTON_WITH_RIGHT_SHARE_BAR_TYPE, view)?.apply {
            this.buttonShare?.let { button ->
                ClickHookDispatcher.setOnClickListener(button) { onShareClicked(it) }
            }
        }
        // This must come after the titleBar assignment, because setTitle writes through titleBar.
        setTitle(getString(R.string.program_list_title))

        applyBackgroundGradient()

        binding.commmonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Live rows get 16dp left and right insets, and the top button row gets 16dp below it.
        // Every other row gets zero offsets, so the top image and bottom notice span the full
        // width.
        binding.commmonList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = 0
                outRect.right = if (view is ProgramListLiveItemView) Dp.toPixels(Item.MARGIN_CONTENT_16, context) else 0
                outRect.left = if (view is ProgramListLiveItemView) Dp.toPixels(Item.MARGIN_CONTENT_16, context) else 0
                outRect.bottom = 0
                if (view is ProgramListTopBtnItemView) {
                    outRect.bottom = Dp.toPixels(Item.MARGIN_CONTENT_16, context)
                }
            }
        })
        binding.commmonList.adapter = listAdapter
        // The cast relies on presenter being the ProgramListPresenter returned by createPresenter.
        listAdapter.setPresenter(presenter as ProgramListPresenter)
    }

    private fun applyBackgroundGradient() {
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                WidgetUtil.parseColor("#009F9BE2"),
                WidgetUtil.parseColor("#4DFF7FD4"),
                WidgetUtil.parseColor("#00FF7FD4"),
            ),
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        // The gradient is set on the RecyclerView itself, so it sits behind all rows and scrolls
        // with none of them.
        binding.commmonList.background = gradient
    }

    private fun createShareCommand(): ShareCommand {
        return ShareCommand(requireContext())
    }

    private fun getShareCommand(): ShareCommand {
        return shareCommandLazy.value
    }

    private fun onShareClicked(view: View) {
        // Each click reuses the cached command with a freshly built program-list share payload.
        getShareCommand().execute(createProgramListShare())
    }

    /**
     * This shows the "set" toast whatever isSubscribed is, then sends one tracking event per id,
     * pairing the id and name at the same index. With 3 ids and 2 names, index 2 throws
     * IndexOutOfBoundsException, which is caught, so only ids 0 and 1 are tracked.
     */
    private fun trackSubscribePrograms(isSubscribed: Boolean, programIdList: MutableList<Long>, programNameList: MutableList<String>) {
        presenter.requestData()
        showToastMessage(getLocalizedString(R.string.program_notification_is_set), false)
        val length = programIdList.size
        for (i in 0 until length) {
            try {
                val programId = programIdList[i]
                val programName = programNameList[i]
                StreamTracker.sendSubscribeCreator(
                    source = "liveProgramList",
                    programId = programId.toString(),
                    isPushMsgOn = isSubscribed,
                    programName = programName,
                    liveId = null,
                    startTime = -1L,
                    streamerId = "",
                    contentId = programId.toString(),
                    isMultiSubscribe = true,
                )
            } catch (e: IndexOutOfBoundsException) {
                // the name list may be shorter than the id list; skip the missing entries
            }
        }
    }

    /**
     * isSubscribed chooses the set or clear toast and the subscribe or unsubscribe event.
     * isPushEnabled only reaches the subscribe event.
     */
    private fun trackSubscribeProgram(isSubscribed: Boolean, isPushEnabled: Boolean, programId: String, programName: String) {
        presenter.requestData()
        if (isSubscribed) {
            showToastMessage(getLocalizedString(R.string.program_notification_is_set), false)
            StreamTracker.sendSubscribeCreator(
                source = "liveProgramList",
                programId = programId,
                isPushMsgOn = isPushEnabled,
                programName = programName,
                liveId = null,
                startTime = -1L,
                streamerId = "",
                contentId = programId,
            )
        } else {
            showToastMessage(getLocalizedString(R.string.program_notification_is_clear), false)
            StreamTracker.sendUnsubscribeCreator(
                source = "liveProgramList",
                creatorId = programId,
                creatorName = programName,
                contentId = programId,
            )
        }
    }

    override fun onSubscribeProgramSuccess(
        programId: String,
        programName: String,
        isSubscribed: Boolean,
        isPushEnabled: Boolean,
        operateTime: String,
    ) {
        // The request code is 10 when subscribing and 11 when unsubscribing; the multi-program
        // callback always passes 10.
        val requestCode = if (isSubscribed) 10 else 11
        SubscribeBoardDialog.show(
            context?.findFragmentActivity()?.supportFragmentManager,
            requestCode,
            object : SubscribeBoardDialog.BoardCallBack {
                // The list reload, toast and tracking happen only here, after the user confirms.
                override fun onConfirm() {
                    trackSubscribeProgram(isSubscribed, isPushEnabled, programId, programName)
                }
            },
            cancelable = false,
        )
    }

    override fun onSubscribeProgramsSuccess(
        programIdList: MutableList<Long>,
        programNameList: MutableList<String>,
        isSubscribed: Boolean,
    ) {
        SubscribeBoardDialog.show(
            context?.findFragmentActivity()?.supportFragmentManager,
            10,
            object : SubscribeBoardDialog.BoardCallBack {
                override fun onConfirm() {
                    trackSubscribePrograms(isSubscribed, programIdList, programNameList)
                }
            },
            cancelable = false,
        )
    }

    override fun setListData(dto: ProgramListDTO?) {
        // A null dto leaves the current rows as they are, and the loading cover is not hidden
        // here.
        dto ?: return
        val list = mutableListOf<Item>()
        // Rows are ordered as an optional top image, an optional one-click button, one row per
        // live program, and then the bottom notice.
        dto.backgroundImage?.let { list.add(Item(Item.TYPE_PROGRAM_LIST_TOP_ITEM, it)) }
        // The button appears only when its text is non-blank and allProgramsSubscribed is exactly
        // 0. For example, text "Subscribe all" with the flag at 1 adds no button.
        if (dto.oneClickSubButtonText.isNullOrBlank().not() && dto.allProgramsSubscribed == 0) {
            list.add(Item(Item.TYPE_PROGRAM_LIST_TOP_BUTTON_ITEM, dto))
        }
        dto.liveProgramList?.let { programList ->
            val count = programList.size
            // This writes position and totalCount onto each DTO; for example, 3 programs get
            // positions 0, 1 and 2, each with totalCount 3.
            programList.forEachIndexed { index, programItemDTO ->
                programItemDTO.position = index
                programItemDTO.totalCount = count
                list.add(Item(Item.TYPE_PROGRAM_LIST_LIVE_ITEM, programItemDTO))
            }
        }
        // The bottom row is always added, with a missing notice turned into an empty string, so
        // even an otherwise empty dto yields one row.
        list.add(Item(Item.TYPE_PROGRAM_LIST_BOTTOM_ITEM, dto.pageBottomNotice ?: ""))
        // This replaces the whole row list at once.
        listAdapter.submitItems(list)
    }

    override fun setTitle(title: String?) {
        titleBar?.setTitle(title)
    }

    override fun showLoading() {
        binding.commonCoverProgressbar.setVisible(true)
    }

    override fun hideLoading() {
        binding.commonCoverProgressbar.setVisible(false)
    }

    override fun showToastMessage(message: String?, isError: Boolean) {
        // The error path shows the raw text with a red attention icon; the normal path passes the
        // text through highlightNotificationText.
        if (isError) {
            SnackBar.make(binding.commmonList)
                .withText(message)
                .withIcon(R.drawable.rds_ic_attention_filled_red)
                .show()
        } else {
            SnackBar.make(binding.commmonList)
                .withText(message.highlightNotificationText(binding.commmonList.context))
                .show()
        }
    }

    /**
     * type selects which row view onCreateViewHolder builds, and data is that view's payload,
     * whose expected class depends on type.
     */
    data class Item(val type: Int, val data: Any) {
        companion object {
            const val TYPE_PROGRAM_LIST_TOP_ITEM = 1
            const val TYPE_PROGRAM_LIST_TOP_BUTTON_ITEM = 2
            /**
             * Live rows use 0, the top image 1, the button 2 and the bottom notice 4; any other
             * type falls through to a plain View.
             */
            const val TYPE_PROGRAM_LIST_LIVE_ITEM = 0
            const val TYPE_PROGRAM_LIST_BOTTOM_ITEM = 4

            const val MARGIN_CONTENT_16 = 16
        }
    }

    class VH(target: View) : RecyclerView.ViewHolder(target) {

        init {
            // Row views built in code have no layout params, so they default to full width and
            // wrapped height to fill the list's width.
            if (itemView.layoutParams == null) {
                itemView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }
        }

        /**
         * Payloads are cast with as?, so a mismatched payload reaches the view as null instead of
         * throwing. Plain View rows match no branch and are left unbound.
         */
        fun bind(item: Item, presenter: ProgramListPresenter?) {
            val data: Any? = item.data

            when (val view = itemView) {
                is ProgramListLiveItemView -> view.bind(data as? ProgramItemDTO, presenter)
                is ProgramListTopItemView -> view.setImage((data as? ImageVO))
                is ProgramListTopBtnItemView -> view.bind(data as? ProgramListDTO, presenter)
                is ProgramListBottomItemView -> view.setNotice(data as? String)
            }
        }
    }

    private val listAdapter = object : RecyclerView.Adapter<VH>() {

        private var items: List<Item> = emptyList()

        private var presenter: ProgramListPresenter? = null

        fun setPresenter(presenter: ProgramListPresenter) {
            this.presenter = presenter
        }

        // notifyDataSetChanged rebinds every row, with no diffing against the old list.
        fun submitItems(items: List<Item>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(
                when (viewType) {
                    Item.TYPE_PROGRAM_LIST_LIVE_ITEM -> ProgramListLiveItemView(parent.context)
                    Item.TYPE_PROGRAM_LIST_TOP_ITEM -> ProgramListTopItemView(parent.context)
                    Item.TYPE_PROGRAM_LIST_TOP_BUTTON_ITEM -> ProgramListTopBtnItemView(parent.context)
                    Item.TYPE_PROGRAM_LIST_BOTTOM_ITEM -> ProgramListBottomItemView(parent.context)
                    else -> View(parent.context)
                },
            )

        override fun onBindViewHolder(holder: VH, position: Int) {
            // getOrNull skips the bind when position is outside the current list.
            items.getOrNull(position)?.let { holder.bind(item = it, presenter = presenter) }
        }

        override fun getItemCount() = items.size

        // Out-of-range positions report -1, which onCreateViewHolder turns into an empty View.
        override fun getItemViewType(position: Int) = items.getOrNull(position)?.type ?: -1
    }
}
