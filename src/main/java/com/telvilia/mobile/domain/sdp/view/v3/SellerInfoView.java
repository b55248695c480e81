/*
 * Shows a seller row with a shop icon, the seller name and a tappable link, hidden until made
 * visible. The constructor inflates and binds the layout and sets a 48dp minimum height. The
 * presenter's badge flag then chooses a top divider with 16dp bottom padding, or no divider and no
 * bottom padding. bindSellerInfo fills the texts and the icon, a link tap goes to the presenter's
 * openHelpUrl, and openScheme passes a URL to the scheme handler.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.presenter.SellerInfoViewPresenter;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;

import java.util.List;

public class SellerInfoView extends MvpRelativeLayout implements SellerInfoViewInterface {

    @BindView(R2.id.top_divider)
    View topDivider;
    @BindView(R2.id.seller_icon)
    ImageView sellerIcon;
    @BindView(R2.id.seller_name)
    TextView sellerName;
    @BindView(R2.id.seller_link)
    TextView sellerLink;
    int horizontalPadding = WidgetUtil.dpToPx(16);
    int minHeight = WidgetUtil.dpToPx(48);

    /**
     * get() is called each time openScheme runs.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public SellerInfoView(Context context) {
        super(context);
        initView();
    }

    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    public SellerInfoViewPresenter buildPresenter() {
        return new SellerInfoViewPresenter(getContext().hashCode());
    }

    private void initView() {
        View view = inflate(getContext(),
                R.layout.inc_sdp_new_seller_store,
                this);
        ButterKnife.bind(this, view);
        setMinimumHeight(minHeight);
        // presenter is read here, so it must already be assigned when the constructor reaches
        // initView.
        if (((SellerInfoViewPresenter) presenter).isBadgeShown()) {
            setPadding(horizontalPadding, 0, horizontalPadding, horizontalPadding);
            topDivider.setVisibility(VISIBLE);
        } else {
            setPadding(horizontalPadding, 0, horizontalPadding, 0);
            topDivider.setVisibility(GONE);
        }
        // The row starts GONE; setVisible(true) is needed to show it.
        setVisible(false);
    }

    @Override
    public void hideContent() {
        // Hides the three content widgets but leaves the row and its divider as they are, unlike
        // setVisible(false).
        sellerName.setVisibility(GONE);
        sellerLink.setVisibility(GONE);
        sellerIcon.setVisibility(GONE);
    }

    @Override
    public void bindSellerInfo(List<TextAttributeVO> sellerInfoText, List<TextAttributeVO> sellerInfoLink, ResourceInfoVO resourceInfo, boolean isHeroItem) {
        SdpTextUtil.setText(sellerName, sellerInfoText, isHeroItem);
        SdpTextUtil.setText(sellerLink, sellerInfoLink, isHeroItem);

        sellerIcon.setImageResource(com.telvilia.mobile.design.R.drawable.dc_iconbtn_shop_black);
        // Hero items get a fainter icon, alpha 0.1 against 0.4.
        sellerIcon.setAlpha(isHeroItem ? 0.1f : 0.4f);
        sellerIcon.setVisibility(VISIBLE);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void openScheme(String scheme) {
        schemeHandler.get().handle(getContext(), scheme);
    }

    @OnClick(R2.id.seller_link)
    public void onViewClicked() {
        ((SellerInfoViewPresenter) presenter).openHelpUrl();
    }
}
