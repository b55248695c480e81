/*
 * Compact subheader: it makes itself a horizontal LinearLayout, inflates dc_subheader_small,
 * parses the SubHeader styleable attributes into its own CustomAttrs and applies them through
 * SubHeaderHelper. It follows the same order as the large variant (parse, inflate, then apply) but
 * has no left icon: dc_lefticon is never read and getLeftIconView always returns null. Every other
 * child is looked up by the shared subheader ids on each getter call.
 */
package com.telvilia.mobile.design.subheader;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.button.ArrowButton;

/**
 * 헤더 중단에 있는 SubHeader 작은 버전
 */
public class SmallSubHeader extends LinearLayout implements SubHeader {

    /**
     * Parsed attributes; null when built in the layout editor, since init stops before parsing.
     */
    private CustomAttrs attrs;

    public SmallSubHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmallSubHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Same rules as the large variant: null or empty text and icon id 0 set the child GONE, other
     * values set it VISIBLE and fill it. No left icon call is made, so a dc_lefticon value in the
     * XML has no effect here.
     */
    private void applyAttrs(CustomAttrs attrs) {
        SubHeaderHelper
                .of(this)
                .setTextById(R.id.subheader_title, attrs.getTitle(attrs))
                .setTextById(R.id.subheader_subtitle, attrs.getSubtitle(attrs))
                .setIconById(R.id.subheader_right_icon1, attrs.getRightIcon1Id(attrs))
                .setIconById(R.id.subheader_right_icon2, attrs.getRightIcon2Id(attrs))
                .setTextById(R.id.subheader_arrow_btn_primary, attrs.getArrowPrimaryText(attrs))
                .setTextById(R.id.subheader_arrow_btn_basic, attrs.getArrowBasicText(attrs))
                .setTextById(R.id.subheader_text_btn, attrs.getTextButtonText(attrs));
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The layout editor preview skips orientation, parsing and inflation, leaving no children.
        if (isInEditMode()) {
            return;
        }

        // Orientation is set before the children are inflated, so they are laid out in a row.
        setOrientation(HORIZONTAL);

        this.attrs = CustomAttrs.obtain(context, attrs);

        // Inflating into this view must happen before applyAttrs, which looks the children up by
        // id.
        inflate(getContext(), R.layout.dc_subheader_small, this);

        applyAttrs(this.attrs);
    }

    @Override
    public ArrowButton getArrowButtonBasic() {
        return findViewById(R.id.subheader_arrow_btn_basic);
    }

    @Override
    public ArrowButton getArrowButtonPrimary() {
        return findViewById(R.id.subheader_arrow_btn_primary);
    }

    /**
     * Always null; code that handles any SubHeader has to check for null before using the left
     * icon.
     */
    @Nullable
    @Override
    public ImageView getLeftIconView() {
        return null;
    }

    /**
     * Like the other getters, this searches the child tree on each call and returns null when
     * nothing was inflated.
     */
    @Override
    public ImageButton getRightIcon1View() {
        return findViewById(R.id.subheader_right_icon1);
    }

    @Override
    public ImageButton getRightIcon2View() {
        return findViewById(R.id.subheader_right_icon2);
    }

    @Override
    public TextView getSubTitleView() {
        return findViewById(R.id.subheader_subtitle);
    }

    @Override
    public Button getTextButton() {
        return findViewById(R.id.subheader_text_btn);
    }

    @Override
    public TextView getTitleView() {
        return findViewById(R.id.subheader_title);
    }

    /**
     * 커스텀 뷰를 위한 별도 CustomAttrs
     */
    private static class CustomAttrs {

        /**
         * Defaults that apply only without an AttributeSet, hiding every child.
         */
        private CharSequence title = "";
        private CharSequence subtitle = "";
        private int rightIcon1Id = 0;
        private int rightIcon2Id = 0;
        private CharSequence textButtonText = "";
        private CharSequence arrowPrimaryText = "";
        private CharSequence arrowBasicText = "";

        static CharSequence getArrowBasicText(CustomAttrs attrs) {
            return attrs.arrowBasicText;
        }

        static CharSequence getArrowPrimaryText(CustomAttrs attrs) {
            return attrs.arrowPrimaryText;
        }

        static int getRightIcon1Id(CustomAttrs attrs) {
            return attrs.rightIcon1Id;
        }

        static int getRightIcon2Id(CustomAttrs attrs) {
            return attrs.rightIcon2Id;
        }

        static CharSequence getSubtitle(CustomAttrs attrs) {
            return attrs.subtitle;
        }

        static CharSequence getTextButtonText(CustomAttrs attrs) {
            return attrs.textButtonText;
        }

        static CharSequence getTitle(CustomAttrs attrs) {
            return attrs.title;
        }

        static CustomAttrs obtain(Context context, AttributeSet attrs) {
            return parse(context, attrs);
        }

        private static CustomAttrs parse(Context context, AttributeSet attrs) {
            CustomAttrs subHeaderCustomAttrs = new CustomAttrs();

            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SubHeader);

                // 텍스트 영역 설정
                subHeaderCustomAttrs.title = typedArray.getText(R.styleable.SubHeader_dc_title);
                // An attribute missing from the XML gives null here, replacing the empty default;
                // the helper hides the view for null just as it does for empty text.
                subHeaderCustomAttrs.subtitle = typedArray.getText(R.styleable.SubHeader_dc_subtitle);
                subHeaderCustomAttrs.arrowPrimaryText = typedArray.getText(R.styleable.SubHeader_dc_arrowbutton_primary);
                subHeaderCustomAttrs.textButtonText = typedArray.getText(R.styleable.SubHeader_dc_textbutton);
                subHeaderCustomAttrs.arrowBasicText = typedArray.getText(R.styleable.SubHeader_dc_arrowbutton_basic);

                // Icon 설정
                subHeaderCustomAttrs.rightIcon1Id = typedArray.getResourceId(R.styleable.SubHeader_dc_righticon1, 0);
                subHeaderCustomAttrs.rightIcon2Id = typedArray.getResourceId(R.styleable.SubHeader_dc_righticon2, 0);

                // TypedArray는 다 사용하시고 반드시 recycle() 호출
                typedArray.recycle();
            }

            return subHeaderCustomAttrs;
        }

    }
}
