/*
 * Feeds cart sections to a sectioned RecyclerView, turning each CartSection's header, item and
 * footer types into view holders and then binding them. The layout comes from sectionData, while
 * dataSource can supply replacement headers, footers, coupon sections and promotion sections,
 * looked up by group id or by name. An optional loading footer is added as an extra last section
 * with one item. A selection state decides which sections are expanded for footers, summaries and
 * coupon items. A missing section falls back to an UNKNOWN type, to -1 or to an early return.
 */
package com.telvilia.mobile.domain.cart.widget;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.widget.list.HorizontalItemContainerView;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartSectionData;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.MessageSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeader;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;
import com.telvilia.mobile.domain.cart.model.CartPaginationModel;
import com.telvilia.mobile.domain.cart.vo.CouponSection;
import com.telvilia.mobile.domain.cart.vo.SimpleCouponSection;
import com.telvilia.mobile.domain.cart.widget.sectioning.CarouselVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.ControlBarVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.CouponItemVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.FooterVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.FooterViewHolder;
import com.telvilia.mobile.domain.cart.widget.sectioning.GiftItemVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.GiftTitleVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.HeaderViewHolder;
import com.telvilia.mobile.domain.cart.widget.sectioning.MessageVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.ProductVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.PromotionMessageItemVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.SectionHeaderVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.SectionHeaderVHNew;
import com.telvilia.mobile.domain.cart.widget.sectioning.SectionHeaderWithButtonVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.SectionHeaderWithLinkVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.SectioningAdapter;
import com.telvilia.mobile.domain.cart.widget.sectioning.SimpleCouponVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.SummaryVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.TitledMessageVH;
import com.telvilia.mobile.domain.cart.widget.sectioning.VendFlexVH;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CartPaginationListAdapter extends SectioningAdapter {

    /**
     * These default instances let the adapter be queried before setDataSource is called.
     */
    private CartListAdapterDataSource dataSource = new CartPaginationModel();
    private CartSectionData sectionData = new CartPageVO();

    private CartActionListener actionListener;

    /**
     * Section index of the loading footer, or -1 when loading is off. It is refreshed only inside
     * getSectionCount, so other methods see the value from its last call.
     */
    private int loadingFooterIndex;
    private boolean loadingEnabled;

    /**
     * Sections expanded one at a time. These entries are ignored while selectionMode is -1,
     * because then every section counts as expanded, and they are cleared only by mode -2 or
     * resetSelection.
     */
    private final SparseBooleanArray selectedPositions = new SparseBooleanArray();
    // -1: 전체 펼침, -2: 선택 없음, 그 외: 선택된 섹션 인덱스
    private int selectionMode = -2;

    public CartPaginationListAdapter(int vendorFlexibleBit) {
        super(vendorFlexibleBit);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Resets per-holder state whenever a row leaves the window, so a recycled ProductVH starts
        // with no remembered vendor item.
        releaseHolder((ViewHolder) holder);
    }

    //======================================
    // setters
    //======================================

    public void setActionListener(CartActionListener listener) {
        actionListener = listener;
    }

    public void setDataSource(CartListAdapterDataSource dataSource) {

        this.dataSource = dataSource;
        // A source without section data keeps the previous layout, so headers and footers can come
        // from the new source while the sections still come from the old data.
        if(dataSource.getSectionData() != null) {
            this.sectionData = dataSource.getSectionData();
        }
    }

    /**
     * Same effect as updateSelection(-2, ...): every section collapses and all sections are
     * rebound.
     */
    public void resetSelection() {
        this.selectionMode = -2;
        this.selectedPositions.clear();
        notifyAllSectionsDataSetChanged();
    }

    //======================================
    // Headers & footers
    //======================================

    @Override
    protected int getSectionCount() {
        updateLoadingFooterIndex();
        // With loading on, the footer index equals the section count, so 3 sections give index 3
        // and a count of 4. With zero sections the index is 0, which the > 0 test treats as no
        // extra section.
        return loadingFooterIndex > 0 ?
                sectionData.getNumberOfSections() + 1 : sectionData.getNumberOfSections();
    }

    @Override
    protected int getItemCountInSection(int section) {
        // The loading footer section always has exactly one item.
        return section == loadingFooterIndex ? 1 : sectionData.getNumberOfItemsInSection(section);
    }

    @Override
    protected int getHeaderType(int section) {

        CartSection sec = sectionData.getSection(section);
        // Header, footer and item types are passed as enum ordinals and turned back into enums by
        // headerTypeOf and itemTypeOf on the create side; a null section maps to UNKNOWN.
        return sec == null ? CartSection.HeaderType.UNKNOWN.ordinal() : sec.getSectionHeaderUserType().ordinal();
    }

    @Override
    protected int getFooterType(int sectionIndex) {

        CartSection section = sectionData.getSection(sectionIndex);
        return section == null ? CartSection.FooterType.UNKNOWN.ordinal() : section.getSectionFooterUserType().ordinal();
    }

    @Override
    protected int getItemType(int sectionIndex, int itemIndex) {

        // Checked before the section lookup because the footer index lies past the last real
        // section.
        if(sectionIndex == loadingFooterIndex) return CartSection.ItemType.LOADING_FOOTER.ordinal();

        CartSection section = sectionData.getSection(sectionIndex);
        return section == null ? CartSection.ItemType.UNKNOWN.ordinal() : section.getSectionItemUserType(itemIndex).ordinal();
    }

    @Override
    protected ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {

        CartSection.HeaderType type = headerTypeOf(viewType);

        // Only the four listed header types get dedicated holders; UNKNOWN and every other type
        // fall through to VendFlexVH.
        switch (type) {

            case FLEXIABLE:
                return createFlexibleHeaderViewHolder(parent);

            case PROGRESS:
                return new SectionHeaderVH(inflateLayout(R.layout.cart_header_retail, parent));
            case PROGRESS_WITH_LINK:
                return new SectionHeaderWithLinkVH(inflateLayout(R.layout.cart_header_retail_with_link, parent));
            case PROGRESS_WITH_BUTTON:
                return new SectionHeaderWithButtonVH(inflateLayout(R.layout.cart_header_retail_with_button, parent));
        }

        // 그 외 헤더 타입
        return new VendFlexVH(inflateLayout(R.layout.cart_text_header_with_subtitle, parent));
    }

    @Override
    protected ViewHolder createFlexibleHeaderViewHolder(ViewGroup parent) {
        return new SectionHeaderVHNew(inflateLayout(R.layout.cart_header_container, parent), parent);
    }

    @Override
    protected void onBindHeaderViewHolder(ViewHolder holder, int sectionIndex, int headerType) {

        CartSection section = sectionData.getSection(sectionIndex);
        // Nothing is bound for a section without a header, or for a holder that is not a
        // HeaderViewHolder, so a recycled holder keeps its old content.
        if(section == null || section.getSectionHeader() == null) return;
        if( !(holder instanceof HeaderViewHolder)) return;

        if (section.getSectionHeader() instanceof SectionHeader) {
            ((HeaderViewHolder) holder).setListener(actionListener);

            SectionHeader defaultHeader = (SectionHeader)section.getSectionHeader();

            // Set on every bind, and true only for a ROCKET_FRESH section on a CartPageVO that
            // uses the new fresh style, so a recycled holder does not carry the flag over.
            if(holder instanceof SectionHeaderVH) {
                ((SectionHeaderVH)holder).setFresh(sectionData instanceof CartPageVO && ((CartPageVO) sectionData).isNewRocketFreshStyle() && section.getBundleType() == CartSection.BundleType.ROCKET_FRESH);
            }

            // A header held by the data source for this group id replaces the section's own header
            // only when it is a SectionHeader; otherwise the section's default header is bound.
            SectionHeader sectionHeader = dataSource.getSectionHeader(section.groupId) != null && dataSource.getSectionHeader(section.groupId) instanceof SectionHeader
                    ? (SectionHeader) dataSource.getSectionHeader(section.groupId) : null;
            ((HeaderViewHolder) holder).bindHeader(sectionHeader == null ? defaultHeader : sectionHeader);
        }

        if ((section.getSectionHeader() instanceof SectionHeaderV2)) {
            ((HeaderViewHolder) holder).setListener(actionListener);

            // The section's own V2 header is first bound as a sub-header. Then either a
            // data-source V2 header for the group, or that same default, is bound as the main V2
            // header.
            SectionHeaderV2 defaultSubHeaderV2 = this.sectionData.getSection(sectionIndex).getSectionHeaderV2();
            ((HeaderViewHolder) holder).bindSubHeaderV2(defaultSubHeaderV2);

            SectionHeaderV2 headerV2 = dataSource.getSectionHeader(section.groupId) != null && dataSource.getSectionHeader(section.groupId) instanceof SectionHeaderV2
                    ? (SectionHeaderV2) dataSource.getSectionHeader(section.groupId) : null;
            ((HeaderViewHolder) holder).bindHeaderV2(headerV2 == null ? defaultSubHeaderV2 : headerV2);
        }

    }

    @Override
    protected ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {

        // Every footer type shares this one layout and FooterVH.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_section_footer, parent, false);
        return new FooterVH(view);
    }

    @Override
    protected void onBindFooterViewHolder(ViewHolder holder, int sectionIndex, int footerType) {

        // A missing section or a holder that is not a FooterViewHolder is skipped, so the footer
        // keeps whatever it last showed.
        CartSection section = sectionData.getSection(sectionIndex);
        if(section == null || holder == null || !(holder instanceof FooterViewHolder)) return;

        // Footer content comes from the data source by group id, while the expanded flag comes
        // from the selection state.
        SectionFooter footer = dataSource.getSectionFooter(section.groupId);
        ((FooterViewHolder)holder).bind(section, footer, isPositionExpanded(sectionIndex), actionListener);

    }

    //======================================
    // Holders
    //======================================

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {

        CartSection.ItemType type = itemTypeOf(itemType);

        switch (type) {

            case SIMPLE_MESSAGE:
                return new MessageVH(inflateLayout(R.layout.cart_simple_message, parent));

            case TITLED_MESSAGE:
                return new TitledMessageVH(inflateLayout(R.layout.cart_info_message, parent));

            case CONTROL_BAR:
                return new ControlBarVH(inflateLayout(R.layout.cart_select_all, parent));

            case SUMMARY:
                return new SummaryVH(inflateLayout(R.layout.cart_summary, parent));

            case COUPON_ITEM:
                return new CouponItemVH(inflateLayout(R.layout.cart_coupon_item, parent));

            case SIMPLE_COUPON:
                return new SimpleCouponVH(inflateLayout(R.layout.cart_simple_coupon, parent));

            case PRODUCT_ITEM:
                return new ProductVH(inflateLayout(R.layout.cart_product_item, parent));

            case GIFT_TITLE:
                return new GiftTitleVH(inflateLayout(R.layout.cart_gift_title, parent));

            case GIFT_ITEM:
                return new GiftItemVH(inflateLayout(R.layout.cart_gift_item, parent));
            case LOADING_FOOTER:
                // The loading footer starts its animation once, when it is created; binding does
                // nothing for it, because onBindItemViewHolder has no case for this type.
                LoadingFooterView view = new LoadingFooterView(parent.getContext());
                view.startLoading();
                return new ViewHolder(view);

            case PROMOTION_MESSAGE: {
                return new PromotionMessageItemVH(inflateLayout(R.layout.cart_reward_cash_view, parent));
            }

            case ADS_CAROUSEL:
            case RECOMMEND_CAROUSEL:
                // Both carousel types share CarouselVH, which is built around a horizontal
                // container view created in code rather than inflated.
                return new CarouselVH(parent.getContext(), new HorizontalItemContainerView(parent.getContext()));
        }

        // UNKNOWN, and any type without a case, gets a holder around an empty plain View, and
        // binding it does nothing.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    protected void onBindItemViewHolder(ViewHolder holder, int sectionIndex, int itemIndex, int itmType) {

        CartSection.ItemType type = itemTypeOf(itmType);
        CartSection section = sectionData.getSection(sectionIndex);
        // Each case casts the section to the class its item type implies, so a section's
        // getSectionItemUserType must agree with its class.
        if(section == null) return;

        switch (type) {
            case SIMPLE_MESSAGE:
                ((MessageVH)holder).bind((MessageSection)section, itemIndex);
                break;
            case TITLED_MESSAGE:
                ((TitledMessageVH)holder).bind((TitledMessageSection)section, itemIndex);
                break;
            case CONTROL_BAR:
                ((ControlBarVH)holder).bind((ControlBarSection)section, actionListener);
                break;
            case SUMMARY:
                ((SummaryVH)holder).bind(
                        (SummarySection)section,
                        isPositionExpanded(sectionIndex));
                break;
            case COUPON_ITEM:
                ((CouponItemVH)holder).bind(
                        (CouponSection)section,
                        sectionIndex, itemIndex,
                        isPositionExpanded(sectionIndex),
                        actionListener);
                break;
            case SIMPLE_COUPON:

                // Prefers the data source's section for this group id when it is a
                // SimpleCouponSection with non-empty main content; otherwise the layout's own
                // section is bound.
                CartSection couponSection = dataSource.getSection(section.groupId);
                if(couponSection instanceof SimpleCouponSection && CollectionUtil.isNotEmpty(((SimpleCouponSection) couponSection).getMainContent())) {
                    section = couponSection;
                }
                ((SimpleCouponVH)holder).bind((SimpleCouponSection)section, actionListener);
                break;
            case PRODUCT_ITEM:
                ((ProductVH)holder).bind(
                        dataSource,
                        (ProductSection)section, sectionIndex, itemIndex,
                        actionListener);
                break;
            case GIFT_TITLE:
                ((GiftTitleVH)holder).bind(
                        (ProductSection)section,
                        itemIndex);
                break;
            case GIFT_ITEM:
                ((GiftItemVH)holder).bind(
                        (ProductSection)section,
                        itemIndex);
                break;
            case PROMOTION_MESSAGE: {

                // When the data source has a REWARD_CASH promotion section, it replaces the
                // layout's section for every promotion item.
                PromotionMessageSection rewardPromotionSection = dataSource.getPromotionMessageSection("REWARD_CASH");
                if(rewardPromotionSection == null)
                    ((PromotionMessageItemVH)holder).bindSection(dataSource, (PromotionMessageSection)section, actionListener);
                else
                    ((PromotionMessageItemVH)holder).bindSection(dataSource, rewardPromotionSection, actionListener);
                break;
            }
            case ADS_CAROUSEL:
            case RECOMMEND_CAROUSEL:
                ((CarouselVH)holder).bind((CarouselSection) section, itemIndex, actionListener);
                break;
            default:
                break;
        }
    }

    public void releaseHolder(ViewHolder holder) {

        // Only ProductVH is reset here; other holders are left as they are.
        if(holder instanceof ProductVH) {
            ((ProductVH) holder).setLastVendorItemId(0L);
        }
    }

    @Override
    protected boolean hasHeaderInSection(int sectionIndex) {
        CartSection section = sectionData.getSection(sectionIndex);
        // A missing section has no header, and likewise no footer below.
        return section != null && section.hasHeader();
    }

    @Override
    protected int getSameHeaderSectionIndex(int sectionIndex) {
        CartSection section = sectionData.getSection(sectionIndex);
        // Returns -1 when the section is missing; otherwise returns whatever index the section
        // reports.
        return section == null ? -1 : section.sameHeaderSectionIndex();
    }

    @Override
    protected boolean hasFooterInSection(int sectionIndex) {
        CartSection section = sectionData.getSection(sectionIndex);
        return section != null && section.hasFooter();
    }

    //======================================
    // Utils
    //======================================

    private CartSection.HeaderType headerTypeOf(int headerTypeOrdinal) {

        CartSection.HeaderType[] allTypes = CartSection.HeaderType.values();
        // Guards the array lookup: -1, or an ordinal past the last constant, maps to UNKNOWN
        // instead of throwing.
        return (headerTypeOrdinal >= 0 && allTypes.length > headerTypeOrdinal)
                ? allTypes[headerTypeOrdinal]
                : CartSection.HeaderType.UNKNOWN;
    }

    private CartSection.ItemType itemTypeOf(int itemTypeOrdinal) {

        CartSection.ItemType[] allTypes = CartSection.ItemType.values();
        return (itemTypeOrdinal >= 0 && allTypes.length > itemTypeOrdinal)
                ? allTypes[itemTypeOrdinal]
                : CartSection.ItemType.UNKNOWN;
    }

    private View inflateLayout(int id, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
    }

    //======================================
    // Selection
    //======================================

    /**
     * 선택 대상 업데이트
     * @param selection -1 이면 전체 펼침, -2 이면 초기화, 그 외에는 펼칠 섹션 인덱스
     * @param section2 함께 펼칠 섹션
     * @param section3 함께 펼칠 섹션
     */
    public void updateSelection(int selection, int section2, int section3) {

        // 선택 모드 저장
        // Reset 인 경우 섹션 펼침상태 초기화
        selectionMode = selection;
        // Mode -1 expands all sections without touching selectedPositions, so entries added before
        // it take effect again once a later index selection leaves -1.
        if(selectionMode == -1) {
            notifyAllSectionsDataSetChanged();
        } else if(selectionMode == -2) {
            selectedPositions.clear();
            notifyAllSectionsDataSetChanged();
        } else {
            // An out-of-range index is still stored as selectionMode, where it only means "not
            // -1", and nothing else changes.
            if(isValidPosition(selection)) {

                selectedPositions.put(selection, true);

                // Extra sections equal to the main one are skipped: for example, (2, 5, 2) marks
                // sections 2 and 5, refreshes 5 and then refreshes 2.
                if(isValidPosition(section2) && selection != section2) {

                    selectedPositions.put(section2, true);
                    notifySectionDataSetChanged(section2);
                }

                if(isValidPosition(section3) && selection != section3) {

                    selectedPositions.put(section3, true);
                    notifySectionDataSetChanged(section3);
                }

                // 기준 섹션은 마지막에 갱신
                notifySectionDataSetChanged(selection);
            }
        }
    }

    private boolean isValidPosition(int position) {
        // Uses getSectionCount, so the loading footer section counts as a valid position when
        // loading is on.
        return position >= 0 && position < getSectionCount();
    }

    private boolean isPositionExpanded(int position) {
        // A section is expanded when every section is expanded (mode -1), or when it was selected
        // and not deselected since.
        return this.selectionMode == -1
                || this.selectedPositions.get(position, false);
    }

    public void deselect(int position) {

        // Removes one section's expansion; under mode -1 that section stays expanded until the
        // mode changes.
        if(isValidPosition(position)) {
            selectedPositions.delete(position);
            notifySectionDataSetChanged(position);
        }
    }

    /* 로딩 푸터뷰 부분 */
    private void updateLoadingFooterIndex() {
        if (loadingEnabled) {
            loadingFooterIndex = sectionData.getNumberOfSections();
        } else {
            loadingFooterIndex = -1;
        }
    }

    public void setLoadingEnabled(boolean loadingEnable) {
        // Rebinds all sections; the footer index itself is recomputed on the next getSectionCount
        // call.
        loadingEnabled = loadingEnable;
        notifyAllSectionsDataSetChanged();
    }
}
