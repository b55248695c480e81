/*
 * Sends live-stream screens on to other app destinations such as product detail, review lists,
 * URLs, login and a restart of the short-video screen. When the caller is a ShortVideoActivity,
 * the request is packed into a RouteData, passed through showFloatWindow and handed to
 * LiveRoomRouteActivity under the "pay_load" extra. Otherwise the launcher opens the target itself
 * through Hilt entry points or the scheme handler. Each entry point first resolves the Context to
 * an Activity, and openRoute does nothing when that Activity is not a ShortVideoActivity.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.internal.runWhenActivityResumed
import com.telvilia.mobile.domain.livestream.player.AppManager
import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.findActivity
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint
import com.telvilia.mobile.domain.sdp.interfaces.SdpEntryPoint
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.foundation.intentbuilder.BaseIntentBuilderInterface
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.rds.theme.Theme
import dagger.hilt.android.EntryPointAccessors

object LiveRoomLauncher {

    /**
     * Returns false and does nothing unless the context resolves to a ShortVideoActivity.
     * Otherwise it restarts that same class with SINGLE_TOP and CLEAR_TOP, so activities above an
     * existing instance are cleared instead of stacking a second copy.
     */
    fun restartShortVideo(context: Context): Boolean {
        val activity = context.findActivity() as? ShortVideoActivity ?: return false

        val intent = Intent(activity, activity.javaClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
        return true
    }

    /**
     * Works only from a ShortVideoActivity. The floating window is shown under the "others" tag,
     * and the boolean its callback receives decides in routeFromShortVideo which activity starts
     * the route screen.
     */
    fun openRoute(context: Context, routeData: RouteData) {
        val activity = context.findActivity() as? ShortVideoActivity ?: return

        activity.showFloatWindow("others", true) {
            routeFromShortVideo(routeData, activity, it)
        }
    }

    /**
     * The caller configures the remote builder through block before build runs. A non-Activity
     * context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the built intent's flags are
     * set to it in that case.
     */
    fun startLiveRoom(context: Context, block: (BaseIntentBuilderInterface) -> Unit) {
        val builder = EntryPointAccessors.fromApplication(
            context,
            LiveStreamModuleEntryPoint::class.java,
        ).getLiveRoomRemoteIntentBuilder()
        block(builder)
        builder.build(context).let {
            if (context !is Activity) {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(it)
        }
    }

    /**
     * LiveRoomRouteActivity calls this for route key 11 and passes RouteData.requestCode, so the
     * login result comes back to it under that code.
     */
    fun loginForResult(activity: Activity, requestCode: Int) {
        Member.login(activity, null, requestCode)
    }

    /**
     * Inside a LiveRoomActivity, the request code becomes a RouteData routed through
     * LiveRoomRouteActivity, and that activity's result returns here under the same requestCode.
     * Any other host, including a null activity, falls back to a Member login on the fragment.
     */
    fun openLiveRoomForResult(fragment: Fragment, requestCode: Int) {
        fragment.activity.let {
            if (it is LiveRoomActivity) {
                val intent = Intent(it, LiveRoomRouteActivity::class.java)
                intent.putExtra("pay_load", RouteData.fromRequestCode(requestCode))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                it.startActivityForResult(intent, requestCode)
            } else {
                Member.login(fragment, null, requestCode)
            }
        }
    }

    /**
     * Goes through openRoute, so it has an effect only from a ShortVideoActivity.
     */
    fun openUrl(context: Context, url: String) {
        openRoute(context, RouteData.fromRequestUri(url))
    }

    fun openProduct(
        context: Context,
        item: Product,
        isShortVideo: Boolean,
        roomId: String = "",
        feedsId: String = ""
    ) {
        // In short video, travel items are routed as vendor packages and all other items as
        // products. Outside it, the deep link is tried first, then product detail for non-travel
        // items. For example, a travel item with a null deep link skips both steps and ends in the
        // toast.
        if (isShortVideo) {
            if (item.isTravel) {
                openRoute(context, RouteData.fromVendorPackage(item, roomId, feedsId))
            } else {
                openRoute(context, RouteData.fromProduct(item, roomId, feedsId))
            }
        } else {
            var handled = false

            // 스킴 처리
            item.deepLink?.let {
                if (it.isNotBlank()) {
                    // The boolean from handleUrl decides whether the product-detail step below
                    // runs.
                    handled = (ModuleManager.getModule(CommonModule.SCHEME_HANDLER) as SchemeHandler)
                        .handleUrl(context, item.deepLink)
                }
            }

            // 단품 상세 오픈 처리
            if (handled.not() && item.isTravel.not()) {
                // Both ids are passed as strings, source type and banner id come from SpLiveStore,
                // and the feed and room ids travel as source extras.
                EntryPointAccessors.fromApplication(
                    context,
                    SdpEntryPoint::class.java,
                ).getSdpRemoteIntentBuilder().from(
                    item.productId.toString(),
                    item.vendorItemId.toString(),
                ).setSourceType(
                    SpLiveStore.getSourceType2()
                ).setCanShareData(false).setBannerId(
                    SpLiveStore.getBannerId2()
                ).setSourceExtra(
                    hashMapOf<String, Any>("liveFeedsId" to feedsId, "liveBatchId" to roomId)
                ).start(context)
                handled = true
            }
            if (handled.not()) {
                ToastUtil.showTextToast(context, "can't open travel product with uri=" + item.deepLink)
            }
        }
    }

    fun openReviewList(
        context: Context,
        productId: String,
        vendorItemId: String,
        isShortVideo: Boolean,
        theme: Theme?
    ) {
        // A null theme is carried in the RouteData in short video and left off the builder
        // otherwise. If no Activity can be found from the context, nothing opens.
        if (isShortVideo) {
            openRoute(context, RouteData.fromProductTheme(productId, vendorItemId, theme))
        } else {
            ActivityUtil.getActivity(context)?.let {
                val builder = EntryPointAccessors.fromApplication(it, ReviewSingletonEntryPoint::class.java)
                    .getReviewListRemoteIntentBuilder()
                builder.productId(productId)
                builder.vendorId(vendorItemId)
                builder.isSurveyAvailable(true)
                builder.isRatingOnly(false)
                builder.reviewCategoryId("0")
                builder.isDdp(false)
                builder.isPopUp(false)
                builder.isSizeReviewShown(false)
                if (theme != null) {
                    builder.theme(theme)
                }

                // When the host is the route activity, the list is started for result with
                // REQUEST_CODE_TO_FINISH_SELF, so closing the list makes that activity finish and
                // bring its caller back.
                if (it is LiveRoomRouteActivity) {
                    builder.startForResult(it, LiveRoomRouteActivity.REQUEST_CODE_TO_FINISH_SELF)
                } else {
                    builder.start(it)
                }
            }
        }
    }

    /**
     * fromClass becomes the class LiveRoomRouteActivity returns to. A true flag launches from
     * AppManager's previous activity, and nothing is launched when that is null. A
     * LiveRoomActivity launches at once, while any other activity waits until the launching
     * activity is resumed.
     */
    private fun routeFromShortVideo(
            data: RouteData,
            activity: ShortVideoActivity,
            it: Boolean
    ) {
        data.fromClass = activity.javaClass
        val from = if (it) AppManager.getPreviousActivity() else activity
        if (activity is LiveRoomActivity) {
            startRouteActivity(activity, data)
        } else {
            if (from != null) {
                from.runWhenActivityResumed { launchWhenReady(it, data, from) }
            }
        }
    }

    private fun launchWhenReady(
            it: Activity,
            data: RouteData,
            from: Activity
    ) {
        startRouteActivity(from, data)
    }

    /**
     * Uses only CLEAR_TOP, so the route screen stays in the caller's task, and an existing route
     * activity lower in the stack has everything above it cleared. LiveRoomRouteActivity.onCreate
     * reads the payload back with getSerializableExtra under the same "pay_load" key.
     */
    private fun startRouteActivity(activity: Activity, data: RouteData) {
        val intent = Intent(activity, LiveRoomRouteActivity::class.java)
        intent.putExtra("pay_load", data)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent)
    }
}
