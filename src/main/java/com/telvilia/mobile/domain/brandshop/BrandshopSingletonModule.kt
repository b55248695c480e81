/*
 * Hilt module in the singleton component that wires up the brand shop. Its companion builds three
 * things: a set of A/B test values, a set of intent links and the common view holder factory set.
 * It also builds four title bar factories. The interface methods bind three scheme handlers into a
 * map of SchemeAction. Each title bar factory is a lambda that takes the Context it is given and
 * builds a new bar of one brand shop type on every call, using a private creator in the companion.
 */
package com.telvilia.mobile.domain.brandshop

import android.content.Context
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.brandshop.common.BrandshopABTest
import com.telvilia.mobile.domain.brandshop.common.deeplink.BrandshopIntentLinkInfo
import com.telvilia.mobile.domain.brandshop.exporter.BrandShopCommonViewHolderFactorySet
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopCollectionSchemeHandler
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopSchemeHandler
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopSubCategorySchemeHandler
import com.telvilia.mobile.domain.brandshop.widget.titlebar.BackTitleBrandWishCartBarType
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackBrandSearchBarType
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackBrandTooltipWishType
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackTitleWishType
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
interface BrandshopSingletonModule {
  companion object {
    /**
     * Maps every BrandshopABTest.Info entry to its value and collects the values into a Set, so
     * entries that share a value appear only once.
     */
    fun provideBrandShopAbTestValues() =
      BrandshopABTest.Info.values().map { it.value }.toSet()

    /**
     * The returned factory does nothing until it is invoked; each call builds a new
     * BackTitleBrandWishCartBarType for the Context passed in.
     */
    fun provideBackTitleBrandWishCartBar(): TitleBarBuilder.Factory =
      TitleBarBuilder.Factory {
        createBackTitleBrandWishCartBar(it)
      }

    private fun createBackTitleBrandWishCartBar(context: Context): BaseTitleBar =
      BackTitleBrandWishCartBarType(context)

    /**
     * Creates a new BrandShopCommonViewHolderFactorySet and returns whatever its invoke produces.
     */
    fun provideCommonViewHolderFactories() =
      BrandShopCommonViewHolderFactorySet().invoke()

    /**
     * Adds each BrandshopIntentLinkInfo entry's intentLink to a mutable set. Duplicates collapse,
     * and a null link is kept as a single null element, which is why the element type is Any?.
     */
    fun provideIntentLinks(): Set<Any?> {
      val intentLinks = mutableSetOf<Any?>()
      BrandshopIntentLinkInfo.values().forEach {
        intentLinks.add(it.intentLink)
      }
      return intentLinks
    }

    fun provideBrandSearchBar(): TitleBarBuilder.Factory =
      TitleBarBuilder.Factory {
        createBrandSearchBar(it)
      }

    private fun createBrandSearchBar(context: Context): BaseTitleBar =
      WhiteGnbBackBrandSearchBarType(context)

    fun provideTooltipWish(): TitleBarBuilder.Factory =
      TitleBarBuilder.Factory {
        createBrandTooltipWishBar(it)
      }

    private fun createBrandTooltipWishBar(context: Context): BaseTitleBar =
      WhiteGnbBackBrandTooltipWishType(context)

    fun provideTitleWishTitleBarFactory(): TitleBarBuilder.Factory {
      return TitleBarBuilder.Factory {
        createTitleWishBar(it)
      }
    }

    private fun createTitleWishBar(context: Context): BaseTitleBar =
      WhiteGnbBackTitleWishType(context)
  }

  /**
   * Each binding puts its handler into the multibound map under the string given in
   * SchemeHandlerClassKey; the three keys must stay distinct, or Dagger rejects the duplicate key.
   */
  @SchemeHandler.SchemeHandlerClassKey("brandShopCollection")
  @Binds
  @IntoMap
  fun bindBrandshopCollectionSchemeHandler(handler: BrandshopCollectionSchemeHandler): SchemeAction

  @SchemeHandler.SchemeHandlerClassKey("brandShop")
  @Binds
  @IntoMap
  fun bindBrandshopSchemeHandler(handler: BrandshopSchemeHandler): SchemeAction

  @SchemeHandler.SchemeHandlerClassKey("brandShopSubCategory")
  @Binds
  @IntoMap
  fun bindBrandshopSubCategorySchemeHandler(handler: BrandshopSubCategorySchemeHandler): SchemeAction
}
