/*
 * Shows a status row with an icon, a title message and a remain message separated by a divider,
 * hidden until made visible. The constructor inflates and binds the layout, sets a 48dp minimum
 * height, and uses the presenter's badge flag to choose between a top divider with 16dp bottom
 * padding and neither, then hides the row. Messages are rendered from attribute lists by
 * SdpTextUtil. The icon is loaded from a URL when one is given; otherwise a fixed drawable is
 * chosen by whether the item is a hero item.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.StatusPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class StatusView extends MvpRelativeLayout implements StatusInterface {

    @BindView(R2.id.top_divider)
    View topDivider;
    @BindView(R2.id.status_icon)
    ImageView statusIcon;
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.divider)
    View dividerView;
    @BindView(R2.id.remain_message)
    TextView remainStockView;
    int horizontalPadding = WidgetUtil.dpToPx(16);
    int minHeight = WidgetUtil.dpToPx(48);

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public StatusView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        final View view = inflate(getContext(),
                R.layout.inc_sdp_status_view,
                this);
        ButterKnife.bind(this, view);
        setMinimumHeight(minHeight);
        // presenter must already be assigned when the constructor reaches initView, as it is read
        // here.
        if (((StatusPresenter) presenter).isBadgeShown()) {
            setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);
            topDivider.setVisibility(VISIBLE);
        } else {
            setPadding(horizontalPadding, 0, horizontalPadding, 0);
            topDivider.setVisibility(GONE);
        }
        setVisible(false);
    }

    public StatusPresenter buildPresenter() {
        return new StatusPresenter(getContext().hashCode());
    }

    @Override
    public void hideStatus() {
        statusIcon.setVisibility(GONE);
        message.setVisibility(GONE);
        dividerView.setVisibility(GONE);
        remainStockView.setVisibility(GONE);
    }

    @Override
    public void bindStatusMessages(List<TextAttributeVO> titleAttributeVOs, List<TextAttributeVO> remainAttributeVOs) {
        SdpTextUtil.setText(message, titleAttributeVOs);
        SdpTextUtil.setText(remainStockView, remainAttributeVOs);

        // The divider appears only when both lists are non-empty. Example: one title item and an
        // empty remain list leave it unchanged, because this method never hides it; hideStatus
        // does.
        if (CollectionUtil.isNotEmpty(titleAttributeVOs)
                && CollectionUtil.isNotEmpty(remainAttributeVOs))
            dividerView.setVisibility(VISIBLE);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void bindStatusIcon(final String encodedItemId, ImageVO statusIconVO, boolean isHeroItem) {
        // A null icon object or an empty URL takes the fallback branch.
        if (statusIconVO != null && StringUtil.isNotEmpty(statusIconVO.getIconUrl())) {
            SdpUtil.loadImage(statusIcon, statusIconVO.getIconUrl(), 0, 0, false);
            statusIcon.setAlpha(1f);
        } else {
            // Hero items get the info drawable at alpha 0.4, others the clock drawable fully
            // opaque. Example: isHeroItem false gives the clock at alpha 1.
            statusIcon.setImageResource(isHeroItem ? com.telvilia.mobile.design.R.drawable.dc_iconbtn_info_boldline_black
                    : com.telvilia.mobile.design.R.drawable.dc_iconbtn_clock_red);
            statusIcon.setAlpha(isHeroItem ? 0.4f : 1f);
            statusIcon.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showDefaultIcon() {
        // Gives the same look as the hero fallback in bindStatusIcon, whatever the item type.
        statusIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_iconbtn_info_boldline_black);
        statusIcon.setAlpha(0.4f);
        statusIcon.setVisibility(VISIBLE);
    }
}
