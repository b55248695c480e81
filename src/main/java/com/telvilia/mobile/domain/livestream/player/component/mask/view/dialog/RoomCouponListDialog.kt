/*
 * Shows the current stream's coupons in a bottom sheet and lets the user download them one at a
 * time or all at once. The sheet has two pager pages: a normal coupon list and a special list of
 * grouped condition and mission coupons. Page changes, tab changes and showAtTab start loads
 * through the interactor. Its results come back through the CouponContract.Callback methods here,
 * which fill NormalListHolder or SpecialListHolder and cache pages in repository LiveData. Item
 * clicks first run a login cross action, then either download through the interactor or hand the
 * coupon to couponSelectedCallback. Callers set their callbacks and then call showAtTab;
 * dismissing the sheet runs releaseResources, which reports whether anything was downloaded.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomCouponDialogBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogEmptyBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogNormalCouponBinding
import com.telvilia.mobile.domain.livestream.databinding.ViewRoomBottomDialogOtherCouponBinding
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.log.bean.CouponReportData
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponContract
import com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.interactor.CouponDialogInteractor
import com.telvilia.mobile.domain.livestream.player.model.Coupon
import com.telvilia.mobile.domain.livestream.player.model.CouponPage
import com.telvilia.mobile.domain.livestream.player.model.CouponToolTips
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.player.model.GetAllCouponResult
import com.telvilia.mobile.domain.livestream.player.model.GetCouponResult
import com.telvilia.mobile.domain.livestream.player.model.LiveDetail
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.SpecialCoupon
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponGroup
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponPage
import com.telvilia.mobile.domain.livestream.player.model.SpecialCouponType
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.DisplayUtil
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.util.findRootView
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.isTypeTwo
import com.telvilia.mobile.domain.livestream.util.tintDrawable
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.utils.setValueIfChanged
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LivePopup
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

class RoomCouponListDialog(context: Context, network: CoupangNetwork, val repository: DataRepository?, private val businessRepository: PlayerBusinessRepository? = null) : BottomSheetDialog(context), CouponContract.Callback, SpecialCouponGroupItemViewV2.Callback {
    /**
     * Binds lazily from the dialog's root view, so the first access to binding must come after
     * setContentView in init.
     */
    private val bindingProperty = LazyViewBindingProperty { dialog: Dialog -> ViewRoomBottomCouponDialogBinding.bind(dialog.findRootView()) }
    internal val binding by bindingProperty
    /**
     * Falls back to an empty id when there is no repository, and every list and download-all
     * request sends that id.
     */
    private val liveId: String = repository?.currentObjectId ?: ""
    /**
     * Used only to tint the download-all icon while the button is disabled.
     */
    private val grayColor: Int = WidgetUtil.parseColor("#aab5c0")
    /**
     * Created on first use. If the sheet is dismissed before any request was made, the cancel call
     * in releaseResources is what creates it.
     */
    private val interactor by lazy {createInteractor(network)}
    /**
     * Read by showAtTab to tell the first show, when the pager still sits on page 0, from later
     * shows that must refresh or switch pages.
     */
    private var firstShow = true
    /**
     * Set by any successful single or bulk download. updateNormalList clears it each time the
     * sheet is shown, and releaseResources passes it to resultCallback on dismiss.
     */
    private var downloaded = false
    /**
     * Weak reference to the normal item view whose download is in flight, so a slow response does
     * not keep a recycled view alive. It is cleared once the view has been updated.
     */
    private var pendingCouponView: WeakReference<CouponListItemViewV2>? = null
    /**
     * Same role as pendingCouponView, but for special coupon group rows.
     */
    private var pendingSpecialCouponView: WeakReference<SpecialCouponGroupItemViewV2>? = null
    /**
     * Supplied by showAtTab and invoked once in releaseResources with the downloaded flag, then
     * cleared.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null
    private var normalCouponBinding: ViewRoomBottomDialogNormalCouponBinding? = null
    private var otherCouponBinding: ViewRoomBottomDialogOtherCouponBinding? = null
    /**
     * Holds the badge view inside the special tab, the only tab added with hasIndicator true.
     */
    private var indicatorView: View? = null
    /**
     * Both holders stay null until ViewPager2 creates the matching page, so every callback that
     * needs one returns early while it is missing.
     */
    private var normalListHolder: NormalListHolder? = null
    private var specialListHolder: SpecialListHolder? = null

    private var pendingSpecialCoupon: SpecialCoupon? = null
    /**
     * Takes one of the STATE_ constants: loadSpecialCouponList sets it to STATE_ING, and the
     * special list callbacks set success or failure.
     */
    private var loadState = STATE_NONE
    private var timerCallback: (() -> Unit)? = null
    private var couponSelectedCallback: ((Coupon, Boolean) -> Unit)? = null
    /**
     * Membership flag from the last special page, passed to every special group view when it
     * binds.
     */
    private var wowMember: Boolean = false
    /**
     * Tab requested by the last showAtTab call. onDialogShown uses it to decide whether the tab
     * strip is shown.
     */
    private var selectedTab: Int = 0

    // 다운로드 중인 쿠폰 ID를 저장하는 변수
    private var pendingCouponId : String? = ""

    /**
     * The setter writes straight to the title view, so it must only be assigned after the layout
     * is set.
     */
    private var title: String? = null
        set(value) {
            field = value
            binding.titleText.text = value
        }

    init {
        // The show and dismiss listeners carry the per-show setup and the teardown, so every show
        // path reaches onDialogShown and every dismiss reaches releaseResources.
        setOnShowListener(DialogInterface.OnShowListener { di: DialogInterface -> onDialogShown(di)})
        setOnDismissListener(DialogInterface.OnDismissListener { di: DialogInterface -> onDialogDismissed(di)})
        // Must come before the first binding access on the next lines, because the lazy binding
        // looks up views from this layout.
        setContentView(R.layout.view_room_bottom_coupon_dialog)

        title = context.getString(R.string.player_dialog_title_coupon)
        binding.btnRightText.setVisible(true)

        binding.btnRightText.applyRippleForeground()

        // Download-all first requires login; the result of the login action is forwarded to
        // downloadAllCoupons.
        ClickHookDispatcher.setOnClickListener(binding.btnRightText) {
            CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { loggedInSuccess -> downloadAllCoupons(loggedInSuccess) }
        }
        ClickHookDispatcher.setOnClickListener(binding.closeButton) { dismiss() }

        // The button starts disabled and grey until a loaded list contains a coupon that is both
        // available and downloadable.
        updateDownloadButton(false)

        // Looks up the Material bottom sheet container by its library id and replaces its
        // background. If it is not found, the default is kept.
        val sheetView = delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        sheetView?.setBackgroundResource(R.drawable.player_dialog_list_bg)
        // Any page change, including a programmatic setCurrentItem from showAtTab, reloads the
        // list for the page now shown.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> loadNormalCouponList()
                    1 -> loadSpecialCouponList(true)
                }
            }
        })
        // Two fixed pages whose view type equals their position, so page 0 always gets the normal
        // layout and page 1 the special layout. onBindViewHolder is empty because content goes
        // through the holders saved in fields.
        binding.viewPager.adapter = object : RecyclerView.Adapter<PageViewHolder>() {

            override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
                if (viewType == 0) {
                    val b = ViewRoomBottomDialogNormalCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The holder is kept in a field so network callbacks, which arrive outside the
                    // adapter, can push data into this page.
                    normalListHolder = NormalListHolder(b.playerDialogListRv)
                    normalListHolder?.updateDataSet(null, false)
                    normalCouponBinding = b
                    return PageViewHolder(b.root)
                } else {
                    val b = ViewRoomBottomDialogOtherCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    specialListHolder = SpecialListHolder(b.playerDialogListRv)
                    // The second argument to updateDataSet is true unless playMode is 2, which is
                    // the value this line names isVod.
                    val isVod = (repository?.playerState?.playMode == 2)
                    specialListHolder?.updateDataSet(null, !isVod)
                    specialListHolder?.adapter?.setLoadMoreEnabled(false)
                    otherCouponBinding = b
                    // Once the special page exists, fills it at once from any page already cached
                    // in the repository.
                    updateSpecialList()
                    return PageViewHolder(b.root)
                }
            }

            override fun getItemCount(): Int {
                return 2
            }

            override fun getItemViewType(position: Int): Int {
                return position
            }

        }

        // attach() fills the tabs from the adapter. The lines below clear them and add custom-view
        // tabs in the same order, so tab 0 is normal coupons and tab 1 is special coupons,
        // matching the pager positions.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        with(binding.tabLayout) {
            removeAllTabs()
            addCouponTab(context.resources.getString(R.string.tab_normal_coupon), false)
            addCouponTab(context.resources.getString(R.string.tab_special_coupon), true)

            // Makes the selected tab's label bold and the others normal. Selecting the special tab
            // also hides its new-content badge.
            ClickHookDispatcher.addOnTabSelectedListener(this, object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val view = tab.customView
                    if (view != null) {
                        val textView = view.findViewById<TextView>(R.id.text_view)
                        textView?.typeface = Typeface.DEFAULT_BOLD
                    }
                    if (binding.tabLayout.selectedTabPosition == 1) {
                        if (indicatorView?.visibility == View.VISIBLE) {
                            indicatorView?.setVisible(false)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val view = tab.customView
                    if (view != null) {
                        val textView = view.findViewById<TextView>(R.id.text_view)
                        textView?.typeface = Typeface.DEFAULT
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        }
    }

    private fun createInteractor(network: CoupangNetwork) = CouponDialogInteractor(network)

    /**
     * Every tab uses a custom view with a text_view label. Only a tab added with hasIndicator
     * keeps its badge view in indicatorView, starting hidden.
     */
    private fun addCouponTab(tabText: String, hasIndicator: Boolean) {
        with(binding.tabLayout) {
            val tab = newTab()
            val tabView = LayoutInflater.from(this@RoomCouponListDialog.context).inflate(R.layout.view_live_room_coupon_tab, this, false)
            tabView.findViewById<TextView>(R.id.text_view).text = tabText
            if (hasIndicator) {
                indicatorView = tabView.findViewById(R.id.indicator_view)
                indicatorView?.setVisible(false)
            }
            tab.customView = tabView
            addTab(tab)
        }
    }


    /**
     * Turns each mission's relative scheduleFinishTime into an absolute timestamp at the moment
     * the page arrives, treating it as a millisecond offset. For example, an offset of 30000
     * received at time T gives T + 30000. Groups without a mission are skipped.
     */
    private fun setMissionFinishTimes(page: SpecialCouponPage) {
        for (group in page.entityList) {
            val mission = group.extra?.mission ?: continue
            mission.scheduleFinishTimeStamp = System.currentTimeMillis() + mission.scheduleFinishTime
        }
    }

    /**
     * Public single download. Only when cancelTimer is true is the id recorded, so that
     * onDownloadCouponSuccess can mark that coupon unavailable in the normal list if the response
     * carries the same id.
     */
    fun downloadCoupon2(coupon: Coupon, playMode: Int, cancelTimer: Boolean = false) {
        // 다운로드 중인 쿠폰 ID 저장
        if (cancelTimer) {
            pendingCouponId = coupon.couponId
        }
        interactor.downloadCoupon(coupon.couponId, playMode, coupon.condition, this)
    }

    fun hideProgress() {
        binding.progressbar.setGone()
    }

    /**
     * Rejects null, blank and keys that start with "-" after trimming. For example, " -1 " becomes
     * "-1" and is rejected, while "abc" is accepted.
     */
    private fun isValidPageKey(pageKey: String?): Boolean {
        if (pageKey == null) return false
        val trimmed = pageKey.trim()
        if (trimmed.isBlank()) return false
        if (trimmed.startsWith("-")) return false
        return  true
    }

    /**
     * Hides the special tab badge, asks the interactor to download every coupon for liveId, and
     * sends the tracking event whenever a repository is present.
     */
    private fun downloadAllCoupons(loginSuccess: Boolean) {
        indicatorView?.setVisible(false)
        // A missing repository or player state is treated as playMode 2, as in every other request
        // in this class.
        val playMode = repository?.playerState?.playMode ?: 2
        interactor.downloadAllCoupon(liveId, playMode, this)
        repository?.let { StreamTracker.sendDownloadAllCoupon(it, it.streamerName) }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * Reloads whichever pager page is current; any other index does nothing.
     */
    private fun refreshCurrentTab() {
        when (binding.viewPager.currentItem) {
            0 -> loadNormalCouponList()
            1 -> loadSpecialCouponList(true)
            else -> { }
        }
    }

    // 특별 쿠폰 클릭 처리
    override fun onCouponClick(view: View, coupon: SpecialCoupon) {
        // A special coupon without an id ignores the click entirely.
        val couponId = coupon.couponId ?: return
        CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { loginSuccess ->
            downloadSpecialCoupon(view, couponId, coupon, loginSuccess)
        }
    }

    /**
     * Keeps a weak reference to the clicked group view so onDownloadCouponSuccess can refresh it,
     * then starts the download and sends a tracking event. The event uses "-1" when the title is
     * null and an empty discount type when none is set.
     */
    private fun downloadSpecialCoupon(view: View, couponId: String, coupon: SpecialCoupon, loginSuccess: Boolean) {
        val playMode = repository?.playerState?.playMode ?: 2
        (view as? SpecialCouponGroupItemViewV2)?.let { pendingSpecialCouponView = WeakReference<SpecialCouponGroupItemViewV2>(it) }
        interactor.downloadCoupon(couponId, playMode, coupon.condition, this)
        pendingSpecialCoupon = coupon
        val reportData = CouponReportData(couponId, coupon.title ?: "-1", coupon.liveOnly,
                coupon.discountType ?: "", coupon.discount.toString())
        StreamTracker.sendDownloadCoupon(reportData, repository, true, repository?.streamerName,
                (repository?.detailLoader?.dataLiveData?.value as? LiveDetail)?.let { isTypeTwo(it.feedType) } == true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Height target is 65% of the screen width; for example, a 1080 px wide screen gives 702.
        val screenWidth = DisplayUtil.getScreenWidth(context) * 0.65
        // Posted to the pager's queue so the size is applied after the first layout pass, not
        // while the dialog is still being created.
        if (screenWidth > 0) binding.viewPager.post{applyDialogWidth(screenWidth)}
    }

    /**
     * Sets the pager's layout height, truncating the value to whole pixels.
     */
    private fun applyDialogWidth(width: Double) {
        WidgetUtil.setLayoutHeight(binding.viewPager, width.toInt())
    }

    private fun loadNormalCouponList() {
        val playMode = repository?.playerState?.playMode ?: 2
        interactor.getCouponList(liveId, playMode, this)
    }

    /**
     * Only playMode 2 fetches from the network, showing the progress bar when asked. Any other
     * mode just puts an empty data set into the special list.
     */
    private fun loadSpecialCouponList(showProgress: Boolean) {
        val playMode = repository?.playerState?.playMode ?: 2
        loadState = STATE_ING
        if (playMode == 2) {
            if (showProgress) showProgress()
            interactor.getSpecialCouponList(liveId, playMode, 1, 99, this)
        } else {
            specialListHolder?.updateDataSet(null, true)
        }
    }
    override fun onDownloadAllCouponFailure(response: Any?) {
        showToast(getLocalizedString(R.string.toast_error_message))
    }

    /**
     * Picks the message from the totals. For example, total 0 gives the no-coupons toast; total 5
     * with successTotal 5 gives the full-success toast; total 5 with failureTotal 5 gives the zero
     * toast; total 5 with 3 successes and 2 failures shows the conditional alert. Every case
     * except total 0 counts as downloaded.
     */
    override fun onDownloadAllCouponSuccess(response: GetAllCouponResult) {
        if (response.total != null && response.total == 0) {
            showToast(getLocalizedString(R.string.no_available_coupons))
        } else if (response.total == response.successTotal) {
            downloaded = true
            showToast(getLocalizedString(R.string.coupon_download_full))
        } else if (response.total == response.failureTotal) {
            downloaded = true
            showToast(getLocalizedString(R.string.coupon_download_zero))
        } else {
            downloaded = true
            showConditionalAlert(R.string.conditional_coupon_download_all_alert_title, R.string.conditional_coupon_download_all_alert_content)
        }

        // Reloads the visible page so download states reflect the bulk result.
        refreshCurrentTab()

    }

    /**
     * Any transport failure shows the same zero-download toast and drops the recorded pending id.
     */
    override fun onDownloadCouponFailure(couponId: String, response: Any?) {
        val toastMessage = context.getString(R.string.coupon_download_zero)
        showToast(toastMessage)

        // 쿠폰 ID 초기화
        pendingCouponId = ""
    }

    /**
     * On success it sets downloaded, shows the server message or a default, updates the pending
     * item views when the coupon can no longer be downloaded, and marks the matching normal coupon
     * unavailable. On failure, known error codes open an explanatory alert and anything else falls
     * back to the server message.
     */
    override fun onDownloadCouponSuccess(response: GetCouponResult) {
        if (response.success == true) {
            downloaded = true
            val message = response.message?:context.getString(R.string.msg_coupon_download_success)
            showToast(message)

            // Item views are only told when the coupon has become unavailable or non-downloadable.
            // The weak references are cleared just in that case.
            if (!response.available || !response.downloadable) {
                pendingCouponView?.get()?.updateDownloadState(response.available, response.downloadable)
                pendingSpecialCouponView?.get()?.refreshCoupon(response.available, response.downloadable, this)
                pendingCouponView = null
                pendingSpecialCouponView = null
            }
            val item = response.couponId
            // Only matches when the download was started through downloadCoupon2 with cancelTimer
            // set, since that is the only place that records the id.
            if (item == pendingCouponId) {
                markCouponUnavailable(pendingCouponId)
            }
        } else {
            val errorCode = response.code
            val handled: Boolean = when (errorCode) {
                "WATCH_TIME_5_MIN_NOT_COMPLETE", "WATCH_TIME_10_MIN_NOT_COMPLETE" -> {
                    showConditionalAlert(R.string.conditional_coupon_download_alert_title, R.string.conditional_coupon_download_alert_content_watch)
                    true
                }
                "WATCH_TIME_15_MIN_NOT_COMPLETE" ->
                {
                    showConditionalAlert(R.string.conditional_coupon_download_alert_title, R.string.conditional_coupon_download_alert_content_watch)
                    true
                }
                "CHAT_FIRST_NOT_COMPLETE" -> {
                    showConditionalAlert(R.string.conditional_coupon_download_alert_title, R.string.conditional_coupon_download_alert_content_chat)
                    true
                }
                "NOT_ELIGIBLE_ROCKET_CLUB_STATUS" -> {
                    showConditionalAlert(R.string.can_not_download_coupon, R.string.this_coupon_only_for_wow)
                    true
                }
                else -> false
            }
            // Unrecognised codes show the server message, and nothing at all when the message is
            // null.
            if (!handled) {
                response.message?.let{
                    showToast(it)
                }
            }
        }

        // 다운로드 시도가 끝났으므로 저장된 ID 초기화
        pendingCouponId = ""
    }

    override fun onGetCouponListFailure(response: Any?) {
        hideProgress()
    }

    /**
     * Publishes the page to the repository's shared coupon LiveData, which bindItem and
     * updateNormalList read back, and then fills the list. If the normal page has not been created
     * yet, the method returns before anything is published.
     */
    override fun onGetCouponListSuccess(response: CouponPage) {
        val resultLiveData = repository?.couponState?.pageLiveData
        val holder = normalListHolder ?: return

        resultLiveData?.postValue(response)

        holder.updateDataSet(response.entityList)
        updateDownloadAvailability()

        hideProgress()
        // The clarification notice appears only when the list has items and the page's membership
        // flag is set; otherwise it is hidden.
        if(holder.items.size > 0 && response.isWowMember) {
            binding.couponClarifyNew.setVisible()
            binding.couponClarifyLl.setVisible()
        } else {
            binding.couponClarifyLl.setGone()
        }
        holder.setLoadMoreEnabled(false)
    }

    override fun onGetSpecialCouponListFailure(response: Any?, nextPage: String) {
        loadState = STATE_FAILED
        hideProgress()
    }

    /**
     * A non-empty special page reveals the tab strip and enables swiping, even if onDialogShown
     * hid them.
     */
    override fun onGetSpecialCouponListSuccess(response: SpecialCouponPage, nextPage: String) {
        if (response.entityList.count()>0){
            binding.viewPager.setUserInputEnabled(true)
            binding.tabLayout.setVisible()
            binding.playerDialogListDivider1.setVisible()
        }
        // Runs before the data reaches the holder, so mission views bind with absolute finish
        // times already set.
        setMissionFinishTimes(response)
        wowMember = response.isWowMember
        loadState = STATE_SUCCESS
        hideProgress()

        // The state fields above are updated even when the special page has not been created, so a
        // later updateSpecialList still works with current values.
        val holder = specialListHolder ?: return
        holder.updateDataSet(response.entityList, true)
        updateDownloadAvailability()
        holder.adapter?.setLoadMoreEnabled(false)
    }

    override fun onGetCouponToolTipsFailure(response: Any?) {
    }

    override fun onGetCouponToolTipsSuccess(data: CouponToolTips) {
    }

    /**
     * Shows a snackbar on the dialog's own window. If there is no window or decor view, nothing is
     * shown.
     */
    fun showToast(msg: String) {
        val decorView = window?.decorView as? ViewGroup ?: return
        SnackBar.make(decorView).withText(msg).show()
    }

    /**
     * Builds a popup whose only button is a confirm-style negative button that closes it, with no
     * close icon, and shows it through RdsFixDialogFragment.
     */
    private fun showConditionalAlert(titleResId: Int, messageResId: Int) {
        val dialog = LivePopup.DefaultBuilder()
                .setTitle(context.getString(titleResId))
                .setMessage(context.getString(messageResId))
                .setNegativeButtonText(context.getString(R.string.fashion_option_confirm))
                .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                .setNegativeListener{view, popup ->
                    dismissPopup(view, popup)
                }
                .setCloseIconType(CloseIconType.NONE)
                .build()
        RdsFixDialogFragment.show(dialog, context)
    }

    private fun dismissPopup(view: View, dialog: RdsPopupFragment) {
        dialog.dismiss()
    }

    /**
     * Marks the normal coupon with the given id as unavailable. The list is redrawn only while the
     * sheet is showing; otherwise the change appears on the next bind.
     */
    private fun markCouponUnavailable(couponId: String?) {
        val holder = normalListHolder ?: return
        val targetCoupon = holder.findItem { it -> isSameCouponId(couponId, it) }
        if (targetCoupon != null) {
            targetCoupon.available = false
            if (isShowing) {
                holder.notifyDataChanged()
            }
        }
    }

    private fun isSameCouponId(couponId: String?, coupon: Coupon): Boolean {
        return coupon.couponId == couponId
    }

    /**
     * Inner class so binding and clicks can read the dialog's repository, interactor and
     * callbacks. All rows share one view type.
     */
    inner class NormalListHolder(recyclerView: RecyclerView) : BottomListRecycleViewHolder<Coupon>(repository, recyclerView) {
        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val view = CouponListItemViewV2(parent.context)
            view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return view
        }

        override fun getItemViewType2(coupon: Coupon?): Int {
            return -1
        }

        override fun createEmptyView(parent: ViewGroup): View {
            val binding = ViewRoomBottomDialogEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.playerDialogEmptyImg.setImageResource(R.drawable.icon_bottomsheet_empty)
            binding.playerDialogEmptyText.setText(R.string.player_dialog_coupon_list_empty)
            return binding.root
        }

        override fun bindItem(helper: RecyclerViewHolder, item: Coupon) {
            val view = helper.itemView
            if (view is CouponListItemViewV2) {
                // Gives the first row no top padding and every other row 2 dp.
                val topMargin = if (helper.adapterPosition == 0) 0 else Dp.toPixels(2, context)
                // Reads the membership flag from the cached page in the repository, not from a
                // field, so it is null until a page has been published.
                val isWowMember = (repository?.couponState?.pageLiveData?.value as? CouponPage)?.isWowMember

                view.bind(item, isWowMember)

                val margin = view.layoutParams as? ViewGroup.MarginLayoutParams
                // Only the last row gets a 14 dp bottom margin. For example, with 3 items,
                // position 2 gets 14 dp and positions 0 and 1 get 0.
                margin?.bottomMargin = if (itemCount2 - 1 == helper.adapterPosition) Dp.toPixels(14, context) else 0
                view.setPadding(view.paddingLeft, topMargin, view.paddingRight, view.paddingBottom)
            }
        }

        override fun onItemClick(adapter: RecyclerAdapter?, view: View, helperPosition: Int) {
            // Looks up the item before the login action runs, so the callback works on the coupon
            // that was tapped even if the list changes meanwhile.
            val currentItem = normalListHolder?.getItemAt(helperPosition) ?: return

            CrossIntentUtils.performCrossActionWithCallback(context, CrossAction.Login) { loginSuccess ->
                handleCouponClick(view, currentItem, loginSuccess)
            }
        }

        override fun onItemChildClick(adapter: RecyclerAdapter, view: View, helperPosition: Int) {
        }

        /**
         * The branch order matters: store-subscribe coupons are checked first, then vendor
         * subscription, then creator subscription. Only a coupon that needs none of these is
         * downloaded directly. The tracking event is sent whichever branch ran.
         */
        private fun handleCouponClick(view: View, coupon: Coupon, loginSuccess: Boolean) {
            val playMode = repository?.playerState?.playMode ?: 2
            (view as? CouponListItemViewV2)?.let { pendingCouponView = WeakReference(it) }

            when {
                coupon.isStoreSubscribeCoupon -> {
                    // The subscribe branches only forward the coupon when login succeeded. The
                    // Boolean is true just for the creator subscription case.
                    if (loginSuccess) couponSelectedCallback?.invoke(coupon, false)
                }
                needsVendorSubscribe(coupon.condition.orEmpty()) -> {
                    if (loginSuccess) couponSelectedCallback?.invoke(coupon, false)
                }
                needsCreatorSubscribe(coupon.condition.orEmpty()) -> {
                    if (loginSuccess) couponSelectedCallback?.invoke(coupon, true)
                }
                else -> {
                    interactor.downloadCoupon(coupon.couponId, playMode, coupon.condition, this@RoomCouponListDialog)
                }
            }

            // Uses the first title and first discount entries, with "-1" when either list is null
            // or empty.
            val reportData = CouponReportData(coupon.couponId, coupon.title?.getOrNull(0)?.text ?: "-1", coupon.liveOnly,
                    coupon.originDiscountType, coupon.discount?.getOrNull(0)?.text ?: "-1")
            StreamTracker.sendDownloadCoupon(reportData, repository, true,
                    repository?.streamerName, (repository?.detailLoader?.dataLiveData?.value as? LiveDetail)?.let { isTypeTwo(it.feedType) } == true)
        }

        private fun needsVendorSubscribe(condition: String): Boolean {
            // showVendorSubscribe decides which of the two subscription flags on the dynamic
            // product data is read.
            val subscribed = if (repository?.detailLoader?.dataLiveData?.value?.showVendorSubscribe == true)
                (repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.subscribeStreamerState
            else (repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.streamerSubscribeState
            // True only for a "VENDOR_SUBSCRIPTION" condition whose flag is explicitly false. A
            // missing flag returns false, so the coupon is downloaded directly.
            return condition == "VENDOR_SUBSCRIPTION" && subscribed == false
        }

        /**
         * True only for a "CREATOR_SUBSCRIPTION" condition whose subscribeStreamerState is
         * explicitly false. A null state does not count.
         */
        private fun needsCreatorSubscribe(condition: String): Boolean {
            return condition == "CREATOR_SUBSCRIPTION" &&
                    (repository?.productLoader?.dataLiveData?.value as? LiveDetailDynamic)?.subscribeStreamerState == false
        }

        override fun onLoadMoreRequested() {
        }
    }

    private class PageViewHolder(_parent: View) : RecyclerView.ViewHolder(_parent)

    /**
     * Chooses the row view from the group's extra.type: condition groups, mission groups, and a
     * blank View for anything else.
     */
    inner class SpecialListHolder(recyclerView: RecyclerView) : BottomListRecycleViewHolder<SpecialCouponGroup>(repository, recyclerView) {
        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            if (viewType == SpecialCouponType.CONDITION.type) {
                val view = SpecialCouponGroupItemViewV2(parent.context)
                view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return view
            } else if (viewType == SpecialCouponType.MISSION.type) {
                val view = MissionCouponGroupItemView(parent.context)
                view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.background = ResourcesCompat.getDrawable(view.resources, R.drawable.bg_coupon_mission_group, null)
                // When a mission row's timer runs out, the event is passed on to the timerCallback
                // set by the owner.
                view.setTimerBlock {
                    onTimerFinished()
                }
                return view
            } else {
                return View(context)
            }
        }

        /**
         * Maps the type string to a SpecialCouponType value. Any other string or a missing extra
         * gives -1, which createItemView turns into a blank view.
         */
        override fun getItemViewType2(group: SpecialCouponGroup?): Int {
            val type = group?.extra?.type
            return when (type) {
                "CONDITION" -> SpecialCouponType.CONDITION.type
                "MISSION" -> SpecialCouponType.MISSION.type
                else -> -1
            }
        }

        override fun createEmptyView(parent: ViewGroup): View {
            val binding = ViewRoomBottomDialogEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.playerDialogEmptyImg.setImageResource(R.drawable.icon_bottomsheet_empty)
            binding.playerDialogEmptyText.setText(R.string.player_dialog_coupon_list_empty)
            return binding.root
        }

        override fun bindItem(helper: RecyclerViewHolder, item: SpecialCouponGroup) {
            // The row itself is made non-clickable; coupon taps arrive through onCouponClick,
            // because the dialog is passed to the group view as its callback.
            helper.itemView.isClickable = false
            val view = helper.itemView
            if (view is SpecialCouponGroupItemViewV2) {
                // Same spacing rule as the normal list: no top padding on the first row, 2 dp on
                // the others, and 14 dp bottom margin on the last row only.
                val topMargin = if (helper.adapterPosition == 0) {
                    0
                } else {
                    Dp.toPixels(2, context)
                }
                view.bindGroup(item, wowMember, this@RoomCouponListDialog)
                val margin = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (margin != null) {
                    margin.bottomMargin = if (itemCount2 - 1 == helper.adapterPosition) Dp.toPixels(14, context) else 0
                    view.layoutParams = margin
                }
                view.setPadding(view.paddingLeft, topMargin, view.paddingRight, view.paddingBottom)
            } else if (view is MissionCouponGroupItemView) {
                // Mission rows get fixed 16 dp side margins and a 12 dp bottom margin on every
                // row, whatever their position.
                val margin = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (margin != null) {
                    margin.bottomMargin = Dp.toPixels(12, context)
                    margin.leftMargin = Dp.toPixels(16, context)
                    margin.rightMargin = Dp.toPixels(16, context)
                    view.layoutParams = margin
                }

                view.setPadding(Dp.toPixels(12, context), Dp.toPixels(12, context), Dp.toPixels(12, context), Dp.toPixels(1, context))
                view.bindSpecialCouponGroup(item, wowMember, this@RoomCouponListDialog)
            }
        }

        override fun onItemClick(adapter: RecyclerAdapter?, view: View, helperPosition: Int) {
        }

        override fun onItemChildClick(adapter: RecyclerAdapter, view: View, helperPosition: Int) {
        }

        private fun onTimerFinished() {
            timerCallback?.invoke()
        }

        /**
         * Reads the next page key from the cached special page. It requests only when the key
         * passes isValidPageKey and differs from the holder's tag, which the update methods reset
         * to "".
         */
        override fun onLoadMoreRequested() {
            val nextPageKey = (repository?.userLoader?.dataLiveData?.value as? SpecialCouponPage)?.nextPageKey
                    ?: return
            if (isValidPageKey(nextPageKey) && tag != nextPageKey) {
                interactor.getCouponList(liveId, repository?.playerState?.playMode?:2, this@RoomCouponListDialog)
            }
        }
    }

    fun setTimerCallback(callback: () -> Unit) {
        timerCallback = callback
    }

    fun setCouponSelectedCallback(callback: (Coupon, Boolean) -> Unit) {
        couponSelectedCallback = callback
    }

    /**
     * The badge lives on the special tab and is shown only while the normal tab is selected.
     * Selecting the special tab hides it again.
     */
    fun showIndicator() {
        if(binding.tabLayout.selectedTabPosition == 0){
            indicatorView?.setVisible(true)
        }
    }

    fun showProgress() {
        binding.progressbar.setVisible()
    }

    /**
     * On the first show the pager is still on page 0, so it only moves for a higher index. On
     * later shows the same index triggers a refresh, and a different index moves the pager, whose
     * page callback then loads. An index above the last page (here 1) is ignored.
     */
    fun showAtTab(tabIndex: Int, refreshCallback: ((Boolean)->Unit)?) {
        resultCallback = refreshCallback
        selectedTab = tabIndex
        if(!firstShow) {
            if (binding.viewPager.currentItem == tabIndex) {
                refreshCurrentTab()
            } else {
                val itemCount = (binding.viewPager.adapter?.itemCount ?: 0) - 1
                if (tabIndex <= itemCount) binding.viewPager.setCurrentItem(tabIndex, false)
            }
        } else {
            if(tabIndex > 0) {
                val itemCount = (binding.viewPager.adapter?.itemCount ?: 0) - 1
                if (tabIndex <= itemCount) binding.viewPager.setCurrentItem(tabIndex, false)
            }

        }

        // Shown only after the pager is positioned, so onDialogShown sees the final selectedTab.
        super.show()
        firstShow = false
    }

    /**
     * Besides disabling the button, the disabled state tints the icon grey, switches to the grey
     * outline background and colours the whole label with a span. The enabled state uses the blue
     * resources and plain text.
     */
    fun updateDownloadButton(canDownload: Boolean) {
        var downloadIcon = context.getDrawable(R.drawable.ic_coupon_download_blue)
        if (!canDownload) {
            downloadIcon = downloadIcon?.tintDrawable(grayColor)
        }
        val buttonResId = if (canDownload) {
            R.drawable.bg_live_blue_outline_button
        } else {
            R.drawable.shape_gray_outline_coupon_download
        }
        var buttonText: CharSequence = context.getString(R.string.button_coupon_download_all)

        binding.btnRightText.setCompoundDrawablesWithIntrinsicBounds(downloadIcon, null, null, null)
        binding.btnRightText.setBackgroundResource(buttonResId)

        if (!canDownload) {
            val spannable = SpannableString.valueOf(buttonText)
            spannable.setSpan(ForegroundColorSpan(context.getColorSafely(R.color.rds_bluegray_400)), 0, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            buttonText = spannable
        }
        binding.btnRightText.text = buttonText
        binding.btnRightText.isEnabled = canDownload
    }

    /**
     * Enables download-all as soon as any coupon is both available and downloadable. Normal items
     * are checked first; special groups are scanned only if none qualified, and groups with null
     * coupon lists are skipped.
     */
    fun updateDownloadAvailability() {
        var canDownload = false
        val normalItems = normalListHolder?.adapter?.items
        if (normalItems != null) {
            for (coupon in normalItems) {
                if (coupon.available && coupon.downloadable) {
                    canDownload = true
                    break
                }
            }
        }

        if (!canDownload) {
            val specialGroups = specialListHolder?.adapter?.items
            if (specialGroups != null) {
                for (group in specialGroups) {
                    val specialCoupons = group.coupons
                    if (specialCoupons != null) {
                        for (coupon in specialCoupons) {
                            if (coupon.available && coupon.downloadable) {
                                canDownload = true
                                break
                            }
                        }
                    }
                    if (canDownload) break
                }
            }
        }
        updateDownloadButton(canDownload)
    }

    /**
     * Reloads special coupons only when the special page is the one being viewed.
     */
    fun reloadSpecialTab() {
        if (binding.viewPager.currentItem == 1) {
            loadSpecialCouponList(true)
        }
    }

    /**
     * Restores the normal list from cache on every show. Any tab other than 0 shows the tab strip.
     * Tab 0 hides the tabs and disables swiping, but in playMode 2 it quietly prefetches special
     * coupons, whose success can reveal the tabs.
     */
    private fun onDialogShown(dialog: DialogInterface) {
        updateNormalList()
        if (selectedTab != 0) {
            binding.viewPager.setUserInputEnabled(true)
            binding.tabLayout.setVisible()
            binding.playerDialogListDivider1.setVisible()
        } else {
            binding.viewPager.setUserInputEnabled(false)
            binding.tabLayout.setGone()
            binding.playerDialogListDivider1.setGone()
            if (repository?.playerState?.playMode == 2)
             loadSpecialCouponList(false)
        }
    }

    /**
     * Hides any progress still showing and releases per-show state.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        hideProgress()
        releaseResources()
    }

    /**
     * Cancels pending requests before reporting, so no late callback runs after the result has
     * been delivered. The result callback fires once and is cleared. The volume LiveData is set to
     * true only after a download.
     */
    fun releaseResources() {
        interactor.cancel()
        resultCallback?.invoke(downloaded)
        resultCallback = null

        // '리셋'을 보장하기 위해 여기서도 초기화
        pendingCouponId = ""

        businessRepository?.eventLiveData?.setValueIfChanged(false)
        if (downloaded) {
            businessRepository?.volumeLiveData?.value = true
        }
    }

    /**
     * Clears the downloaded flag for the new session. An empty normal list is refilled from the
     * cached coupon page when one has entries, and otherwise its empty view is removed. A list
     * that already has items only loses its empty view. The tag is then reset for load-more
     * checks.
     */
    fun updateNormalList() {
        downloaded = false

        val holder = normalListHolder ?: return

        if (holder.itemCount2 == 0) {
            val couponPage = repository?.couponState?.pageLiveData?.value as? CouponPage
            if (!couponPage?.entityList.isNullOrEmpty()) {
                val page = repository?.couponState?.pageLiveData?.value as? CouponPage
                holder.updateDataSet(page?.entityList)
                holder.setLoadMoreEnabled(false)
            } else {
                holder.removeEmptyView()
            }
        } else {
            holder.removeEmptyView()
        }
        holder.tag = ""
    }

    /**
     * An empty special list is filled from the cached special page, with load-more enabled only if
     * the page's next key is valid. Otherwise the empty view is removed, but only in playMode 2.
     */
    fun updateSpecialList() {
        val holder = specialListHolder ?: return
        if (holder.itemCount2 == 0 && !(repository?.userLoader?.dataLiveData?.value as? SpecialCouponPage)?.entityList.isNullOrEmpty()) {
            val page = repository?.userLoader?.dataLiveData?.value as? SpecialCouponPage
            holder.updateDataSet(page?.entityList)
            holder.setLoadMoreEnabled(isValidPageKey(page?.nextPageKey))
        } else if (repository?.playerState?.playMode == 2) {
            holder.removeEmptyView()
        }
        holder.tag = ""
    }

    /**
     * Values stored in loadState to track the special list request.
     */
    companion object {
        const val STATE_NONE = 0
        const val STATE_ING = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAILED = 3
    }
}
