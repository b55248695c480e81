/*
 * Shows a product group as a vertical stack: a header row inflated from a layout, with a
 * FlexibleGridView of products below it. The list calls the two-argument bind. Only a
 * MixedProductGroupEntity whose rectangle list and product list are both non-empty is shown; any
 * other such entity hides the whole view. Binding stores the entity's header and item listener in
 * fields, fills the header (title, subtitle, more text, label, brand icon) and passes the entity
 * to the grid. The click listener reads the stored header, so a click acts on whichever entity was
 * bound last.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlEntity;
import com.telvilia.mobile.common.dto.widget.LabelVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadDrawableListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class GridListView extends LinearLayout implements IViewHolder<ListItemEntity> {
    /**
     * Resolved lazily through the module system; the click listener uses it to open the more-link
     * URL.
     */
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    private View headerView;
    private TextView titleText;
    private TextView subTitleText;
    private TextView allText;
    private LinearLayout subTitleLayout;
    private LinearLayout moreLayout;
    private ImageView brandImage;
    private RelativeLayout labelLayout;
    private ImageView labelImage;
    private TextView labelNumber;
    private FlexibleGridView gridView;
    /**
     * Header of the last bound entity. It is set in bind before bindHeader runs, and is read by
     * every header helper and by moreClickListener.
     */
    private HeaderVO header;
    /**
     * Item listener of the last bound entity; passed on to the grid and used for more-link clicks.
     */
    private ListItemEntity.ItemEventListener eventListener;

    /**
     * One listener shared across binds, set on moreLayout. It does nothing without a header or a
     * more link. Otherwise it sends a CLICK event only when the listener is a
     * CategoryProductListAdapterEventListener, logs the click with the link's tracking list, and
     * then opens the link URL.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (header != null && header.getMoreLink() != null) {
                if (eventListener instanceof CategoryProductListAdapterEventListener) {
                    eventListener.onEvent(ListItemEntity.ItemEvent.CLICK, v, header.getLoggingVO());
                }
                ComponentLogFacade.logClick(header.getMoreLink().getComponentTrackingList(), true);
                schemeHandler.get().handle(getContext(), header.getMoreLink().getUrl());
            }
        }
    };

    public GridListView(final Context context) {
        super(context);
        init();
    }

    public GridListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears any existing children so that the header lands at index 0 and the grid at index
        // 1.
        removeAllViews();
        // Default bottom padding of 14dp; bind replaces the padding when the entity carries both
        // margin values.
        this.setPadding(0, 0, 0, WidgetUtil.dpToPx(14));
        this.setOrientation(LinearLayout.VERTICAL);
        // The header must be added before the grid so that it sits on top in the vertical layout.
        bindViews();
        initGridView();
    }

    private void bindViews() {
        // Inflated with a null root, so the layout's root layout attributes are not applied;
        // addView then gives it this LinearLayout's default params.
        headerView = inflate(getContext(), R.layout.item_recycler_brand_unit_header, null);
        addView(headerView);

        // At this point the header is the only child, so findViewById resolves these ids inside
        // the header layout.
        titleText = (TextView) findViewById(R.id.title_text);
        subTitleText = (TextView) findViewById(R.id.sub_title_text);
        allText = (TextView) findViewById(R.id.all_text);
        subTitleLayout = (LinearLayout) findViewById(R.id.layout_sub_title);
        moreLayout = (LinearLayout) findViewById(R.id.more_layout);
        brandImage = (ImageView) findViewById(R.id.brand_image);
        labelLayout = (RelativeLayout) findViewById(R.id.label_layout);
        labelImage = (ImageView) findViewById(R.id.label_image);
        labelNumber = (TextView) findViewById(R.id.label_number);
    }

    /**
     * Fills the header from the stored header; when there is none, the header view is hidden and
     * nothing else is bound.
     */
    private void bindHeader() {
        if (this.header == null) {
            headerView.setVisibility(GONE);
            return;
        }

        // With a more link, the link's title and alpha drive the text and a right arrow is added.
        // Without one, the text falls back to the default more label in blue.
        if (this.header.getMoreLink() != null) {
            bindMoreLink();
            allText.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(getResources(), R.drawable.arrow_gray_right_16, null), null);
            allText.setAlpha(header.getMoreLink().getAlpha());
        } else {
            allText.setText(getContext().getString(R.string.str_more_keyword));
            allText.setTextColor(WidgetUtil.getColor(getResources(), R.color.primary_blue_01));
        }

        bindTitle();
        bindSubTitle();
        setLabelLayout(header.getImageLabel());
        // The brand icon comes from the more link's icon URL, so with no more link the icon stays
        // hidden.
        setBrandImage(header.getMoreLink());
        bindMoreClickListener();
    }

    private void initGridView() {
        gridView = new FlexibleGridView(getContext());
        addView(gridView);
    }

    private void bindMoreClickListener() {
        moreLayout.setOnClickListener(moreClickListener);
    }

    private void bindTitle() {
        // Styled name attributes take precedence over the plain name.
        if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
            SpannableString spannableString = SpannedUtil.toSpannable(header.getNameAttr());
            titleText.setText(spannableString);
        } else {
            titleText.setText(header.getName());
        }
    }

    /**
     * Builds the subtitle either from styled attributes, with one text view per attribute in the
     * container, or from the plain subtitle string.
     */
    private void bindSubTitle() {
        if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
            // Removes views from an earlier bind so that repeated binds do not stack duplicate
            // subtitle views.
            subTitleLayout.removeAllViews();
            for (TextAttributeVO textAttributeVO : header.getSubNameAttr()) {
                SpannableString spannableString = SpannedUtil.toSpannable(textAttributeVO);
                CoupangTextView subTitleView = new CoupangTextView(getContext());
                subTitleView.setText(spannableString);
                String backgroundColorString = textAttributeVO.getBackgroundColor();
                if (StringUtil.isNotEmpty(backgroundColorString)) {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    int backgroundColor = Color.parseColor(backgroundColorString);
                    subTitleView.setBackgroundColor(backgroundColor);
                }
                subTitleLayout.addView(subTitleView);
            }
            // Only one of the two subtitle views is visible at a time.
            subTitleLayout.setVisibility(View.VISIBLE);
            subTitleText.setVisibility(View.GONE);
        } else {
            String subTitle = header.getSubName();
            // When there is neither a styled nor a plain subtitle, both subtitle views keep the
            // visibility from the previous bind.
            if (StringUtil.isEmpty(subTitle)) {
                return;
            }
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(View.VISIBLE);
            subTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called only when getMoreLink() is non-null. A styled title wins over the plain title, and an
     * empty result from either hides the more text.
     */
    private void bindMoreLink() {
        if (header.getMoreLink().getStyledTitle() != null) {
            SpannableString string = SpannedUtil.toSpannable(header.getMoreLink().getStyledTitle());
            if (string == null || TextUtils.isEmpty(string.toString())) {
                allText.setVisibility(View.GONE);
                return;
            }

            allText.setVisibility(View.VISIBLE);
            allText.setText(string);
        } else {
            String title = header.getMoreLink().getTitle();
            if (TextUtils.isEmpty(title)) {
                allText.setVisibility(View.GONE);
                return;
            }

            allText.setVisibility(View.VISIBLE);
            allText.setText(title);
            // Only the plain title sets the text color here; the styled branch leaves it
            // unchanged.
            allText.setTextColor(WidgetUtil.getColor(getResources(), R.color.primary_blue_01));

        }
    }

    /**
     * The label starts hidden and is shown only when a label is given. A background image is
     * loaded into the image view. A background color alone also shows the image view, but loads
     * nothing into it.
     */
    private void setLabelLayout(final LabelVO labelVO) {
        labelLayout.setVisibility(View.GONE);
        if (labelVO == null) {
            return;
        }

        labelImage.setVisibility(View.GONE);
        final String imageUrl = labelVO.getBackgroundImage();
        final String backgroundColor = labelVO.getBackgroundColor();
        if (StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.getInstance().load(imageUrl, labelImage, 0);
            labelImage.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotEmpty(backgroundColor)) {
            labelImage.setVisibility(View.VISIBLE);
        }

        // A null text object leaves the number text from the previous bind in place.
        if (labelVO.getText() != null) {
            labelNumber.setText(labelVO.getText().getText());
        }

        labelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the icon, then loads it asynchronously. It becomes visible only when a non-null bitmap
     * arrives and the icon URL is non-empty.
     */
    private void setBrandImage(final LinkUrlEntity linkUrl) {
        brandImage.setVisibility(View.GONE);
        if (linkUrl == null) {
            return;
        }

        ImageLoader.getInstance().load(linkUrl.getIconUrl(), new ImageDownLoadDrawableListener() {
            @Override
            public void onDrawableLoaded(BitmapDrawable bitmapDrawable) {
                if (bitmapDrawable != null) {
                    Bitmap bitmap = bitmapDrawable.getBitmap();
                    if (bitmap == null) {
                        return;
                    }
                    final int height = bitmap.getHeight();
                    final int width = bitmap.getWidth();

                    final float ratio;
                    // Keeps the bitmap's aspect ratio at a fixed 50dp height, and falls back to
                    // 1.8 when either size is zero. Example: a 300x100 bitmap gives a ratio of
                    // 3.0, so the width is dpToPx(50) * 3.
                    if (height > 0 && width > 0) {
                        ratio = (float) width / (float) height;
                    } else {
                        ratio = 1.8f;
                    }

                    ViewGroup.LayoutParams layoutParams = brandImage.getLayoutParams();
                    layoutParams.height = WidgetUtil.dpToPx(50);
                    layoutParams.width = (int) (WidgetUtil.dpToPx(50) * ratio);
                    // Needed because the existing params object was changed in place rather than
                    // set again.
                    brandImage.requestLayout();

                    brandImage.setImageDrawable(bitmapDrawable);
                    if (StringUtil.isNotEmpty(linkUrl.getIconUrl())) {
                        brandImage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Binding without an event sender is ignored; only the two-argument bind fills the view.
     */
    @Override
    public void bind(final ListItemEntity entity) {
        // Nothing to do.
    }

    @Override
    public void bind(final ListItemEntity entity, final ViewEventSender viewEventSender) {
        // Other entity types leave the view untouched, including its previous content and
        // visibility.
        if (!(entity instanceof MixedProductGroupEntity)) {
            return;
        }

        // The listener is stored before the emptiness check, so it is replaced even when the view
        // is then hidden.
        eventListener = entity.getItemEventListener();
        MixedProductGroupEntity gridEntity = (MixedProductGroupEntity) entity;
        // Both lists must be non-empty. For example, products with no rectangles still hide the
        // whole view.
        if (CollectionUtil.isEmpty(gridEntity.getRectangleList()) || CollectionUtil.isEmpty(gridEntity.getProductEntities())) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        header = gridEntity.getHeader();
        bindHeader();
        bindGridView((MixedProductGroupEntity) entity, viewEventSender);

        // The entity's margins are applied as padding only when both values are present. The
        // impression is logged only in that case; if just one value is set, the earlier padding
        // stays.
        if (gridEntity.getMarginTopDp() != null && gridEntity.getMarginBottomDp() != null) {
            WidgetUtil.resetMargins(this);
            int topPaddingDps = gridEntity.getMarginTopDp();
            int bottomPaddingDps = gridEntity.getMarginBottomDp();
            this.setPadding(0, WidgetUtil.dpToPx(topPaddingDps), 0, WidgetUtil.dpToPx(bottomPaddingDps));
            ComponentLogFacade.logImpression(gridEntity.getComponentTrackingList(), true);
        }
    }

    /**
     * gridView is created in init, so after construction the null check never returns early.
     */
    private void bindGridView(MixedProductGroupEntity gridEntity, ViewEventSender viewEventSender) {
        if (gridView == null) {
            return;
        }
        gridView.bindProductGroup(gridEntity, viewEventSender);
        gridView.setItemEventListener(eventListener);
    }
}
