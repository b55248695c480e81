/*
 * Shows a divider banner as two lines of text, a title and a subtitle, each built by SpannedUtil
 * from one of the entity's text lists. Every constructor inflates the same layout and caches both
 * text views, so the view works whether built in code or from XML, and setData with null leaves
 * both texts unchanged.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;

@IgnoreInGeneratedCoverageReport
public class TextDividerBannerView extends RelativeLayout implements IViewHolder<BannerEntity> {

    private TextView titleView;
    private TextView subtitleView;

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
        // With this view as the root, inflate returns this view itself, so the lookups below
        // search the children just attached.
        View root = inflate(getContext(), R.layout.item_search_divider_banner, this);

        titleView = root.findViewById(R.id.srp_divider_banner_title);
        subtitleView = root.findViewById(R.id.srp_divider_banner_subtitle);
    }

    /**
     * Makes no style changes.
     */
    @Override
    public void adjustStyle(BannerEntity data) {

    }

    @Override
    public void setData(@Nullable BannerEntity data) {
        // A null entity keeps the previous title and subtitle.
        if (data == null) {
            return;
        }

        // The title comes from getTextList and the subtitle from getBottomDescriptions.
        titleView.setText(SpannedUtil.buildSpannableList(getContext(), data.getTextList()));
        subtitleView.setText(SpannedUtil.buildSpannableList(getContext(), data.getBottomDescriptions()));
    }


}
