/*
 * Displays a centred, full-width vertical panel whose single text line is built from a list of
 * text attributes. The view inflates its layout into itself and binds the message field. It is
 * paired with a presenter that receives the host context's hash code.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.InvalidMessagePresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

import java.util.List;

public class InvalidMessageView extends MvpLinearLayout implements InvalidMessageInterface {
    @BindView(R.id.message)
    TextView message;

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public InvalidMessageView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        View contentView = inflate(getContext(), R.layout.inc_rw_invalid_vendoritem_page, this);
        // Binding must follow inflation because the binder looks up R.id.message in the inflated
        // tree and fails if it is missing. With a non-null root, inflate returns this view itself.
        ButterKnife.bind(this, contentView);

        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        setGravity(Gravity.CENTER);
    }

    public InvalidMessagePresenter buildPresenter() {
        // Every view created in the same context passes its presenter the same number.
        return new InvalidMessagePresenter(getContext().hashCode());
    }

    @Override
    public void setInvalidData(List<TextAttributeVO> textAttributeVOS) {
        // The SdpTextUtil call only works after initView has bound message.
        SdpTextUtil.setTextAttributes(message, textAttributeVOS);
    }

}
