/*
 * Binds one recently viewed product row in the search home list. bindSection checks that the
 * section and the child at the given index have the expected types, turns the child into
 * DisplayItemData, then fills the title, price and image and attaches the click handlers. The
 * content and delete layouts both carry the child's wrapper as their tag, and the click handlers
 * read it back when clicked before calling the search home listener. The inherited editMode flag
 * chooses between the normal row and a row that shows the delete control.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.search.GroupSection;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.SearchHomeSection;
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.util.EventListener;
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter;
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions;
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.i18n.currency.CurrencyBehavior;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;

@IgnoreInGeneratedCoverageReport(reason = "This should be covered under ui tests")
public class RecentlyViewedViewHolder extends SearchKeywordRecyclerAdapter.BaseViewHolder {
    /**
     * Row parts that bindSection toggles between normal and edit mode; contentBottomLine and
     * overallBottomLine are shown one at a time, never both.
     */
    private View contentLayout;
    private View contentBottomLine;
    private View deleteLayout;
    private View overallBottomLine;

    private TextView titleView;
    private TextView salePriceView;

    private ImageView itemImage;

    /**
     * Stays null when the constructor's listener is not a SearchHomeEventListener; both click
     * handlers then do nothing.
     */
    private SearchHomeEventListener eventListener;

    public RecentlyViewedViewHolder(View itemView, EventListener eventListener) {
        super(itemView);

        itemImage = (ImageView) itemView.findViewById(R.id.item_image);

        titleView = (TextView) itemView.findViewById(R.id.info_title);
        salePriceView = (TextView) itemView.findViewById(R.id.coupang_sale_price_info);

        contentLayout = itemView.findViewById(R.id.content_layout);
        deleteLayout = itemView.findViewById(R.id.delete_layout);
        contentBottomLine = itemView.findViewById(R.id.content_bottom_line);
        overallBottomLine = itemView.findViewById(R.id.overall_bottom_line);

        // Looks up overall_bottom_line a second time and hands it, paired with
        // overall_bottom_line_v2, to SearchKeywordViewExtensions to set their states.
        SearchKeywordViewExtensions.applyViewPairState(itemView.findViewById(R.id.overall_bottom_line),
                itemView.findViewById(R.id.overall_bottom_line_v2));

        this.eventListener = null;
        if (eventListener instanceof SearchHomeEventListener) {
            this.eventListener = (SearchHomeEventListener) eventListener;
        }
    }

    /**
     * Inflates without attaching to parent, because RecyclerView adds the item view itself; parent
     * still supplies the layout params.
     */
    public static RecentlyViewedViewHolder create(ViewGroup parent, EventListener eventListener) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_simple_search_list, parent, false);
        return new RecentlyViewedViewHolder(itemView, eventListener);
    }

    /**
     * The placeholder shows until the url loads, and the load gets a LatencyManager listener built
     * from the url and this image view.
     */
    private void loadImage(String url) {
        ImageLoader.newRequester()
                .load(url)
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .into(itemImage, LatencyManager.create()
                        .wrapListenerWithoutPage(url, itemImage));
    }

    /**
     * Builds the price as one styled string: the display name text, then the currency unit at size
     * 12, both in the same price color.
     */
    private void bindPrice(Context context, DisplayItemData displayItemData) {
        // The currency behavior is fetched from the application's Hilt entry point on every bind
        // rather than kept in a field.
        CurrencyBehavior currencyBehavior = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context,
                CommonModuleEntryPoint.class)).getCurrencyBehaviorProvider().getCurrencyBehavior();
        SpannedUtil.SpannableBuilder builder = (new SpannedUtil.SpannableBuilder(itemView.getContext()));

        String price = displayItemData.getDisplayName();
        String unit = currencyBehavior.getPriceUnitText();

        // Turns the color int into hex text for the builder; an opaque color 0xFF1A1A1A becomes
        // "#ff1a1a1a", alpha first.
        String priceColor = "#" + Integer.toHexString(ContextCompat.getColor(context,
                com.telvilia.mobile.commonui.R.color.price_color));

        builder.appendText(price, priceColor, true);
        builder.appendSizedText(unit, priceColor, true, 12);
        salePriceView.setText(builder.build());
    }

    @Override
    public void bindSection(GroupSection section, GroupExpandableRecyclerAdapter.GroupIndex groupIndex) {
        // Returns without touching any view, so a mismatched bind leaves the row showing whatever
        // the previous bind put there.
        if (!(section instanceof SearchHomeSection) || groupIndex == null) {
            L.d("wrapper type is not matched");
            return;
        }

        final SearchHomeSection searchHomeSection = (SearchHomeSection) section;
        if (!(searchHomeSection.getChild(groupIndex.getItemIndex()) instanceof ListItemEntity)) {
            L.d("wrapper type is not matched");
            return;
        }

        final ListItemEntity listItemEntity = ((ListItemEntity) searchHomeSection.getChild(groupIndex.getItemIndex()));
        // Entities that are not products get a DisplayItemData over an empty map, so the row still
        // goes through the same title, price and image steps.
        final DisplayItemData displayItemData = (listItemEntity instanceof ProductBaseEntity) ? new DisplayItemData(
                (ProductBaseEntity) listItemEntity) : new DisplayItemData(new HashMap<>());

        titleView.setText(displayItemData.getSeasonText());
        bindPrice(itemView.getContext(), displayItemData);
        loadImage(displayItemData.getIconLabel());

        // The wrapper is stored on the views and read back at click time, so a reused holder
        // reports the item it was last bound to.
        contentLayout.setTag(searchHomeSection.childWrapperAt(groupIndex.getItemIndex()));
        deleteLayout.setTag(searchHomeSection.childWrapperAt(groupIndex.getItemIndex()));

        ClickHookDispatcher.setOnClickListener(contentLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null && v.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                    SearchHomeSection.ChildItemWrapper childItemWrapper = (SearchHomeSection.ChildItemWrapper) v
                            .getTag();
                    // Passes the item index captured from groupIndex at this bind.
                    eventListener.onKeywordClick(childItemWrapper, v, groupIndex.getItemIndex());
                }
            }
        });

        // Edit mode shows the delete layout and the overall line, hides the content line, and
        // scrolls the content sideways by Dp.viewToPixels(contentLayout, 48); both branches reset
        // scroll so offsets left by an earlier bind of this reused holder are undone.
        if (editMode) {
            deleteLayout.setVisibility(View.VISIBLE);
            contentBottomLine.setVisibility(View.GONE);
            overallBottomLine.setVisibility(View.VISIBLE);
            deleteLayout.scrollTo(0, 0);
            contentLayout.scrollTo(Dp.viewToPixels(contentLayout, 48), 0);
        } else {
            deleteLayout.setVisibility(View.GONE);
            contentBottomLine.setVisibility(View.VISIBLE);
            overallBottomLine.setVisibility(View.GONE);
            contentLayout.scrollTo(0, 0);
        }

        ClickHookDispatcher.setOnClickListener(deleteLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks once the holder has no adapter position, and reports the current
                // adapter position instead of the item index used for keyword clicks.
                if (eventListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && v.getTag() instanceof SearchHomeSection.ChildItemWrapper) {
                    SearchHomeSection.ChildItemWrapper childItemWrapper = (SearchHomeSection.ChildItemWrapper) v
                            .getTag();
                    eventListener.onItemDelete(childItemWrapper, getAdapterPosition());
                }
            }
        });
    }
}
