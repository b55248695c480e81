/*
 * Title bar variant that places a category title and a premium image in its center slot and fills
 * the title from a CategoryVO. onPreInit sets the white title bar layout in the base class.
 * initSubclassViews inflates the center stub and caches the two views, which stay null until it
 * runs.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;

import org.jetbrains.annotations.Nullable;

public final class BackFreshPremiumDividerCategoryButtonType extends BaseTitleBar {
    /**
     * Null until initSubclassViews runs, or if the inflated layout lacks the id.
     */
    @Nullable
    private TextView textTitle;

    @Nullable
    private ImageView imagePremium;

    public BackFreshPremiumDividerCategoryButtonType(@Nullable Context context) {
        super(context, TitleBarStyle.BACK_FRESH_PREMIUM_DIVIDER_CATEGORY);
    }

    @Nullable
    public final ImageView getImagePremium() {
        return this.imagePremium;
    }

    @Nullable
    public final TextView getTextTitle() {
        return this.textTitle;
    }

    @Override
    protected void initSubclassViews() {
        this.inflateStub(R.id.layout_center, com.telvilia.mobile.domain.plp.R.layout.titlebar_left_fresh_premium_divider_category);
        this.textTitle = (TextView) this.findViewById(R.id.text_title);
        this.imagePremium = (ImageView) this.findViewById(com.telvilia.mobile.domain.plp.R.id.image_premium);
    }

    @Override
    public void setCategoryVO(@Nullable CategoryVO vo) {
        super.setCategoryVO(vo);
        // Copying the field into a local lets a missing view skip all the text work silently.
        TextView titleView = this.textTitle;
        if (titleView != null) {
            TextAttributeVO styledName;
            String text;
            // styled name text first, section title as fallback
            if (vo == null || (styledName = vo.getStyledName()) == null || (text = styledName.getText()) == null) {
                SectionVO section = vo != null ? vo.getSection() : null;
                text = section != null ? section.getTitle() : null;
            }

            titleView.setText(text);
        }

    }

    @Override
    protected void onPreInit() {
        super.layoutResId = R.layout.common_view_titlebar_white;
    }
}
