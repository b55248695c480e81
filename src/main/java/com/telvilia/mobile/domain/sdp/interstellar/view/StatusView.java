/*
 * Shows a white status block with an icon, a message and a remaining-stock text, with a divider
 * between the two texts, under a StatusPresenter it creates. initView builds the layout and hides
 * the whole block, so it stays hidden until setVisible(true) is called. The other methods fill or
 * hide individual parts as the interface asks.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.StatusPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class StatusView extends MvpRelativeLayout<StatusInterface, StatusPresenter> implements StatusInterface {
    /**
     * Field initializers run after the super constructor and before initView, so this value is
     * ready when initView uses it as the left, right and bottom padding.
     */
    int padding = WidgetUtil.dpToPx(16);
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.top_divider)
    View topDivider;
    @BindView(R2.id.status_icon)
    ImageView statusIcon;
    @BindView(R2.id.divider)
    View dividerView;
    @BindView(R2.id.remain_message)
    TextView remainStockView;

    public StatusView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup container = (ViewGroup) inflater.inflate(R.layout.inc_sdp_status_view, this);
        ButterKnife.bind(this, container);

        setBackgroundColor(Color.WHITE);
        // Margin-capable params are set here so that applyTopMargin's type check succeeds, unless
        // a parent later replaces them.
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

        setPadding(padding, 0, padding, padding);
        setGravity(Gravity.CENTER);

        setVisible(false);
    }

    @Override
    @NonNull
    public StatusPresenter createPresenter() {
        return new StatusPresenter(getContext().hashCode());
    }

    @Override
    public void applyTopMargin() {
        // Edits the current params in place; if the params are of another type, the call does
        // nothing.
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) getLayoutParams()).topMargin = WidgetUtil.dpToPx(16);
        }
    }

    @Override
    public void setAttributeTexts(@Nullable List<TextAttributeVO> messageAttributes, @Nullable List<TextAttributeVO> remainStockAttributes) {
        SdpTextUtil.setTextAttributes(message, messageAttributes);
        SdpTextUtil.setTextAttributes(remainStockView, remainStockAttributes);
        // The divider separates the two texts, so it appears only when both lists pass
        // CollectionUtil.isNotEmpty. For example, a message with one entry and an empty stock list
        // hides it.
        if (CollectionUtil.isNotEmpty(messageAttributes) && CollectionUtil.isNotEmpty(remainStockAttributes)) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setStatusIcon(@Nullable SdpResourceVO statusIconUrl) {
        // With no resource or an empty URL, the icon is left as it was, neither cleared nor
        // hidden.
        if (statusIconUrl != null && StringUtil.isNotEmpty(statusIconUrl.getUrl())) {
            SdpImageUtil.loadImage(statusIcon, statusIconUrl.getUrl(), 0, 0, false);
        }
    }

    @Override
    public void hideContents() {
        // The top divider is not touched here, and the block itself keeps its visibility;
        // setVisible controls that.
        statusIcon.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        remainStockView.setVisibility(View.GONE);
    }

    @Override
    public void setVisible(boolean isVisible) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }
}
