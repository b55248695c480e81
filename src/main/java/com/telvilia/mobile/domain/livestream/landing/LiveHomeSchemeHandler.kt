/*
 * Routes live-home deep links. handleUri parses query parameters into fields and writes tracking
 * values to SpLiveStore and MemLiveStore. handleContext then reads those fields to open a widget
 * detail page, a pick widget detail page, the campaign flow, or the live home screen, so handleUri
 * must run first for the same link. The live home screen is either updated in place when
 * LiveHomeActivity is already shown or started through a builder. The campaign flow asks for
 * login, checks notification permission and queries manual push status through
 * ManualPushInteractor, whose results arrive in the Callback methods here and choose which dialog,
 * popup or snackbar is drawn on the saved Context.
 */
package com.telvilia.mobile.domain.livestream.landing

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.common.deeplink.CoupangPickDetailRemoteIntentBuild
import com.telvilia.mobile.domain.livestream.common.deeplink.LiveHomeRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.common.deeplink.WidgetDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.livestream.initializer.LiveInitializer
import com.telvilia.mobile.domain.livestream.livehome.LiveHomeActivity
import com.telvilia.mobile.domain.livestream.livehome.LiveHomePagerFragment
import com.telvilia.mobile.domain.livestream.livehome.model.SubscribeManualDto
import com.telvilia.mobile.domain.livestream.livehome.model.SubscriptionDto
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushContract
import com.telvilia.mobile.domain.livestream.livehome.munualpush.ManualPushInteractor
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.push.SubscribeBoardDialog
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.MemLiveStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.getActivity
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment
import com.telvilia.mobile.rds.units.popup.RdsPopup
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment
import javax.inject.Provider

/**
 * Builders come from providers and are fetched with get() only when their route is taken; the
 * network provider is read once to build the interactor.
 */
class LiveHomeSchemeHandler(
    private val liveHomeRemoteIntentBuilderProvider: Provider<LiveHomeRemoteIntentBuilder>,
    private val widgetDetailRemoteIntentBuilder: Provider<WidgetDetailRemoteIntentBuilder>,
    private val coupangPickDetailRemoteIntentBuilder: Provider<CoupangPickDetailRemoteIntentBuild>,
    networkProvider: Provider<CoupangNetwork>
) : SchemeAction(), ManualPushContract.Callback {

    /**
     * Target page from the page parameter; null or any unmatched value goes to the live home
     * branch, where null becomes "main".
     */
    private var page: String? = null
    /**
     * From push=true; when set, the live home builder is not told whether a LiveHomeActivity
     * already exists.
     */
    private var pushRequested: Boolean = false
    /**
     * Set when notifications were off during the campaign check, so the resume observer runs the
     * status query instead.
     */
    private var subscribeOnResume = false
    /**
     * Assigned only in openCampaignLogin; every popup, dialog and snackbar reads it, and
     * showSnackBar does nothing while it is null.
     */
    private var context: Context? = null
    /**
     * Parsed text values default to an empty string when their parameter is absent.
     */
    private var source = ""
    private var category = ""
    private var tag = ""
    /**
     * Appended to stored source types that do not already end with it.
     */
    private val liveSuffix = "_live"
    private var widgetType = -1
    private var pageTitle = ""

    /**
     * Created once per handler; this handler is passed to it as the callback, so results arrive in
     * the on...Success and on...Failed methods below.
     */
    private val manualPushInteractor: ManualPushInteractor = ManualPushInteractor(networkProvider.get())

    /**
     * Page values that bypass the live home screen; any other value takes the live home branch.
     */
    companion object {
        const val PAGE_CAMPAIGN = "campaign"
        const val PAGE_WIDGET_DETAIL = "widgetDetail"
        const val PAGE_COUPANG_PICK_WIDGET_DETAIL = "coupangPickWidgetDetail"
    }

    /**
     * Every call overwrites all parsed fields and the three tracking ids, so a parameter missing
     * from a new link resets its stored id to an empty string instead of keeping the old one.
     */
    override fun handleUri(uri: Uri?) {
        val uriStr = uri.toString()
        page = SchemeUtil.getQueryParameter2(uriStr, "page")
        category = SchemeUtil.getQueryParameter2(uriStr, "category") ?: ""
        // A missing or non-numeric widgetType, such as "abc", becomes -1.
        widgetType = SchemeUtil.getQueryParameter2(uriStr, "widgetType")?.toIntOrNull() ?: -1
        tag = SchemeUtil.getQueryParameter2(uriStr, "tag") ?: ""
        pageTitle = SchemeUtil.getQueryParameter2(uriStr, "page_title") ?: ""
        // Android's boolean parsing returns false for "false" or "0", true for any other present
        // value, and the default when absent; a null uri also yields false.
        pushRequested = uri?.getBooleanQueryParameter("push", false) ?: false
        source = SchemeUtil.getQueryParameter2(uriStr, "source") ?: ""
        SpLiveStore.setTrAid(SchemeUtil.getQueryParameter2(uriStr, "trAid") ?: "")
        SpLiveStore.setTrCid(SchemeUtil.getQueryParameter2(uriStr, "trCid") ?: "")
        SpLiveStore.setBannerId(SchemeUtil.getQueryParameter2(uriStr, "banner_id") ?: "")
        // The room title is set to source even when it is empty; source itself is persisted only
        // when not blank.
        MemLiveStore.setRoomTitle(source)
        if (source.isNotBlank()) {
            SpLiveStore.setSource(source)
            // With ks=true the source is stored as the source type unchanged, without the suffix.
            if (uri?.getBooleanQueryParameter("ks", false) == true)
                SpLiveStore.setSourceType(source)
            else {
                // Append the live suffix unless the source type already ends with it
                val newSourceType = SchemeUtil.getQueryParameter2(uriStr, "sourceType") ?: source
                val liveIdx = newSourceType.indexOf(liveSuffix)
                // The right side reduces to length minus suffix length, so this checks that the
                // first "_live" starts where a trailing one would: "shop_live" has length 9 and
                // index 4, which equals 9 - 5, so it is kept; "shop" has index -1 and becomes
                // "shop_live".
                if (liveIdx > -1 && liveIdx == newSourceType.length - 1 - liveSuffix.length + 1) {
                    SpLiveStore.setSourceType(newSourceType)
                } else {
                    SpLiveStore.setSourceType(newSourceType.plus(liveSuffix))
                }
            }
        }
    }

    override fun handleContext(context: Context?) {
        // Without a resolvable activity nothing is routed.
        val activity = ActivityUtil.findActivity(context) ?: return

        when(page) {
            PAGE_WIDGET_DETAIL -> {
                widgetDetailRemoteIntentBuilder.get()
                    .widgetType(widgetType)
                    .start(activity)
            }
            PAGE_CAMPAIGN -> {
                openCampaignLogin(activity)
            }
            PAGE_COUPANG_PICK_WIDGET_DETAIL -> {
                coupangPickDetailRemoteIntentBuilder.get()
                    .title(pageTitle)
                    .start(activity)
            }
            else -> {
                // Already on the live home screen: switch tab or category inside its pager
                // fragment instead of starting a new activity; if that fragment is not found, the
                // link is dropped.
                if (activity is LiveHomeActivity) {
                    val fragment =
                        activity.supportFragmentManager.findFragmentById(R.id.live_home_fragment) as? LiveHomePagerFragment
                    fragment ?: return
                    // The follow tab receives both category and tag; other pages only select a
                    // category, and only when one was given.
                    if (page == "follow") {
                        fragment.openFollowTab(category, tag)
                    } else {
                        if (category.isNotEmpty()) {
                            fragment.findAndSelectCategory(category)
                        }
                    }
                } else {
                    // Starting live home from another screen; an absent page becomes "main".
                    liveHomeRemoteIntentBuilderProvider.get()
                        .defaultPage(page ?: "main")
                        .source(source)
                        .apply {
                            // For push-opened links the existing-activity flag is never set,
                            // leaving the builder's own default in place.
                            if (!pushRequested) {
                                existLiveHomeAlready(AppManager.hasActivityOfClass(LiveHomeActivity::class.java))
                            }
                        }
                        .category(category)
                        .tag(tag)
                        .start(activity)
                }
            }
        }
    }

    /**
     * Any non-null uri passes.
     */
    override fun accepts(uri: Uri?): Boolean {
        return uri != null
    }

    override fun dispatch(context: Context?, uri: Uri) {
        // App initialization runs before the base dispatch and is skipped when context is null.
        context?.also { LiveInitializer.ensureAppInit(context) }
        super.dispatch(context, uri)
    }

    /**
     * Saves the context for later popups, registers a resume observer, then requests login; the
     * subscription status check starts only after a successful login.
     */
    private fun openCampaignLogin(p: Context?) {
        p?.also { context = it
            getActivity(it)?.run {
                // The observer is added before login and removes itself after its first query;
                // resumes that happen while subscribeOnResume is false are ignored and leave it
                // registered.
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME && subscribeOnResume) {
                            manualPushInteractor.queryManualPushStatus(this@LiveHomeSchemeHandler, "home_live", 1)
                            this@run.lifecycle.removeObserver(this)
                        }
                    }
                })
            }
            CrossIntentUtils.performCrossActionWithCallback(it, CrossAction.Login) { success ->
                if (success) {
                    checkSubscribeStatus(it)
                }
            }
        }
    }

    /**
     * Notifications enabled: query push status now. Disabled: defer the query to the next
     * ON_RESUME through the observer.
     */
    private fun checkSubscribeStatus(context: Context?) {
        SubscribeUtil.checkNotificationEnabled(context) { isNotificationEnabled: Boolean ->
            if (isNotificationEnabled) {
                manualPushInteractor.queryManualPushStatus(this, "home_live", 1)
            } else {
                subscribeOnResume = true
            }
        }
    }

    override fun onSubscribeManualPushFailed(errorStr: String) {
        showSnackBar(errorStr)
    }

    /**
     * A non-empty delivery amount shows the campaign popup; otherwise the board dialog is shown
     * with the success time, and confirming it shows the recommendation snackbar.
     */
    override fun onSubscribeManualPushSuccess(manualDto: SubscribeManualDto) {
        if (!manualDto.deliveryAmount.isNullOrEmpty()) {
            showSubscribeCampaignPopup(manualDto)
        } else {
            SubscribeBoardDialog.show(context?.let { getActivity(it) }?.supportFragmentManager, 3,
                object : SubscribeBoardDialog.BoardCallBack {
                    override fun onConfirm() {
                        showSnackBar(getLocalizedString(R.string.coupang_live_recommendation_has_been_set))
                    }
                }, manualDto.operateSuccessTime)
        }
    }

    override fun onUnsubscribeManualPushFailed(errorStr: String) {
        showSnackBar(errorStr)
    }

    /**
     * Unsubscribe success produces no visible result.
     */
    override fun onUnsubscribeManualPushSuccess(manualDto: SubscribeManualDto) {}

    /**
     * A failed status query produces no visible result.
     */
    override fun onQueryPushStatusFailed(errorStr: String) {}

    /**
     * switchOpen means push is already on: show the status popup, with delivery text when an
     * amount exists. Otherwise offer the subscribe dialog, whose choice triggers
     * subscribeManualPush.
     */
    override fun onQueryPushStatusSuccess(subscriptionDto: SubscriptionDto) {
        if (subscriptionDto.switchOpen) {
            if (!subscriptionDto.deliveryAmount.isNullOrEmpty()) {
                showCancelSubscribePopup(subscriptionDto.deliveryTimeSimpleStr ?: "", subscriptionDto.deliveryAmount?: "")
            } else {
                // Same layout as the cancel popup but with its top text hidden, leaving only the
                // title and a confirm button.
                val builder = RdsPopup.DefaultBuilder()
                val inflateView = LayoutInflater.from(context).inflate(R.layout.popup_body_campaign_cancel, null).apply {
                    this?.findViewById<TextView>(R.id.text_top).visibility = View.GONE
                }
                builder.setTitle(getLocalizedString(R.string.receive_notification_signs))
                    .setContentView(inflateView!!)
                    .setCloseIconType(CloseIconType.NONE)
                    .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                    .setNegativeButtonText(getLocalizedString(R.string.str_confirm))
                    .setNegativeButtonClickListener{ _: View?, dialog: RdsPopupFragment ->
                        dialog.dismiss()
                    }.also {
                        it.build().show(context)
                    }
            }
        } else {
            showSubscribePushDialog(subscriptionDto.deliveryAmount, subscriptionDto.deliveryTimeSimpleStr)
        }
    }

    /**
     * The night choice from the dialog goes to subscribeManualPush, and its outcome is reported to
     * this handler's subscribe callbacks.
     */
    private fun showSubscribePushDialog(deliveryAmount: String?, deliveryTimeStr: String?) {
        SubscribePushDialog.create(context?.let { getActivity(it) }?.supportFragmentManager, true, object : SubscribePushDialog.SubscribePushCallback {
            override fun onReceivePushInNight(inNight: Boolean) {
                manualPushInteractor.subscribeManualPush(inNight, "home_live",
                    pushClientSource = null,
                    this@LiveHomeSchemeHandler, 1)
            }
        }, deliveryAmount?: "", deliveryTimeStr?: "")
    }

    /**
     * Fills the top text with the queried delivery time and amount and shows a confirm-only popup.
     */
    private fun showCancelSubscribePopup(deliveryTime: String, amount: String) {
        val builder = RdsPopup.DefaultBuilder()
        val inflateView = LayoutInflater.from(context).inflate(R.layout.popup_body_campaign_cancel, null).apply {
            this?.findViewById<TextView>(R.id.text_top).text = getLocalizedString(R.string.campaign_cancel_subscribe_dialog_msg, deliveryTime, amount)
        }
        builder.setTitle(getLocalizedString(R.string.receive_notification_signs))
            .setContentView(inflateView!!)
            .setCloseIconType(CloseIconType.NONE)
            .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            .setNegativeButtonText(getLocalizedString(R.string.str_confirm))
            .setNegativeButtonClickListener{ _, dialog ->
                dialog.dismiss()
            }
            .also {
                it.build().show(context)
            }
    }

    /**
     * Fills date, title and body from the subscribe result, using empty strings for missing
     * fields; confirming shows the recommendation snackbar before dismissing.
     */
    private fun showSubscribeCampaignPopup(manualDto: SubscribeManualDto) {
        val builder = RdsPopup.DefaultBuilder()
        val inflateView = LayoutInflater.from(context).inflate(R.layout.popup_body_campaign_subscribe, null)
            .apply {
                this?.findViewById<TextView>(R.id.text_date)?.text = getLocalizedString(R.string.push_board, manualDto.operateSuccessTime?:"",
                    getLocalizedString(R.string.granted_coupang_live_recommendation))
                this?.findViewById<TextView>(R.id.text_campaign_title)?.text = getLocalizedString(R.string.campaign_title, manualDto.deliveryAmount?:"")
                this?.findViewById<TextView>(R.id.text_campaign_body)?.text = getLocalizedString(R.string.campaign_body, manualDto.deliveryTimeStr?:"", manualDto.activityTimeStr?:"")
            }
        builder.setContentView(inflateView!!)
            .setCloseIconType(CloseIconType.NONE)
            .setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
            .setNegativeButtonText(getLocalizedString(R.string.str_confirm))
            .setNegativeButtonClickListener{ _: View?, dialog: RdsPopupFragment ->
                showSnackBar(getLocalizedString(R.string.coupang_live_recommendation_has_been_set))
                dialog.dismiss()
            }
            .also {
                it.build().show(context)
            }
    }

    /**
     * Needs an activity that has a snack_bar_container view group; otherwise the message is
     * dropped.
     */
    private fun showSnackBar(s: String?) {
        (context?.let { getActivity(it) }?.findViewById(R.id.snack_bar_container) as? ViewGroup)?.also { viewGroup ->
            SnackBar.make(viewGroup).withText(s).show()
        }
    }
}
