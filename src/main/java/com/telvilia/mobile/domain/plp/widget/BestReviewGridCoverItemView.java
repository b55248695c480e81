/*
 * Square grid cell that shows a best-review cover: an image, a title and a column of styled
 * description lines built from a link object. bind fills the views and installs a click handler
 * that notifies the item listener, opens the link's request URI and logs the click through the
 * view event sender. The listener and sender are read when the click happens, so their setters can
 * be called before or after bind.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BestReviewGridCoverItemView extends FrameLayout {

    @Nullable
    private ViewEventSender viewEventSender;
    private ImageView imageView;
    private TextView titleView;
    private LinearLayout descriptionLayout;
    /**
     * Resolves the scheme handler lazily when a click first opens a link.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private ListItemEntity.ItemEventListener itemEventListener;

    public BestReviewGridCoverItemView(@NonNull Context context) {
        this(context, null);
    }

    public BestReviewGridCoverItemView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public BestReviewGridCoverItemView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the cover layout into this view and keeps references to the image, title and
     * description views that bind fills.
     */
    private void initViews(Context context){
        View.inflate(context, R.layout.item_best_review_cover_grid, this);
        imageView = findViewById(R.id.item_image);
        titleView = findViewById(R.id.item_title_text);
        descriptionLayout = findViewById(R.id.item_description_layout);
    }

    private void loadImage(ImageVO imageVO) {
        ImageLoader.get().load(imageVO.getUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(imageView);
    }

    /**
     * Builds one centered, full-width description line from a text attribute, using its size in
     * sp, its color (white when empty or unparsable), its text, bold flag and shadow color.
     */
    private CoupangTextView createTextView(@NonNull TextAttributeVO textAttributeVO){
        CoupangTextView view = new CoupangTextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textAttributeVO.getSize());
        view.setTextColor(StringUtil.isNotEmpty(textAttributeVO.getColor()) ? WidgetUtil.parseColor(textAttributeVO.getColor(), Color.WHITE, "BestReviewGridCoverItemView") : Color.WHITE);

        String text = textAttributeVO.getText();
        if (StringUtil.isNotEmpty(text)) {
            view.setText(text);
        }
        if (textAttributeVO.isBold()) {
            view.setTypeface(null, Typeface.BOLD);
        }
        float shadowRadius = 4f;
        float dx = 0f, dy = 2f;
        // Fixed shadow of radius 4 offset 2 down; Integer.MIN_VALUE is the color used when the
        // shadow color is empty or fails to parse.
        view.setShadowLayer(shadowRadius, dx, dy, StringUtil.isNotEmpty(textAttributeVO.getShadowColor()) ? WidgetUtil.parseColor(textAttributeVO.getShadowColor(), Integer.MIN_VALUE, "BestReviewGridCoverItemView") : Integer.MIN_VALUE);
        return view;
    }

    /**
     * Empty or blank titles leave the previous text in place.
     */
    private void setTitle(CharSequence title) {
        if (StringUtil.hasText(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Does nothing for a null link. The styled name attribute takes priority over the plain name
     * for the title.
     */
    public void bind(final LinkVO linkVO, final @Nullable ViewMode viewMode) {
        if (linkVO == null) {
            return;
        }
        loadImage(linkVO.getImage());
        if(linkVO.getNameAttr() != null) {
            setTitle(SpannedUtil.buildSpannedText(linkVO.getNameAttr()));
        } else {
            setTitle(linkVO.getName());
        }

        // Description lines are rebuilt only when sub-name attributes exist; otherwise the lines
        // already in the layout stay.
        if (linkVO.getSubNameAttr() != null) {
            descriptionLayout.removeAllViews();
            for(TextAttributeVO subName : linkVO.getSubNameAttr()){
                descriptionLayout.addView(createTextView(subName));
            }
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on a link without a request URI do nothing at all, including logging.
                if (StringUtil.isNotEmpty(linkVO.getRequestUri())) {

                    // The item listener is told about the click only when it is a category product
                    // list listener.
                    if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                        itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, linkVO.getLoggingVO());
                    }
                    schemeHandlerLazy.get().open(getContext(), linkVO.getRequestUri());
                    ViewEventLogHelper.logClickEvent(viewEventSender, v, linkVO.getLoggingVO());
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // make item height exactly same with item width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }
}
