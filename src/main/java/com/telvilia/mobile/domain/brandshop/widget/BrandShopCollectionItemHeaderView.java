/*
 * Renders the header block of one brand shop entry: an optional group heading, a rank badge, the
 * brand name, a row of style labels, the logo and a wish button. setViewData stores the entity and
 * fills every part from it. Tapping the header layout then opens the stored brand's scheme URL and
 * logs a BrandShopCollectionItemHeaderClick with brand name, code id and referrer. Child views are
 * looked up once after inflation, and the click path reads the entity saved by the latest
 * setViewData call.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionItemHeaderClick;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopStyleVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class BrandShopCollectionItemHeaderView extends RelativeLayout {
    private View groupHeaderLayout;
    private TextView groupHeaderText;

    private LinearLayout styleTextLayout;
    private TextView titleText;
    private TextView rankText;
    private RoundedImageView brandTitleImage;
    private BrandShopWishButtonView wishButton;
    /**
     * Assigned by setViewData and read on header taps; it is null until the first bind, so a tap
     * before then has no entity to use.
     */
    private BrandShopEntity brandShop;
    private final SchemeHandler schemeHandler;
    private final ReferrerStore referrerStore;

    /**
     * Only attribute-taking constructors exist, so the view is built from layout XML or with
     * explicit attributes.
     */
    public BrandShopCollectionItemHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopCollectionItemHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Both dependencies come from the application-level Hilt entry point and must be set
        // before initViews wires the click listener.
        schemeHandler = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getSchemeHandler();
        referrerStore = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getReferrerStore();
        initViews();
    }

    private void handleHeaderClick() {
        // Navigation runs before logging, and both read the same stored brandShop.
        schemeHandler.handleUrl(getContext(), brandShop.getScheme());

        String trackLabel = brandShop.getName();
        BrandShopCollectionItemHeaderClick click = BrandShopCollectionItemHeaderClick.newBuilder()
                .setBrandName(trackLabel)
                .setCodeId(brandShop.getCodeId())
                .withExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.getInstance().withData(click).send();
    }

    private void initViews() {
        inflate(getContext(), R.layout.brandshop_view_item_collection_header, this);

        groupHeaderLayout = findViewById(R.id.group_header_layout);
        groupHeaderText = findViewById(R.id.group_header_text);

        styleTextLayout = findViewById(R.id.layout_style_text);
        titleText = findViewById(R.id.title_text);
        rankText = findViewById(R.id.rank_text);
        brandTitleImage = findViewById(R.id.brand_title_image);
        wishButton = findViewById(R.id.button_brand_wish);

        // The header layout is looked up optionally; clicks are wired only if the inflated layout
        // contains it.
        View headerLayout = findViewById(R.id.header_layout);
        if (headerLayout != null) {
            ClickHookDispatcher.setOnClickListener(headerLayout, this::onHeaderLayoutClick);
        }
    }

    private void onHeaderLayoutClick(View v) {
        handleHeaderClick();
    }

    private void loadLogoImage(String imageUrl, ImageView imageView) {
        ImageLoader.newRequester()
                .load(imageUrl)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.brand_blank_hc)
                .into(imageView, LatencyManager.create().wrapListenerWithoutPage(imageUrl, imageView));
    }

    private void setGroupHeader(HeaderVO headerVO) {
        // The heading needs a non-null header with a non-empty name; otherwise its whole layout is
        // hidden.
        if (headerVO != null && StringUtil.isNotEmpty(headerVO.getName())) {
            groupHeaderLayout.setVisibility(VISIBLE);
            groupHeaderText.setText(headerVO.getName());
        } else {
            groupHeaderLayout.setVisibility(GONE);
        }
    }

    private void setRankText(BrandShopEntity entity) {
        String ranking = null;
        // ranking stays null unless ranking is enabled, which hides the badge; for example,
        // enabled with rank 3 shows "3".
        if (entity.enabledRanking()) {
            ranking = String.valueOf(entity.getRanking());
        }

        if (StringUtil.isNotEmpty(ranking)) {
            rankText.setVisibility(VISIBLE);
            rankText.setText(ranking);
        } else {
            rankText.setVisibility(GONE);
        }
    }

    private void setStyleText(List<BrandShopStyleVO> styleList) {
        // Old labels are removed first so that rebinding the view does not pile up labels from
        // earlier entities.
        styleTextLayout.removeAllViews();
        if (CollectionUtil.isNotEmpty(styleList)) {
            styleTextLayout.setVisibility(VISIBLE);

            // Each style becomes a fresh text view: 12sp, one line ellipsized at the end, 1dp side
            // padding and a 6dp right margin, with the highlight background only when the style is
            // checked.
            for (BrandShopStyleVO item : styleList) {
                CoupangTextView styleText = new CoupangTextView(getContext());
                styleText.setText(item.getText());
                styleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                styleText.setEllipsize(TextUtils.TruncateAt.END);
                styleText.setTextColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.gray_888888));
                styleText.setMaxLines(1);
                styleText.setPadding(Dp.toPx(getContext(), 1), 0, Dp.toPx(getContext(), 1), 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = Dp.toPx(getContext(), 6);
                styleText.setLayoutParams(params);
                if (item.isChecked()) {
                    styleText.setBackgroundColor(WidgetUtil.getColor(getResources(), com.telvilia.mobile.commonui.R.color.color_ffefbb));
                }
                styleTextLayout.addView(styleText);
            }
        } else {
            styleTextLayout.setVisibility(GONE);
        }
    }

    private void setTitleText(String title) {
        titleText.setText(title);
    }

    public void setViewData(BrandShopEntity entity) {
        brandShop = entity;

        // The wish button gets the entity's wish info and collection code id on every bind, at 0.4
        // alpha, with its initial animation turned off.
        wishButton.setInitAnimation(false);
        wishButton.setData(entity.getBrandWishInfo());
        wishButton.setButtonAlpha(0.4f);
        wishButton.setCollectionCodeId(entity.getCodeId());

        setGroupHeader(entity.getHeader());
        setRankText(entity);
        setTitleText(entity.getName());
        setStyleText(entity.getStyleList());
        // The entity must carry a logo image object, because its URL is read without a null check.
        loadLogoImage(entity.getLogoImage().getUrl(), brandTitleImage);
    }
}
