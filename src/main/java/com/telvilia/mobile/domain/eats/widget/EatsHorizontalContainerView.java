/*
 * Shows a horizontally scrolling item list inside a container with a swappable header, an optional
 * background image and styled edge spacing. The constructor inflates the fixed layout and connects
 * the RecyclerView to a horizontal LinearLayoutManager, the adapter and a spacing decoration.
 * Header views exist only after setHeaderStyle inflates a header into headerContainer, so the
 * title, subtitle, popup and all-button setters act only on what that header provides. Callers
 * register view holder handlers, then pass data through setItemList, which gives the entity list
 * to the adapter and rewinds the scroll. setLayoutStyle changes the side spacing that
 * SpacesItemDecoration reads on each layout pass.
 */
package com.telvilia.mobile.domain.eats.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.HorizontalItemType;
import com.telvilia.mobile.commonui.widget.list.adapter.HeaderFooterRecyclerViewAdapter;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class EatsHorizontalContainerView extends RelativeLayout {
    /**
     * These header views are null until inflateHeaderLayout looks them up, and stay null when the
     * inflated header has no view with that id.
     */
    RelativeLayout headerContainer;
    LinearLayout headerLayout;
    ImageView titleIcon;
    TextView titleText;
    TextView subTitleText;
    TextView allText;
    View moreLink;
    LinearLayout subTitleLayout;
    LinearLayout moreLayout;

    ImageView brandImage;
    RelativeLayout labelLayout;
    ImageView labelImage;
    TextView labelNumber;
    RecyclerView recyclerView;
    HeaderFooterRecyclerViewAdapter adapter;
    SpacesItemDecoration spacesDecoration;
    LinearLayoutManager layoutManager;

    /**
     * Handlers are only stored here and setItemList passes them to the adapter, so they must be
     * set before that call.
     */
    ViewHolderHandler itemViewHolderHandler;
    ViewHolderHandler headerViewHolderHandler;
    ViewHolderHandler footerViewHolderHandler;

    RelativeLayout recyclerLayout;
    LinearLayout contentLayout;
    ImageView backgroundImage;

    private View divider;
    /**
     * Side spacing in dp, converted to pixels only in SpacesItemDecoration; leftSpace and
     * rightSpace start equal to defaultSpace and become the style space plus defaultSpace in
     * setLayoutStyle.
     */
    private int leftSpace = 16;
    private int rightSpace = 16;
    private int defaultSpace = 16;
    private EatsProductGroupEntity productGroup;

    public EatsHorizontalContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view and returns this, so the
        // lookups below search the whole tree.
        View view = View.inflate(getContext(), R.layout.item_recycler_horizontal, this);
        recyclerLayout = view.findViewById(R.id.layout_recycler_horizontal);
        backgroundImage = view.findViewById(R.id.background_layout);
        contentLayout = view.findViewById(R.id.layout_content);

        headerContainer = view.findViewById(R.id.header_container);
        divider         = view.findViewById(R.id.divider);
        adapter = new HeaderFooterRecyclerViewAdapter();
        recyclerView = view.findViewById(R.id.recycler_view);
        spacesDecoration = new SpacesItemDecoration();
        recyclerView.addItemDecoration(spacesDecoration);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip remeasuring itself on updates.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    private void onSubTitleClicked(String subTitlePopupMessage, View view) {
        showPopup(subTitlePopupMessage);
    }

    private void onTitleIconClicked(String subTitlePopupMessage, View view) {
        showPopup(subTitlePopupMessage);
    }

    /**
     * Builds a dialog with only a right button, labelled from str_identify, which just dismisses
     * it; the dialog is shown through TouchHookDispatcher.
     */
    private void showPopup(String message) {
        TouchHookDispatcher.showDialog(
                Popup.builder(getContext())
                        .setMessage(message)
                        .setRightButton(DialogButtonInfo.createButton(getResources().getString(R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, (dialog, which) -> dialog.dismiss()))
                        .create()
        );
    }

    /**
     * Unlike the String overload there is no null check, so titleText must already exist, which
     * means setHeaderStyle has to run first.
     */
    public void setTitleText(SpannableString spannableString) {
        titleText.setText(spannableString);
    }

    /**
     * Merges the whole attribute list into one spannable in the title, with the same precondition
     * as the overload above.
     */
    public void setTitleText(List<TextAttributeVO> textAttributeList) {
        this.titleText.setText(SpannedUtil.buildSpannableList(getContext(), textAttributeList));
    }

    public void setTitleText(String string) {
        if (titleText != null) titleText.setText(string);
    }

    /**
     * When the header has layout_sub_title, each attribute becomes its own text view, with a
     * background only when the attribute gives a non-empty color; otherwise the list is merged
     * into subTitleText. An empty list leaves the layout cleared but visible.
     */
    public void setSubTitleText(List<TextAttributeVO> textAttributeList) {
        if (subTitleLayout != null && subTitleText != null) {
            subTitleLayout.removeAllViews();

            for (TextAttributeVO textAttributeVO : textAttributeList) {
                SpannableString spannableString = SpannedUtil.toSpannableFromAttribute(getContext(), textAttributeVO);
                CoupangTextView itemTextView = new CoupangTextView(getContext());
                itemTextView.setText(spannableString);

                String backgroundColor = textAttributeVO.getBackgroundColor();
                if (StringUtil.isNotEmpty(backgroundColor)) {
                    itemTextView.setBackgroundColor(WidgetUtil.parseColor(backgroundColor));
                }
                subTitleLayout.addView(itemTextView);
            }

            subTitleLayout.setVisibility(View.VISIBLE);
            subTitleText.setVisibility(View.GONE);
            // Returning here keeps the fallback below from also filling subTitleText.
            return;
        }

        if (subTitleText != null) {
            subTitleText.setText(SpannedUtil.buildSpannableList(getContext(), textAttributeList));
            subTitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty string returns at once, so the subtitle keeps whatever an earlier call set.
     */
    public void setSubTitleText(@Nullable String subTitleText) {
        if (StringUtil.isEmpty(subTitleText)) {
            return;
        }

        if (this.subTitleText != null) {
            this.subTitleText.setText(subTitleText);
            this.subTitleText.setVisibility(View.VISIBLE);
        }

        // Hiding the multi-part layout keeps a plain subtitle from showing next to attribute views
        // left by the list overload.
        if (subTitleLayout != null) {
            subTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The subtitle text and the title icon both open the same popup. An empty message attaches
     * nothing, so listeners from an earlier call stay in place.
     */
    public void setSubTitlePopup(String subTitlePopupMessage) {
        if (StringUtil.isEmpty(subTitlePopupMessage)) {
            return;
        }

        if (subTitleText != null) {
            ClickHookDispatcher.setOnClickListener(subTitleText, view -> onSubTitleClicked(subTitlePopupMessage, view));
        }

        if (titleIcon != null) {
            ClickHookDispatcher.setOnClickListener(titleIcon, view -> onTitleIconClicked(subTitlePopupMessage, view));
        }
    }

    public void setItemViewHolderHandler(ViewHolderHandler itemViewHolderHandler) {
        this.itemViewHolderHandler = itemViewHolderHandler;
    }

    public void setFooterViewHolderHandler(ViewHolderHandler footerViewHolderHandler) {
        this.footerViewHolderHandler = footerViewHolderHandler;
    }

    /**
     * Inflates the underline sub header layout, then makes the list fill the container height with
     * no side margins and 16 dp of top and bottom padding.
     */
    public void setHeaderStyle(@NonNull HorizontalItemType.HeaderType headerType) {
        inflateHeaderLayout(R.layout.item_recycler_horizontal_dc_sub_header_underline);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        params.leftMargin = 0;
        params.rightMargin = 0;

        recyclerView.setPadding(0, WidgetUtil.dpToPx(16), 0, WidgetUtil.dpToPx(16));

        // Setting the params back requests a new layout so the changed height and margins take
        // effect.
        recyclerView.setLayoutParams(params);
    }

    private void inflateHeaderLayout(int resId) {
        // The old header is removed first so repeated calls do not stack headers and the lookups
        // below cannot find stale views.
        headerContainer.removeAllViews();
        View.inflate(getContext(), resId, headerContainer);
        headerLayout = findViewById(R.id.header_layout);
        titleIcon = findViewById(R.id.title_icon);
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
    }

    /**
     * The same listener goes to both the all text and the more link, whichever of them the current
     * header contains.
     */
    public void setAllBtnClickListener(View.OnClickListener listener) {
        if (allText != null) {
            ClickHookDispatcher.setOnClickListener(allText, listener);
        }

        if (moreLink != null) {
            ClickHookDispatcher.setOnClickListener(moreLink, listener);
        }
    }

    public void setAllBtnEnabled(boolean enabled) {
        if (allText != null) {
            allText.setVisibility(enabled ? VISIBLE : GONE);
        }

        if (moreLink != null) {
            moreLink.setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /**
     * Applies only when the more link in the inflated header is a TextView; otherwise the text is
     * ignored.
     */
    public void setMoreLinkText(String text) {
        if (moreLink instanceof TextView) {
            ((TextView) moreLink).setText(text);
        }
    }

    /**
     * The content handler is replaced only when one is set, but the footer handler is always
     * passed, even when null. After the full refresh the list scrolls back to position 0, so a
     * reused container starts at the first item.
     */
    public void setItemList(@NonNull EatsProductGroupEntity productGroup) {
        this.productGroup = productGroup;

        if (itemViewHolderHandler != null) {
            adapter.setContentHandler(itemViewHolderHandler);
        }

        if (headerViewHolderHandler != null) {
            adapter.setHeaderHandler(headerViewHolderHandler);
        }

        adapter.setFooterHandler(footerViewHolderHandler);

        adapter.setItemList(productGroup.getEntityList());
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(0);
    }

    public void setBackgroundImage(String url) {
        // Hidden first, so a null or empty url leaves no stale image visible; a gray placeholder
        // shows while a url loads.
        backgroundImage.setVisibility(GONE);
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.with(getContext())
                    .load(url)
                    .placeholder(com.telvilia.mobile.rds.elements.R.color.rds_gray_400)
                    .into(backgroundImage);
            backgroundImage.setVisibility(VISIBLE);
        }
    }

    public void setLayoutStyle(StyleVO styles) {
        if (styles != null) {
            WidgetUtil.applyStyle(contentLayout, styles);
            // Removing and re-adding the decoration makes RecyclerView drop its cached offsets and
            // lay items out again with the new spacing. For example, a style left space of 8 gives
            // a leftSpace of 24 dp.
            recyclerView.removeItemDecoration(spacesDecoration);
            leftSpace = styles.getLeftSpace() + defaultSpace;
            rightSpace = styles.getRightSpace() + defaultSpace;
            recyclerView.addItemDecoration(spacesDecoration);
        }
    }

    /**
     * Pads the first item by leftSpace on the left and defaultSpace on the right, the last item by
     * rightSpace on the right, and every other item by defaultSpace on the right. This separates
     * items by defaultSpace and insets the row at both ends. With a single item the first branch
     * wins, so its right gap is defaultSpace rather than rightSpace.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = WidgetUtil.dpToPx(leftSpace);
                outRect.right = WidgetUtil.dpToPx(defaultSpace);

            } else if (parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1) {
                outRect.right = WidgetUtil.dpToPx(rightSpace);

            } else {
                outRect.right = WidgetUtil.dpToPx(defaultSpace);
            }
        }
    }
}
