/*
 * Shows a banner of styled title, description and condition text with an optional thumbnail, and
 * opens its link when tapped. A VfpBannerPresenter built in createPresenter supplies content
 * through the VfpBannerInterface setters. setLink only stores the link; onClick later hands it to
 * the scheme handler and then asks the presenter to log the click.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.VfpBannerPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class VfpBannerView extends MvpLinearLayout implements VfpBannerInterface {
    @BindView(R2.id.thumbnail)
    ImageView thumbnail;
    @BindView(R2.id.description)
    TextView description;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.condition)
    TextView condition;

    private String link;
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public VfpBannerView(Context context, boolean isFirstBanner) {
        super(context);
        ((VfpBannerPresenter)getPresenter()).setFirstBanner(isFirstBanner);
        View view = inflate(getContext(), R.layout.sdp_vfp_banner_with_top_divider, this);
        // Binding must come after inflate, because the annotated views exist only once the layout
        // has been added to this view.
        ButterKnife.bind(this, view);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public VfpBannerPresenter newPresenter() {
        // The presenter is keyed by the hash code of the hosting Context, so banners built with
        // the same Context pass the same value.
        return new VfpBannerPresenter(this.getContext().hashCode());
    }

    @Override
    public void setTitle(List<TextAttributeVO> titleList) {
        SdpTextUtil.setTextAttributes(title, titleList);
    }

    @Override
    public void setDescription(List<TextAttributeVO> descriptionList) {
        SdpTextUtil.setTextAttributes(description, descriptionList);
    }

    @Override
    public void setCondition(List<TextAttributeVO> conditionList) {
        SdpTextUtil.setTextAttributes(condition, conditionList);
    }

    @Override
    public void setImage(String url) {
        // An empty URL hides the thumbnail instead of loading nothing into it; a later non-empty
        // URL makes the thumbnail visible again.
        if (StringUtil.isEmpty(url)) {
            thumbnail.setVisibility(View.GONE);
        } else {
            thumbnail.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(url, thumbnail, 0);
        }
    }

    @Override
    public void setLink(String link) {
        this.link = link;
    }

    @OnClick({R2.id.vfp_banner, R2.id.arrow})
    void onClick() {
        // Without a link, the tap still reaches the presenter call below, so the click is logged
        // even when nothing opens.
        if (StringUtil.isNotEmpty(link)) {
            schemeHandlerLazy.get().handleScheme(getContext(), this.link);
        }

        ((VfpBannerPresenter)getPresenter()).logBannerClick();
    }
}
