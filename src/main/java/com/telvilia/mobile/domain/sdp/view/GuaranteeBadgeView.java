/*
 * Shows a single tappable badge image that stays hidden until a URL arrives. setupView hides the
 * view, setImage loads the URL and makes the view visible, and a tap is passed to
 * GuaranteeBadgePresenter. The presenter can also call setVisible directly to show or hide the
 * badge.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presenter.GuaranteeBadgePresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class GuaranteeBadgeView extends MvpLinearLayout implements GuaranteeBadgeInterface {
    @BindView(R.id.img)
    ImageView img;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public GuaranteeBadgeView(Context context) {
        super(context);
        setupView();
    }

    public GuaranteeBadgePresenter newPresenter() {
        return new GuaranteeBadgePresenter(getContext().hashCode());
    }

    private void setupView() {
        View view = inflate(getContext(), R.layout.sdp_image_banner, this);
        ButterKnife.bind(this, view);

        setOrientation(LinearLayout.VERTICAL);
        // Starts hidden so an empty badge takes no space before setImage is called.
        setVisible(false);
    }

    @Override
    public void setImage(String iconUrl) {
        // The visibility change comes right after the load call, with no check on whether the
        // image loaded.
        SdpUtil.loadImage(img, iconUrl, 0, 0, false);
        setVisible(true);
    }

    @Override
    public void setVisible(boolean isShown) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        setVisibility(isShown? View.VISIBLE : View.GONE);
    }


    @OnClick(R.id.img)
    public void onViewClicked(View v) {
        // The id check limits the presenter call to taps on the badge image.
        if (v.getId() == R.id.img) {
            GuaranteeBadgePresenter presenter = (GuaranteeBadgePresenter) getPresenter();
            presenter.onGuaranteeBannerClicked();
        }
    }

}
