/*
 * Adapts cart page data into a sectioned, sticky-header list. Each cart section becomes one
 * section of the base adapter, plus one extra trailing section for the loading footer while more
 * pages exist. View types come from each section's CommonViewType, mapped to ids and factories by
 * the shared CommonViewTypeManager. Binding goes to CartSectionViewHolder in two steps, data
 * source then section, and to other holders through a plain bind. Selection state is kept per
 * section index and fed into each bind, so after changing it the adapter notifies the affected
 * sections to rebind.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder;
import com.telvilia.mobile.domain.advertising.logger.viewable.ListItemEntityProvider;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartSectionData;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.widget.CartActionListener;
import com.telvilia.mobile.domain.cart.widget.CartListAdapterInterface;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartLoadingFooterVHFactory;
import com.telvilia.mobile.domain.cart.widget.commonlist.viewholder.CartProductVHFactory;
import com.telvilia.mobile.domain.cart.widget.sectioning.StickyHeaderAdapter;

public class CartListAdapter extends StickyHeaderAdapter implements CartListAdapterInterface, ListItemEntityProvider {
    /**
     * Optional sink for view events; it is passed to every bind, so a null value simply reaches
     * the holders.
     */
    @Nullable
    private ViewEventSender eventSender;

    private CartActionListener actionListener;

    /**
     * Set through setHeaderVisible; when true, one loading-footer section is appended after the
     * real sections.
     */
    private boolean hasMorePages;
    /**
     * 다음 페이지가 표시될 위치
     */
    private int loadingFooterPosition;

    /**
     * Starts with defaults so every method can call sectionData without a null check before
     * setDataSource runs.
     */
    @NonNull
    private CartListAdapterDataSource dataSource = new CartPaginationModel();
    @NonNull
    private CartSectionData sectionData = new CartPageVO();

    /**
     * Keys are section indexes, not adapter positions.
     */
    @NonNull
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    // -1: 전체 선택, -2: 전체 해제
    private int selectionMode = -2;

    /**
     * Must be the same manager the view type register fills; otherwise ids and factories will not
     * match.
     */
    @NonNull
    private CommonViewTypeManager viewTypeManager = ModuleManager.get(CommonUiModule.COMMON_VIEW_TYPE_MANAGER);

    public CartListAdapter(int layoutType) {
        super(layoutType);
    }

    /**
     * Example: with three sections and more pages, the footer sits at section 3; without more
     * pages, -1 matches no section.
     */
    private void updateLoadingFooterPosition() {
        if (hasMorePages) {
            loadingFooterPosition = sectionData.getNumberOfSections();
        } else {
            loadingFooterPosition = -1;
        }
    }

    @Override
    protected boolean hasSectionFooter(int section) {
        CartSection cartSection = sectionData.getSection(section);
        return cartSection != null && cartSection.hasFooter();
    }

    @Override
    protected int getItemCountInSection(int section) {
        // The footer section always shows exactly one row, whatever sectionData reports for that
        // index.
        if (section == loadingFooterPosition) {
            return 1;
        }
        return sectionData.getNumberOfItemsInSection(section);
    }

    @Override
    protected int getSectionCount() {
        // This refresh keeps loadingFooterPosition in step with hasMorePages on each count.
        // Example: three sections with more pages give a footer at 3 and a count of 4.
        updateLoadingFooterPosition();
        if (loadingFooterPosition > 0) {
            return sectionData.getNumberOfSections() + 1;
        }
        return sectionData.getNumberOfSections();
    }

    @Override
    protected int getSectionFooterViewType(int section) {
        CartSection cartSection = sectionData.getSection(section);
        // -1 is returned when the index has no section, as happens for the loading-footer section.
        return cartSection == null ? -1 : viewTypeManager.getViewTypeId(cartSection.getFooterCommonViewType());
    }

    @Override
    protected int getSectionHeaderViewType(int section) {
        CartSection cartSection = sectionData.getSection(section);
        return cartSection == null ? -1 : viewTypeManager.getViewTypeId(cartSection.getHeaderCommonViewType());
    }

    @Override
    protected int getItemViewType(int section, int position) {
        // The footer check comes first because sectionData has no section at that index.
        if (section == loadingFooterPosition) {
            return viewTypeManager.getViewTypeId(CommonViewType.CART_LOADING_FOOTER);
        }
        CartSection cartSection = sectionData.getSection(section);
        if (cartSection == null) {
            return -1;
        }
        // A section-wide type takes priority. Only NONE falls back to a per-row type, which lets
        // one section mix row layouts.
        CommonViewType viewType = cartSection.getCommonViewType();
        if (viewType == CommonViewType.NONE) {
            viewType = cartSection.getItemCommonViewType(position);
        }
        return viewTypeManager.getViewTypeId(viewType);
    }

    @Override
    protected void bindViewHolder(@NonNull CommonViewHolder holder, int section, int position, int viewType) {
        try {
            CartSection cartSection = sectionData.getSection(section);

            // A null section is expected only for the loading footer. Any other view type with no
            // section is left unbound.
            if (cartSection != null) {
                if (holder instanceof CartSectionViewHolder) {
                    CartSectionViewHolder cartHolder = (CartSectionViewHolder) holder;
                    // The data source and selection flag must be bound before bindSection, so the
                    // content binding can read them.
                    cartHolder.bindDataSource(dataSource, actionListener, isPositionSelected(section));
                    cartHolder.bindSection(cartSection, section, position, eventSender);
                } else {
                    holder.bind(cartSection.getCommonListEntity(), eventSender, section);
                }
            } else {
                CommonViewHolderFactory factory = viewTypeManager.getFactory(viewType);
                if (factory instanceof CartLoadingFooterVHFactory) {
                    holder.bind(null, eventSender, section);
                }
            }
        } catch (Exception e) {
            // Any bind failure is logged and the row keeps whatever it showed before, so one bad
            // section does not crash the list.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    @NonNull
    @Override
    protected CommonViewHolder createItemViewHolder(@NonNull ViewGroup container, int viewType) {
        CommonViewHolderFactory factory = viewTypeManager.getFactory(viewType);

        if (factory != null) {
            return factory.create(container);
        } else {
            // An unknown view type yields an empty placeholder view instead of failing, so
            // unregistered types render blank.
            return DefaultCommonViewHolder.newInstance(new View(container.getContext()));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommonViewHolder holder) {
        // Product holders drop their pending and last item ids when they leave the window, so a
        // recycled holder does not carry over another row's state.
        if (holder instanceof CartProductVHFactory.VH) {
            CartProductVHFactory.VH vh = (CartProductVHFactory.VH) holder;
            vh.setPendingVendorItemId(0L);
            vh.setLastCartItemId(0L);
        }
    }

    @Override
    public void notifyRangeChanged(int command, int fromPosition, int toPosition) {
        // command doubles as a mode flag (-1 or -2) or a section index. Example with five
        // sections, command 2, from 1 and to 4: sections 1, 2 and 4 are marked and refreshed;
        // sections 3 is not marked.
        selectionMode = command;
        if (selectionMode == -1) {
            notifyAllSectionsChanged();
        } else if (selectionMode == -2) {
            selectedPositions.clear();
            notifyAllSectionsChanged();
        } else if (isValidPosition(command)) {
            selectedPositions.put(command, true);

            if (isValidPosition(fromPosition) && command != fromPosition) {
                selectedPositions.put(fromPosition, true);
                notifySectionChanged(fromPosition);
            }
            if (isValidPosition(toPosition) && command != toPosition) {
                selectedPositions.put(toPosition, true);
                notifySectionChanged(toPosition);
            }
            notifySectionChanged(command);
        }
    }

    @Override
    public int getHeaderSectionIndex(int position) {
        CartSection cartSection = sectionData.getSection(position);
        // Lets a sticky header show for a section whose header belongs to another section; -1
        // means none.
        return cartSection == null ? -1 : cartSection.sameHeaderSectionIndex();
    }

    @Override
    public void setDataSource(@NonNull CartListAdapterDataSource dataSource) {
        this.dataSource = dataSource;
        // If the new source has no section data, the previous sectionData is kept and only the
        // source is swapped.
        if (dataSource.getSectionData() != null) {
            sectionData = dataSource.getSectionData();
        }
    }

    @Override
    public boolean hasSectionHeader(int position) {
        CartSection cartSection = sectionData.getSection(position);
        return cartSection != null && cartSection.hasHeader();
    }

    @Override
    public void removeItem(int position) {
        if (isValidPosition(position)) {
            selectedPositions.delete(position);
            notifySectionChanged(position);
        }
    }

    @Override
    public void setHeaderVisible(boolean headerVisible) {
        // The flag controls the trailing loading footer, and the full refresh makes the base
        // adapter recount sections.
        hasMorePages = headerVisible;
        notifyAllSectionsChanged();
    }

    @Override
    public void setViewEventSender(@Nullable ViewEventSender eventSender) {
        this.eventSender = eventSender;
    }

    @Override
    public void setActionListener(@Nullable CartActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    @Nullable
    public Object getItem(int position) {
        // Maps a flat adapter position to its section; the result is null when no cart section is
        // there, such as at the loading footer.
        int sectionIndex = getSectionIndexForPosition(position);
        return sectionData.getSection(sectionIndex);
    }

    @Override
    public void clearItems() {
        // Resets to the all-cleared mode as well as clearing marks, so a prior select-all is
        // dropped.
        selectionMode = -2;
        selectedPositions.clear();
        notifyAllSectionsChanged();
    }

    private boolean isPositionSelected(int position) {
        return selectionMode == -1 || selectedPositions.get(position);
    }

    private boolean isValidPosition(int position) {
        // This calls getSectionCount, so the footer section index counts as valid and
        // loadingFooterPosition is refreshed as a side effect.
        return (position >= 0) && (position < getSectionCount());
    }
}
