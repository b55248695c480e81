/*
 * Feeds a horizontal RecyclerView with either best-product cards or brand cards, chosen by an int
 * data type fixed at construction. For best products an extra trailing cell is appended as a more
 * button, so the view type is the data type for real items and MORE_BUTTON at index items.size().
 * A product card is either a server-driven view, when its ModelStatus carries layout info, or the
 * native element layout filled with name, prices, coupon text, badges and image. Clicks go through
 * the global dispatcher to product detail, vitamin product detail or a search. Callers call
 * setItems and then notify the adapter themselves.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemRollingType;
import com.telvilia.mobile.commonui.widget.spannable.SubscribeSpannableUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.medusa.ServerDriven;
import com.telvilia.mobile.medusa.eventhandler.ViewGenerationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalRollingRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * Owned copy of the caller's list; setItems clears and refills it rather than keeping the
     * caller's reference.
     */
    private List<ListItemEntity> items = new ArrayList<>();
    /**
     * Holds a DataType value as an int, compared with getValue() of BEST_PRODUCT and BRAND_STORE
     * in counting and binding.
     */
    private int dataType = 0;
    /**
     * When true, bindPriceInfo shows the coupon line and coupon prices; the container turns it on
     * in setItemList.
     */
    private boolean couponEnabled = false;
    /**
     * The dispatcher is fetched through get() only inside click handlers.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    private Context context;
    private String titleText;
    private String categoryId;
    private View.OnClickListener moreButtonListener;

    public HorizontalRollingRecyclerViewAdapter(Context context, int dataType) {
        super();

        this.dataType = dataType;
        this.context = context;
    }

    /**
     * A null or empty list leaves items empty, which makes getItemCount zero. No change
     * notification is sent here.
     */
    public void setItems(List<ListItemEntity> list) {
        items.clear();

        if (CollectionUtil.isNotEmpty(list)) {
            items.addAll(list);
        }
    }

    public void setCouponEnabled(boolean enabled) {
        this.couponEnabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (HorizontalItemRollingType.DataType.BEST_PRODUCT.getValue() == viewType) {
            return createBestProductHolder(parent);
        } else if (HorizontalItemRollingType.DataType.BRAND_STORE.getValue() == viewType) {
            return createBrandHolder(parent);
        } else if (HorizontalItemRollingType.DataType.MORE_BUTTON.getValue() == viewType) {
            return createMoreButtonHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the best-product and brand-store data types bind anything; other types leave
        // holders untouched.
        if (HorizontalItemRollingType.DataType.BEST_PRODUCT.getValue() == dataType) {
            // Example with 3 items: positions 0 to 2 bind products and position 3 binds the more
            // button.
            if (position < items.size()) {
                bindProductItem(holder, position);
            } else if (position == items.size()) {
                // 베스트 상품은 맨 마지막 아이템이 더보기 버튼
                bindMoreButton(holder);
            }

        } else if (HorizontalItemRollingType.DataType.BRAND_STORE.getValue() == dataType) {
            // Brand lists have no extra cell, so every position maps directly to an item.
            bindBrandItem(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        // An empty list yields zero even for best products, so a lone more button is never shown.
        if (CollectionUtil.isNotEmpty(items)) {

            if (HorizontalItemRollingType.DataType.BEST_PRODUCT.getValue() == dataType) {
                // 베스트 상품은 더보기 버튼을 위해
                // 사이즈 하나 추가 한다.
                count = items.size() + 1;
            } else {
                count = items.size();
            }

        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // For brand lists the count equals items.size(), so this branch is reached only by the
        // best-product trailing cell.
        if (position == items.size()) {
            return HorizontalItemRollingType.DataType.MORE_BUTTON.getValue();
        } else {
            return dataType;
        }

    }

    private RecyclerView.ViewHolder createBestProductHolder(ViewGroup parent) {

        // 현재 붙어 있는 childView 개수로 현재 아이템 선정
        ListItemEntity entity = items.get(parent.getChildCount());

        // The entity chosen above is items[parent.getChildCount()], so with two cards already
        // attached the holder is built for items[2]. A ModelStatus with layout info gets a
        // generated server-driven view; any other entity uses the native element layout.
        if (entity instanceof ModelStatus) {
            ModelStatus model = (ModelStatus) entity;
            if ((model.getLayoutInfo() != null)) {
                View generatedView = createServerDrivenView(model);
                return new HorizontalRollingRecyclerViewHolder(generatedView);
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rolling_horizontal_element, parent, false);
        return new HorizontalRollingRecyclerViewHolder(view);
    }

    private RecyclerView.ViewHolder createBrandHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rolling_horizontal_brand_element, parent, false);
        return new HorizontalRollingRecyclerViewHolder(view);
    }

    private RecyclerView.ViewHolder createMoreButtonHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rolling_horizontal_more_btn_element, parent, false);
        return new HorizontalRollingRecyclerViewHolder(view);
    }

    private void bindProductItem(final RecyclerView.ViewHolder holder, final int position) {
        // Guards against holders of another class and against the trailing more-button position.
        if (!(holder instanceof HorizontalRollingRecyclerViewHolder)) {
            return;
        }
        if (position >= items.size()) {
            return;
        }

        ListItemEntity entity = items.get(position);
        // Server-driven cards are bound by handing the model and its display item to the generated
        // view; native binding is then skipped.
        if (entity instanceof ModelStatus) {
            ModelStatus model = (ModelStatus) entity;
            if ((model.getLayoutInfo() != null)) {
                ServerDriven.applyAction(holder.itemView, ServerDriven.bindData()
                        .setData(buildServerDrivenParams(model))
                        .build());
                return;
            }
        }
        // 리사이클러뷰 아이템 뷰 셋팅
        bindProductElement(holder, position);
    }

    private View createServerDrivenView(ModelStatus model) {
        // Starts at a fixed 100dp width while the layout is generated; both the success and
        // failure callbacks switch the container to WRAP_CONTENT, so width follows the content
        // either way. The container is returned at once after being handed to the server-driven
        // request.
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(WidgetUtil.dpToPx(100), RecyclerView.LayoutParams.WRAP_CONTENT));
        ServerDriven.newRequest()
                .setViewType(model.getLayoutInfo().getViewType())
                .setContext(context)
                .setContainer(container)
                .setResourceUrl(model.getLayoutInfo().getResourceUrl())
                .setResourceVersion(model.getLayoutInfo().getResourceVersion())
                .setListener(new ViewGenerationListener() {
                    @Override
                    public void success(ViewGroup viewGroup, View view) {
                        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
                        params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
                        viewGroup.setLayoutParams(params);
                    }

                    @Override
                    public void failToGenerateView(ViewGroup viewGroup, Exception exception) {
                        ViewGroup.LayoutParams params = viewGroup.getLayoutParams();
                        params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
                        viewGroup.setLayoutParams(params);
                    }
                })
                .generate();
        return container;
    }

    private Map<String, Object> buildServerDrivenParams(ModelStatus model) {
        // Keys "model" and "displayItem" are the names the server-driven data binding receives.
        Map<String, Object> params = new HashMap<>();
        params.put("model", model);
        params.put("displayItem", model.getDisplayItem());
        return params;
    }

    private void bindProductElement(RecyclerView.ViewHolder holder, int position) {
        final HorizontalRollingRecyclerViewHolder viewHolder = (HorizontalRollingRecyclerViewHolder) holder;
        final ListItemEntity entity = items.get(position);
        // ProductAdapter supplies name, id and prices; ResourceAdapter supplies the thumbnail URL.
        final ProductAdapter adapter = new ProductAdapter(entity);
        ResourceAdapter imageAdapter = new ResourceAdapter(entity);

        viewHolder.titleText.setText(adapter.getName());

        bindPriceInfo(viewHolder, adapter);

        // item layout
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vitamin products open their own detail screen with the clicked view; all others
                // open product detail by id.
                if (entity instanceof ProductVitaminEntity) {
                    // 비타민 상품 클릭
                    globalDispatcherLazy.get().startVitaminProductDetail(context, (ProductVitaminEntity) entity, v, null);
                } else {
                    globalDispatcherLazy.get().startProductDetail(context, adapter.getId());
                }
            }
        });

        // No image request is made when the thumbnail URL is blank.
        if (StringUtil.isNotBlank(imageAdapter.getThumbnailSquareImageUrl())) {
            String imageUrl = imageAdapter.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().load(imageUrl, viewHolder.productImage, com.telvilia.mobile.commonui.R.drawable.list_loadingimage);
        }
    }

    private void bindBrandItem(final RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof HorizontalRollingRecyclerViewHolder)) {
            return;
        }
        final HorizontalRollingRecyclerViewHolder viewHolder = (HorizontalRollingRecyclerViewHolder) holder;
        final ListItemEntity entity = items.get(position);
        final ProductAdapter adapter = new ProductAdapter(entity);
        ResourceAdapter imageAdapter = new ResourceAdapter(entity);

        // item layout
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brand taps start a search for the brand name with a fixed subscription-delivery
                // query and source tag.
                globalDispatcherLazy.get().startSearch(context, adapter.getName(), "?service=SUBSCRIPTION_DELIVERY", "subshome_brand");
            }
        });

        if (StringUtil.isNotBlank(imageAdapter.getThumbnailSquareImageUrl())) {
            final String imageUrl = imageAdapter.getThumbnailSquareImageUrl();
            // The extra listener from LatencyManager is attached to brand images only.
            ImageLoader.getInstance().load(imageUrl, viewHolder.productImage, com.telvilia.mobile.commonui.R.drawable.list_loadingimage,
                    true, LatencyManager.getInstance().createImageLoadListener(imageUrl, viewHolder.productImage));
        }
    }

    private void bindMoreButton(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof HorizontalRollingRecyclerViewHolder)) {
            return;
        }
        HorizontalRollingRecyclerViewHolder viewHolder = (HorizontalRollingRecyclerViewHolder) holder;
        // Uses whatever listener setMoreButtonListener last stored, possibly null.
        viewHolder.itemLayout.setOnClickListener(moreButtonListener);
    }

    private void bindPriceInfo(HorizontalRollingRecyclerViewHolder viewHolder, ProductAdapter adapter) {
        if (adapter == null || viewHolder == null) {
            return;
        }

        // Holders are reused, so all badges are hidden first and only the matching one is shown
        // below.
        viewHolder.discountRateText.setVisibility(View.GONE);
        viewHolder.discountRateCartIcon.setVisibility(View.GONE);
        viewHolder.subscribeAvailableIcon.setVisibility(View.GONE);

        // 상품 타이틀 기본 마진 셋팅 (구독 혹은 1회구매)
        WidgetUtil.setMargins(viewHolder.titleText, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(4));

        // Products with a subscription discount show the rate text plus cart icon; the rest show
        // the subscription logo instead.
        if (!adapter.shouldHideSubscriptionDiscountRate()) {
            // 구독 할인율
            viewHolder.discountRateText.setText(SubscribeSpannableUtil.createDiscountRateText(context, adapter.getSubscribeDiscountRate(), 10, true));
            viewHolder.discountRateText.setVisibility(View.VISIBLE);
            loadCartIcon(viewHolder.discountRateCartIcon);
            viewHolder.discountRateCartIcon.setVisibility(View.VISIBLE);
        } else {
            // 구독 강조
            loadSubscriptionLogo(viewHolder.subscribeAvailableIcon);
            viewHolder.subscribeAvailableIcon.setVisibility(View.VISIBLE);
        }

        // originPrice goes into the discountedPrice view and discountedPrice, struck through, into
        // originalPrice. Example without coupons, sale 10000 and subscribe 9000, rate shown: 9000
        // is the main price and 10000 is struck through; with the rate hidden, 10000 is the main
        // price and nothing is struck.
        long originPrice = adapter.shouldHideSubscriptionDiscountRate()
                ? adapter.getSalesPriceToInt() : adapter.getSubscribeSalesPriceToInt();
        long discountedPrice = adapter.getSalesPriceToInt(); // 판매가

        if (couponEnabled) {
            // Coupon mode cuts the title's bottom margin from 4dp to 2dp.
            WidgetUtil.setMargins(viewHolder.titleText, 0, WidgetUtil.dpToPx(5), 0, WidgetUtil.dpToPx(2));
            // Example continued: a subscribe coupon price of 8000 is above 0 and below 9000, so
            // with the rate shown the main price becomes 8000 and the struck price 9000; with it
            // hidden, the main price is the coupon sale price and the struck price stays 10000.
            if (hasAppliedCouponPrice(adapter)) {
                viewHolder.couponText.setVisibility(View.VISIBLE);
                viewHolder.couponText.setText(adapter.getAppliedCouponSalePricePrefix());

                // 쿠폰 적용가
                originPrice = adapter.shouldHideSubscriptionDiscountRate()
                        ? adapter.getAppliedCouponSalePrice() : adapter.getAppliedCouponSubscribeSalesPriceToInt();
                discountedPrice = adapter.shouldHideSubscriptionDiscountRate() ? discountedPrice :
                        adapter.getSubscribeSalesPriceToInt();

            } else {
                // INVISIBLE keeps the coupon line's space when coupons are on but none applies;
                // GONE below removes it entirely when coupons are off.
                viewHolder.couponText.setVisibility(View.INVISIBLE);
            }

        } else {
            viewHolder.couponText.setVisibility(View.GONE);
        }

        viewHolder.discountedPrice.setText(NumberUtil.format(originPrice, "#,###원"));
        viewHolder.discountedPrice.setVisibility(View.VISIBLE);

        // A struck price appears whenever the subscription rate is shown or a coupon price
        // applies.
        if (!adapter.shouldHideSubscriptionDiscountRate() || hasAppliedCouponPrice(adapter)) {
            viewHolder.originalPrice.setText(NumberUtil.format(discountedPrice, "#,###원"));
            viewHolder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.originalPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.originalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * True only for a subscribe coupon price strictly between 0 and the subscribe sale price: 8000
     * against 9000 passes, 9000 against 9000 does not.
     */
    private boolean hasAppliedCouponPrice(ProductAdapter adapter) {
        return adapter.getAppliedCouponSubscribeSalesPriceToInt() > 0
                && adapter.getAppliedCouponSubscribeSalesPriceToInt() < adapter.getSubscribeSalesPriceToInt();
    }

    /**
     * Loads the cart badge for the discount rate by relative path through the shared ImageLoader.
     */
    private void loadCartIcon(ImageView imageView) {
        String url = "coupang/subscription/mobile_app/v3/badges/subscription/android/xhdpi/maple_cart_icon_20160303.png";
        ImageLoader.getInstance().load(url, imageView, 0);
    }

    private void loadSubscriptionLogo(ImageView imageView) {
        String url = "coupang/subscription/mobile_app/v3/badges/subscription/android/xhdpi/ico_logo_20160408.png";
        ImageLoader.getInstance().load(url, imageView, 0);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setMoreButtonListener(View.OnClickListener onClickListener) {
        this.moreButtonListener = onClickListener;
    }
}
