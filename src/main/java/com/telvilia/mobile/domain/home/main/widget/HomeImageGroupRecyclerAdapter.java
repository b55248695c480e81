/*
 * Pages through a list of image links in a looping pager, mapping each adapter position onto a
 * real link by modulo. setLinkGroup supplies the links with a group style, a resource and a
 * CommonViewType, then rebinds everything. onBindViewHolder sizes and loads the link's image,
 * fills the optional manual texts, applies the group style and installs a click handler. A click
 * on a link with a valid scheme goes to the item event listener, the ViewEventSender or the scheme
 * handler, in that order of priority. The handler reads these fields when the click happens, so
 * later setter calls still take effect.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageScaleType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.files.DeviceInfoSharedPref;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.list.action.CategoryProductListAdapterEventListener;
import com.telvilia.mobile.commonui.widget.list.action.TodayRecommendEventListenerMarker;
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeImageGroupRecyclerAdapter extends InfiniteRecyclerViewPagerAdapter<HomeImageGroupRecyclerAdapter.ViewHolder> {

    private List<LinkVO> links = new ArrayList<>();

    private CommonViewType viewType;
    private StyleVO groupStyle;
    private ResourceVO resource;
    /**
     * Every item uses this one layout. onCreateViewHolder ignores its int viewType argument, which
     * has nothing to do with the CommonViewType field above.
     */
    private int itemLayoutRes;

    private ListItemEntity.ItemEventListener itemEventListener;

    @Nullable
    private ViewEventSender viewEventSender;

    /**
     * Resolved through get() only when a click reaches the scheme handler.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    public HomeImageGroupRecyclerAdapter(int itemLayout) {
        this.itemLayoutRes = itemLayout;
    }

    @Override
    public int getRealItemCount() {
        // The real link count, used in onBindViewHolder as the modulo base.
        return CollectionUtil.size(links);
    }

    @Override
    public HomeImageGroupRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(HomeImageGroupRecyclerAdapter.ViewHolder holder, int position) {
        // Example: with 5 links, position 12 binds link 2. The index check then confirms the list
        // still holds that index.
        int realPosition = position % getRealItemCount();
        if (CollectionUtil.isValidIndex(links, realPosition)) {
            LinkVO link = links.get(realPosition);

            bindImage(holder, link);
            bindClickListener(holder.itemView, link, realPosition);
            // The group style is applied on every bind, after the image and text are bound, since
            // holders are reused across links.
            WidgetUtil.applyStyle(holder.itemView, groupStyle, true);
        }
    }

    private void applyFloatingBackground(View view) {
        // Each step returns early without touching the background: when there is no resource, no
        // floating title, or no link in HomeBestCategoryRepository for the title's preference
        // category id. Otherwise the color comes from that link's image background.
        if (resource == null) {
            return;
        }
        FloatingTitleVO floatingTitleVO = resource.getFloatingTitle();
        if (floatingTitleVO == null) {
            return;
        }

        LinkVO linkVO = HomeBestCategoryRepository.getLink(floatingTitleVO.getPreferenceCategoryId());
        if (linkVO == null) {
            return;
        }
        view.setBackgroundColor((WidgetUtil.parseColor(linkVO.getImage().getBackground())) ^ 0xd000000);
    }

    public void setItemEventListener(ListItemEntity.ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    private void bindClickListener(final View itemView, final LinkVO link, final int position) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Links without a valid scheme are ignored. A
                // CategoryProductListAdapterEventListener gets a CLICK with the logging VO, then
                // execution falls through to the scheme handler. A
                // TodayRecommendEventListenerMarker gets a CLICK with a LinkEntity and stops.
                // Otherwise a ViewEventSender, if set, gets a LANDING event with the real position
                // and stops; with no sender, only the scheme handler runs.
                if (SchemeUtil.isValidScheme(link.getRequestUri())) {
                    if (itemEventListener instanceof CategoryProductListAdapterEventListener) {
                        itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, link.getLoggingVO());
                    } else if (itemEventListener instanceof TodayRecommendEventListenerMarker) {
                        itemEventListener.onEvent(ListItemEntity.ItemEvent.CLICK, view, new LinkEntity(link, viewType));
                        return;
                    } else if (viewEventSender != null) {
                        viewEventSender.send(new ViewEvent(ViewEvent.Action.LANDING, itemView, new LinkEntity(link, viewType), position));
                        return;
                    }

                    schemeHandlerLazy.get().handle(view.getContext(), link.getRequestUri());

                    // A non-null sender reaches this line only on the
                    // CategoryProductListAdapterEventListener path, because the other sender case
                    // has already returned above.
                    if (viewEventSender != null) {
                        ViewEventLogHelper.sendLogging(viewEventSender, itemView, link.getLoggingVO());
                    }
                }
            }
        });
    }

    private void bindImage(HomeImageGroupRecyclerAdapter.ViewHolder holder, LinkVO link) {
        final ImageVO imageVO = link.getImage();

        // Width always fills the parent. WidgetUtil derives the height from the image's width and
        // height, which are both 0 when the link has no image.
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        int width = link.getImage() != null ? link.getImage().getWidth() : 0;
        int height = link.getImage() != null ? link.getImage().getHeight() : 0;

        if (groupStyle != null) {
            // Left plus right space, given in dp, is converted to pixels against the item view
            // before it is passed to the space-aware height helper.
            int horizontalSpace = groupStyle.getLeftSpace() + groupStyle.getRightSpace();

            // 그룹 스타일의 좌우 여백을 반영해 높이를 계산한다.
            layoutParams.height = WidgetUtil.getScaledHeightWithSpace(
                width,
                height,
                Dp.toPxWithView(holder.itemView, horizontalSpace)
            );
        } else {
            layoutParams.height = WidgetUtil.getScaledHeight(
                width,
                height
            );
        }
        holder.image.setLayoutParams(layoutParams);
        ImageScaleType scaleType = ImageScaleType.fromValue(imageVO.getScaleType());
        // NONE maps to FIT_XY, so an image without a scale type is stretched to the computed size.
        if (scaleType != ImageScaleType.NONE) {
            holder.image.setScaleType(scaleType.toScaleType());
        } else {
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The placeholder is set first so a reused holder does not keep showing the previous
        // link's image. With an empty URL the placeholder stays as the final image.
        holder.image.setImageResource(R.drawable.todayhot_loading_horizontal);

        if (StringUtil.isNotEmpty(imageVO.getUrl())) {
            // Low-memory devices decode with RGB_565 and other devices with ARGB_8888; the loader
            // takes the enum's ordinal.
            ImageLoader.getInstance().load(imageVO.getUrl())
                .placeholder(R.drawable.todayhot_loading_horizontal)
                .applyOptions()
                .asBitmap()
                .bitmapConfig((DeviceInfoSharedPref.isLowMemoryDevice() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888).ordinal())
                .into(holder.image, LatencyManager.getInstance().getImageLoadListener("C1", imageVO.getUrl(), holder.image));
        }

        bindManualText(holder, link);
    }

    private void bindManualText(HomeImageGroupRecyclerAdapter.ViewHolder holder, final LinkVO link) {
        // Without manual text, the description block is hidden, and so is the dimmed overlay when
        // there is one. dimmedView is @Nullable, so it is checked first.
        if (link.getManual() == null) {
            holder.descLayout.setVisibility(View.GONE);
            if(holder.dimmedView != null) {
                holder.dimmedView.setVisibility(View.GONE);
            }
            return;
        }

        // Texts are set through WidgetUtil.setTextSafely; descTitle is @Nullable in the holder.
        WidgetUtil.setTextSafely(holder.mainTitle, link.getManual().getMainTitle());
        WidgetUtil.setTextSafely(holder.subTitle, link.getManual().getSubTitle());
        WidgetUtil.setTextSafely(holder.descTitle, link.getManual().getDescription());
        applyFloatingBackground(holder.descLayout);
    }

    private void setData(List<LinkVO> links, StyleVO groupStyle, ResourceVO resource, CommonViewType viewType) {
        // The list is kept by reference, not copied, so later changes to it show up on the next
        // bind.
        this.links = links;
        this.groupStyle = groupStyle;
        this.resource = resource;
        this.viewType = viewType;

        // Rebinds every holder, since the links, style and resource may all have changed.
        notifyDataSetChanged();
    }

    public void setLinkGroup(LinkGroupEntity linkGroup) {
        setData(linkGroup.getEntityList(), linkGroup.getGroupStyle(), linkGroup.getResourceVO(), linkGroup.getCommonViewType());
    }

    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView mainTitle;
        private TextView subTitle;
        @Nullable
        private TextView descTitle;
        private LinearLayout descLayout;

        @Nullable
        private View dimmedView;

        public ViewHolder(View itemView) {
            super(itemView);

            // Ids are qualified with the home module's R because the imported R is the commonui
            // one, which supplies the loading drawable.
            image = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.item_image);
            mainTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.main_title);
            subTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.sub_title);
            descLayout = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.desc_layout);
            descTitle = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.desc_title);
            dimmedView = itemView.findViewById(com.telvilia.mobile.domain.home.R.id.dimmed_view);
        }
    }
}
