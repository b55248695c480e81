/*
 * Renders one FBI_LIST_ITEM product row in an adapter-backed list. createView reuses or inflates
 * the row, keeps a ViewHolder in the view tag and binds a ProductVitaminEntity into it. Binding
 * clears old text, loads the product and delivery badge images, and fills price, title, purchase
 * count and out-of-stock text. It then shows either an in-stock look with a cart button or a
 * dimmed out-of-stock look with an also-viewed button. Button clicks go to the holder's inner
 * listener, which is set from outside through setInnerItemListener.
 */
package com.telvilia.mobile.domain.fbi.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class FbiListItemDelegate extends ListItemDelegate {

    public FbiListItemDelegate() {
        super(SubViewType.FBI_LIST_ITEM);
    }

    @Override
    public View createView(Context context, String prevView, int position, ViewGroup parent, View convertView, List<ListItemEntity> entities, boolean bindFromParent) {
        ViewHolder viewHolder;

        // A recycled row is reused only when its tag already holds a ViewHolder whose subViewType
        // equals this delegate's; otherwise a fresh row is inflated.
        if (canReuseView(convertView)) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflateItemView(context, parent);
            viewHolder = createViewHolder(convertView);
        }

        // Binding runs for both new and recycled rows, so every piece of view state has to be set
        // here rather than at inflation.
        bindItem(context, entities.get(position), viewHolder, position);

        // Keeping the holder in the tag is what lets canReuseView and
        // FbiListWidgetProductAction.bindInnerListeners find it later.
        convertView.setTag(viewHolder);

        return convertView;
    }

    private void bindItem(Context context, ListItemEntity listItemEntity, ViewHolder viewHolder, int position) {
        // An entity of another class or sub view type leaves the row exactly as it was, including
        // content from an earlier bind.
        if (!(listItemEntity instanceof ProductVitaminEntity) || listItemEntity.getSubViewType() != SubViewType.FBI_LIST_ITEM) {
            return;
        }

        // 재사용되는 뷰의 이전 텍스트 초기화
        viewHolder.price.setText("");
        viewHolder.pricePostfix.setText("");
        viewHolder.purchaseCount.setText("");
        viewHolder.title.setText("");
        viewHolder.outOfStockInfo.setText("");

        // data 설정
        DisplayItemData displayItemData = new DisplayItemData(listItemEntity);
        ImageLoader.getInstance().load(displayItemData.getImageUrl(), viewHolder.productImage, null);
        ImageLoader.getInstance().load(displayItemData.getDeliveryBadgeUrl(), viewHolder.deliveryBadge, null);

        // Element 0 becomes the price and element 1 the postfix, so ["12,900", "/ea"] fills both
        // fields. A one-element list, or a non-String element, leaves that field empty after the
        // reset above.
        List priceList = displayItemData.getPriceList();
        if (CollectionUtil.isNotEmpty(priceList)) {
            if ((priceList.get(0) != null) && (priceList.get(0) instanceof String)) {
                viewHolder.price.setText((String) priceList.get(0));
            }
            if (priceList.size() > 1 && (priceList.get(1) != null) && (priceList.get(1) instanceof String)) {
                viewHolder.pricePostfix.setText((String) priceList.get(1));
            }
        }

        viewHolder.title.setText(displayItemData.getTitle());
        viewHolder.outOfStockInfo.setText(displayItemData.getOutOfStockText());
        viewHolder.purchaseCount.setText(displayItemData.getPurchaseCountText());

        // Any non-empty out-of-stock text counts as out of stock, and null or empty text counts as
        // in stock.
        updateOutOfStockState(viewHolder, StringUtil.isNotEmpty(displayItemData.getOutOfStockText()));

        // 타이틀, 재고 없음 둘 다 없을 때 영역 숨기기
        if (StringUtil.isEmpty(displayItemData.getTitle()) && StringUtil.isEmpty(displayItemData.getOutOfStockText())) {
            viewHolder.textArea.setVisibility(View.GONE);
        } else {
            viewHolder.textArea.setVisibility(View.VISIBLE);
        }

        // 리플
        if (VersionUtils.isMarshmallowOrAbove()) {
            // View.setForeground on a plain view exists only from API 23, which is why the version
            // check is here; older versions get no ripple.
            viewHolder.itemView.setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg));
        }

        // 장바구니 담기 버튼
        viewHolder.cartButton.setOnClickListener(view -> onCartClick(viewHolder, listItemEntity, view));

        // 따로 본 상품
        viewHolder.alsoViewedButton.setOnClickListener(view -> onAlsoViewedClick(viewHolder, listItemEntity, view));
    }

    /**
     * bindItem reattaches these handlers on each successful bind, so a recycled row reports the
     * entity it currently shows. Clicks are dropped while no inner listener is set.
     */
    private static void onCartClick(ViewHolder viewHolder, ListItemEntity listItemEntity, View view) {
        if (viewHolder.innerItemListener != null) {
            viewHolder.innerItemListener.onInnerItemClick(listItemEntity, viewHolder.cartButton);
        }
    }

    /**
     * Works like onCartClick but reports the also-viewed button as the clicked view, which lets
     * the listener tell the two actions apart.
     */
    private static void onAlsoViewedClick(ViewHolder viewHolder, ListItemEntity listItemEntity, View view) {
        if (viewHolder.innerItemListener != null) {
            viewHolder.innerItemListener.onInnerItemClick(listItemEntity, viewHolder.alsoViewedButton);
        }
    }

    /**
     * Out of stock dims the price, postfix and delivery badge to 23% opacity, shows the
     * out-of-stock text and swaps the cart button for the also-viewed button. In stock restores
     * full opacity and reverses the visibility.
     */
    private void updateOutOfStockState(ViewHolder viewHolder, boolean outOfStock) {
        viewHolder.price.setAlpha(outOfStock ? 0.23f : 1f);
        viewHolder.pricePostfix.setAlpha(outOfStock ? 0.23f : 1f);
        viewHolder.deliveryBadge.setAlpha(outOfStock ? 0.23f : 1f);
        viewHolder.outOfStockInfo.setVisibility(outOfStock ? View.VISIBLE : View.GONE);
        viewHolder.cartButton.setVisibility(outOfStock ? View.GONE : View.VISIBLE);
        viewHolder.alsoViewedButton.setVisibility(outOfStock ? View.VISIBLE: View.GONE);
    }

    private View inflateItemView(Context context, ViewGroup parent) {
        // With attachToRoot false the row receives the parent's layout params but is not added,
        // since the adapter view attaches it itself.
        return LayoutInflater.from(context).inflate(com.telvilia.mobile.domain.fbi.R.layout.item_fbi_list, parent, false);
    }
    private ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    private boolean canReuseView(View convertView) {
        boolean canReuseView = false;
        if (convertView == null) {
            return false;
        }

        if ((convertView.getTag() instanceof ViewHolder) && (((ViewHolder) convertView.getTag()).subViewType == this.subViewType)) {
            canReuseView = true;
        }
        return canReuseView;
    }


    /**
     * Looks up the row's child views once per inflation so later binds skip findViewById, and
     * carries the inner click listener used by both buttons.
     */
    public static class ViewHolder {
        SubViewType subViewType;
        View itemView;
        ImageView productImage;
        ImageView deliveryBadge;
        TextView title;
        TextView purchaseCount;
        TextView outOfStockInfo;
        TextView price;
        TextView pricePostfix;

        View cartButton;
        View alsoViewedButton;

        View textArea;

        ViewInnerItemListener.ClickListener innerItemListener;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            productImage = (ImageView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.product_img);
            deliveryBadge = (ImageView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.delivery_badge);
            title = (TextView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.title);
            purchaseCount = (TextView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.purchase_count);
            outOfStockInfo = (TextView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.out_of_stock_info);
            price = (TextView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.price);
            pricePostfix = (TextView) itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.price_postfix);
            cartButton = itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.cart_button);
            alsoViewedButton = itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.also_viewed_button);
            textArea = itemView.findViewById(com.telvilia.mobile.domain.fbi.R.id.text_area);
        }

        /**
         * FbiListWidgetProductAction.bindInnerListeners calls this with the list's click listener;
         * null turns off button callbacks.
         */
        public void setInnerItemListener(ViewInnerItemListener.ClickListener innerItemListener) {
            this.innerItemListener = innerItemListener;
        }
    }
}
