/*
 * Builds the wish domain's collaborators from injected app services. It keeps one brand wish store
 * that every caller shares, and it creates a new banner repository and a new wish handler on each
 * request. The store keeps its reflash and tooltip flags in WishSharedPref and exchanges brand
 * wish events over the BRAND_WISH channel topic. initTopic must run before sendBrandWishEvent,
 * because sending uses the sender that initTopic stores.
 */
package com.telvilia.mobile.domain.wish.module

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.widget.BrandWishVO
import com.telvilia.mobile.common.event.channel.ChannelManager
import com.telvilia.mobile.common.event.channel.Disposer
import com.telvilia.mobile.common.event.channel.Sender
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.wish.WishSharedPref
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository
import com.telvilia.mobile.domain.wish.common.module.WishHandler
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl

class WishModelProviderImpl(
    private val deviceUser: DeviceUser,
    private val globalDispatcher: GlobalDispatcher,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val channelManager: ChannelManager,
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider,
    private val memberManager: MemberManager,
    private val schedulersProvider: SchedulersProvider
) : WishModelProvider {

    private val brandWishStore: BrandWishStore = object : BrandWishStore {
        // Only initTopic sets this. It stays null until then, and sendBrandWishEvent dereferences
        // it with !!, so sending first throws NullPointerException.
        private var sender: Sender? = null
        override fun getBrandWishListReflash(): Boolean = WishSharedPref.isBrandWishListReflash()

        override fun setBrandWishListReflash(reflash: Boolean) {
            WishSharedPref.setBrandWishListReflash(reflash)
        }

        override fun getBrandWishToolTipVisible(): Boolean = WishSharedPref.isBrandWishTooltipVisible()

        override fun setBrandWishToolTipVisible(visible: Boolean) {
            WishSharedPref.setBrandWishTooltipVisible(visible)
        }

        // Calling this again replaces the stored sender with the one channelManager returns for
        // the new remember value.
        override fun initTopic(remember: Boolean) {
            sender = channelManager.initTopic(ChannelManager.Topic.BRAND_WISH, remember)
        }

        // Each BrandWishVO that arrives on the BRAND_WISH topic is unpacked by receive into brand
        // name, wished flag and item-click flag for the receiver.
        override fun registerEventReceiver(disposer: Disposer, receiver: BrandWishStore.EventReceiver) {
            channelManager.listenTopic(ChannelManager.Topic.BRAND_WISH, disposer) { data: BrandWishVO ->
                receive(receiver, data)
            }
        }

        private fun receive(receiver: BrandWishStore.EventReceiver, data: BrandWishVO) {
            receiver.onReceive(data.brandName, data.isWished, data.isItemClick)
        }

        override fun sendBrandWishEvent(brandName: String, wished: Boolean, itemClick: Boolean) {
            // Packs the three values into a new BrandWishVO. Listeners added through
            // registerEventReceiver get them back as separate arguments, in the same order.
            sender!!.send(BrandWishVO().apply {
                this.brandName = brandName
                this.isWished = wished
                this.isItemClick = itemClick
            })
        }
    }

    /**
     * Returns the same instance on every call, so the sender set by initTopic is shared by all
     * users of this provider.
     */
    override fun getBrandWishStore(): BrandWishStore = this.brandWishStore

    /**
     * Unlike the store, each call builds a new repository, and only the network and scheduler
     * dependencies are shared.
     */
    override fun newWishDiscountBannerRepository(): WishDiscountBannerRepository {
        return WishDiscountBannerRepositoryImpl(network, schedulersProvider)
    }

    override fun newWishHandler(): WishHandler {
        return WishHandlerImpl(deviceUser, globalDispatcher, crashlyticsWrapper, memberManager, networkUtilProvider)
    }
}
