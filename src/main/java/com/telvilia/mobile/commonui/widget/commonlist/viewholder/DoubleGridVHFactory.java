/*
 * Builds holders that render a MixedProductGroupEntity as a full-width, wrap-content
 * DoubleGridView. Each holder lazily injects eleven handlers through its own scope and, at
 * construction, places them in one ProductScopedModuleStore that the grid uses. Binding hands the
 * store to the grid, binds the items in normal view mode with the holder's chronometer, and
 * applies the item's style. Click listeners are wired last, with the entity navigator.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.di.ViewHolderGetModuleExtKt;
import com.telvilia.mobile.commonui.rds.renderengine.event.UWidgetDependencyFactoryProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.BsrActionProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminNavigator;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SamedayTagImpressionLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.SponsoredBadgeUIController;
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ViewSimilarProductsProxy;
import com.telvilia.mobile.commonui.widget.commonlist.handler.WishProxy;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.DoubleGridView;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

import kotlin.Lazy;

public class DoubleGridVHFactory implements CommonViewHolderFactory<MixedProductGroupEntity> {
    @Override
    public DoubleGridViewHolder createViewHolder(ViewGroup parent) {
        DoubleGridView doubleGridView = new DoubleGridView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        doubleGridView.setLayoutParams(layoutParams);

        return new DoubleGridViewHolder(doubleGridView);
    }

    private static final class DoubleGridViewHolder extends CommonViewHolder<MixedProductGroupEntity> {

        /**
         * A null item leaves the grid's current style untouched. A non-null item passes its style
         * through even if that style is null.
         */
        private void applyStyle(final MixedProductGroupEntity item) {
            if (item != null) {
                final StyleVO style = item.getStyle();
                gridView.setStyle(style);
            }
        }

        /**
         * These are field initializers, so all of them exist before the constructor calls
         * registerModules. None is resolved until something calls getValue.
         */
        private final Lazy<ListItemEntityNavigator> listItemEntityNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ListItemEntityNavigator.class);
        private final Lazy<TrackingLogger> trackingLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, TrackingLogger.class);
        private final Lazy<SamedayTagImpressionLogger> samedayTagImpressionLoggerLazy = ViewHolderGetModuleExtKt.injectLazy(this, SamedayTagImpressionLogger.class);
        private final Lazy<ProductVitaminProxy> productVitaminProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, ProductVitaminProxy.class);
        private final Lazy<ProductVitaminNavigator> productVitaminNavigatorLazy = ViewHolderGetModuleExtKt.injectLazy(this, ProductVitaminNavigator.class);
        private final Lazy<WishProxy> wishProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, WishProxy.class);
        private final Lazy<ViewSimilarProductsProxy> viewSimilarProductsProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, ViewSimilarProductsProxy.class);
        private final Lazy<SponsoredBadgeUIController> sponsoredBadgeControllerLazy = ViewHolderGetModuleExtKt.injectLazy(this, SponsoredBadgeUIController.class);
        private final Lazy<InjectedImageLoadRequesterProxy> injectedImageLoadRequesterLazy = ViewHolderGetModuleExtKt.injectLazy(this, InjectedImageLoadRequesterProxy.class);
        private final Lazy<UWidgetDependencyFactoryProxy> widgetDependencyFactoryLazy = ViewHolderGetModuleExtKt.injectLazy(this, UWidgetDependencyFactoryProxy.class);
        private final Lazy<BsrActionProxy> bsrActionProxyLazy = ViewHolderGetModuleExtKt.injectLazy(this, BsrActionProxy.class);

        /**
         * One store per holder, filled once and handed to the grid on every bind.
         */
        private final ProductScopedModuleStore productScopedModuleStore = new ProductScopedModuleStore();

        /**
         * Runs once, from the constructor; every later bind reuses the same store, so these slots
         * are fixed for the holder's lifetime. Each setter receives the Lazy itself, so no handler
         * is resolved here.
         */
        private void registerModules() {
            productScopedModuleStore.setListItemEntityNavigator(listItemEntityNavigatorLazy);
            productScopedModuleStore.setWishListHandler(trackingLoggerLazy);
            productScopedModuleStore.setPriceFormatter(samedayTagImpressionLoggerLazy);
            productScopedModuleStore.setBadgeController(productVitaminProxyLazy);
            productScopedModuleStore.setProductActionHandler(productVitaminNavigatorLazy);
            productScopedModuleStore.setCartHandler(wishProxyLazy);
            productScopedModuleStore.setSalesPriceFormatter(viewSimilarProductsProxyLazy);
            productScopedModuleStore.setSponsoredBadgeUIController(sponsoredBadgeControllerLazy);
            productScopedModuleStore.setImageLoadRequester(injectedImageLoadRequesterLazy);
            productScopedModuleStore.setWishButtonHandler(widgetDependencyFactoryLazy);
            productScopedModuleStore.setRecommendationTracker(bsrActionProxyLazy);

        }

        /**
         * The item view itself, cast once in the constructor.
         */
        private final DoubleGridView gridView;

        @Override
        protected void bindItem(final MixedProductGroupEntity item) {
            // The store is set before bindItems, so any handler the grid asks for while binding is
            // already reachable.
            gridView.bindScopedModuleStore(productScopedModuleStore);
            // Passes 0 and ViewMode.NORMAL every time. The chronometer is null if setChronometer
            // was never called.
            gridView.bindItems(item, 0, ViewMode.NORMAL, getChronometer());
            applyStyle(item);
            // Bound after items and style are in place, with a null first argument and -1 rather
            // than the holder's bound position.
            gridView.bindClickListeners(null, item, -1, listItemEntityNavigatorLazy);
        }

        /**
         * Field initializers have already run by this point, so every Lazy that registerModules
         * stores is non-null.
         */
        private DoubleGridViewHolder(final View itemView) {
            super(itemView);
            gridView = (DoubleGridView) itemView;
            registerModules();
        }
    }
}
