/*
 * Binds a coupon promotion header row: the title text, an optional subtitle button, the expiry and
 * specifier texts, and taps that go to the shared coupon listener. bind first sets base paddings
 * depending on whether a subtitle exists. It wires the title, subtitle and arrow taps only when
 * the item has a url. It then calls updatePadding and applyTheme in that order, so each step
 * overrides paddings set by the one before it. The font-scale flag read at construction is copied
 * into each subtitle before that subtitle is bound.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TextButtonUtil;
import com.telvilia.mobile.rds.extension.util.ThemeHelperKt;
import com.telvilia.mobile.rds.parts.TextButton;

//쿠폰 헤더 뷰홀더
public class CouponHeaderVH extends SimpleCouponVH {
    public RelativeLayout headerLayout;
    public TextView promotionTitle;
    public TextButton subTitleButton;
    public TextView expiryDate;
    public Button arrowButton;
    public TextView specifier;
    /**
     * Read once when the holder is created, so a later font scale change only reaches holders
     * created after it.
     */
    private boolean fontScaled;

    public CouponHeaderVH(View view, CouponBarAdapter.OnCouponClickListener listener) {
        super(view, listener);
        headerLayout = (RelativeLayout)view.findViewById(R.id.header_layout);
        promotionTitle = (TextView) view.findViewById(R.id.promotion_title);
        subTitleButton = view.findViewById(R.id.promotion_sub_title_button);
        expiryDate = (TextView) view.findViewById(R.id.expiry_date);
        arrowButton = (Button) view.findViewById(R.id.arrow);
        specifier = (TextView)view.findViewById(R.id.specifier);
        fontScaled = FontScaleInfoProvider.Companion.isFontScaled(view.getContext());
    }

    /**
     * Adjusts the paddings that bind set as defaults, using the current visibility of the subtitle
     * and expiry views, so it must run after those are bound. For the first header (realIndex 0)
     * the layout's top padding becomes 0 and the title's top padding 10dp. The title's bottom
     * padding drops to 0 when neither the subtitle nor the expiry date is visible.
     */
    private void updatePadding(CouponDisplayItemVO item) {
        boolean firstHeader = item.realIndex == 0;
        boolean subTitleVisible = ViewKt.isVisible(subTitleButton) || ViewKt.isVisible(expiryDate);

        headerLayout.setPadding(headerLayout.getPaddingLeft(), firstHeader ? 0 : headerLayout.getPaddingTop(),
                headerLayout.getPaddingRight(), headerLayout.getPaddingBottom());

        promotionTitle.setPadding(promotionTitle.getPaddingLeft(),
                firstHeader ? Dp.toPx(itemView.getContext(), 10) : promotionTitle.getPaddingTop(),
                promotionTitle.getPaddingRight(),
                subTitleVisible ? promotionTitle.getPaddingBottom() : 0);
    }

    /**
     * Returns without any change when the item's theme does not map to a Theme. It runs last in
     * bind, so its values win over those from updatePadding.
     */
    private void applyTheme(CouponDisplayItemVO item) {
        Theme theme = ThemeHelperKt.toTheme(item.theme);
        if (theme == null) {
            return;
        }

        // Only RLUX changes anything; other themes keep the layout set earlier in bind.
        switch (theme) {
            case RLUX:
                int spacing = Dp.toViewPx(headerLayout, 8);
                boolean firstHeader = item.realIndex == 0;
                // For RLUX the header's top padding is 0 on the first header and 32dp on the rest,
                // replacing what updatePadding chose.
                headerLayout.setPadding(headerLayout.getPaddingLeft(),
                        firstHeader ? 0 : Dp.toViewPx(headerLayout, 32),
                        headerLayout.getPaddingRight(),
                        headerLayout.getPaddingBottom());

                promotionTitle.setTextAppearance(-1);
                promotionTitle.setPadding(promotionTitle.getPaddingLeft(),
                        0,
                        promotionTitle.getPaddingRight(),
                        0);

                // The 8dp spacing moves out of the title's padding into bottom margins on the
                // title and subtitle.
                WidgetUtilKt.updateLayoutParams(promotionTitle, RelativeLayout.LayoutParams.class, params -> params.bottomMargin = spacing);
                WidgetUtilKt.updateLayoutParams(subTitleButton, RelativeLayout.LayoutParams.class, params -> params.bottomMargin = spacing);

                // The arrow stays hidden for RLUX even when bind showed it because of a url.
                arrowButton.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Reports a tap as a coupon click with the holder's current adapter position and as an
     * implicit click carrying the tapped view; does nothing when there is no listener.
     */
    private void dispatchSubTitleClick(CouponDisplayItemVO item, SimpleCouponVH holder, View view) {
        if (listener != null) {
            listener.onCouponClick(item, holder.getAdapterPosition());
            listener.onCouponImplicitClick(view, item);
        }
    }

    @Override
    public void bind(CouponDisplayItemVO item, SimpleCouponVH holder) {
        //아이템을 바인딩한다.
        if(CollectionUtil.isNotEmpty(item.promotionTitle)){
            SpannableStringBuilder sp = new SpannableStringBuilder(SpannedUtil.toSpannableString(promotionTitle.getContext(), item.promotionTitle));
            promotionTitle.setText(sp);
        }
        // Hides the title when the list is null or empty; the text is not replaced then, so it may
        // still hold an earlier item's text while hidden.
        ViewKt.setVisible(promotionTitle, item.promotionTitle != null && !item.promotionTitle.isEmpty());


        boolean showSubtitle = item.promotionSubTitle != null;
        if(showSubtitle) {
            // Mutates the item's subtitle object so that the button binds with this holder's font
            // scale flag.
            item.promotionSubTitle.setFontScale(fontScaled); // 서브 타이틀이 있을때만 폰트 스케일 적용
            TextButtonUtil.bind(subTitleButton, item.promotionSubTitle);

            // Example: with a subtitle and realIndex 0, this sets the header top to 14dp and the
            // title top and bottom to 4dp. updatePadding then turns the header top to 0 and the
            // title top to 10dp, keeping the 4dp bottom.
            headerLayout.setPadding(0, Dp.toPx(itemView.getContext(), 14), 0, 0);
            promotionTitle.setPadding(0, Dp.toPx(itemView.getContext(), 4), 0, Dp.toPx(itemView.getContext(), 4));
        }
        else {
            headerLayout.setPadding(0, Dp.toPx(itemView.getContext(), 16), 0, 0);
            promotionTitle.setPadding(0, Dp.toPx(itemView.getContext(), 8), Dp.toPx(itemView.getContext(), 4), Dp.toPx(itemView.getContext(), 8));
        }
        ViewKt.setVisible(subTitleButton, showSubtitle);


        // Taps are wired only when the item has a url, and the title, subtitle and arrow all
        // report the same pair of listener calls.
        if(StringUtil.isNotEmpty(item.url)) {
            ClickHookDispatcher.setOnClickListener(promotionTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onCouponClick(item, holder.getAdapterPosition());
                        listener.onCouponImplicitClick(v, item);
                    }
                }
            });

            ClickHookDispatcher.setOnClickListener(subTitleButton, view -> dispatchSubTitleClick(item, holder, view));

            // The separate arrow button shows only when there is no subtitle; with a subtitle, the
            // arrow becomes the subtitle's end icon instead.
            ViewKt.setVisible(arrowButton, showSubtitle == false);
            ClickHookDispatcher.setOnClickListener(arrowButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCouponClick(item, holder.getAdapterPosition());
                        listener.onCouponImplicitClick(v, item);
                    }
                }
            });

            TextButtonVO subTitle = item.promotionSubTitle;
            boolean isEndImageUrlExisted = subTitle != null && subTitle.getEndImage() != null;
            // Adds a blue right-arrow end icon unless the subtitle data brings its own end image.
            if (showSubtitle && !isEndImageUrlExisted) {
                subTitleButton.setEndIconResource(R.drawable.rds_ic_arrow_right_outline);

                int color = ContextCompat.getColor(subTitleButton.getContext(), R.color.rds_blue_600);
                subTitleButton.setEndIconTintColor(ColorStateList.valueOf(color));
            }
        } else {
            // Without a url, the arrow and end icon are cleared so a reused holder does not keep
            // them from an earlier bind.
            arrowButton.setVisibility(View.GONE);
            subTitleButton.setEndIcon(null);
        }

        SdpTextUtil.bindText(this.expiryDate, item.expiryDate);
        SdpTextUtil.bindText(this.specifier, item.specifier);

        // updatePadding reads the visibilities set above, and applyTheme must follow it to
        // override its paddings.
        updatePadding(item);
        applyTheme(item);
    }
}
