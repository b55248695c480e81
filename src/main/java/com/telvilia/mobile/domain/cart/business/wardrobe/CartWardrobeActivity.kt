/*
 * Hosts the cart wardrobe screen. onCreate builds the layout, adds a wardrobe-mode
 * CartPaginationFragment that scrolls to the vendor item id from the intent, sets up the title bar
 * and registers the "cart.refresh" web event under the wardrobe id. On each resume after the first
 * pause, it refreshes the fragment when the web event store holds a "cart.refresh" entry, or when
 * the stored cart badge count differs from the count at pause. setDimVisible and setLoadingVisible
 * toggle the dim overlay and the loading spinner, and tapping the overlay makes the fragment
 * collapse its summary and refresh. A checkout popup opens when the launching or new intent asks
 * for one.
 */
package com.telvilia.mobile.domain.cart.business.wardrobe

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.RdsFixDialogFragment

import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.common.event.webevent.dto.WebEvent
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.common.CartConstants
import com.telvilia.mobile.domain.cart.common.deeplink.CartWardrobeActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.view.CartPaginationFragment
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import com.telvilia.mobile.rds.units.PopupFragment

class CartWardrobeActivity : BaseFragmentActivity(), CartWardrobeActivityView {
    /**
     * Created once in onCreate and used for refreshes from resume and from the dim overlay; the
     * safe calls cover the time before it exists.
     */
    private var paginationFragment: CartPaginationFragment? = null
    private var titleBar: BaseTitleBar? = null
    /**
     * Read from the intent extra named like
     * CartWardrobeActivityRemoteIntentBuilder.KEY_SCROLL_TO_VENDOR_ITEM_ID; 0 when that extra is
     * absent.
     */
    private var scrollToVendorItemId: Long = 0L
    /**
     * Cart count read from BadgeSharedPref on every onPostResume and copied into pausedBadgeCount
     * on pause.
     */
    private var badgeCount: Long = 0L
    // Stays true until the screen has been paused once, so the first resume does not refresh
    private var isActive: Boolean = false
    /**
     * -1 marks that no pause has happened yet, so isBadgeChanged cannot report a change before a
     * count was captured.
     */
    private var pausedBadgeCount: Long = -1L

    /**
     * Both views are looked up on first use, after setContentView, and may be null if the layout
     * lacks them, hence the safe calls.
     */
    private val dimViewLazy: Lazy<View?> = lazy { findViewById<View>(R.id.dim_view) }
    private val loadingProgressView: View? by lazy { findViewById<View>(R.id.loading_progress) }

    /**
     * Example: paused with a count of 3 and resumed with BadgeSharedPref at 5 gives true; equal
     * counts, or no pause yet, give false.
     */
    private fun isBadgeChanged(): Boolean {
        return (pausedBadgeCount != -1L) && (pausedBadgeCount != badgeCount)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_wardrobe)
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        scrollToVendorItemId = getIntent().getLongExtra("scroll_to_vendor_item_id", 0L)
        paginationFragment = CartPaginationFragment.newWardrobeInstance(scrollToVendorItemId, true)
        paginationFragment?.let { getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, it).commit() }
        setupTitleBar()
        // Reset so that a new instance never compares against an earlier count.
        pausedBadgeCount = -1L
        isActive = true
        WebEventManager.getWebEventStore().registerWebEvent(CartConstants.wardrobeWebEventId, "cart.refresh")
        showPopupIfNeeded()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must run first so showPopupIfNeeded reads the new intent's pop_up extra and
        // not the original one.
        setIntent(intent)
        showPopupIfNeeded()
    }

    public override fun finish() {
        super.finish()
        // The exit animation is applied right after super.finish, mirroring the enter transition
        // set in onCreate.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun onPause() {
        super.onPause()
        // Snapshot that the next resume compares through isBadgeChanged.
        pausedBadgeCount = badgeCount
        isActive = false
    }

    override fun onPostResume() {
        super.onPostResume()
        // Read before the isActive check, so even the first resume records the count that the next
        // pause will snapshot.
        badgeCount = BadgeSharedPref.getCartCount()
        val webEvent: List<WebEvent> = WebEventManager.getWebEventStore().getWebEventList(CartConstants.wardrobeWebEventId)
        // The first resume after onCreate skips any refresh.
        if (isActive) return
        var event: WebEvent
        for (item in webEvent) {
            event = item
            // A matching event refreshes once and returns, so the badge check is skipped.
            if (event.eventName.equals("cart.refresh")) {
                paginationFragment?.refresh()
                return
            }
        }
        // Without a refresh event, a refresh happens only if the badge count moved while paused.
        if (isBadgeChanged()) {
            paginationFragment?.refresh()
        }
    }

    override fun setDimVisible(visible: Boolean) {
        if (!visible) {
            dimViewLazy.value?.visibility = View.GONE
        } else {
            dimViewLazy.value?.visibility = View.VISIBLE
        }
        // The listener is set again on every call; a tap on the overlay collapses the fragment's
        // summary and refreshes.
        dimViewLazy.value?.setOnClickListener(View.OnClickListener { view -> onRefreshClick(view) })
    }

    override fun setLoadingVisible(visible: Boolean) {
        if (!visible) {
            loadingProgressView?.setVisibility(View.GONE)
        } else {
            loadingProgressView?.setVisibility(View.VISIBLE)
        }
    }

    private fun setupTitleBar() {
        titleBar = (ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder).build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT)
        NewGnbUtils.initGnb(this)
        titleBar?.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.cart))
        titleBar?.setTitle(R.string.cart_wardrobe_title, 0)
    }

    private fun onRefreshClick(view: View) {
        paginationFragment?.collapseSummaryAndRefresh()
    }

    fun showPopupIfNeeded() {
        var popUp: String? = getIntent()?.getStringExtra("pop_up")
        // Only a pop_up value equal to VALUE_POPUP_CHECKOUT, ignoring case, shows the popup; null,
        // empty or other values return early.
        if (TextUtils.isEmpty(popUp)) {
            return
        }
        if (!popUp.equals(CartWardrobeActivityRemoteIntentBuilder.VALUE_POPUP_CHECKOUT, true)) {
            return
        }
        // Inflated with no parent and handed to the popup as its content view.
        val title: View = LayoutInflater.from(this).inflate(R.layout.cart_wardrobe_popup_layout, null)
        val textTitle: TextView = title.findViewById(R.id.tv_title)
        val textMsg: TextView = title.findViewById(R.id.tv_msg)
        textTitle.setText(getString(R.string.cart_wardrobe_popup_msg))
        textMsg.setText(getString(R.string.cart_wardrobe_popup_msg_sub))
        // The button and the close icon both just dismiss the popup.
        val builder: PopupFragment.Builder = PopupFragment.Builder().showCloseIcon(true).showDivider(true).buttonText(getString(R.string.cart_wardrobe_popup_button)).buttonClickListener(object : PopupFragment.DialogButtonClickListener {
            override fun onClick(view: View?, popupFragment: PopupFragment) {
                popupFragment.dismiss()
            }
        }).closeIconType(PopupFragment.CloseIconType.BLACK)
        val fragment: RdsFixDialogFragment = builder.contentView(title).footerType(PopupFragment.FooterType.SINGLE_DEFAULT).closeClickListener(object : PopupFragment.DialogButtonClickListener {
            override fun onClick(view: View?, popupFragment: PopupFragment) {
                popupFragment.dismiss()
            }
        }).scrollableContent(true).fullWidth(true).build()
        // Not cancelable, so a back press or an outside tap leaves it open; only the button or the
        // close icon closes it.
        fragment.setCancelable(false)
        fragment.show(getSupportFragmentManager(), null)
    }
}
