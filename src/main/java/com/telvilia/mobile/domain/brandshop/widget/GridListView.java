/*
 * Renders a product group as a vertical stack: a header row inflated from a shared layout,
 * followed by a FlexibleGridView that receives the whole group. setData accepts only a
 * MixedProductGroupEntity. It hides the view when the rectangle list or the product list is empty.
 * Otherwise it binds the header (title, subtitle, label, brand icon, more link) and then hands the
 * group and the item event listener to the grid. The more row's click listener reads the header
 * and productGroup fields when it fires, so it acts on the latest bind. Brand icon and label
 * images load asynchronously through ImageLoader.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.search.LinkUrlVO;
import com.telvilia.mobile.common.dto.widget.LabelVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.domain.brandshop.common.handler.FlexibleGridContributor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.Lazy;

public class GridListView extends LinearLayout implements IViewHolder<ListItemEntity> {
    /**
     * Resolved lazily; the more click listener reads it with getValue() only when the row is
     * tapped, and skips the contributor call if it yields null.
     */
    private final Lazy<FlexibleGridContributor> flexibleGridContributor = ViewGetModuleExtKt.injectLazy(this, FlexibleGridContributor.class);

    private TextView allText;
    private ImageView brandImage;
    private RelativeLayout labelLayout;
    private ImageView labelImage;
    private TextView labelNumber;

    private TextView titleText;
    private TextView subTitleText;
    private LinearLayout subTitleLayout;
    private View headerView;
    private LinearLayout moreLayout;

    private FlexibleGridView gridView;

    /**
     * Header and group from the latest accepted setData call; bindHeader and the more click
     * listener read these fields instead of taking parameters.
     */
    private HeaderVO header;
    private MixedProductGroupEntity productGroup;
    private ListItemEntity.ItemEventListener itemEventListener;

    private final SchemeHandler schemeHandler;

    public GridListView(final Context context) {
        this(context, null);
    }

    public GridListView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridListView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fetched from the application-level Hilt entry point in the constructor, so the instance
        // holds it before moreClickListener can run.
        schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();

        setupLayout();

    }

    @Override
    public void adjustStyle(final ListItemEntity data) {

    }

    private void setupLayout() {
        removeAllViews();

        // Default 14 dp bottom padding; setData replaces it with the group's own margins when both
        // margins are given.
        setPadding(0, 0, 0, Dp.toPx(getContext(), 14));

        setOrientation(LinearLayout.VERTICAL);

        // Order matters: the header is added before the grid so it sits on top in this vertical
        // layout, and inflateHeaderViews fills the view fields every bind method uses.
        inflateHeaderViews();
        addGridView();
    }

    private void applyBrandImage(final LinkUrlVO data, final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final int bitmapHeight = bitmap.getHeight();
        final int bitmapWidth = bitmap.getWidth();
        // Width-to-height ratio of the loaded bitmap, falling back to 1.8 when either side is
        // zero; e.g. a 200x100 bitmap gives 2.0, so the icon is drawn 50 dp tall and 100 dp wide.
        final float ratio = (bitmapHeight > 0 && bitmapWidth > 0) ? ((float) bitmapWidth / (float) bitmapHeight) : 1.8f;

        final ViewGroup.LayoutParams brandImageViewLayoutParam = brandImage.getLayoutParams();
        brandImageViewLayoutParam.height = Dp.toPx(getContext(), 50);
        brandImageViewLayoutParam.width = (int) (Dp.toPx(getContext(), 50) * ratio);
        brandImage.requestLayout();

        brandImage.setImageBitmap(bitmap);
        // setBrandImage hid the icon before loading, so it becomes visible only when the link has
        // a non-empty icon URL.
        if (StringUtil.isNotEmpty(data.getIconUrl())) {
            brandImage.setVisibility(View.VISIBLE);
        }
    }

    private void bindMoreTitle() {
        // A styled title wins over the plain title and keeps its own styling; only the plain title
        // is coloured blue. A null or empty result hides the label instead of showing blank text.
        // Callers must ensure header and its more link are non-null.
        if (header.getMoreLink().getStyledTitle() != null) {
            final SpannableString spannableString = SpannedUtil.buildSpannable(getContext(), header.getMoreLink().getStyledTitle());
            if (spannableString == null || TextUtils.isEmpty(spannableString.toString())) {
                allText.setVisibility(GONE);
            } else {
                allText.setVisibility(VISIBLE);
                allText.setText(spannableString);
            }
        } else {
            final String moreTitle = header.getMoreLink().getTitle();

            if (TextUtils.isEmpty(moreTitle)) {
                allText.setVisibility(GONE);
            } else {
                allText.setVisibility(VISIBLE);
                allText.setText(moreTitle);
                allText.setTextColor(WidgetUtil.getColor(getResources(), R.color.primary_blue_01));
            }
        }
    }

    private void addGridView() {
        gridView = new FlexibleGridView(getContext());

        addView(gridView);
    }

    private void bindHeader() {
        // A missing header collapses the whole header row and skips every header binding below.
        if (header == null) {
            headerView.setVisibility(GONE);
            return;
        }

        // With a more link, the text comes from bindMoreTitle and gets a right arrow and the
        // link's alpha. Without one, the default more string is shown in blue with no arrow.
        if (header.getMoreLink() != null) {
            bindMoreTitle();
            allText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ResourcesCompat.getDrawable(getResources(), com.telvilia.mobile.commonui.R.drawable.arrow_gray_right_16, null), null);
            allText.setAlpha(header.getMoreLink().getAlpha());
        } else {
            allText.setText(getContext().getString(com.telvilia.mobile.commonui.R.string.str_more_keyword));
            allText.setTextColor(WidgetUtil.getColor(getResources(), R.color.primary_blue_01));
        }

        bindName();
        bindSubName();
        setLabelLayout(header.getImageLabel());
        setBrandImage(header.getMoreLink());
        // The listener is attached again on every bind, but it captures nothing from this call
        // because it reads the current fields.
        bindMoreClick();
    }

    private void inflateHeaderViews() {
        // Inflated with no parent and then added, so the findViewById lookups below search this
        // view's tree and must run after addView.
        headerView = View.inflate(getContext(), com.telvilia.mobile.commonui.R.layout.item_recycler_brand_unit_header,null);
        addView(headerView);

        titleText = findViewById(com.telvilia.mobile.commonui.R.id.title_text);
        subTitleText = findViewById(com.telvilia.mobile.commonui.R.id.sub_title_text);
        allText = findViewById(com.telvilia.mobile.commonui.R.id.all_text);
        subTitleLayout = findViewById(com.telvilia.mobile.commonui.R.id.layout_sub_title);
        moreLayout = findViewById(com.telvilia.mobile.commonui.R.id.more_layout);
        brandImage = findViewById(com.telvilia.mobile.commonui.R.id.brand_image);

        labelLayout = findViewById(com.telvilia.mobile.commonui.R.id.label_layout);
        labelImage = findViewById(com.telvilia.mobile.commonui.R.id.label_image);
        labelNumber = findViewById(com.telvilia.mobile.commonui.R.id.label_number);
    }

    @Override
    public void setData(@Nullable ListItemEntity data) {
        // Anything other than a MixedProductGroupEntity, including null, is ignored and leaves the
        // previous binding on screen.
        if (!(data instanceof MixedProductGroupEntity)) {
            return;
        }
        itemEventListener = data.getItemEventListener();
        productGroup = (MixedProductGroupEntity) data;

        // A group without rectangles or without products collapses the view entirely; the listener
        // and group are stored before this check.
        if (CollectionUtil.isEmpty(productGroup.getRectangleList()) || CollectionUtil.isEmpty(productGroup.getProductEntities())) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(VISIBLE);

        header = productGroup.getHeader();

        bindHeader();

        setFlexibleGridViewData(productGroup);

        // Group margins replace the default padding only when both top and bottom are present, and
        // the exposure log is sent only in that case.
        if (productGroup.getMarginTopDp() != null && productGroup.getMarginBottomDp() != null) {
            WidgetUtil.clearPadding(this);
            setPadding(0, Dp.toPx(getContext(), productGroup.getMarginTopDp()), 0, Dp.toPx(getContext(), productGroup.getMarginBottomDp()));

            ComponentLogFacade.logPopularShopExposures(productGroup.getComponentTrackingList(), true);
        }
    }

    private void bindMoreClick() {
        ClickHookDispatcher.setOnClickListener(moreLayout, moreClickListener);
    }

    private final View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing happens without a header and a more link. Otherwise the contributor is
            // notified first, when a group is bound and the contributor resolves. Then the click
            // is logged and the link URL goes to the scheme handler.
            if (header != null && header.getMoreLink() != null) {
                if (productGroup != null) {
                    final FlexibleGridContributor contributor = flexibleGridContributor.getValue();
                    if (contributor != null) {
                        contributor.actionGridList(productGroup);
                    }
                }

                ComponentLogFacade.logPopularShopClicks(header.getMoreLink().getComponentTrackingList(), true);

                schemeHandler.handleUrl(getContext(), header.getMoreLink().getUrl());
            }
        }
    };

    private void bindSubName() {
        // The attribute list takes precedence over the plain subtitle. Each attribute becomes its
        // own text view, with its background colour parsed when given. The container is cleared
        // first so rebinding does not add views on top of the old ones.
        if (CollectionUtil.isNotEmpty(header.getSubNameAttr())) {
            // SUBTITLE ATTRIBUTES 사용시
            subTitleLayout.removeAllViews();
            for (final TextAttributeVO textAttribute : header.getSubNameAttr()) {
                final SpannableString subTitle = SpannedUtil.buildSpannable(getContext(), textAttribute);
                final CoupangTextView subTitleTextView = new CoupangTextView(getContext());
                subTitleTextView.setText(subTitle);
                final String subTitleBackgroundColor = textAttribute.getBackgroundColor();
                if(StringUtil.isNotEmpty(subTitleBackgroundColor)) {
                    subTitleTextView.setBackgroundColor(WidgetUtil.parseColor(subTitleBackgroundColor));
                }
                subTitleLayout.addView(subTitleTextView);
            }
            subTitleLayout.setVisibility(VISIBLE);
            subTitleText.setVisibility(GONE);
        } else {
            final String subTitle = header.getSubName();

            // An empty plain subtitle returns without changing the visibility of either subtitle
            // view.
            if (StringUtil.isEmpty(subTitle)) {
                return;
            }

            subTitleText.setText(subTitle);
            subTitleText.setVisibility(VISIBLE);
            subTitleLayout.setVisibility(GONE);
        }
    }

    private void bindName() {
        // Attribute parts are joined into one spannable title; the plain name is used only when
        // there are no attributes.
        if (CollectionUtil.isNotEmpty(header.getNameAttr())) {
            final SpannableString title = SpannedUtil.buildJoinedSpannable(getContext(), header.getNameAttr());
            titleText.setText(title);
        } else {
            titleText.setText(header.getName());
        }
    }

    private void setBrandImage(final LinkUrlVO data) {
        // Hidden before the asynchronous load; applyBrandImage shows it again only after a
        // non-null bitmap arrives.
        brandImage.setVisibility(GONE);
        if (data == null) {
            return;
        }
        ImageLoader.newRequester().load(data.getIconUrl()).into(bitmap -> applyBrandImage(data, bitmap));
    }

    private void setFlexibleGridViewData(@NonNull final MixedProductGroupEntity data) {
        if (gridView == null) {
            return;
        }

        // The grid receives the whole group, then the listener stored in setData.
        gridView.setData(data);
        gridView.setItemEventListener(itemEventListener);
    }

    private void setLabelLayout(final LabelVO labelVO) {
        // The label starts hidden and stays hidden for a null label.
        labelLayout.setVisibility(View.GONE);
        if (labelVO == null) {
            return;
        }
        labelImage.setVisibility(View.GONE);

        final String imageUrl = labelVO.getBackgroundImage();
        final String backgroundColor = labelVO.getBackgroundColor();

        // A background image URL takes precedence. A background colour alone only makes the label
        // image view visible, and nothing is loaded into it here.
        if (StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.newRequester().load(imageUrl).into(labelImage);
            labelImage.setVisibility(View.VISIBLE);
        } else if (StringUtil.isNotEmpty(backgroundColor)) {
            labelImage.setVisibility(View.VISIBLE);
        }

        // Label text is copied only when the label carries a text attribute.
        if (labelVO.getText() != null) {
            labelNumber.setText(labelVO.getText().getText());
        }
        labelLayout.setVisibility(View.VISIBLE);
    }
}
