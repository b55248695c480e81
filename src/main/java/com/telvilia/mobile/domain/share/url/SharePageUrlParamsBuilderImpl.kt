/*
 * Builds the mobile web sharing URL in three parts: the web URL prefix that UrlParamsHandler
 * returns for the network, then a fixed sharing path, then the serial set through setCoupangSrl.
 * getUrl simply renders getBuilder, and init does nothing.
 */
package com.telvilia.mobile.domain.share.url

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.domain.share.common.url.SharePageUrlParamsBuilder
import com.telvilia.mobile.foundation.util.StringUtil

public class SharePageUrlParamsBuilderImpl(private val coupangNetwork: CoupangNetwork) :
    SharePageUrlParamsBuilder {
    private var coupangSrl: String? = null

    override fun getBuilder(): StringBuilder {
        val builder: StringBuilder = UrlParamsHandler.getWebUrlStringBuilder(coupangNetwork)

        builder.append(MOB_WEB_SHARING)

        // If StringUtil.t rejects the serial, the URL still ends in coupangSrl= with an empty
        // value. The serial is appended as raw text with no URL encoding, so serial 1234 gives a
        // URL ending in getSharingCoupang.pang?coupangSrl=1234.
        if (StringUtil.t(coupangSrl)) {
            builder.append(coupangSrl)
        }
        return builder
    }

    public override fun getUrl(): String {
        return getBuilder().toString()
    }

    public override fun setCoupangSrl(coupangSrl: String) {
        this.coupangSrl = coupangSrl
    }

    public override fun init(
        provider: UrlParamsBuilderProvider,
        builder: StringBuilder?,
        context: Context,
        deviceUser: DeviceUser,
        network: CoupangNetwork
    ) {
    }

    companion object {
        /**
         * The path ends with the query key so that the serial can be appended right after it.
         */
        private const val MOB_WEB_SHARING = "/m/getSharingCoupang.pang?coupangSrl="
    }
}
