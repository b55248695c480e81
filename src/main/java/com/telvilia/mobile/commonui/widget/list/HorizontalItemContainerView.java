/*
 * A horizontal carousel widget. It inflates a fixed frame that holds a header container and a
 * RecyclerView, then swaps in one of several header layouts picked by header type and tunes the
 * margins, padding and item spacing for that header. Callers set the header style first, because
 * inflateHeader rebinds the title, subtitle, badge and more-link fields that the later setters
 * check for null. setItemList passes the entity list and the stored view holder handlers to a
 * header/footer adapter. A scroll listener writes the furthest item reached, the idle scroll
 * offset and the indicator page back into that shared product group entity. The item decorations
 * read leftSpace, rightSpace and itemSpace each time they compute offsets.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

/**
 * Both constructors call initViews, so the recycler view, adapter, horizontal linear layout
 * manager and spacing decoration exist before any public setter runs, while the header views stay
 * null until setHeaderStyle inflates a header.
 */
public class HorizontalItemContainerView extends RelativeLayout {

    /**
     * Spacing values that the decorations turn into pixels through Dp.viewToPixels: leftSpace goes
     * before the first item, rightSpace after the last and itemSpace between items, and each
     * defaults to 16.
     */
    private int leftSpace = 16;
    private int rightSpace = 16;
    private int itemSpace = 16;

    // 펼쳐보기 버튼
    @Nullable
    View moreLink;

    // 서브 타이틀
    @Nullable
    TextView subTitleText;

    // 서브 타이틀 레이아웃
    @Nullable
    LinearLayout subTitleLayout;

    // 타이틀용 이미지
    @Nullable
    ImageView titleImage;

    // 타이틀용 아이콘
    @Nullable
    ImageView titleIcon;

    // 타이틀
    @Nullable
    TextView titleText;

    // 타이틀 바로보기
    @Nullable
    TextView allText;

    // more layout
    @Nullable
    LinearLayout moreLayout;

    // brand image view
    @Nullable
    ImageView brandImage;

    // 라벨
    @Nullable
    RelativeLayout labelLayout;

    // 라벨 이미지
    @Nullable
    ImageView labelImage;

    // 라벨 번호
    @Nullable
    TextView labelNumber;

    // 광고소재 배지
    @Nullable
    View adBadgeLayout;

    /**
     * Bound in initViews from the base layout; most methods use it without a null check and rely
     * on the constructors having run.
     */
    @Nullable
    RecyclerView recyclerView;

    @Nullable
    RelativeLayout recyclerLayout;

    /**
     * Stays hidden unless setBackgroundImage receives a non-empty URL.
     */
    ImageView backgroundImage;

    @Nullable
    LinearLayout contentLayout;

    @Nullable
    RelativeLayout headerContainer;

    @Nullable
    View divider;

    /**
     * Looked up again across the whole view tree on each inflateHeader call, so it is null
     * whenever no view with footer_title_text exists.
     */
    TextView footerTitleText;

    /**
     * Several setHeaderStyle cases and setWidgetBackgroundColor use this without a null check, so
     * the header inflated for them must contain header_layout.
     */
    ViewGroup headerLayout;

    /**
     * Created once in initViews and kept for the life of the view; measureMaxItemHeight also uses
     * it to build throwaway holders.
     */
    HeaderFooterRecyclerViewAdapter adapter;

    /**
     * The linear manager is created in initViews and the grid manager only by
     * setGridLayoutManager; the visible-item and scroll counting checks the grid first, so once a
     * grid manager is set it takes over even though the linear one stays non-null.
     */
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    /**
     * Assigned by setItemList; the scroll listener reads and writes its counters, so scroll
     * callbacks depend on setItemList having run first.
     */
    private MixedProductGroupEntity productGroup;

    /**
     * The item and header handlers reach the adapter only when non-null, but the footer handler is
     * passed as it is, so a null footer handler replaces any earlier one.
     */
    @Nullable
    ViewHolderHandler itemViewHolderHandler;
    @Nullable
    ViewHolderHandler headerViewHolderHandler;
    @Nullable
    ViewHolderHandler footerViewHolderHandler;

    /**
     * The decoration currently attached; setCarouselGridDecoration and setGrid3RowsDecoration
     * replace this reference and add the new one, so removeItemDecoration has to come first or
     * both sets of offsets apply.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * When non-null, it is moved to the page that computePageIndex derives each time scrolling
     * settles.
     */
    @Nullable
    DotPageIndicator pageIndicator;

    public HorizontalItemContainerView(Context context) {
        super(context);
        initViews();
    }

    public HorizontalItemContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * A null view is skipped because the current header may not contain it; an empty URL hides the
     * view, otherwise ImageLoader loads the URL into it and the view is shown.
     */
    private void bindImage(ImageView view, String url) {
        if (view == null) {
            return;
        }

        if (StringUtil.isEmpty(url)) {
            view.setVisibility(GONE);
        } else {
            ImageLoader.newRequester().load(url).into(view);
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * Builds a message popup with one right-side text button labelled from str_identify, whose
     * click only dismisses the dialog, and shows it through TouchHookDispatcher.
     */
    private void showPopup(String description) {
        final Resources resources = getResources();
        TouchHookDispatcher.showDialog(Popup.with(getContext())
                             .setMessage(description)
                             .setRightButton(DialogButtonInfo.createButton(resources.getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, HorizontalItemContainerView::dismissDialog))
                             .create());
    }

    /**
     * Posting runs the count after the pending layout pass; run at once,
     * findLastVisibleItemPosition could see the old children or return -1, which the +1 turns into
     * 0.
     */
    private void updateVisibleItemsLater() {
        // 레이아웃이 끝난 뒤 노출된 아이템 수를 갱신한다.
        recyclerView.post(this::updateNumVisibleItems);
    }

    /**
     * Replaces the layout manager and leaves gridLayoutManager set, so visible and scrolled counts
     * switch to grid positions; the spacing decoration is not changed here.
     */
    public void setGridLayoutManager(int orientation, int spanCount) {
        gridLayoutManager = new GridLayoutManager(getContext(), spanCount, orientation, false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * Each case inflates one header layout into headerContainer and adjusts recyclerLayout, the
     * list's layout params, its padding and sometimes the spacing fields. Plain numbers given to
     * setPadding or to margins are raw pixels, while Dp.convertToPixels values are dp. Header
     * fields are rebound by inflation, so text, icons and listeners must be set after this call.
     */
    public void setHeaderStyle(HorizontalItemType.HeaderType headerType, HorizontalItemType.DataType dataType) {
        switch (headerType) {
            case BASIC_PRODUCT_CAROUSEL_ADS:
                // A 1dp bottom pad on the outer layout plus an 18dp bottom margin on the list,
                // with its own padding cleared.
                recyclerLayout.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 1));
                inflateHeader(R.layout.item_recycler_horizontal_basic_header);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.bottomMargin = Dp.convertToPixels(getContext(), 18);
                marginLayoutParams.topMargin = 0;
                recyclerView.setPadding(0, 0, 0, 0);
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            case FEED_CAROUSEL_ONLY_IMAGE:
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header_underline);
                MarginLayoutParams marginGridHeaderLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                // A fixed 120dp list height with 16dp above and below.
                marginGridHeaderLayoutParams.height = Dp.convertToPixels(getContext(),120);
                marginGridHeaderLayoutParams.setMargins(0,Dp.convertToPixels(getContext(),16),0,Dp.convertToPixels(getContext(),16));
                recyclerView.setLayoutParams(marginGridHeaderLayoutParams);
                break;

            case ADS_CAROUSEL:
                inflateHeader(R.layout.item_recycler_horizontal_recommendation_ads_header);
                MarginLayoutParams marginLayoutParams2 = (MarginLayoutParams) recyclerView.getLayoutParams();
                // A fixed 246dp height, no side margins and 12dp of bottom padding.
                marginLayoutParams2.height = Dp.convertToPixels(getContext(), 246);
                marginLayoutParams2.leftMargin = 0;
                marginLayoutParams2.rightMargin = 0;
                recyclerView.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 12));
                recyclerView.setLayoutParams(marginLayoutParams2);
                break;

            case VENDOR_RECOMMEND_PRODUCT:
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header);
                // No outer space and 10 between items; the grey outer padding and the 20px list
                // margins form the frame instead.
                setSpaces(0, 0, 10);

                recyclerLayout.setBackgroundColor(WidgetUtil.getColorCompat(getResources(),R.color.light_gray_eeeeee));
                // These 20s are raw pixels, unlike the dp-converted values around them.
                recyclerLayout.setPadding(20,20,20,20);
                headerLayout.setBackgroundColor(Color.WHITE);
                contentLayout.setBackgroundColor(Color.WHITE);
                // The cast needs header_layout to carry RelativeLayout params; any other parent
                // type throws ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
                params.height = Dp.convertToPixels(getContext(), 46);
                headerLayout.setPadding(Dp.convertToPixels(getContext(), 10), 0, Dp.convertToPixels(getContext(), 10), 0);
                headerLayout.setLayoutParams(params);

                // Likewise, title_text must sit inside a LinearLayout for this cast to hold.
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) titleText.getLayoutParams();
                params2.leftMargin = Dp.convertToPixels(getContext(), 0);
                params2.rightMargin = Dp.convertToPixels(getContext(), 10);
                titleText.setLayoutParams(params2);

                titleText.setTextSize(16f);
                titleText.setTypeface(null, Typeface.BOLD);
                // The divider comes from the base layout, and only this case makes it visible.
                divider.setVisibility(VISIBLE);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.bottomMargin = 20;
                marginLayoutParams.leftMargin = 20;
                marginLayoutParams.rightMargin = 20;
                marginLayoutParams.topMargin = 20;
                // A fixed 206dp list height inside the 20px margins set just above.
                marginLayoutParams.height = Dp.convertToPixels(getContext(), 206);
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            case FEED_CAROUSEL_ADS:
                inflateHeader(R.layout.item_recycler_horizontal_recommendation_ads_header);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                // MATCH_PARENT height with the side margins removed and 16dp of vertical padding.
                marginLayoutParams.height = MarginLayoutParams.MATCH_PARENT;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                recyclerView.setPadding(0, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16));
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            case CART_FEED_CAROUSEL:
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header_underline);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                // A 278dp default height; setCarouselHeight can later replace it for this type.
                marginLayoutParams.height = Dp.convertToPixels(getContext(), 278);
                recyclerView.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 12));
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            case SRP_MERCHANDISING_PRODUCT:
                // Changing recyclerLayout before inflateHeader is harmless, because inflation only
                // replaces headerContainer's children.
                recyclerLayout.setPadding(0, 0, 0, 0);
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) recyclerLayout.getLayoutParams();
                params1.topMargin = Dp.convertToPixels(getContext(), 3.5f);
                params1.bottomMargin = Dp.convertToPixels(getContext(), 4);
                recyclerLayout.setLayoutParams(params1);
                inflateHeader(R.layout.item_recycler_horizontal_srp_merchan_header);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            case SELLER_STORE_RECOMMEND:
                inflateHeader(R.layout.item_recycler_horizontal_seller_store_recommend_header);
                params1 = (RelativeLayout.LayoutParams) recyclerLayout.getLayoutParams();
                params1.bottomMargin = Dp.convertToPixels(getContext(), 12);
                recyclerLayout.setLayoutParams(params1);

                titleText.setTextSize(18f);
                titleText.setTypeface(null, Typeface.BOLD);
                // No space after the last item and 8 between items.
                setSpaces(16, 0, 8);

                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                recyclerView.setLayoutParams(marginLayoutParams);
                recyclerView.setPadding(0, 0, 0, Dp.convertToPixels(getContext(), 15));
                break;

            case FEED_CAROUSEL_ADS_BIG:
                inflateHeader(R.layout.item_recycler_horizontal_recommendation_ads_header_bigtype);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.height = MarginLayoutParams.MATCH_PARENT;
                // MATCH_PARENT height with only an 8dp bottom margin; the spacing set after it
                // still applies, because the decoration reads the fields at layout time.
                marginLayoutParams.setMargins(0, 0, 0, Dp.convertToPixels(getContext(), 8));
                recyclerView.setLayoutParams(marginLayoutParams);
                setSpaces(16, 16, 8);
                break;

            case PLP_RECOMMEND_PRODUCT:
                inflateHeader(R.layout.item_recycler_horizontal_default_style_header);
                // The header is inflated so that its fields are bound, but the whole container is
                // hidden, so no header shows.
                headerContainer.setVisibility(GONE);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                recyclerView.setLayoutParams(marginLayoutParams);
                break;
            case DEFAULT_RENEWAL:
                // Setting the spacing before inflation makes no difference, since inflateHeader
                // does not touch these fields.
                setSpaces(16, 16, 16);
                inflateHeader(R.layout.item_recycler_horizontal_default_style_header);
                headerLayout.setBackgroundColor(Color.WHITE);
                headerLayout.setPadding(Dp.convertToPixels(getContext(), 10), 0, Dp.convertToPixels(getContext(), 10), 0);
                titleText.setTextSize(16f);
                break;

            case PLP_RELATED_PRODUCT_TITLE_ALIGN_CENTER:
            case PLP_RELATED_PRODUCT_TITLE_ALIGN_LEFT:
            case FBI_HORIZONTAL_LIST:
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.topMargin = 0;
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the list height follows its items.
                marginLayoutParams.height = -2;
                recyclerView.setLayoutParams(marginLayoutParams);
                break;

            default:
                // Any header type not listed above gets the underlined header, MATCH_PARENT height
                // and 16dp of vertical padding.
                inflateHeader(R.layout.item_recycler_horizontal_dc_sub_header_underline);
                marginLayoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
                marginLayoutParams.height = MarginLayoutParams.MATCH_PARENT;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
                recyclerView.setPadding(0, Dp.convertToPixels(getContext(), 16), 0, Dp.convertToPixels(getContext(), 16));
                recyclerView.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Only stores the values; no relayout is requested, so they show the next time the decoration
     * computes item offsets.
     */
    public void setSpaces(int left, int right, int item) {
        this.leftSpace = left;
        this.rightSpace = right;
        this.itemSpace = item;
    }

    /**
     * Pads the outer recycler layout in pixels and sets the left and right padding to 0,
     * overwriting side padding from setHeaderStyle such as the 20px of VENDOR_RECOMMEND_PRODUCT.
     */
    public void setHeaderPadding(int top, int bottom) {
        recyclerLayout.setPadding(0, top, 0, bottom);
    }

    /**
     * Removes the previous header, so its text and listeners go with it, then searches the whole
     * view, not just the header, for each id. An id missing from the new header leaves its field
     * null, which is why the setters check for null.
     */
    private void inflateHeader(int resId) {
        headerContainer.removeAllViews();
        inflate(getContext(), resId, headerContainer);
        headerLayout = findViewById(R.id.header_layout);
        titleIcon = findViewById(R.id.title_icon);
        titleImage = findViewById(R.id.title_image);
        titleText = findViewById(R.id.title_text);
        subTitleText = findViewById(R.id.sub_title_text);
        allText = findViewById(R.id.all_text);
        moreLink = findViewById(R.id.more_link);
        subTitleLayout = findViewById(R.id.layout_sub_title);
        moreLayout = findViewById(R.id.more_layout);
        brandImage = findViewById(R.id.brand_image);
        labelLayout = findViewById(R.id.label_layout);
        labelImage = findViewById(R.id.label_image);
        labelNumber = findViewById(R.id.label_number);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
        footerTitleText = findViewById(R.id.footer_title_text);
    }

    /**
     * Inflates the base layout attached to this view, then wires the list: spacing decoration,
     * horizontal linear manager, adapter and the scroll listener that writes into productGroup.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.item_recycler_horizontal, this);
        recyclerLayout = view.findViewById(R.id.layout_recycler_horizontal);
        backgroundImage = view.findViewById(R.id.background_layout);
        contentLayout = view.findViewById(R.id.layout_content);
        headerContainer = view.findViewById(R.id.header_container);
        divider = view.findViewById(R.id.divider);
        this.adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView = view.findViewById(R.id.recycler_view);

        itemDecoration = new SpacesItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        // Must follow the recyclerView lookup because it calls setLayoutManager on it.
        setLinearLayoutManager();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (gridLayoutManager != null) {
                    final int itemCount = CollectionUtil.size(productGroup.getProductEntities());
                    final int numVisibleItems = gridLayoutManager.findLastVisibleItemPosition() + 1;
                    final int lastVisibleItem = Math.min(itemCount, numVisibleItems);

                    if (productGroup.getNumScrolledToItems() < lastVisibleItem) {
                        productGroup.setNumScrolledToItems(lastVisibleItem);
                    }
                } else if (linearLayoutManager != null) {
                    final int itemCount = CollectionUtil.size(productGroup.getProductEntities());
                    final int numVisibleItems = linearLayoutManager.findLastVisibleItemPosition() + 1;
                    final int lastVisibleItem = Math.min(itemCount, numVisibleItems);

                    if (productGroup.getNumScrolledToItems() < lastVisibleItem) {
                        productGroup.setNumScrolledToItems(lastVisibleItem);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                    productGroup.setScrollPosition(scrollOffset);

                    if (pageIndicator != null) {
                        final Context context = recyclerView.getContext();
                        final int pageIndex = computePageIndex(context, scrollOffset);
                        pageIndicator.setCurrentPage(pageIndex);
                    }
                }
            }
        });
    }

    /**
     * Integer-divides the offset by the first entry of getScreenSize, so an offset of 2500 with
     * 1080 gives page 2; a zero entry returns page 0 instead of dividing by zero.
     */
    private int computePageIndex(Context context, int scrollOffset) {
        int[] screen = DeviceInfoUtil.getScreenSize(context);

        if (screen[0] != 0) {
            return scrollOffset / screen[0];
        }

        return 0;
    }

    /**
     * The subtitle, title icon and ad badge each get their own handler, and all three show the
     * same description popup.
     */
    private void onSubTitlePopupClick(String description, View view) {
        showPopup(description);
    }

    private void onTitleIconPopupClick(String description, View view) {
        showPopup(description);
    }

    private void onAdBadgePopupClick(String description, View v) {
        showPopup(description);
    }

    /**
     * Matches the (DialogInterface, int) click signature so showPopup can pass it as a method
     * reference.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Unlike the scroll count, this overwrites the value each time: with 3 products and last
     * visible position 5, min(3, 6) = 3 is stored; without a product group it does nothing.
     */
    private void updateNumVisibleItems() {
        if (productGroup == null) {
            return;
        }

        final int itemCount = CollectionUtil.size(productGroup.getProductEntities());

        if (gridLayoutManager != null) {
            final int numVisibleItems = gridLayoutManager.findLastVisibleItemPosition() + 1;
            productGroup.setNumVisibleItems(Math.min(itemCount, numVisibleItems));
        } else if (linearLayoutManager != null) {
            final int numVisibleItems = linearLayoutManager.findLastVisibleItemPosition() + 1;
            productGroup.setNumVisibleItems(Math.min(itemCount, numVisibleItems));
        }
    }

    /**
     * Installs a fresh horizontal linear manager, replacing whatever manager the list had.
     */
    public void setLinearLayoutManager() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Applies only to CART_FEED_CAROUSEL with a positive height, and adds 12dp to match the 12dp
     * bottom padding setHeaderStyle gives that type; for example 300px plus 36px at 3x density
     * gives 336px.
     */
    public void setCarouselHeight(HorizontalItemType.HeaderType headerType, int height) {
        if (headerType == HorizontalItemType.HeaderType.CART_FEED_CAROUSEL && height > 0) {
            MarginLayoutParams layoutParams = (MarginLayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = height + Dp.convertToPixels(getContext(), 12);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    /**
     * An empty description binds nothing; otherwise a popup listener is attached to whichever of
     * the three views the current header has, so this must run after setHeaderStyle.
     */
    public void setPopupDescription(MixedProductGroupEntity productGroup, HeaderVO header) {
        final String description = header.getPopupDescription();
        if (StringUtil.isEmpty(description)) {
            return;
        }

        if (subTitleText != null) {
            ClickHookDispatcher.setOnClickListener(subTitleText, v -> onSubTitlePopupClick(description, v));
        }
        if (titleIcon != null) {
            ClickHookDispatcher.setOnClickListener(titleIcon, v -> onTitleIconPopupClick(description, v));
        }
        if (adBadgeLayout != null) {
            ClickHookDispatcher.setOnClickListener(adBadgeLayout, v -> onAdBadgePopupClick(description, v));
        }
    }

    /**
     * Width and height are dp; params are created as WRAP_CONTENT when the view has none, and both
     * sizes are then overwritten.
     */
    public void setTitleImageSize(int width, int height) {
        if (titleImage != null) {
            ViewGroup.LayoutParams layoutParams = titleImage.getLayoutParams();
            if (layoutParams == null) { // 기존에 지정한 사이즈가 없으면
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            layoutParams.width = Dp.convertToPixels(getContext(), width);
            layoutParams.height = Dp.convertToPixels(getContext(), height);
            titleImage.setLayoutParams(layoutParams);
        }
    }

    public ViewHolderHandler getItemViewHolderHandler() {
        return itemViewHolderHandler;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public View getTitleTextView() {
        return titleText;
    }

    /**
     * Only subtypes 22 and 20 change the subtitle's top padding, to 5dp and 3dp; any other value
     * leaves it alone.
     */
    public void setSubTitlePadding(int widgetSubtype){
        if (subTitleText != null) {
            if(widgetSubtype == 22) {
                subTitleText.setPadding(0, Dp.convertToPixels(getContext(), 5), 0, 0);
            } else if(widgetSubtype == 20) {
                subTitleText.setPadding(0, Dp.convertToPixels(getContext(), 3), 0, 0);
            }
        }
    }

    public void hideFooterTitleText() {
        if (footerTitleText != null) {
            footerTitleText.setVisibility(View.GONE);
        }
    }

    public void hideSubTitleText() {
        if (subTitleText != null) {
            subTitleText.setVisibility(View.GONE);
        }
    }

    /**
     * The same listener goes to both the all-text and the more-link views, and either one may be
     * absent from the current header.
     */
    public void setAllBtnClickListener(OnClickListener clickListener) {
        if (allText != null) {
            ClickHookDispatcher.setOnClickListener(allText, clickListener);
        }
        if (moreLink != null) {
            ClickHookDispatcher.setOnClickListener(moreLink, clickListener);
        }
    }

    public void setAllBtnEnabled(boolean allBtnEnabled) {
        if (allText != null) {
            allText.setVisibility(allBtnEnabled ? VISIBLE : GONE);
        }

        if (moreLink != null) {
            moreLink.setVisibility(allBtnEnabled ? VISIBLE : GONE);
        }
    }

    /**
     * Hiding first makes an empty URL leave the image hidden; a grey placeholder shows while the
     * image loads.
     */
    public void setBackgroundImage(String url) {
        backgroundImage.setVisibility(GONE);
        if(StringUtil.isNotEmpty(url)) {
            ImageLoader.newRequester().load(url)
                    .placeholder(com.telvilia.mobile.rds.elements.R.color.rds_gray_400)
                    .into(backgroundImage);
            backgroundImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Makes the footer visible again on each call, undoing hideFooterTitleText.
     */
    public void setFooterTitleText(List<TextAttributeVO> attributeVOS) {
        if (footerTitleText != null) {
            footerTitleText.setVisibility(View.VISIBLE);
            footerTitleText.setText(SpannedUtil.buildSpannableList(getContext(), attributeVOS));
        }
    }

    public void setFooterViewHolderHandler(ViewHolderHandler handler) {
        footerViewHolderHandler = handler;
    }

    /**
     * Order matters: the group is stored before the adapter refresh so the scroll listener and the
     * deferred count see it. The scroll position is reset only when the stored offset is 0, and
     * any other value leaves the current position. The argument must be non-null.
     */
    public void setItemList(MixedProductGroupEntity toMixedProductGroupEntity) {
        this.productGroup = toMixedProductGroupEntity;
        if (itemViewHolderHandler != null) {
            adapter.setContentHandler(itemViewHolderHandler);
        }
        if (headerViewHolderHandler != null) {
            adapter.setHeaderHandler(headerViewHolderHandler);
        }
        adapter.setFooterHandler(footerViewHolderHandler);

        // The adapter gets getEntityList, while the visible and scrolled counts are capped by
        // getProductEntities.
        adapter.setItemList(toMixedProductGroupEntity.getEntityList());
        adapter.notifyDataSetChanged();

        if (toMixedProductGroupEntity.getScrollPosition() == 0) {
            recyclerView.scrollToPosition(0);
        }

        updateVisibleItemsLater();
    }

    public void setItemViewHolderHandler(ViewHolderHandler itemViewHolderHandler) {
        this.itemViewHolderHandler = itemViewHolderHandler;
    }

    /**
     * Outer spaces become the style value plus the current itemSpace, so a style left space of 4
     * with itemSpace 16 gives 20; calling it again starts from the style, so values do not pile
     * up. Removing and re-adding the decoration makes the RecyclerView recompute the offsets.
     */
    public void setLayoutStyle(StyleVO styleVO) {
        if (styleVO != null) {
            WidgetUtil.applyStyleSpacing(contentLayout, styleVO);
            recyclerView.removeItemDecoration(itemDecoration);
            leftSpace = styleVO.getLeftSpace() + itemSpace;
            rightSpace = styleVO.getRightSpace() + itemSpace;
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * A no-op unless the more-link view is a TextView.
     */
    public void setMoreLinkText(String text) {
        if(moreLink instanceof TextView) {
            ((TextView)moreLink).setText(text);
        }
    }

    /**
     * An empty subtitle leaves the current state as it is; otherwise the plain text view is shown
     * and the attribute layout hidden, the opposite of the list overload.
     */
    public void setSubTitleText(@Nullable String subTitle) {
        if (StringUtil.isEmpty(subTitle)) {
            return;
        }

        if (subTitleText != null) {
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(VISIBLE);
        }
        if (subTitleLayout != null) {
            subTitleLayout.setVisibility(GONE);
        }
    }

    public void setTitleIcon(@Nullable String titleIcon) {
        bindImage(this.titleIcon, titleIcon);
    }

    public void setTitleImage(@Nullable String titleImage) {
        bindImage(this.titleImage, titleImage);
    }

    /**
     * This overload checks for null, while the SpannableString and attribute-list overloads need a
     * header that contains title_text.
     */
    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * The colour is parsed once and applied to both content and header, so a header must already
     * be inflated.
     */
    public void setWidgetBackgroundColor(StyleVO styleVO) {
        if (styleVO != null && !StringUtil.isEmpty(styleVO.getBackground())) {
            int backgroundColor = WidgetUtil.parseColor(styleVO.getBackground());
            contentLayout.setBackgroundColor(backgroundColor);
            headerLayout.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * 실제 렌더링될 뷰를 만들어 렌더러 중 최대 높이를 반환
     *
     * @param entities MixedProductEntity list
     * @return entities의 최대 높이
     */
    public int measureMaxItemHeight(List entities) {
        // Each index gets a holder built and bound by the adapter's own view types, so entities
        // only supplies the count and should match the adapter's current list. An empty list
        // returns 0.
        int maxItemHeight = 0;
        int widthSpec = MeasureSpec.makeMeasureSpec(Dp.convertToPixels(getContext(), 120), MeasureSpec.EXACTLY);
        // Integer.MAX_VALUE >> 1 fits inside the size bits, so AT_MOST gives an almost unlimited
        // cap while the width is fixed at exactly 120dp.
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(Integer.MAX_VALUE >> 1), MeasureSpec.AT_MOST);

        // Serves only as the parent for inflating holders and is never attached to the screen.
        FrameLayout emptyView = new FrameLayout(getContext());

        for (int i = 0; i < entities.size(); i++) {
            final RecyclerView.ViewHolder viewHolder = adapter.onCreateViewHolder(emptyView, adapter.getItemViewType(i));
            if (viewHolder == null) {
                continue;
            }

            adapter.onBindViewHolder(viewHolder, i);
            viewHolder.itemView.measure(widthSpec, heightSpec);
            maxItemHeight = Math.max(maxItemHeight, viewHolder.itemView.getMeasuredHeight());
        }

        return maxItemHeight;
    }

    /**
     * Delegates to WidgetUtil.clearPadding on the outer layout and does not change its visibility
     * here.
     */
    public void hideRecyclerLayout() {
        WidgetUtil.clearPadding(recyclerLayout);
    }

    /**
     * The first item gets leftSpace before it and itemSpace after it, the last gets only
     * rightSpace, and every other item gets itemSpace. With three items and the defaults the row
     * reads 16|A|16|B|16|C|16. A single item takes the first branch, so rightSpace is never
     * applied to it.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = Dp.viewToPixels(parent, leftSpace);
                outRect.right = Dp.viewToPixels(parent, itemSpace);
            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = Dp.viewToPixels(parent, rightSpace);
            } else {
                outRect.right = Dp.viewToPixels(parent, itemSpace);
            }
        }
    }

    /**
     * GRID 아이템중에 첫번째 아이템에만 leftSpace 적용
     */
    private class GridCollageSpacesItemDecoration extends RecyclerView.ItemDecoration {
        HorizontalItemContainerView container;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int currentRowPosition = (position + 1) / container.gridLayoutManager.getSpanCount();

            if (position == 0) {
                outRect.left = Dp.viewToPixels(parent, container.leftSpace);
                outRect.right = Dp.viewToPixels(parent, container.itemSpace);
            } else if (currentRowPosition == container.adapter.getItemCount() / container.gridLayoutManager.getSpanCount()) {
                outRect.right = Dp.viewToPixels(parent, container.rightSpace);
            } else {
                outRect.right = Dp.viewToPixels(parent, container.itemSpace);
            }

            outRect.bottom = Dp.viewToPixels(parent, container.itemSpace);
        }
    }

    /**
     * For a horizontal grid with span count n: positions where position % n == 0 get itemSpace
     * below them, the first n positions get leftSpace, and every item gets rightSpace; with n = 2,
     * positions 0, 2 and 4 get the bottom gap and 0 and 1 the left gap. gridLayoutManager must be
     * set before layout.
     */
    private class CarouselGridItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int childPosition = parent.getChildAdapterPosition(view);
            //item space == bottom 여백
            if (childPosition % gridLayoutManager.getSpanCount() == 0) {
                outRect.bottom = Dp.viewToPixels(parent, itemSpace);
            }

            //첫번째 열 leftSpace
            if (childPosition < gridLayoutManager.getSpanCount()) {
                outRect.left = Dp.viewToPixels(parent, leftSpace);
            }

            outRect.right = Dp.viewToPixels(parent, rightSpace);
        }
    }

    /**
     * The first n positions get leftSpace and itemSpace, an item whose position / n equals
     * itemCount / n gets rightSpace, and each item gets itemSpace below it; with n = 3 and 7
     * items, position 6 gets rightSpace.
     */
    private class Grid3RowsSpacesItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int rowPosition = position / gridLayoutManager.getSpanCount();
            if (position < gridLayoutManager.getSpanCount()) {
                outRect.left = Dp.viewToPixels(parent, leftSpace);
                outRect.right = Dp.viewToPixels(parent, itemSpace);
            } else if (rowPosition == adapter.getItemCount() / gridLayoutManager.getSpanCount()) {
                outRect.right = Dp.viewToPixels(parent, rightSpace);
            } else {
                outRect.right = Dp.viewToPixels(parent, itemSpace);
            }

            outRect.bottom = Dp.viewToPixels(parent, itemSpace);
        }
    }

    /**
     * Detaches only the decoration this view currently tracks; call it before setting a grid
     * decoration so the new one replaces the old.
     */
    public void removeItemDecoration() {
        recyclerView.removeItemDecoration(itemDecoration);
    }

    public void setCarouselGridDecoration() {
        itemDecoration = new CarouselGridItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setGrid3RowsDecoration() {
        itemDecoration = new Grid3RowsSpacesItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Needs a title_text view, since it is used without a null check.
     */
    public void setTitleText(SpannableString spannableString) {
        titleText.setText(spannableString);
    }

    public void setTitleText(List<TextAttributeVO> attributeVOS) {
        titleText.setText(SpannedUtil.buildSpannableList(getContext(), attributeVOS));
    }

    /**
     * With both views present, the old children are removed, and each attribute becomes its own
     * text view with its span and optional background colour; then the layout is shown and the
     * plain subtitle hidden. Without the layout, all attributes are joined into one spannable in
     * the plain subtitle.
     */
    public void setSubTitleText(List<TextAttributeVO> attributeVOS) {
        if (subTitleLayout != null && subTitleText != null) {
            subTitleLayout.removeAllViews();
            for (TextAttributeVO ta : attributeVOS) {
                SpannableString spannableString = SpannedUtil.toSpannableFromAttribute(getContext(), ta);
                CoupangTextView coupangTextView = new CoupangTextView(getContext());
                coupangTextView.setText(spannableString);

                String backgroundColor = ta.getBackgroundColor();
                if (StringUtil.isNotEmpty(backgroundColor)) {
                    coupangTextView.setBackgroundColor(WidgetUtil.parseColor(backgroundColor));
                }

                subTitleLayout.addView(coupangTextView);
            }

            subTitleLayout.setVisibility(VISIBLE);
            subTitleText.setVisibility(View.GONE);
        } else if (subTitleText != null) {
            subTitleText.setText(SpannedUtil.buildSpannableList(getContext(), attributeVOS));
            subTitleText.setVisibility(VISIBLE);
        }
    }
}
