/*
 * Feeds a RecyclerView with a mixed list of eats entities. It picks a holder for each item and
 * asks for more data as the user nears the end of the list. getItemViewType maps each item to a
 * StoreListItem.ViewType ordinal, onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder passes the item and the current click listener to the holder's bind. Binding
 * goes through getItemAt, which records the furthest position bound and fires ItemLoadCallback
 * near the tail. setItems appends to the data or replaces it, and holders report clicks to
 * OnEatsWidgetClickListener while sending click or exposure logs.
 */
package com.telvilia.mobile.domain.eats.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.multiplelink.MultipleLinkItemView;
import com.telvilia.mobile.domain.eats.R;
import com.telvilia.mobile.domain.eats.dto.EatsAddressDisplayItem;
import com.telvilia.mobile.domain.eats.dto.EatsBadge;
import com.telvilia.mobile.domain.eats.dto.EatsBadgeText;
import com.telvilia.mobile.domain.eats.dto.EatsProductDisplayItem;
import com.telvilia.mobile.domain.eats.dto.EatsSectionDisplayItem;
import com.telvilia.mobile.domain.eats.dto.StoreListItem;
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.domain.eats.utils.EatsDisplayItemExtractUtil;
import com.telvilia.mobile.domain.eats.utils.EatsVideoControllerManager;
import com.telvilia.mobile.domain.eats.viewtype.EatsLandingVideoVH;
import com.telvilia.mobile.domain.eats.viewtype.EatsPhraseSectionHeaderVH;
import com.telvilia.mobile.domain.eats.viewtype.EatsRecommendStoreListVH;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EatsStoreAdapter extends RecyclerView.Adapter<EatsStoreAdapter.VH> {
    /**
     * Raw list of mixed entries: BannerEntity, EatsProductGroupEntity or StoreListItem for the
     * view-type lookup. Each entry must also be a CommonListEntity, because getItemAt casts to it.
     */
    private List items = new ArrayList();
    private OnEatsWidgetClickListener clickListener;
    private ItemLoadCallback loadCallback;
    /**
     * Highest position handed out by getItemAt since the last clear. It only grows until
     * clearItems sets it back to 0, so the load callback follows the deepest scroll position, not
     * the current one.
     */
    private int maxLoadedPosition;
    /**
     * Receives the controller of each video holder when that holder is created; holders created
     * before setVideoManager is called are not registered.
     */
    private EatsVideoControllerManager videoManager;

    public static abstract class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }

        /**
         * Receives the item for its position, or null when getItemAt finds the position out of
         * range, together with the listener current at bind time.
         */
        public abstract void bind(CommonListEntity item, OnEatsWidgetClickListener clickListener);
    }

    public interface ItemLoadCallback {
        /**
         * Called from getItemAt with the deepest bound position once it lies within the last four
         * items. It can fire on many binds in a row, so the receiver must tolerate repeated calls.
         */
        void onItemAtEndLoaded(int position);
    }

    public static class SectionHeaderVH extends VH {
        private TextView titleView;
        private TextView subtitleView;
        SectionHeaderVH(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.eats_section_title);
            subtitleView = itemView.findViewById(R.id.eats_section_subtitle);
        }

        @Override
        public void bind(CommonListEntity item, OnEatsWidgetClickListener clickListener) {
            // Entities of any other type are ignored, and the holder's views and click listener
            // are left as they were.
            if (item instanceof EatsSimplyEntity) {
                EatsSimplyEntity en = ((EatsSimplyEntity) item);
                Map displayItem = EatsDisplayItemExtractUtil.getDisplayItem(en);
                // Conversion is attempted only when a display map exists. If either step yields
                // null, the text updates are skipped, but margins and the click listener are still
                // applied.
                EatsSectionDisplayItem data = displayItem != null ? EatsDisplayItemExtractUtil.toSectionDisplayItem(displayItem) : null;

                if (data != null) {
                    if (data.getTitle() != null) {
                        WidgetUtil.setTextAttributes(titleView, data.getTitle());
                    }

                    if (data.getSubTitle() != null) {
                        subtitleView.setText(data.getSubTitle());
                    }
                }

                // The style's four space values are copied into a MarginVO so
                // WidgetUtil.setMarginsFromVo can apply them to the whole row.
                StyleVO styleVO = en.getStyle();
                if (styleVO != null) {
                    MarginVO marginVO = new MarginVO();
                    marginVO.setTop(styleVO.getTopSpace());
                    marginVO.setLeft(styleVO.getLeftSpace());
                    marginVO.setRight(styleVO.getRightSpace());
                    marginVO.setBottom(styleVO.getBottomSpace());
                    WidgetUtil.setMarginsFromVo(itemView, marginVO);
                }

                // Only the subtitle is clickable; the lambda captures the listener and entity from
                // this bind.
                ClickHookDispatcher.setOnClickListener(subtitleView, v -> dispatchClick(clickListener, en, v));
            }
        }

        /**
         * Notifies the listener first and then logs the click, and only when a listener is
         * present.
         */
        private static void dispatchClick(OnEatsWidgetClickListener clickListener, EatsSimplyEntity en, View v) {
            if (clickListener != null) {
                clickListener.onClick(en);
                ComponentLogFacade.sendClickLogs(en.getLoggingVO());
            }
        }
    }

    public static class MultiLinkVH extends VH {
        private MultipleLinkItemView multiLinkView;
        MultiLinkVH(View itemView) {
            super(itemView);
            // The view is created in code rather than inflated, so it has no layout params; full
            // width and wrapped height are set here.
            multiLinkView = ((MultipleLinkItemView) itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void bind(CommonListEntity item, OnEatsWidgetClickListener clickListener) {
            multiLinkView.setData(item);
            multiLinkView.applyStyle(item);
            if (item != null) {
                // Exposure is logged on every bind, including when a recycled holder is bound
                // again.
                ComponentLogFacade.sendExposureLogs(item.getLoggingVO());
            }
        }
    }

    public static class StoreListVH extends VH {
        private FixedRatioImageView imageView;
        private TextView nameView;
        private TextView briefView;

        StoreListVH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            nameView = itemView.findViewById(R.id.text_store_name);
            briefView = itemView.findViewById(R.id.text_store_brief);
        }

        @Override
        public void bind(CommonListEntity item, OnEatsWidgetClickListener clickListener) {
            if (item instanceof EatsSimplyEntity) {
                EatsSimplyEntity en = ((EatsSimplyEntity) item);
                Map displayItem = EatsDisplayItemExtractUtil.getDisplayItem(en);
                EatsProductDisplayItem data = displayItem != null ? EatsDisplayItemExtractUtil.toProductDisplayItem(displayItem) : null;

                if (data != null) {
                    // The image loads only when both the panorama image and its URL exist.
                    if (data.getThumbnailPanoramaImage() != null && data.getThumbnailPanoramaImage().getUrl() != null) {
                        ImageLoader.newRequester().load(data.getThumbnailPanoramaImage().getUrl()).into(imageView);
                    }
                    nameView.setText(data.getTitle());
                    briefView.setText(data.getDescription());
                }

                // The whole row is the click target here, unlike the header holders, which use the
                // subtitle.
                ClickHookDispatcher.setOnClickListener(itemView, v -> dispatchClick(clickListener, en, v));
            }
        }

        private static void dispatchClick(OnEatsWidgetClickListener clickListener, EatsSimplyEntity en, View v) {
            if (clickListener != null) {
                clickListener.onClick(en);
                ComponentLogFacade.sendClickLogs(en.getLoggingVO());
            }
        }
    }

    public static class AddressHeaderVH extends VH {
        private LinearLayout badgeContainer;
        private LinearLayout headerLayout = null;
        private Context context;
        private TextView titleView;
        private TextView subtitleView;
        private CardView cardView = null;

        /**
         * isHeaderLayoutTypeV2 must match the inflated layout. The header layout and card view are
         * looked up only for v2; otherwise they stay null and the background-color steps in bind
         * are skipped.
         */
        AddressHeaderVH(View itemView, boolean isHeaderLayoutTypeV2) {
            super(itemView);
            titleView = itemView.findViewById(R.id.eats_address_title);
            subtitleView = itemView.findViewById(R.id.eats_address_subtitle);
            badgeContainer = itemView.findViewById(R.id.eats_address_container);
            context = itemView.getContext();
            if (isHeaderLayoutTypeV2) {
                headerLayout = itemView.findViewById(R.id.eats_address_header_layout);
                cardView = itemView.findViewById(R.id.eats_address_cardview);
            }
        }

        @Override
        public void bind(CommonListEntity item, OnEatsWidgetClickListener clickListener) {
            if (item instanceof EatsSimplyEntity) {
                EatsSimplyEntity en = ((EatsSimplyEntity) item);
                Map displayItem = EatsDisplayItemExtractUtil.getDisplayItem(en);
                EatsAddressDisplayItem data = displayItem != null ? EatsDisplayItemExtractUtil.toAddressDisplayItem(displayItem) : null;
                if (data != null) {
                    if (data.getAddress() != null) {
                        titleView.setText(data.getAddress());
                    }

                    if (data.getSubTitle() != null) {
                        WidgetUtil.setTextAttributes(subtitleView, data.getSubTitle());
                    }

                    // Keeps badges from stacking up again on rebind. With two badges the threshold
                    // is 3: a container holding one child gets two badges (three children), and
                    // later binds skip because 3 is not below 3.
                    if (data.getBadges() != null && badgeContainer.getChildCount() < data.getBadges().size() + 1) {
                        addBadges(badgeContainer, data.getBadges(), context);
                    }

                    // The card color comes from the display item. The header layout color below
                    // comes from the entity style, with Color.WHITE passed as the default.
                    if (cardView != null && data.getBackgroundColor() != null) {
                        cardView.setCardBackgroundColor(WidgetUtil.parseColor(data.getBackgroundColor()));
                    }
                }

                if (headerLayout != null && en.getStyle() != null && en.getStyle().getBackground() != null) {
                    headerLayout.setBackgroundColor(WidgetUtil.parseColorOrDefault(en.getStyle().getBackground(), Color.WHITE));
                }

                ClickHookDispatcher.setOnClickListener(subtitleView, v -> dispatchClick(clickListener, en, v));
                // Exposure logs use getLogging, while click logs use getLoggingVO.
                ComponentLogFacade.sendExposureLogs(en.getLogging());
            }
        }

        /**
         * Adds one TextView per badge that has a title. Badges without a title are skipped, so
         * fewer views than badges may be added.
         */
        private void addBadges(LinearLayout badgeContainer, List<EatsBadge> badgeList, Context context) {
            if (badgeList == null || badgeList.size() == 0) {
                return;
            }

            for (EatsBadge badge : badgeList) {
                if (badge.getTitle() != null) {
                    EatsBadgeText eatsBadgeText = badge.getTitle();

                    TextView textView = new TextView(context);
                    textView.setText(eatsBadgeText.getText());
                    textView.setTextColor(WidgetUtil.parseColor(eatsBadgeText.getColor()));
                    textView.setTextSize(eatsBadgeText.getSize());
                    textView.setBackgroundResource(R.drawable.bg_eats_address_badge);
                    textView.setPadding(WidgetUtil.pxToDp(6), WidgetUtil.pxToDp(2), WidgetUtil.pxToDp(6), WidgetUtil.pxToDp(2));

                    // The cast relies on bg_eats_address_badge loading as a GradientDrawable. The
                    // stroke is set after setBackgroundResource so its width and color come from
                    // this badge.
                    GradientDrawable gd = (GradientDrawable) textView.getBackground();
                    gd.setStroke(WidgetUtil.pxToDp(eatsBadgeText.getBorderWidth()), WidgetUtil.parseColor(eatsBadgeText.getBorderColor()));

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.gravity = Gravity.CENTER_VERTICAL;
                    param.leftMargin = WidgetUtil.pxToDp(2);
                    badgeContainer.addView(textView, param);
                }
            }
        }

        private static void dispatchClick(OnEatsWidgetClickListener clickListener, EatsSimplyEntity en, View v) {
            if (clickListener != null) {
                clickListener.onClick(en);
                ComponentLogFacade.sendClickLogs(en.getLoggingVO());
            }
        }
    }

    /**
     * Returns null for out-of-range positions. Before returning an item, it raises
     * maxLoadedPosition and reports it if it exceeds size minus 5. With 20 items, positions 16 to
     * 19 trigger the callback, and once 17 has been reached, binding position 3 still reports 17.
     * With fewer than five items, every bind triggers it.
     */
    private CommonListEntity getItemAt(int position) {
        if (position >= 0 && position < items.size()) {
            maxLoadedPosition = Math.max(maxLoadedPosition, position);

            if (loadCallback != null && maxLoadedPosition > items.size() - 5) {
                loadCallback.onItemAtEndLoaded(maxLoadedPosition);
            }

            return (CommonListEntity) items.get(position);
        }

        return null;
    }

    /**
     * Resetting maxLoadedPosition lets the load callback track the new list from its start.
     */
    private void clearItems() {
        items.clear();
        maxLoadedPosition = 0;
    }

    /**
     * When isClear is true the list is replaced; otherwise new items are appended. Null or empty
     * results add nothing and send no notification.
     */
    public void setItems(List resultItems, boolean isClear) {
        if (isClear) {
            clearItems();
        }

        // Captured before addAll so the inserted range starts at the old end: 10 existing items
        // plus 5 new ones notify an insert of 5 at position 10.
        int prevItemCount = items.size();
        if (resultItems != null && resultItems.size() > 0) {
            items.addAll(resultItems);
            if (isClear) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(prevItemCount, resultItems.size());
            }
        }
    }

    public void setLoadCallback(ItemLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setClickListener(OnEatsWidgetClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the ordinal produced by getItemViewType, turned back into the enum, so both
        // methods depend on the same enum ordering.
        StoreListItem.ViewType type = StoreListItem.ViewType.getValueByOrdinal(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case MULTI_LINK:
                return new MultiLinkVH(new MultipleLinkItemView(parent.getContext()));
            case SECTION_HEADER:
                return new SectionHeaderVH(inflater.inflate(R.layout.item_eats_section_header, parent, false));
            case EATS_PANORAMA:
                return new StoreListVH(inflater.inflate(R.layout.item_eats_store_list, parent, false));
            case ADDRESS_HEADER:
                return new AddressHeaderVH(inflater.inflate(R.layout.item_eats_address_header, parent, false), false);
            case ADDRESS_HEADER_V2:
                return new AddressHeaderVH(inflater.inflate(R.layout.item_eats_address_header_v2, parent, false), true);
            case EATS_VIDEO:
                EatsLandingVideoVH eatsLandingVideoVH = new EatsLandingVideoVH(new EatsLandingVideoView(parent.getContext()));
                // The controller is registered once for each holder created, not once per bind.
                if (videoManager != null) {
                    videoManager.addEatsVideoController(eatsLandingVideoVH.getVideoController());
                }
                return eatsLandingVideoVH;
            case PHRASE_HEADER:
                return new EatsPhraseSectionHeaderVH(inflater.inflate(R.layout.item_eats_phrase_section_header, parent, false));
            case RECOMMEND_STORE_LIST:
                EatsRecommendStoreListVH eatsRecommendStoreListVH = new EatsRecommendStoreListVH(new EatsRecommendStoreListView(parent.getContext()));
                return eatsRecommendStoreListVH;
            // Any other type falls back to the store-list layout.
            default:
                return new StoreListVH(inflater.inflate(R.layout.item_eats_store_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The listener is read at bind time, so setClickListener affects only holders bound
        // afterwards.
        holder.bind(getItemAt(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Banner and product-group entries are checked first because they are mapped by class.
        // Anything else must be a StoreListItem, or the cast throws ClassCastException.
        if (items.get(position) instanceof BannerEntity) {
            return StoreListItem.ViewType.MULTI_LINK.ordinal();
        }

        if (items.get(position) instanceof EatsProductGroupEntity) {
            return StoreListItem.ViewType.RECOMMEND_STORE_LIST.ordinal();
        }

        return ((StoreListItem) items.get(position)).getViewType().ordinal();
    }

    /**
     * Must be set before the first video holder is created for that holder's controller to be
     * registered.
     */
    public void setVideoManager(EatsVideoControllerManager videoManager) {
        this.videoManager = videoManager;
    }
}
