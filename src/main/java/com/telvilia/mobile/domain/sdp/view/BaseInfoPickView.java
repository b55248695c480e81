/*
 * A horizontal row holding a pick badge image and a label. The constructor inflates and binds both
 * child views and gives this view a fixed id. `setBadge` loads the image and adds bottom padding.
 * `setLabelText` fills the label. Both setters ignore missing data and leave the row as it was.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BaseInfoPickView extends LinearLayout {
    /**
     * Every instance gets this same id through `setId` in the constructor.
     */
    private final int viewId = 305210132;
    @BindView(R2.id.pick_badge)
    ImageView pickBadge;
    @BindView(R2.id.pick_label)
    TextView pickLabel;

    public BaseInfoPickView(Context context) {
        super(context);
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_base_info_pick, this));
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setId(viewId);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public void setBadge(SdpResourceVO badge) {
        if (badge == null) {
            return;
        }
        // The image is sized from the resource's own width and height.
        SdpUtil.loadImage(pickBadge, badge.getUrl(), badge.getWidth(), badge.getHeight(), false);
        // Bottom padding is added only once a badge is set, so a row without a badge has no extra
        // space below.
        setPadding(0, 0, 0, WidgetUtil.dpToPx(8));
    }

    public void setLabelText(List<TextAttributeVO> pickLabelText) {
        // A null or empty list keeps the label's current text.
        if (CollectionUtil.isNotEmpty(pickLabelText)) {
            SdpTextUtil.setText(pickLabel, pickLabelText);
        }
    }
}
