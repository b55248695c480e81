/*
 * Sends users from My Coupang screens either to login or to the wish list. The login paths build a
 * LoginParam, optionally with extras that carry a target URL and a title. They then find the
 * Activity behind the given Context and pass both to MemberManager or Member with a request code.
 * If no Activity can be found, nothing is started. The wish list paths get a builder from a Hilt
 * entry point and start it from that Activity.
 */
package com.telvilia.mobile.domain.mycoupang.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvilia.mobile.common.dto.action.ProductWishListSourceType
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangIntentUtil
import com.telvilia.mobile.domain.wish.common.WishEntryPoint
import com.telvilia.mobile.domain.wish.common.deeplink.WishPagerRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.EntryPointAccessors

/**
 * CoupangNetwork supplies only the admin base URLs, and MemberManager is used only by the
 * next-access-page logins.
 */
public class MyCoupangIntentUtilImpl(private val coupangNetwork: CoupangNetwork, private val memberManager: MemberManager) : MyCoupangIntentUtil {
    public override fun moveToLoginActivityWithNextAccessPage(context: Context, nextItemTypeCode: String?, nextWebEventsUrl: String?) {
        // The three checks run in order and the first match returns, so a null code or a code that
        // matches none of them does nothing.
        if (nextItemTypeCode != null) {
            // A code that contains "/m/manage/" is treated as a path and appended to the
            // subscription admin URL, for example base + "/m/manage/x".
            if (nextItemTypeCode.contains("/m/manage/")) {
                val extras = Bundle()
                extras.putString("targetUrl", coupangNetwork.getCoupangUrl().getSubscriptionAdminUrl() + nextItemTypeCode)
                extras.putBoolean("webViewShowTitle", true)
                extras.putString("webViewTitle", context.getString(R.string.title_text_52))

                val param = LoginParam.Builder().apply { setExtras(extras) }.build()
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    // All three branches pass the same fixed request code.
                    memberManager.login(activity, param, 65671)
                }
                return
            }

            // This branch needs the exact code "COUPANG_CLUB" and a non-null URL that contains
            // "/prime". The code, not the URL, is appended to the club admin URL.
            if (nextItemTypeCode.equals("COUPANG_CLUB") && nextWebEventsUrl != null && nextWebEventsUrl.contains("/prime")) {
                val extras = Bundle()
                extras.putString("targetUrl", coupangNetwork.getCoupangUrl().getClubAdminUrl() + nextItemTypeCode)
                extras.putBoolean("webViewShowTitle", true)
                extras.putString("webViewTitle", context.getString(R.string.title_text_55))

                val param = LoginParam.Builder().apply { setExtras(extras) }.build()
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    memberManager.login(activity, param, 65671)
                }
                return
            }

            // Here the caller's URL is passed through unchanged, even if it is null, with
            // handle_url_direct set and no title.
            if (nextItemTypeCode.equals("GO_PAYBOX_LIST")) {
                val extras = Bundle()
                extras.putString("targetUrl", nextWebEventsUrl)
                extras.putBoolean("handle_url_direct", true)

                val param = LoginParam.Builder().apply { setExtras(extras) }.build()
                val activity = ActivityUtil.findActivity(context)
                if (activity != null) {
                    memberManager.login(activity, param, 65671)
                }
                return
            }
        }
    }

    public override fun moveToLoginForResult(context: Context, requestCode: Int, bundle: Bundle?) {
        // FLAG_ACTIVITY_CLEAR_TOP is always set, and the caller's extras are added only when
        // bundle is not null.
        val build =
            LoginParam.Builder().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
                if (bundle != null) {
                    this.setExtras(bundle)
                }
            }.build()

        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            // Unlike the next-access-page logins, this one goes through Member and uses the
            // caller's request code.
            Member.login(activity, build, requestCode)
        }
    }

    public override fun moveToWishListView(context: Context?) {
        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            // The entry point is looked up on every call, and a fresh builder is taken from the
            // provider each time.
            val entryPoint = EntryPointAccessors.fromApplication(activity as Context, WishEntryPoint::class.java) as WishEntryPoint
            ((entryPoint.getWishPagerRemoteIntentBuilderProvider().get()) as WishPagerRemoteIntentBuilder).clearTop().blockContribution().start(activity)
        }
    }

    /**
     * This does the same as the overload above but also tags the source page through fromPage.
     */
    public override fun moveToWishListView(context: Context?, sourceType: ProductWishListSourceType) {
        val activity = ActivityUtil.findActivity(context)
        if (activity != null) {
            val entryPoint = EntryPointAccessors.fromApplication(activity as Context, WishEntryPoint::class.java) as WishEntryPoint
            ((entryPoint.getWishPagerRemoteIntentBuilderProvider().get()) as WishPagerRemoteIntentBuilder).clearTop().blockContribution().fromPage(sourceType).start(activity)
        }
    }
}
