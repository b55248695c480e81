/*
 * Shows a divider banner inside search results, made of a styled title and a styled subtitle.
 * Construction inflates the layout and caches both text views. bindView turns the entity's text
 * list and bottom descriptions into Spanned text through SpannedUtil. updateView has an empty
 * body, so only bindView changes the display.
 */
package com.telvilia.mobile.domain.search.searchresultexpansion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;

public class TextDividerBannerView extends RelativeLayout implements IViewHolder<BannerEntity> {

    private TextView titleText;
    private TextView subtitleText;

    public TextDividerBannerView(Context context) {
        super(context);
        initView();
    }

    public TextDividerBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextDividerBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children directly to this view
        // before the two text views are looked up.
        final View root = inflate(getContext(), R.layout.item_search_divider_banner, this);

        titleText = root.findViewById(R.id.srp_divider_banner_title);
        subtitleText = root.findViewById(R.id.srp_divider_banner_subtitle);
    }

    @Override
    public void updateView(BannerEntity entity) {
    }

    @Override
    public void bindView(BannerEntity entity, @Nullable ViewEventSender sender) {
        // A null entity returns early, so a reused view keeps its previous title and subtitle.
        if (null == entity) {
            return;
        }

        // The title comes from getTextList and the subtitle from getBottomDescriptions. Each list
        // is rendered as Spanned text so its styling reaches the TextView.
        titleText.setText(SpannedUtil.toSpanned(entity.getTextList()));
        subtitleText.setText(SpannedUtil.toSpanned(entity.getBottomDescriptions()));
    }
}
