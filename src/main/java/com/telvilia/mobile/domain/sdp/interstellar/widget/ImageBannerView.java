/*
 * Vertical banner holding one ImageView that loads from a URL and reports to an
 * OnBannerClickListener. The constructor inflates the layout and binds img. It then subscribes
 * this object, as a Consumer, through RxView.a on img, y0 with 500 milliseconds, and p0. Every
 * value accept receives is passed to the current listener along with this view, and is dropped
 * when no listener is set.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ImageBannerView extends LinearLayout implements Consumer<Object> {

    @BindView(R2.id.img)
    ImageView img;
    @Nullable
    private OnBannerClickListener clickListener;

    @SuppressLint("CheckResult")
    public ImageBannerView(@NonNull Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.sdp_image_banner, this);
        ButterKnife.bind(this);

        RxView.a(img).y0(500, TimeUnit.MILLISECONDS)
                .p0(this);
    }

    @Override
    public void accept(@Nullable Object ignored) {
        if (clickListener != null) clickListener.onBannerClick(this);
    }

    public void setImage(@NonNull String imageUrl) {
        SdpImageUtil.loadImage(img, imageUrl, 0, 0, false);
    }

    public void setListener(@Nullable OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
