/*
 * Binds tooltip rows. It sets title and subtitle, and adjusts the title and checkbox margins
 * depending on whether an icon image exists. It also toggles the arrow, paints a two-layer
 * background from the tip's border and background colors, and applies per-side margins to the
 * content container. A row click posts the tip's link to the activity's CheckoutBizEvent and logs
 * its logging model. The latest holder is kept in a field that applyColors reads, so
 * bindViewHolder assigns that field before calling applyColors.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutToolTips;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutToolTips.class, type = "CHECKOUT_TOOL_TIPS")
public class CheckoutTipsAdapterDelegate extends BaseCheckoutDelegate {

    public CheckoutTipsAdapterDelegate(final Context context) {
        super(context);
    }

    /**
     * Caches the row's texts, arrow, icon and containers; rootView is the whole item view and
     * receives the click listener.
     */
    static class CheckoutTipsViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleText;
        public TextView subTitleText;
        public ImageView arrowImage;
        public ImageView tipIcon;
        public RelativeLayout tooltipContainer;
        public RelativeLayout contentContainer;
        public LinearLayout checkboxBaseView;

        public CheckoutTipsViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = itemView.findViewById(R.id.checkout_tips_view_title);
            subTitleText = itemView.findViewById(R.id.checkout_tips_view_sub_title);
            arrowImage = itemView.findViewById(R.id.checkout_tips_view_arrow);
            tipIcon = itemView.findViewById(R.id.tip_icon);
            tooltipContainer = itemView.findViewById(R.id.checkout_tool_tip_container);
            contentContainer = itemView.findViewById(R.id.content_container);
            checkboxBaseView = itemView.findViewById(R.id.checkbox_tips_base_view);
        }
    }


    /**
     * Overwritten on every bind. applyColors and the padding call read it, so they always act on
     * the row currently being bound.
     */
    private CheckoutTipsViewHolder viewHolder;

    private void applyColors(CheckoutToolTips tips) {
        // When both colors are null or empty, the container keeps its existing background and no
        // drawable is built.
        if (TextUtils.isEmpty(tips.getBorderColor()) && TextUtils.isEmpty(tips.getBackgroundColor())) {
            return;
        }

        String backgroundColor;
        Drawable drawable = null;

        // A missing or non-hex background falls back to a fixed default, and the border does the
        // same below. For example, a valid background with an invalid border uses the given
        // background and the default border.
        if (CheckoutUtils.isHexColor(tips.getBackgroundColor())) {
            backgroundColor = tips.getBackgroundColor();
        } else {
            backgroundColor = "#fffeed";
        }

        String borderColor;
        if (CheckoutUtils.isHexColor(tips.getBorderColor())) {
            borderColor = tips.getBorderColor();
        } else {
            borderColor = "#d9d5b4";
        }

        // Builds the drawable with the border color as the outer layer over the background, using
        // the integer radius resource.
        if (CheckoutUtils.isHexColor(backgroundColor) && CheckoutUtils.isHexColor(borderColor)) {
            drawable = CheckoutUIUtils.createTwoLayerDrawable(borderColor, backgroundColor, getBaseViewRadius());
        } else if (CheckoutUtils.isHexColor(borderColor)) {
            drawable = CheckoutUIUtils.createTwoLayerDrawable(borderColor, backgroundColor, getBaseViewRadius());
        }

        if (drawable != null) {
            CheckoutUIUtils.setBackgroundDrawable(viewHolder.tooltipContainer, drawable);
        }
    }

    /**
     * Reads the corner radius from an integer resource on every call, not from a dimension.
     */
    private int getBaseViewRadius() {
        return getContext().getResources().getInteger(R.integer.checkout_view_tips_base_view_radius);
    }

    @Override
    protected void bindViewHolder(List items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // A holder of another type, or a position beyond the list size, returns without binding.
        if (items.size() < position || !(holder instanceof CheckoutTipsViewHolder)) {
            return;
        }

        final CheckoutToolTips tips = (CheckoutToolTips)items.get(position);
        viewHolder = (CheckoutTipsViewHolder)holder;
        CheckoutLogInteractor.sendDataLog(tips);
        CheckoutUIUtils.setTextAttributes(viewHolder.titleText, tips.getTitle());

        // Requires the title's parent to use LinearLayout params, otherwise this cast throws. The
        // params object is edited here and reapplied after all margin changes.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewHolder.titleText.getLayoutParams();

        // Both horizontal margins start from the same dimension; an icon later replaces only the
        // left one.
        layoutParams.leftMargin = (int)getContext().getResources().getDimension(R.dimen.checkout_view_tips_title_view_horizontal_padding);
        layoutParams.rightMargin = layoutParams.leftMargin;

        CheckoutUIUtils.setTextAttributes(viewHolder.subTitleText, tips.getSubTitle());
        viewHolder.rootView.setClickable(true);

        // With an image, the icon loads at the image's width and height, the title's left margin
        // drops to pxToDp(2), and the checkbox base view is indented 5dp. Without one, the icon is
        // GONE and the indent is 0.
        if (tips.getImage() != null) {
            CheckoutUIUtils.loadImage(viewHolder.tipIcon, tips.getImage().url, tips.getImage().width, tips.getImage().height, null);

            layoutParams.leftMargin = WidgetUtil.pxToDp(2);
            WidgetUtil.setLeftMargin(viewHolder.checkboxBaseView, Dp.holderToPixels(viewHolder, 5));
        } else {
            viewHolder.tipIcon.setVisibility(View.GONE);
            WidgetUtil.setLeftMargin(viewHolder.checkboxBaseView, 0);
        }

        // Reapplies the params so the margin changes made above take effect on the title.
        viewHolder.titleText.setLayoutParams(layoutParams);

        if (tips.isShowTipArrow()) {
            viewHolder.arrowImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.arrowImage.setVisibility(View.GONE);
        }

        // Colors are applied after the viewHolder field is set, since applyColors reads that
        // field.
        applyColors(tips);

        // The listener is replaced on every bind, so a click always uses the tips of the latest
        // bind of this row.
        ClickHookDispatcher.setOnClickListener(viewHolder.rootView, view -> onTipClick(tips, view));

        applyPadding(this.viewHolder.contentContainer, tips);

    }

    /**
     * Each side copies only when the tip's value is zero or more; a negative value keeps the
     * container's current margin for that side. For example, top 8 and left -1 set the top margin
     * to pxToDp(8) and leave the left margin unchanged. Params that are not MarginLayoutParams are
     * left untouched.
     */
    private void applyPadding(final RelativeLayout container, final CheckoutToolTips tips) {
        final ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (tips.getTopPadding() >= 0) {
                ((ViewGroup.MarginLayoutParams)layoutParams).topMargin = WidgetUtil.pxToDp(tips.getTopPadding());
            }
            if (tips.getLeftPadding() >= 0) {
                ((ViewGroup.MarginLayoutParams)layoutParams).leftMargin = WidgetUtil.pxToDp(tips.getLeftPadding());
            }
            if (tips.getBottomPadding() >= 0) {
                ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin = WidgetUtil.pxToDp(tips.getBottomPadding());
            }
            if (tips.getRightPadding() >= 0) {
                ((ViewGroup.MarginLayoutParams)layoutParams).rightMargin = WidgetUtil.pxToDp(tips.getRightPadding());
            }
        }
    }

    /**
     * Does nothing unless clickable info exists with a non-empty link. The link goes to this
     * activity's button-template click stream, and the logging model is then logged.
     */
    private void onTipClick(CheckoutToolTips tips, View view) {
        ClickableInfo clickableInfo = tips.clickableInfo;
        if (clickableInfo != null && !TextUtils.isEmpty(clickableInfo.link)) {
            final CheckoutBizEvent bizEvent = (CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext()));
            bizEvent.checkoutBtnTemplateClick().postValue(tips.clickableInfo.link);

            CheckoutUtils.logEventModel(tips.clickableInfo.logging);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View itemView = getLayoutInflater().inflate(R.layout.checkout_view_tips_content, parent, false);

        return new CheckoutTipsViewHolder(itemView);
    }

    @Override
    protected boolean isForPosition(List items, int position) {
        // Claims a position only when its element is a CheckoutToolTips.
        return items.size() >= position && items.get(position) instanceof CheckoutToolTips;
    }
}
