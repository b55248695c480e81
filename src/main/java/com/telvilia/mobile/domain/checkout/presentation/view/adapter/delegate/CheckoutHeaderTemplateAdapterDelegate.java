/*
 * Renders CHECKOUT_SECTION_HEADER rows from SectionHeader items, except those whose section id is
 * returnFreshBag. bindViewHolder logs the item and turns its title into a clickable spannable
 * whose spans post a help URL on the activity's CheckoutWebviewEvent. It then sets the container's
 * margins: without a templateStyle from defaults and the header's paddings, with one from the
 * style's margin or padding. The RLUX theme takes its own path in both cases. Last, it sets title
 * gravity, shows or hides the leading icon and loads an end icon that is appended to the title as
 * a clickable span posting a popup link on the same event.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener2;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.checkout.dto.SectionHeader;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder.StyleViewHolder;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;

import java.util.List;

@CheckoutDelegate(dataClass = SectionHeader.class, type = "CHECKOUT_SECTION_HEADER")
public class CheckoutHeaderTemplateAdapterDelegate extends BaseCheckoutDelegate {

    /**
     * Implements StyleViewHolder with containerView as its root view and false from
     * resetBackground.
     */
    public static class CheckoutHeaderTemplateViewHolder extends RecyclerView.ViewHolder implements StyleViewHolder {
        public TextView titleView;
        public LinearLayout containerView;
        public ImageView iconView;


        public CheckoutHeaderTemplateViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_checkout_header);
            containerView = itemView.findViewById(R.id.checkout_header_container);
            iconView = itemView.findViewById(R.id.iv_checkout_header);
        }

        @Override
        public View getViewHolderRootView() {
            return this.containerView;
        }

        @Override
        public boolean resetBackground() {
            return false;
        }
    }

    public CheckoutHeaderTemplateAdapterDelegate(@NonNull Context context) {
        super(context);
    }

    /**
     * A SectionHeader is accepted when StringUtil.isNotEmpty reports its section id empty, or when
     * the id differs from returnFreshBag ignoring case; for example "payment" is accepted and
     * "RETURNFRESHBAG" is not.
     */
    @Override
    protected boolean isForPosition(@NonNull List items, int position) {
        // Section headers of the "returnFreshBag" section are not handled by this delegate
        return items.size() >= position && (items.get(position) instanceof SectionHeader) && (!(StringUtil.isNotEmpty(((SectionHeader) items.get(position)).getSectionId())) || !(((SectionHeader) items.get(position)).getSectionId().equalsIgnoreCase("returnFreshBag")));
    }

    /**
     * The click handler is built before the image load so the span it ends up in acts on this
     * header. A click posts to the checkout popup only when clickable info with a non-empty link
     * exists, then logs that info's logging model if it has one. Nothing is appended when the end
     * icon or its URL is missing.
     */
    private void bindEndIcon(final SectionHeader sectionHeader, final TextView titleView) {
        ImageVO imageVO = sectionHeader.getEndIcon();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (sectionHeader.getEndIconClickableInfo() != null && !TextUtils.isEmpty(sectionHeader.getEndIconClickableInfo().getLink())) {
                    // The event is fetched by CheckoutWebviewEvent class together with the hash
                    // code ActivityUtil gives for this delegate's context.
                    final CheckoutWebviewEvent checkoutWebviewEvent = LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(getContext()));
                    checkoutWebviewEvent.checkoutPopup().postValue(sectionHeader.getEndIconClickableInfo().getLink());
                    if (sectionHeader.getEndIconClickableInfo().getLogging() != null) {
                        CheckoutUtils.logEventModel(sectionHeader.getEndIconClickableInfo().getLogging());
                    }
                }
            }
        };
        if (imageVO != null && !TextUtils.isEmpty(imageVO.getUrl())) {
            // Width and height are passed through Dp.convertToPixels before loading. The span is
            // appended in the into callback, after the title text that bindViewHolder set.
            ImageLoader.getInstance()
                    .load(imageVO.getUrl())
                    .size(
                            Dp.convertToPixels(getContext(), imageVO.getWidth()),
                            Dp.convertToPixels(getContext(), imageVO.getHeight()))
                    .into(bitmap -> appendIconSpan(titleView, clickableSpan, bitmap));
        }
    }

    /**
     * A null bitmap appends nothing. The drawable's bounds are the bitmap's own pixel size as
     * delivered, so a 48 by 48 bitmap is drawn at 48 by 48.
     */
    private void appendIconSpan(TextView titleView, ClickableSpan clickableSpan, Bitmap bitmap) {
        if (bitmap != null) {
            Drawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // append adds to the text already shown, so the icon follows the title's last
            // character.
            titleView.append(SpannedUtil.createRdsImageSpan(titleView, drawable, clickableSpan));
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new CheckoutHeaderTemplateViewHolder(getLayoutInflater().inflate(R.layout.template_checkout_header, parent, false));
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void bindViewHolder(@NonNull List items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List payloads) {
        // Unlike the other delegates, this guard wraps the whole bind; a holder of another type is
        // left as it is.
        if (holder instanceof CheckoutHeaderTemplateViewHolder && items.size() >= position) {

            CheckoutHeaderTemplateViewHolder checkoutHeaderTemplateViewHolder = (CheckoutHeaderTemplateViewHolder) holder;

            final SectionHeader checkoutHeaderTemplate = (SectionHeader) items.get(position);

            if (checkoutHeaderTemplate == null) {
                return;
            }

            CheckoutLogInteractor.sendDataLog(checkoutHeaderTemplate);

            // Only clicks do anything: showClickableSpan is empty, and a click posts the span's
            // help URL to loadWebPage on the activity's event.
            ClickableSpanListener2 clickableSpanListener = new ClickableSpanListener2() {
                @Override
                public void showClickableSpan(TextAttributeVO textAttributeVO) {

                }

                @Override
                public void clickClickableSpan(TextAttributeVO textAttributeVO) {
                    final CheckoutWebviewEvent checkoutWebviewEvent = LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent.class, ActivityUtil.getActivityHashCode(getContext()));
                    checkoutWebviewEvent.loadWebPage().postValue(textAttributeVO.getHelpUrl());
                }
            };
            CharSequence spannableString = SpannedUtil.buildClickableSpannable(getContext(), clickableSpanListener, checkoutHeaderTemplate.getTitle(), false);
            checkoutHeaderTemplateViewHolder.titleView.setText(spannableString);
            // LinkMovementMethod lets taps reach the clickable spans in the title, including the
            // end icon span appended later.
            checkoutHeaderTemplateViewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
            // Container gravity is set to LEFT on every bind.
            checkoutHeaderTemplateViewHolder.containerView.setGravity(Gravity.LEFT);

            if (checkoutHeaderTemplate.templateStyle == null) {
                // Default margins, replaced by the header's paddings where those are not negative
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) checkoutHeaderTemplateViewHolder.containerView.getLayoutParams();
                // Without layout params no margin is changed here. Example: top padding 10 and
                // every other padding -1 give left 0, top 10, right the converted 6 and bottom 0.
                // Padding values are assigned as they are, while the defaults go through
                // Dp.convertToPixels.
                if (layoutParams != null) {
                    layoutParams.setMargins(0, Dp.convertToPixels(getContext(), 19), Dp.convertToPixels(getContext(), 6), 0);
                    if(checkoutHeaderTemplate.getTopPadding() >= 0) layoutParams.topMargin = checkoutHeaderTemplate.getTopPadding();
                    if(checkoutHeaderTemplate.getBottomPadding() >= 0) layoutParams.bottomMargin = checkoutHeaderTemplate.getBottomPadding();
                    if(checkoutHeaderTemplate.getLeftPadding() >= 0) layoutParams.leftMargin = checkoutHeaderTemplate.getLeftPadding();
                    if(checkoutHeaderTemplate.getRightPadding() >= 0) layoutParams.rightMargin = checkoutHeaderTemplate.getRightPadding();
                    checkoutHeaderTemplateViewHolder.containerView.setLayoutParams(layoutParams);
                }
                // Under RLUX, WidgetUtil.setMargins is then called with 16, 32, 16 and 0 through
                // Dp.viewToPixels, after the values set above.
                if(getTheme() == Theme.RLUX) {
                    WidgetUtil.setMargins(checkoutHeaderTemplateViewHolder.containerView,
                            Dp.viewToPixels(holder.itemView, 16),
                            Dp.viewToPixels(holder.itemView, 32),
                            Dp.viewToPixels(holder.itemView, 16),
                            0);
                }
            } else {
                // With a style under RLUX, a style margin wins over a style padding, and the
                // padding's four sides are used as margins after conversion. With neither, no
                // margin call is made.
                if(getTheme() == Theme.RLUX) {
                    if (checkoutHeaderTemplate.templateStyle.getMargin() != null) {
                        final MarginVO marginVO = checkoutHeaderTemplate.templateStyle.getMargin();
                        WidgetUtil.setMarginsFromVo(checkoutHeaderTemplateViewHolder.containerView, marginVO);
                    } else if (checkoutHeaderTemplate.templateStyle.getPadding() != null) {
                        final MarginVO paddingVO = checkoutHeaderTemplate.templateStyle.getPadding();
                        WidgetUtil.setMargins(checkoutHeaderTemplateViewHolder.containerView,
                                Dp.viewToPixels(holder.itemView, paddingVO.getLeft()),
                                Dp.viewToPixels(holder.itemView, paddingVO.getTop()),
                                Dp.viewToPixels(holder.itemView, paddingVO.getRight()),
                                Dp.viewToPixels(holder.itemView, paddingVO.getBottom()));
                    }
                } else {
                    // Other themes take only the style's top and bottom margins, each 0 when null,
                    // and pass 0 for left and right; a style padding is not used in this branch.
                    final MarginVO marginVO = checkoutHeaderTemplate.templateStyle.getMargin();

                    if (marginVO != null) {
                        WidgetUtil.setMargins(checkoutHeaderTemplateViewHolder.containerView,
                                0,
                                marginVO.getTop() != null ? Dp.viewToPixels(holder.itemView, marginVO.getTop()) : 0,
                                0,
                                marginVO.getBottom() != null ? Dp.viewToPixels(holder.itemView, marginVO.getBottom()) : 0);
                    }
                }
            }


            // The branch runs only when getTextGravity is non-empty, and the alignment is then
            // read from getGravity. "center" or "right" set the title's gravity; any other value
            // leaves the gravity as it was.
            if (!TextUtils.isEmpty(checkoutHeaderTemplate.getTextGravity())) {
                if ("center".equals(checkoutHeaderTemplate.getGravity())) {
                    checkoutHeaderTemplateViewHolder.titleView.setGravity(Gravity.CENTER);
                } else if ("right".equals(checkoutHeaderTemplate.getGravity())) {
                    checkoutHeaderTemplateViewHolder.titleView.setGravity(Gravity.RIGHT);
                }
            }

            // The icon is shown or hidden on every bind, so a recycled row does not keep the
            // previous item's icon visibility.
            final CheckoutImageInfo icon = checkoutHeaderTemplate.getIcon();
            if (icon != null && !TextUtils.isEmpty(icon.url)) {
                ViewExtensionKt.setVisible(checkoutHeaderTemplateViewHolder.iconView);
                CheckoutUIUtils.loadImage(checkoutHeaderTemplateViewHolder.iconView, icon.url, icon.width, icon.height, null);
            } else {
                ViewExtensionKt.setGone(checkoutHeaderTemplateViewHolder.iconView);
            }

            // Runs last because the end icon is appended to the title text set above.
            bindEndIcon(checkoutHeaderTemplate, checkoutHeaderTemplateViewHolder.titleView);

        }
    }
}
