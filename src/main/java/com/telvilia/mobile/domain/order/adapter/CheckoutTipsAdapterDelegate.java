/*
 * Renders checkout tip rows in a RecyclerView. The delegate claims list positions holding
 * CheckoutToolTips and inflates checkout_view_tips_content. On bind it fills the title and
 * subtitle, an optional icon, an arrow and a two-color bordered background. Binding also sends the
 * tip's data logs and installs a click listener. When the tip carries a non-empty link, that
 * listener posts the link on the activity-scoped LiveDataBus CheckoutBizEvent token channel and
 * logs the click. The constructor's activity supplies both the inflater and the key for that
 * channel.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutToolTips;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutTipsAdapterDelegate extends AdapterDelegate<List<Data>> {

    private LayoutInflater inflater;

    /**
     * Kept so the click listener can derive the activity key that scopes the LiveDataBus event
     * channel.
     */
    @NonNull
    private final Activity activity;


    public CheckoutTipsAdapterDelegate(@NonNull Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if (inflater != null) {
            // Inflates without attaching to parent, so the RecyclerView attaches the row itself;
            // with no inflater the method returns null.
            return new CheckoutTipsViewHolder(inflater.inflate(R.layout.checkout_view_tips_content, parent, false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // A null element never matches, because instanceof is false for null.
        return items != null && items.size() >= position && items.get(position) instanceof CheckoutToolTips;
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if (items != null && items.size() >= position) {
            if (holder instanceof CheckoutTipsViewHolder) {
                // Cast is valid because isForItem only claims CheckoutToolTips positions.
                final CheckoutToolTips tips = (CheckoutToolTips) items.get(position);
                viewHolder = (CheckoutTipsViewHolder) holder;
                if (tips == null) {
                    return;
                }
                // Logs run on every bind, so a row that is rebound or scrolled back into view logs
                // again.
                CheckoutLogInteractor.sendDataLogs(tips);
                CheckoutUIUtils.setTextList(viewHolder.title, tips.getTitle());
                // Title gets 16dp on both sides by default; with an icon the left margin shrinks
                // to 2dp so the text sits next to the image. The params are applied after the
                // image branch so that whichever margin was chosen takes effect.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.title.getLayoutParams();
                layoutParams.leftMargin = WidgetUtil.dpToPx(16);
                layoutParams.rightMargin = WidgetUtil.dpToPx(16);
                CheckoutUIUtils.setTextList(viewHolder.subTitle, tips.getSubTitle());
                viewHolder.view.setClickable(true);

                if (tips.getImage() != null) {
                    CheckoutUIUtils.loadImage(viewHolder.icon, tips.getImage().url, tips.getImage().width, tips.getImage().height, null);
                    layoutParams.leftMargin = WidgetUtil.dpToPx(2);
                } else {
                    viewHolder.icon.setVisibility(View.GONE);
                }
                viewHolder.title.setLayoutParams(layoutParams);

                if (tips.isShowTipArrow()) {
                    viewHolder.arrow.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.arrow.setVisibility(View.GONE);
                }

                // Runs only when at least one color is non-empty. Each color that fails isHexColor
                // falls back to a fixed default, so supplying just one color still produces a
                // bordered background with a 2f stroke.
                if (!TextUtils.isEmpty(tips.getBorderColor()) || !TextUtils.isEmpty(tips.getBackgroundColor())) {
                    Drawable field = null;

                    String backgroundColor = CheckoutUtils.isHexColor(tips.getBackgroundColor()) ? tips.getBackgroundColor() : "#fffeed";
                    String borderColor = CheckoutUtils.isHexColor(tips.getBorderColor()) ? tips.getBorderColor() : "#d9d5b4";
                    if (CheckoutUtils.isHexColor(backgroundColor) && CheckoutUtils.isHexColor(borderColor)) {
                        field = CheckoutUtils.createTwoLayerDrawable(borderColor, backgroundColor, 2f);
                    } else if (CheckoutUtils.isHexColor(borderColor)) {
                        field = CheckoutUtils.createTwoLayerDrawable(borderColor, backgroundColor, 2f);
                    }

                    if (field != null) {
                        CheckoutUtils.applyBackground(viewHolder.container, field);
                    }
                }

                // The listener is replaced on every bind and captures this bind's tips, so a
                // recycled row acts on its current item. Nothing is posted when clickableInfo or
                // its link is missing.
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tips.clickableInfo != null && !TextUtils.isEmpty(tips.clickableInfo.link)) {
                            LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityKey(activity)).tokenEvents()
                                    .postValue(tips.clickableInfo.link);
                            CheckoutUtils.logEvent(tips.clickableInfo.logging);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds the most recently bound holder and is overwritten on each bind.
     */
    private CheckoutTipsViewHolder viewHolder;

    /**
     * Looks up the title, subtitle, arrow, icon and container views once per inflated row.
     */
    static class CheckoutTipsViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView title;
        public TextView subTitle;
        public ImageView arrow;
        public ImageView icon;
        public RelativeLayout container;

        public CheckoutTipsViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            title = (TextView) itemView.findViewById(R.id.checkout_tips_view_title);
            subTitle = (TextView) itemView.findViewById(R.id.checkout_tips_view_sub_title);
            arrow = (ImageView) itemView.findViewById(R.id.checkout_tips_view_arrow);
            icon = itemView.findViewById(R.id.tip_icon);
            container = itemView.findViewById(R.id.checkout_tool_tip_container);
        }
    }

}
