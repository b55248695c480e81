/*
 * Renders one product cell of a gold-box exhibition widget inside a list. createView reuses the
 * ViewHolder tagged on the recycled view when that holder's recorded sub-view type matches this
 * delegate's. Otherwise it inflates the cell layout and looks up every child view once. bindEntity
 * then copies the product entity into a GoldBoxDisplayItemEntity and fills the title, prices,
 * images, badges and overlay texts from that wrapper. The holder is stored back on the view's tag
 * after each bind, which is what lets the next call reuse it.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewtype.ListItemDelegate;
import com.telvilia.mobile.domain.plp.model.GoldBoxDisplayItemEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.util.List;

public class GoldboxNormalDelegate extends ListItemDelegate {
    /**
     * These fallback price colors are used only when the entity supplies no styled price
     * attributes, and the sold-out color replaces both price colors when the item is sold out.
     */
    private static final int soldOutTextColor = Color.parseColor("#cccccc");
    private static final int salePriceColor = Color.parseColor("#ae0000");
    private static final int originPriceColor = Color.parseColor("#888888");

    public GoldboxNormalDelegate() {
        super(SubViewType.EXHIBITION_WIDGET_PRODUCT);
    }

    @Override
    public View createView(Context context, String id, int pos, ViewGroup parent, View view, List<ListItemEntity> items, boolean data) {
        ViewHolder viewHolder;

        if (isReusableView(view)) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflateItemView(context, parent);
            viewHolder = createViewHolder(view);
        }

        bindEntity(context, items.get(pos), viewHolder, pos);

        // Re-tagging after binding keeps the holder, with its freshly recorded viewType, reachable
        // by isReusableView on the next recycle.
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Only ProductVitaminEntity rows are drawn, and any other entity leaves the views showing
     * whatever the holder last displayed.
     */
    private void bindEntity(Context context, ListItemEntity entity, ViewHolder holder, int pos) {
        if (entity instanceof ProductVitaminEntity) {
            ProductVitaminEntity productVitaminEntity = (ProductVitaminEntity) entity;
            // The display item is set before initDisplayData runs, and the product and resource
            // are attached afterwards. Every getter used below reads from this wrapper rather than
            // from the raw entity.
            GoldBoxDisplayItemEntity goldBoxDisplayItemEntity = new GoldBoxDisplayItemEntity();
            goldBoxDisplayItemEntity.setDisplayItem(productVitaminEntity.getDisplayItem());
            goldBoxDisplayItemEntity.initDisplayData();
            goldBoxDisplayItemEntity.setProduct(productVitaminEntity.getProduct());
            goldBoxDisplayItemEntity.setResource(productVitaminEntity.getResource());
            goldBoxDisplayItemEntity.setUrl(goldBoxDisplayItemEntity.getTargetUrl());
            // isReusableView compares this value with the delegate's sub-view type, so a holder
            // whose last entity reported a different type is not reused.
            holder.viewType = goldBoxDisplayItemEntity.getSubViewType();

            // Title
            holder.titleText.setText(goldBoxDisplayItemEntity.getTitle());

            // Sale Price
            List<TextAttributeVO> salePriceAttrs = goldBoxDisplayItemEntity.getSalePriceExpression();
            // Server-styled attributes take priority. Otherwise the plain number and unit are
            // joined, so a number "12,900" and a unit "won" give "12,900won", colored by sold-out
            // state.
            if (CollectionUtil.isNotEmpty(salePriceAttrs)) {
                SdpTextUtil.setTextAttributes(holder.salePriceText, salePriceAttrs, false);
            } else {
                SdpTextUtil.StyleBuilder.from(holder.salePriceText)
                        .text(String.format("%s%s", goldBoxDisplayItemEntity.getSalesPriceNumber(), goldBoxDisplayItemEntity.getSalesPriceUnit()))
                        .color(goldBoxDisplayItemEntity.isSoldOut() ? soldOutTextColor : salePriceColor)
                        .apply();
            }

            // Origin Price
            List<TextAttributeVO> originPriceAttrs = goldBoxDisplayItemEntity.getOriginPriceExpression();
            if (CollectionUtil.isNotEmpty(originPriceAttrs)) {
                SdpTextUtil.setTextAttributes(holder.originPriceText, originPriceAttrs, false);
                // setFlags replaces the whole paint flag set rather than adding to it, which drops
                // anti-aliasing, so anti-aliasing is switched back on right after.
                holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originPriceText.getPaint().setAntiAlias(true);
            } else if (StringUtil.isNotEmpty(goldBoxDisplayItemEntity.getOriginalPriceNumber())) {
                SdpTextUtil.StyleBuilder.from(holder.originPriceText)
                        .text(String.format("%s%s", goldBoxDisplayItemEntity.getOriginalPriceNumber(), goldBoxDisplayItemEntity.getOriginalPriceUnit()))
                        .color(goldBoxDisplayItemEntity.isSoldOut() ? soldOutTextColor : originPriceColor)
                        .strikeThrough()
                        .apply();
            } else {
                // INVISIBLE rather than GONE keeps the price's space in the layout, so
                // neighbouring views stay in place when there is no original price.
                holder.originPriceText.setVisibility(View.INVISIBLE);
            }

            // Instant Discount Price
            SdpTextUtil.setTextAttributes(holder.instantDiscountPriceText, goldBoxDisplayItemEntity.getInstantDiscountPriceExpression(), false);

            // Thumbnail
            SdpUtil.loadImage(holder.thumbnailImage, goldBoxDisplayItemEntity.getThumbnailSquare(),
                    80, 80, false);

            // Top Icon
            SdpUtil.loadImage(holder.topIcon,
                    StringUtil.isNotEmpty(goldBoxDisplayItemEntity.getDeliveryBadgeIconUrl())?
                            goldBoxDisplayItemEntity.getDeliveryBadgeIconUrl():
                            goldBoxDisplayItemEntity.getbestPriceBadgeIconUrl(),
                    -1, -1, false);

            // Discount Rate
            ImgBackgroundTextVO discountRateVO = goldBoxDisplayItemEntity.getDiscountRate();
            // The text goes to the label and the optional image to the background view. With no
            // image, a null URL and a 0 by 0 size are passed.
            SdpTextUtil.setTextAttributes(holder.discountRateText, discountRateVO.getText(), false);
            SdpUtil.loadImage(holder.discountRateBg,
                    discountRateVO.getImage() == null ? null : discountRateVO.getImage().getUrl(),
                    discountRateVO.getImage() == null ? 0 : discountRateVO.getImage().getWidth(),
                    discountRateVO.getImage() == null ? 0 : discountRateVO.getImage().getHeight(), false);
            // With no discount text, the background is squeezed to 1dp wide with a 7dp left margin
            // and hidden. INVISIBLE keeps it taking part in the layout instead of removing it.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.discountRateBg.getLayoutParams();
            if (CollectionUtil.isEmpty(discountRateVO.getText())) {
                params.width = WidgetUtil.dpToPx(1);
                params.leftMargin = WidgetUtil.dpToPx(7);
                holder.discountRateBg.setVisibility(View.INVISIBLE);
            }
            // The params are set back every time so that any width and margin change made above
            // takes effect.
            holder.discountRateBg.setLayoutParams(params);


            // CallToAction
            ImgBackgroundTextVO callToActionVO = goldBoxDisplayItemEntity.getCallToAction();
            // Only the image URL of the call-to-action is used here, for the arrow, with -1 passed
            // for both sizes as for the top icon.
            SdpUtil.loadImage(holder.arrowImage,
                    callToActionVO.getImage() == null ? null : callToActionVO.getImage().getUrl(),
                    -1, -1, false);

            // OOS Text
            ImgBackgroundTextVO oosTextVO = goldBoxDisplayItemEntity.getSoldOutDetail();
            SdpTextUtil.setTextAttributes(holder.oosText, oosTextVO.getText(), false);
            // Unlike the discount background, a missing sold-out image passes -1 rather than 0 for
            // width and height.
            SdpUtil.loadImage(holder.oosTextBg, oosTextVO.getImage() == null ? null : oosTextVO.getImage().getUrl(),
                    oosTextVO.getImage() == null ? -1 : oosTextVO.getImage().getWidth(),
                    oosTextVO.getImage() == null ? -1 : oosTextVO.getImage().getHeight(), false);

            // Additional Info
            ImgBackgroundTextVO additionalInfoVO = goldBoxDisplayItemEntity.getAdditionalInfo();
            SdpTextUtil.setTextAttributes(holder.additionalInfoText, additionalInfoVO.getText(), false);

            // Preview Info
            ImgBackgroundTextVO previewInfoVO = goldBoxDisplayItemEntity.getPreviewInfo();
            SdpTextUtil.setTextAttributes(holder.previewText, previewInfoVO.getText(), false);
            // The preview box gets the top-rounded background when additional-info text exists and
            // the fully rounded one otherwise, so its shape depends on the sibling label's
            // content.
            if (CollectionUtil.isNotEmpty(additionalInfoVO.getText())) {
                WidgetUtil.setBackground(holder.previewText, ContextCompat.getDrawable(context, R.drawable.background_top_round_corner_gray_box));
            } else {
                WidgetUtil.setBackground(holder.previewText, ContextCompat.getDrawable(context, R.drawable.background_round_corner_gray_box));
            }

            // View.setForeground on views other than FrameLayout exists only from API 23, so older
            // devices get no ripple foreground at all.
            if (VersionUtils.isMarshmallowOrLater()) {
                // The touch ripple is shown only while there is no preview text. With a preview it
                // is cleared to null, and because holders are reused the null has to be set
                // explicitly.
                if (CollectionUtil.isEmpty(previewInfoVO.getText())) {
                    holder.itemLayout.setForeground(ContextCompat.getDrawable(context, R.drawable.ripple_list_item_bg));
                } else {
                    holder.itemLayout.setForeground(null);
                }
            }

            // Each bringToFront moves the view to the top of its parent's drawing order, so the
            // last call wins. Additional info ends on top, followed by preview, sold-out text and
            // discount rate.
            holder.discountRateText.bringToFront();
            holder.oosText.bringToFront();
            holder.previewText.bringToFront();
            holder.additionalInfoText.bringToFront();
        }
    }

    /**
     * attachToRoot is false, so the parent's layout params apply while adding the view is left to
     * the list.
     */
    private View inflateItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.inc_gold_box_normal_item, parent, false);
    }

    private ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * A null view, a tag that is not this ViewHolder, or a holder recording another sub-view type
     * forces a fresh inflate.
     */
    private boolean isReusableView(View view) {
        if (view == null) {
            return false;
        }
        return view.getTag() instanceof ViewHolder && ((ViewHolder) view.getTag()).viewType == subViewType;
    }

    /**
     * Caches the cell's child views, looked up once per inflated layout, together with the
     * sub-view type last bound into it.
     */
    public static class ViewHolder {
        SubViewType viewType;
        View rootView;
        View itemLayout;

        ImageView thumbnailImage;

        ImageView topIcon;
        TextView titleText;

        TextView discountRateText;
        ImageView discountRateBg;
        TextView salePriceText;
        TextView originPriceText;

        TextView instantDiscountPriceText;

        TextView oosText;
        ImageView oosTextBg;

        ImageView arrowImage;

        TextView previewText;
        TextView additionalInfoText;

        public ViewHolder(View root) {
            this.rootView = root;
            this.itemLayout = root.findViewById(R.id.normal_item_layout);
            this.thumbnailImage = (ImageView) root.findViewById(R.id.thumbnail_image);
            this.topIcon = root.findViewById(R.id.top_icon);
            this.titleText = root.findViewById(R.id.title);
            this.discountRateText = root.findViewById(R.id.discount_rate);
            this.discountRateBg = root.findViewById(R.id.discount_rate_bg);
            this.salePriceText = root.findViewById(R.id.sale_price);
            this.originPriceText = root.findViewById(R.id.origin_price);
            this.instantDiscountPriceText = root.findViewById(R.id.instant_discount_price);
            this.oosText = root.findViewById(R.id.oos_text);
            this.oosTextBg = root.findViewById(R.id.oos_text_bg);
            this.arrowImage = root.findViewById(R.id.arrow);
            this.previewText = root.findViewById(R.id.preview_text);
            this.additionalInfoText = root.findViewById(R.id.additional_info);
        }
    }
}
