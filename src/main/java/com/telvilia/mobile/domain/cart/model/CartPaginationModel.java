/*
 * Keeps the in-memory state behind a paginated cart screen: the ordered section list of the loaded
 * page, lookup maps of cart items, delivery-date entries and badge images, selection state, and
 * the query parameters that the follow-up requests need. loadPage resets everything and walks the
 * first page once, updatePage splices later pages into the same section list, and the remaining
 * update methods overwrite section slots and item fields in place as summary, benefit, quantity
 * and additional-info responses arrive. Sections are found again by groupId through
 * findSectionIndex, so placeholder sections already in the list are filled in or swapped out
 * rather than appended. Selection lives in selectedCartItemIds together with selectedItemCount and
 * allSelectChecked, and these are recomputed whenever items are checked, selected in bulk or
 * removed. Some results are also pushed into the CartModel singleton so other parts of the screen
 * can read them.
 */
package com.telvilia.mobile.domain.cart.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.dto.CarouselSection;
import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartBenefitVO;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.domain.cart.dto.CartEmptyProductItem;
import com.telvilia.mobile.domain.cart.dto.CartFooterProductItem;
import com.telvilia.mobile.domain.cart.dto.CartHeaderProductItem;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartPddItem;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.domain.cart.dto.CartSection;
import com.telvilia.mobile.domain.cart.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeEntrySection;
import com.telvilia.mobile.domain.cart.dto.CartWardrobeHeaderSection;
import com.telvilia.mobile.domain.cart.dto.CheckoutBtnInfo;
import com.telvilia.mobile.domain.cart.dto.ControlBarSection;
import com.telvilia.mobile.domain.cart.dto.CouponBenefit;
import com.telvilia.mobile.domain.cart.dto.ExtraSectionData;
import com.telvilia.mobile.domain.cart.dto.GiftSection;
import com.telvilia.mobile.domain.cart.dto.ProductSection;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.domain.cart.dto.SectionFooter;
import com.telvilia.mobile.domain.cart.dto.SectionHeaderV2;
import com.telvilia.mobile.domain.cart.dto.SummarySection;
import com.telvilia.mobile.domain.cart.dto.TitledMessageSection;
import com.telvilia.mobile.domain.cart.dto.WowNudgeSection;
import com.telvilia.mobile.domain.cart.util.CartUtil;
import com.telvilia.mobile.domain.cart.util.CartWowNudgeUtil;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalBadgeItem;
import com.telvilia.mobile.domain.cart.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.vo.CartGiftItem;
import com.telvilia.mobile.domain.cart.vo.CartGiftTitle;
import com.telvilia.mobile.domain.cart.vo.CartQuantityVO;
import com.telvilia.mobile.domain.cart.vo.CouponSection;
import com.telvilia.mobile.domain.cart.vo.RequestPaginationParams;
import com.telvilia.mobile.domain.cart.vo.RestockStateVO;
import com.telvilia.mobile.domain.cart.vo.SubstituteStateVO;
import com.telvilia.mobile.domain.cart.widget.CartCountdownHelper;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.Predicate;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Serves the list adapter through CartListAdapterDataSource and also exposes getters and mutators
 * that the screen controller calls. Every method reads or writes the shared fields below without
 * synchronization, so all calls are expected to come from one thread.
 */
public class CartPaginationModel implements CartListAdapterDataSource{
    // Cart data
    @Nullable
    private CartPageVO cartPage;
    /**
     * Cart items keyed by cartItemId, kept in insertion order. Only CART_PRODUCT and
     * BUY_LATER_ITEM rows are stored here, so its size is the count used by getCartItemCount and
     * the emptiness check in updateSelectionState.
     */
    @NonNull
    private LinkedHashMap<Long, CartProductItem> cartItemMap = new LinkedHashMap<>();
    /**
     * Maps a vendorItemId to every cartItemId registered under it. getBundleItems resolves these
     * ids back through cartItemMap.
     */
    @NonNull
    private Map<Long, List<Long>> bundleItemIds = new HashMap<>();
    @Nullable
    private CartTotalSummary totalSummary;
    /**
     * Additional info from the first setAdditionalInfo call. Later calls merge into this same
     * object through update() instead of replacing it.
     */
    @Nullable
    private CartAdditionalInfo additionalInfo;
    /**
     * Most recent additional info from a summary coupon badge or a benefit response. It is
     * replaced wholesale each time and is read by findProductItem, getCouponBadge and the
     * getUpdated... getters.
     */
    @Nullable
    private CartAdditionalInfo updatedAdditionalInfo;
    /**
     * Query parameters for the follow-up requests. loadPage rebuilds it with the page's PDD
     * request size, while resetPaginationParams uses the default constructor.
     */
    @NonNull
    private RequestPaginationParams paginationParams = new RequestPaginationParams();
    /**
     * Dedup keys built by processProductSection and addItemParams. A parameter is added only when
     * its key is new for the current page load, and loadPage clears the set.
     */
    private HashSet<String> addedParamKeys = new HashSet<>();

    private CheckoutBtnInfo checkoutBtnInfo;
    // State management
    private long totalOrderPrice;
    private long availableBadgeCount;
    private long appliedBadgeItemCount;
    /**
     * Running count of selected items. It is seeded from the control bar, overwritten by
     * summaries, moved up or down one at a time by setItemChecked and removals, and never allowed
     * below 0.
     */
    private int selectedItemCount;
    private boolean allSelectChecked;
    /**
     * Index of the product section processed or inserted most recently. updatePage inserts the
     * next page's sections right after this position.
     */
    private int currentSectionIndex;
    /**
     * Index of the last GLOBAL bundle-type product section, or -1 when there is none.
     * isItemCountOverLimit reads it.
     */
    private int globalSectionIndex = -1;
    private int headerSectionIndex = -1;
    private int couponSectionIndex = -1;
    /**
     * Index of the first section in the current run of consecutive product sections that share one
     * unified header, or -1 when no run is open.
     */
    private int unifiedHeaderIndex = -1;
    /**
     * Section indices that act as shared headers for a unified run. Each index is stored at most
     * once.
     */
    @NonNull
    private List<Integer> stickyHeaderIndices = new ArrayList<>();
    @NonNull
    private CartIntentData intentData = new CartIntentData();

    // Cached sections
    @Nullable
    private ControlBarSection controlBarSection;
    /**
     * First RETAIL product section of the page. Gift rows are inserted into its item list.
     */
    @Nullable
    private ProductSection retailSection;
    /**
     * Coupon section currently applied through setCouponSection. resetCouponPlaceholder sets it
     * back to null.
     */
    @Nullable
    private CouponSection couponSection;
    /**
     * Cached summary section. mergeSummarySection and updateSummarySection copy new values into
     * it, so it can be a different object from the one held in the page's SUMMARY_WIDGET slot.
     */
    @Nullable
    private SummarySection summarySection;

    /**
     * Last remote-area section received. It is reapplied after each page merge so that a
     * REMOTE_AREA placeholder arriving on a later page gets filled in.
     */
    @Nullable
    private TitledMessageSection remoteAreaSection;
    private int remoteSectionIndex = -1;
    private int controlBarIndex = -1;
    private int carouselSectionIndex = -1;
    @Nullable
    private WowNudgeSection wowNudgeSection;

    // Wardrobe (RDS style)
    @Nullable
    private CartWardrobeEntrySection wardrobeEntrySection;
    @Nullable
    private CartWardrobeHeaderSection wardrobeHeaderSection;

    /**
     * Gift rows currently inserted into retailSection, tracked so they can be removed before new
     * ones are added.
     */
    @NonNull
    private List<CartProductItem> giftItems = new ArrayList<>();
    /**
     * Delivery-date entries keyed by the vendorItemId in string form, for items that are not
     * grouped.
     */
    @NonNull
    private Map<String, CartPddItem> pddItemMap = new HashMap<>();
    /**
     * Delivery-date entries grouped by an outer key (a cartItemGroupId or a bundleId), and within
     * each group keyed by the vendorItemId in string form.
     */
    @NonNull
    private Map<String, Map<String, CartPddItem>> pddItemGroupMap = new HashMap<>();
    @NonNull
    private Map<String, ImageVO> imageMap = new HashMap<>();
    @Nullable
    private RestockStateVO restockState;
    @Nullable
    private SubstituteStateVO substituteState;
    /**
     * Countdown helper that receives delivery-date entries with a positive countdown. loadPage
     * replaces it with the caller's instance.
     */
    @NonNull
    private CartCountdownHelper countdownHelper = new CartCountdownHelper();

    // Additional API states
    @Nullable
    private Map<String, PromotionMessageSection> promotionMessages;
    /**
     * Product sections keyed by groupId, in the order they were first seen. updatePage uses it to
     * tell whether an incoming section continues a section that is already on screen.
     */
    @NonNull
    private Map<String, ProductSection> productSections = new LinkedHashMap<>();
    private Map<String, CartSection> cachedSections = new HashMap<>();
    /**
     * Footer rows taken from summary product sections, keyed by cartItemGroupId. The adapter takes
     * them out one at a time through removeFooterItem.
     */
    private Map<String, CartFooterProductItem> footerItemMap = new HashMap<>();
    /**
     * Sections from the latest summary keyed by groupId, with benefit-response entries added on
     * top. applySummarySection replaces the whole map whenever a summary brings its own sections.
     */
    @NonNull
    private Map<String, CartSection> summarySectionsMap = new HashMap<>();

    /**
     * cartItemId of the last item with a nonzero id seen while processing sections, in page order.
     */
    private long lastCartItemId;

    private boolean popupShown;
    // selected
    @NonNull
    private Set<Long> selectedCartItemIds = new HashSet<>();
    /**
     * Vendor item ids of checked items. Only setItemChecked, removeCartItem and setSelectedIds
     * change it, and loadPage clears it.
     */
    @NonNull
    private Set<Long> selectedVendorItemIds = new HashSet<>();

    private String pageTag;

    /**
     * Resolved lazily from the common network module and used only to expand URL templates.
     */
    @NonNull
    private final ModuleLazy<CoupangNetwork> networkLazy = new ModuleLazy<>(CommonModule.NETWORK);
    @NotNull
    private CarouselManager carouselManager = new CarouselManager();
    @NotNull
    private LogScrollActionsManager scrollActionsManager = new LogScrollActionsManager(0);

    /**
     * Starts a fresh page: adopts the page and countdown helper, takes the selected ids from the
     * page, clears every map, index and cached section, and then rebuilds from the page's section
     * list. The reset has to finish before rebuildSections runs, because that pass adds to the
     * same maps and sets the same indices. The selected-id set is taken from the page before
     * processing, because addItemParams reads it through isPddItem to decide which items get
     * coupon parameters.
     */
    public void loadPage(@NonNull CartPageVO page, @NonNull CartCountdownHelper countdownHelper) {
        cartPage = page;
        this.countdownHelper = countdownHelper;
        selectedCartItemIds = page.getSelectedCartItemIds();

        cartItemMap.clear();
        bundleItemIds.clear();
        productSections.clear();
        cachedSections.clear();
        summarySectionsMap.clear();
        addedParamKeys.clear();
        pddItemMap.clear();
        pddItemGroupMap.clear();
        giftItems.clear();
        selectedVendorItemIds.clear();
        stickyHeaderIndices.clear();

        couponSectionIndex = -1;
        headerSectionIndex = -1;
        globalSectionIndex = -1;
        unifiedHeaderIndex = -1;
        currentSectionIndex = -1;
        remoteSectionIndex = -1;
        controlBarIndex = -1;
        carouselSectionIndex = -1;
        totalOrderPrice = 0L;
        lastCartItemId = 0L;
        retailSection = null;
        summarySection = null;
        controlBarSection = null;
        couponSection = null;
        remoteAreaSection = null;
        totalSummary = null;
        restockState = null;
        substituteState = null;
        additionalInfo = null;
        // The request size for delivery-date parameters comes from the new page. A
        // default-constructed params object, as made by resetPaginationParams, does not carry it.
        paginationParams = new RequestPaginationParams(cartPage.getPddRequestSize());
        selectedItemCount = 0;
        allSelectChecked = false;
        wowNudgeSection = null;
        wardrobeEntrySection = null;
        wardrobeHeaderSection = null;

        // Initialize model data
        CartModel cartModel = CartModel.INSTANCE;
        cartModel.setCartKeys(cartPage.getActivityBadgeOrder());
        cartModel.setLoading(cartPage.isRdsStyle());
        // additionalInfo was set to null a few lines above, so this clears the singleton's copy
        // too.
        cartModel.setAdditionalInfo(additionalInfo);
        cartModel.setApiInfo(cartPage.getApiInfo());
        cartModel.setBundleAdditionalInfo(null);
        cartModel.setEditMode(page.isFlexibleAppliedCoupon());

        rebuildSections();
    }

    // Rebuild sections from cart page
    private void rebuildSections() {
        if (cartPage == null) return;
        carouselManager.clearCarousel();
        // Single pass over the first page's sections that records the index of each special
        // section and assigns sectionIndex in list order. Badge images, delivery-date maps and the
        // remote-area section are applied inside the product branch, so a page with no product
        // section registers none of them. Each section's sectionIndex is assigned after its branch
        // runs, while processProductSection and updateUnifiedHeader receive the index directly.
        List<CartSection> sections = cartPage.getSections();

        int idx = 0;
        for (CartSection section : sections) {
            if (section instanceof ProductSection) {
                ProductSection productSection = (ProductSection) section;
                processProductSection(productSection, idx, 0, true, null, null, null, null);
                // A unified product section either opens a run or joins the open one, and a
                // non-unified product section ends the run. Non-product sections leave the run
                // open. For product sections at 0 and 1 that are both unified, section 1 is
                // pointed at header 0 and 0 becomes sticky.
                if (section.unifiedHeader) {
                    updateUnifiedHeader(productSection, idx);
                }
                else
                    unifiedHeaderIndex = -1;
                setImageMap(cartPage.getBadgeImages());
                registerPddItems(cartPage.getPlannedDeliveryDateMap(), cartPage.getBundleDeliveryMap(), countdownHelper);
                if (cartPage.hardDeliveryRegion) {
                    setRemoteAreaSection(cartPage.remoteAreaInfoSection);
                }
                productSections.put(section.groupId, productSection);
                // After the loop this holds the last product section's index, which is where
                // updatePage starts inserting.
                currentSectionIndex = idx;
            } else if (section instanceof ControlBarSection) {
                controlBarSection = (ControlBarSection) section;
                controlBarIndex = idx;
                // The control bar's counts seed the selection state. Later summaries and checks
                // change these fields.
                selectedItemCount = controlBarSection.selectedItemCount;
                allSelectChecked = controlBarSection.allSelectChecked;
            } else if (section instanceof CarouselSection) {
                carouselManager.addCarouselSection((CarouselSection) section);
            } else if (section instanceof WowNudgeSection) {
                wowNudgeSection = (WowNudgeSection) section;
            } else if (section instanceof CartWardrobeEntrySection) {
                wardrobeEntrySection = (CartWardrobeEntrySection) section;
            } else if (section instanceof CartWardrobeHeaderSection) {
                wardrobeHeaderSection = (CartWardrobeHeaderSection) section;
            }
            section.sectionIndex = idx;
            idx++;
        }

        // Needs totalSummary and a retail section with a footer, so on a first load, where
        // loadPage has just cleared totalSummary, this removes nothing and adds nothing.
        refreshGiftSection();
    }

    /**
     * Linear scan for the first section whose non-empty groupId equals the argument. Returns -1
     * when no page is loaded, the list is empty, or nothing matches, including for a null
     * argument.
     */
    private int findSectionIndex(String groupId) {
        if (cartPage != null) {
            List<CartSection> sections = cartPage.getSections();
            if (sections != null && sections.size() > 0) {
                for (int i = 0; i < sections.size(); i++) {
                    CartSection section = sections.get(i);
                    if (section != null && !TextUtils.isEmpty(section.groupId) && section.groupId.equals(groupId)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Moves currentSectionIndex to the insertion point so the next page continues after it, and
     * passes a caller-specific key along to CartUtil.insertSection.
     */
    private void insertSectionAt(@NonNull List<CartSection> sections, @NonNull CartSection section, int index, @NonNull String invalidIndexKey) {
        currentSectionIndex = index;
        CartUtil.insertSection(sections, index, section, invalidIndexKey);
        section.sectionIndex = index;
    }

    /**
     * The first unified section in a run records its own index. Each later one drops its header,
     * points at that index, and makes the index sticky once. Example: unified sections at 3, 4 and
     * 5 leave 4 and 5 pointing at 3, and stickyHeaderIndices holds 3 once.
     */
    private void updateUnifiedHeader(@NonNull ProductSection productSection, int idx) {
        if (unifiedHeaderIndex == -1) {
            unifiedHeaderIndex = idx;

        } else {
            productSection.setSectionHeaderV2(null);
            productSection.setSameHeaderSectionIndex(unifiedHeaderIndex);
            if (!stickyHeaderIndices.contains(unifiedHeaderIndex))
                stickyHeaderIndices.add(unifiedHeaderIndex);
        }
    }

    /**
     * Runs after a product section has been taken out of the page list, so the removed section's
     * own index now holds the section that used to follow it.
     */
    private void updateHeaderLinks(@NonNull ProductSection section) {
        if (cartPage != null) {
            int previousSectionIndex = section.sectionIndex - 1;
            CartSection previousSection = cartPage.getSection(previousSectionIndex);
            CartSection currentSection = cartPage.getSection(section.sectionIndex);
            // The removed section was a vendor section that followed a non-vendor one, and its
            // follower is a vendor section. The follower inherits the removed header when there is
            // one and becomes its own header.
            if (CartSection.isVendorSection(section) && !CartSection.isVendorSection(previousSection) && CartSection.isVendorSection(currentSection)) {
                if (section.getSectionHeaderV2() != null) {
                    ((ProductSection) currentSection).setSectionHeaderV2(section.getSectionHeaderV2());
                }

                ((ProductSection) currentSection).setSameHeaderSectionIndex(-1);
            } else if (!CartSection.isVendorSection(section) && CartSection.isVendorSection(previousSection) && CartSection.isVendorSection(currentSection)) {
                // The removed section was not a vendor section and sat between two vendor
                // sections. The follower's sticky entry at its old index is dropped, its header is
                // cleared, and the run starting at it is linked to the previous section's header,
                // or to the previous section itself when that one has no shared header.
                stickyHeaderIndices.remove(Integer.valueOf(section.sectionIndex + 1));
                ((ProductSection) currentSection).setSectionHeaderV2(null);
                int previousSectionSameHeaderIndex = previousSection.sameHeaderSectionIndex();
                linkHeaderIndex(section.sectionIndex, previousSectionSameHeaderIndex != -1 ? previousSectionSameHeaderIndex : previousSectionIndex);
            }
            // Every sticky header above the removed index has moved down by one. Example: sticky 5
            // after removing section 2 becomes 4, and the sections from 5 onward are relinked to
            // header 4.
            ListIterator<Integer> iterator = stickyHeaderIndices.listIterator();
            while (iterator.hasNext()) {
                Integer headerIndex = iterator.next();
                if (headerIndex > section.sectionIndex) {
                    linkHeaderIndex(headerIndex, headerIndex - 1);
                    iterator.set(headerIndex - 1); // Set the new value in the iterator
                }
            }

        }
    }

    /**
     * Walks forward from lastUnlinkedIndex and points each consecutive unified product section at
     * headerIndex. It stops at the first section that is not a unified product section, which
     * includes a null result from getSection.
     */
    private void linkHeaderIndex(int lastUnlinkedIndex, int headerIndex) {
        if (cartPage != null) {
            CartSection section = cartPage.getSection(lastUnlinkedIndex);
            while (section instanceof ProductSection && section.unifiedHeader) {
                ((ProductSection) section).setSameHeaderSectionIndex(headerIndex);
                section = cartPage.getSection(++lastUnlinkedIndex);
            }
        }
    }

    /**
     * Registers one product section's items: request parameters, the item maps, and the section
     * and item positions. idx is the section position to stamp on items, idx2 is the first
     * itemIndex to hand out, and autoSelect is true only on the first-page path. With autoSelect
     * true, parameters go into paginationParams. With false, the per-request payloads receive them
     * as well.
     */
    private void processProductSection(@NonNull ProductSection section, int idx, int idx2, boolean autoSelect, @Nullable RequestPaginationParams.PddRequestPayload pddRequestPayload,
                                       @Nullable RequestPaginationParams.RestockStatePayload restockStatePayload,
                                       @Nullable RequestPaginationParams.SubstituteStatePayload substituteStatePayload,
                                       @Nullable RequestPaginationParams.AdditionalInfoPayload additionalPayload) {
        String vendorId = null;
        // Only the first RETAIL section is kept for gifts, while globalSectionIndex follows the
        // last GLOBAL section processed.
        if (section.getBundleType() == CartSection.BundleType.RETAIL) {
            if (retailSection == null) {
                retailSection = section;
            }
        } else if (section.getBundleType() == CartSection.BundleType.GLOBAL) {
            globalSectionIndex = idx;
        }
        List<CartProductItem> cartItems = section.getCartItemList();
        for (CartProductItem item : cartItems) {
            if (item.getType() == CartProductItem.Type.CART_PRODUCT) {
                addItemParams(autoSelect, pddRequestPayload, restockStatePayload, substituteStatePayload, additionalPayload, item);
            }
            if (item.getType() == CartProductItem.Type.BUY_LATER_ITEM) {
                // Example key: cartItemId 12, vendorItemId 345, quantity 2, not selected gives
                // "additional-12345-2-false". A change in quantity or selection produces a new
                // key, so the item is sent again.
                String key = "additional-" +item.cartItemId+ item.vendorItemId + "-" + item.quantity + "-" + isPddItem(item.cartItemId);
                if (addedParamKeys.add(key)) { // set으로 중복 제거
                    paginationParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
                    if (!autoSelect && additionalPayload != null) {
                        additionalPayload.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
                    }
                }
            }
            // Only product and buy-later rows become addressable cart items. Header, footer and
            // placeholder rows stay in the section list alone.
            if (item.getType() == CartProductItem.Type.CART_PRODUCT || item.getType() == CartProductItem.Type.BUY_LATER_ITEM) {
                cartItemMap.put(item.cartItemId, item);
                addBundleItemId(item.cartItemId, item.vendorItemId);
            }
            if (item.cartItemId != 0) {
                lastCartItemId = item.cartItemId;
            }
            // Item positions count up from idx2, so items appended to a cached section continue
            // that section's numbering.
            item.sectionIndex = idx;
            item.itemIndex = idx2++;
            vendorId = item.vendorId;
        }
        // The section's vendorId becomes the last item's vendorId, or null when the section has no
        // items.
        section.vendorId = vendorId;
    }

    /**
     * Merges a following page into the current section list. Only the next-page URL is taken from
     * the new API info. New sections are inserted one after another starting right after
     * currentSectionIndex. A product section whose groupId is already cached instead has its items
     * appended to the cached section, which keeps its position and does not advance the insertion
     * point. The given payloads collect the parameters that are new on this page for the follow-up
     * requests.
     */
    public void updatePage(@NonNull CartPageVO pagination, @NonNull CartCountdownHelper countdownHelper, @NonNull RequestPaginationParams.PddRequestPayload pddRequestPayload, @NonNull RequestPaginationParams.RestockStatePayload restockStatePayload, @NonNull RequestPaginationParams.SubstituteStatePayload substituteStatePayload, @NonNull RequestPaginationParams.AdditionalInfoPayload additionalPayload) {
        if (cartPage == null) {
            return;
        }

        cartPage.getApiInfo().nextPageUrl = pagination.getApiInfo().nextPageUrl;

        List<CartSection> sections = cartPage.getSections();
        List<CartSection> newSections = pagination.getSections();
        carouselManager.clearCarousel();
        // The carousel list is rebuilt from this page's sections only, because registerSection
        // adds carousels to the freshly cleared manager.
        int insertIdx = currentSectionIndex + 1;

        ProductSection productSection;
        for(CartSection section : newSections) {
            // Product section
            if (section instanceof ProductSection) {
                boolean isCached = productSections.containsKey(section.groupId);
                productSection = (ProductSection)section;
                ProductSection cacheSection = null;
                if (isCached) {
                    // If product section is already cached
                    cacheSection = productSections.get(section.groupId);
                }
                // Example: a cached section at index 3 that already holds 5 items gives the new
                // page's items sectionIndex 3 and itemIndex 5, 6 and so on.
                int itemSectionIdx = isCached ? cacheSection.sectionIndex : insertIdx;
                int itemIdx = isCached ? cacheSection.getCartItemList().size() : 0;
                processProductSection(productSection, itemSectionIdx, itemIdx, false, pddRequestPayload, restockStatePayload, substituteStatePayload, additionalPayload);
                registerPddItems(pagination.getPlannedDeliveryDateMap(), pagination.getBundleDeliveryMap(), countdownHelper);
                if (pagination.hardDeliveryRegion) {
                    setRemoteAreaSection(pagination.remoteAreaInfoSection);
                }

                // The new items go onto the cached list, and the footer from the new page replaces
                // the old one, so the footer stays at the end of the combined list.
                if (isCached) {
                    // Items are appended to the cached section, which keeps its position
                    cacheSection.getCartItemList().addAll(((ProductSection) section).getCartItemList());
                    cacheSection.setSectionFooter(productSection.getSectionFooter());
                    continue;
                } else {
                    if (section.unifiedHeader) {
                        updateUnifiedHeader(productSection, insertIdx);
                    }
                    else
                        unifiedHeaderIndex = -1;
                    setImageMap(pagination.getBadgeImages());
                    productSections.put(section.groupId, productSection);
                    insertSectionAt(sections, section, insertIdx, "invalidIndexInProcessingProductSection");
                }
            } else {
                // Non-product sections are only tracked by type. Their index fields are not
                // recorded here, and they are inserted like new product sections.
                registerSection(section);
                insertSectionAt(sections, section, insertIdx, "invalidIndexInProcessingOtherSection");
            }
            insertIdx++;
        }

        shiftSectionIndices();
        // Reapplied to the grown list so that a summary or remote-area placeholder arriving on
        // this page is filled in from the data held since the first load.
        applySummarySection(totalSummary);
        setRemoteAreaSection(remoteAreaSection);
        refreshGiftSection();
    }

    private void shiftSectionIndices() {
        int beforeShift = cartPage.getSections().size();
        int shiftAmount = cartPage.getSections().size() - beforeShift;
        if (shiftAmount > 0) {
            if (couponSectionIndex != -1) {
                couponSectionIndex += shiftAmount;
            }
            if (headerSectionIndex != -1) {
                headerSectionIndex += shiftAmount;
            }
            if (remoteSectionIndex != -1) {
                remoteSectionIndex += shiftAmount;
            }
            if (carouselSectionIndex != -1) {
                carouselSectionIndex += shiftAmount;
            }
        }
    }

    /**
     * Tracks carousel, nudge and wardrobe sections arriving on a later page, the same way
     * rebuildSections does for the first page.
     */
    private void registerSection(@NonNull CartSection section) {
        if (section instanceof CarouselSection) {
            carouselManager.addCarouselSection((CarouselSection) section);
        }
        if (section instanceof WowNudgeSection) {
            wowNudgeSection = (WowNudgeSection) section;
        }
        if (section instanceof CartWardrobeEntrySection) {
            wardrobeEntrySection = (CartWardrobeEntrySection) section;
        }
        if (section instanceof CartWardrobeHeaderSection) {
            wardrobeHeaderSection = (CartWardrobeHeaderSection) section;
        }
    }

    @NotNull
    public CarouselManager getCarouselManager() {
        return carouselManager;
    }

    public int getControlBarIndex() {
        return controlBarIndex;
    }

    /**
     * Resolved by groupId on every call, so it reflects inserts and removals without any cached
     * index.
     */
    public int getRocketFreshIndex() {
        return findSectionIndex("ROCKET_FRESH");
    }

    public String getCarouselUrl() {
        return carouselManager.carouselUrl;
    }

    /**
     * Selects the first carousel section that has a non-empty request URL, copies its type and URL
     * into the manager, and stops there. carouselSectionIndex is set for each carousel scanned, so
     * when none has a URL it holds the index of the last carousel and the manager keeps its
     * earlier type and URL.
     */
    public void refreshCarousel() {
        // Handle Carousel section
        if (cartPage != null && CollectionUtil.isNotEmpty(cartPage.getSections())) {
            List<CartSection> sections = cartPage.getSections();
            for (int i = 0; i < sections.size(); i++) {
                if (sections.get(i) instanceof CarouselSection) {
                    carouselSectionIndex = i;
                    CarouselSection carousel = (CarouselSection) sections.get(i);
                    String carouselRequestUrl = carousel.getRequestUrl();
                    if (!TextUtils.isEmpty(carouselRequestUrl)) {
                        setCarouselType(carousel.getCarouselType());
                        setCarouselRequestUrl(carouselRequestUrl);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 5 for the RECOMMEND_CAROUSEL type, and 3 for every other value, including the empty type
     * left by clearCarousel.
     */
    public int getCarouselItemLimit() {
        return "RECOMMEND_CAROUSEL".equals(carouselManager.carouselType) ? 5 : 3;
    }

    /**
     * Delivers the fetched deals to every carousel section whose groupId equals the manager's
     * current type. When the type is empty, as it is after clearCarousel, no section receives
     * them.
     */
    public void setCarouselData(DealListVO dealListVO) {
        if (cartPage == null) {
            return;
        }
        String carouselGroupId = carouselManager.carouselType;
        for (CartSection section : cartPage.getSections()) {
            if (section == null || TextUtils.isEmpty(carouselGroupId) || TextUtils.isEmpty(section.groupId) ||
                    !(section.groupId.equals(carouselGroupId)) || ! (section instanceof CarouselSection)) continue;
            ((CarouselSection) section).setData(dealListVO);
        }
    }

    private void updateGlobalSectionIndex(@Nullable CartSection section) {
        if (section instanceof ProductSection && section.getBundleType() == CartSection.BundleType.GLOBAL) {
            globalSectionIndex = section.sectionIndex;
        }
    }

    /**
     * Copies a section's index onto each of its items after the section has moved.
     */
    private void updateItemSectionIndices(@Nullable CartSection section) {
        if (section instanceof ProductSection) {
            List<CartProductItem> items = ((ProductSection) section).getCartItemList();
            for (int i = 0; i < items.size(); i++) {
                items.get(i).sectionIndex = section.sectionIndex;
            }
        }
    }

    public void setCarouselRequestUrl(String carouselRequestUrl) {
        carouselManager.carouselUrl = carouselRequestUrl;
    }

    public void setCarouselType(String carouselType) {
        carouselManager.carouselType = carouselType;
    }

    /**
     * Parses each map key into the entry's vendorItemId, with 0L as the fallback, and hands only
     * entries with a positive countdown time to the helper. Entries with a null key or value are
     * skipped.
     */
    private void startCountdowns(@NonNull Map<String, CartPddItem> items, @NonNull CartCountdownHelper workHelper) {
        for (Map.Entry<String, CartPddItem> entry : items.entrySet()) {
            String vendorItemId = entry.getKey();
            CartPddItem pddItem = entry.getValue();
            if (vendorItemId != null && pddItem != null) {
                pddItem.setVendorItemId(NumberUtil.parseLong(vendorItemId, 0L));
                if (pddItem.getCountdownTime() > 0) {
                    workHelper.addItem(pddItem);
                }
            }
        }
    }

    public int getWowNudgeSectionIndex() {
        return findSectionIndex("WOW_NUDGE");
    }

    public int getGlobalSectionIndex() {
        return globalSectionIndex;
    }

    public boolean hasWowNudge() {
        return wowNudgeSection != null;
    }

    public boolean hasWardrobeEntry() {
        return wardrobeEntrySection != null;
    }

    @Nullable
    public CartWardrobeEntrySection getWardrobeEntrySection() {
        return wardrobeEntrySection;
    }

    @Nullable
    public CartWardrobeHeaderSection getWardrobeHeaderSection() {
        return wardrobeHeaderSection;
    }

    public int getSummarySectionIndex() {
        return findSectionIndex("SUMMARY_WIDGET");
    }

    public int getCouponSectionIndex() {
        return findSectionIndex("CART_COUPON_LIST_WIDGET");
    }

    /**
     * Copied from each following page by updatePage. An empty value means no more pages, which the
     * all-selected checks rely on.
     */
    public String getNextPageUrl() {
        if (cartPage == null) {
            return null;
        }

        return cartPage.getApiInfo().nextPageUrl;
    }

    public String getPageContext() {
        if(cartPage != null) {
            return cartPage.getPageContext();
        }
        return null;
    }

    /**
     * URL getters in this group return null when no page is loaded or the template is empty, and
     * otherwise expand the template through the network module.
     */
    public String getRefreshPddUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().refreshPddUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().refreshPddUrl);
        }
        return null;
    }

    @Nullable
    public String getTotalSummaryUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().totalSummaryUrl)) {
            // Built with CartUrlUtil.buildUrl and no extra argument, unlike the neighbouring
            // getters, which call resolveUrlTemplate.
            return CartUrlUtil.buildUrl(networkLazy.get(), cartPage.getApiInfo().totalSummaryUrl, null);
        }
        return null;
    }

    @Nullable
    public String getAdditionalSummaryUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().additionalSummaryUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().additionalSummaryUrl);
        }
        return null;
    }

    /**
     * Returned as stored, without template resolution.
     */
    public String getValidItemWithoutReminderUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().validItemWithoutReminderUrl)) {
            return cartPage.getApiInfo().validItemWithoutReminderUrl;
        }
        return null;
    }

    @Nullable
    public String getAdditionalInfoUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().additionalInfoUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().additionalInfoUrl);
        }
        return null;
    }

    @Nullable
    public String getAdditionalLandingInfoUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().additionalLandingInfoUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().additionalLandingInfoUrl);
        }
        return null;
    }

    /**
     * Collects CART_PRODUCT items across product sections in page order. The size check follows
     * every row, so the result is returned as soon as it holds maxCount items. Example: with
     * maxCount 3 and sections holding 2 and 4 products, it returns both of the first and the first
     * product of the second. Returns null when no page or no sections are loaded.
     */
    @Nullable
    public List<CartProductItem> getCartProductsUpTo(int maxCount) {
        List<CartProductItem> cartProductItems;
        if (cartPage == null || CollectionUtil.isEmpty(cartPage.getSections())) {
            cartProductItems = null;
        } else {
            cartProductItems = new ArrayList<>();
            for (CartSection section : cartPage.getSections()) {
                if (!(section instanceof ProductSection)) {
                    continue;
                }
                List<CartProductItem> items = ((ProductSection) section).getCartItemList();
                if (!CollectionUtil.isNotEmpty(items)) {
                    continue;
                }
                for (CartProductItem productItem : items) {
                    if (productItem.getType() == CartProductItem.Type.CART_PRODUCT) {
                        cartProductItems.add(productItem);
                    }
                    if (cartProductItems.size() == maxCount) {
                        return cartProductItems;
                    }
                }
            }
        }
        return cartProductItems;
    }

    @Nullable
    public String getSingleSelectUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().singleSelectUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().singleSelectUrl);
        }
        return null;
    }

    @Nullable
    public String getSingleUnselectUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().singleUnselectUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().singleUnselectUrl);
        }
        return null;
    }

    @Nullable
    public String getSelectAllUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().selectAllUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().selectAllUrl);
        }
        return null;
    }

    @Nullable
    public String getUnselectAllUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().unselectAllUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().unselectAllUrl);
        }
        return null;
    }

    public String resolveUrl(String url) {
        return StringUtil.isNotEmpty(url) ? CartUrlUtil.resolveUrlTemplate(networkLazy.get(), url) : url;
    }

    @Nullable
    public List<TextAttributeVO> getTotalOrderPriceHandleBar() {
        return (checkoutBtnInfo != null) ? checkoutBtnInfo.totalOrderPriceHandleBar : null;
    }

    @Nullable
    public List<TextAttributeVO> getTotalWardrobePriceHandleBar() {
        return (checkoutBtnInfo != null) ? checkoutBtnInfo.totalWardrobePriceHandleBar : null;
    }

    @Nullable
    public List<TextAttributeVO> getCheckoutButtonTitle() {
        return (checkoutBtnInfo != null) ? checkoutBtnInfo.checkoutButtonTitle : null;
    }

    @Nullable
    public String getChangeQuantityUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().changeQuantityUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().changeQuantityUrl);
        }
        return null;
    }

    @Nullable
    public String getSubstituteUrl() {
        if (cartPage != null && StringUtil.isNotEmpty(cartPage.getApiInfo().substituteUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().substituteUrl);
        }
        return null;
    }

    @Nullable
    public String getAdditionalCouponEligibleId() {
        return additionalInfo == null ? "" : additionalInfo.getCouponEligibleCouponId();
    }

    /**
     * Falls back to "" when there is no updated info or its value is empty, unlike the nullable
     * annotation suggests.
     */
    @Nullable
    public String getUpdatedCouponEligibleId() {
        if (updatedAdditionalInfo != null && StringUtil.isNotEmpty(updatedAdditionalInfo.getCouponEligibleCouponId())) {
            return updatedAdditionalInfo.getCouponEligibleCouponId();
        }
        return "";
    }

    @Nullable
    public String getAdditionalCouponEligibleViIds() {
        return additionalInfo == null ? "" : additionalInfo.getCouponEligibleViIds();
    }

    @Nullable
    public String getUpdatedCouponEligibleViIds() {
        if (updatedAdditionalInfo != null && StringUtil.isNotEmpty(updatedAdditionalInfo.getCouponEligibleViIds())) {
            return updatedAdditionalInfo.getCouponEligibleViIds();
        }
        return "";
    }


    /**
     * Reads the coupon section currently in the page list, found by its groupId, rather than the
     * cached couponSection field. Returns "" when there is no page, no slot, or the slot holds
     * something other than a CouponSection.
     */
    @Nullable
    public String getCouponEligibleCouponId() {
        if (cartPage == null) {
            return "";
        }
        int couponIndex = findSectionIndex("CART_COUPON_LIST_WIDGET");
        if (couponIndex >= 0 && couponIndex < cartPage.getSections().size()) {
            CartSection section = cartPage.getSection(couponIndex);
            if (section instanceof CouponSection) {
                CouponSection couponSection = (CouponSection) section;
                return couponSection == null ? "" : couponSection.getCouponEligibleCouponId();
            }
        }
        return "";
    }


    /**
     * Looks up the same coupon slot as getCouponEligibleCouponId and returns its
     * getCouponEligibleViIds value, with "" for every missing case.
     */
    @Override
    @Nullable
    public String getSelectedTab() {
        if (cartPage == null) {
            return "";
        }
        int couponIndex = findSectionIndex("CART_COUPON_LIST_WIDGET");
        if (couponIndex >= 0 && couponIndex < cartPage.getSections().size()) {
            CartSection section = cartPage.getSection(couponIndex);
            if (section instanceof CouponSection) {
                CouponSection couponSection = (CouponSection) section;
                return couponSection == null ? "" : couponSection.getCouponEligibleViIds();
            }
        }
        return "";
    }

    public boolean hasTotalSummaryIncludeCouponBadge() {
        return cartPage != null && cartPage.hasTotalSummaryIncludeCouponBadge();
    }

    public @Nullable CartToolTipVO getTooltip(CartToolTipVO.CartToolTipType type) {
        return cartPage != null ? cartPage.getTooltipMap().get(type) : null;
    }

    /**
     * True only when the tooltip exists, has a non-empty description list, and has metadata with a
     * non-empty tint color.
     */
    public boolean hasTooltipContent(CartToolTipVO.CartToolTipType type) {
        CartToolTipVO tooltip = getTooltip(type);
        if (tooltip == null) {
            return false;
        }
        List<TextAttributeVO> descriptions = tooltip.getDescriptions();
        if (descriptions == null) {
            return false;
        }
        CartToolTipVO.MetaDataVO metadata = tooltip.getMetadata();
        if (metadata == null) {
            return false;
        }
        String tintColor = metadata.getTintColor();
        return tintColor != null && !descriptions.isEmpty() && !tintColor.isEmpty();
    }

    public void removeTooltip(CartToolTipVO.CartToolTipType type) {
        if (cartPage != null) {
            cartPage.getTooltipMap().remove(type);
        }
    }

    /**
     * A null argument is ignored and the previously saved section is kept. When the page has a
     * REMOTE_AREA slot, the object in that slot is edited in place, with its title and message set
     * and its placeholder flag cleared, rather than being replaced. The cast assumes that slot
     * holds a TitledMessageSection. remoteSectionIndex is not changed here.
     */
    public void setRemoteAreaSection(TitledMessageSection remoteAreaSection) {
        //save remote area section
        if (remoteAreaSection != null) {
            this.remoteAreaSection = remoteAreaSection;
            int index = findSectionIndex("REMOTE_AREA");
            if (cartPage != null && index >= 0 && index < cartPage.getSections().size()) {
                TitledMessageSection section = (TitledMessageSection) cartPage.getSection(index);
                section.setPlaceholder(false);
                section.groupId = "REMOTE_AREA";
                section.setTitledMessage(remoteAreaSection.getTitle(), remoteAreaSection.getMessage());
                cartPage.getSections().set(index, section);
            }
        }
    }

    @Nullable
    public String getUnselectAllContextInfo() {
        return cartPage != null ? cartPage.getApiInfo().unselectAllContextInfo : null;
    }

    @Override
    public @Nullable CartPageVO getSectionData() {
        return cartPage;
    }

    public boolean isItemCountOverLimit() {
        return cartPage != null && cartPage.getNumberOfItemsInSection(globalSectionIndex) > 4;
    }

    public boolean isDisplaySelectAllButtonOnCTA() {
        return cartPage != null && cartPage.isDisplaySelectAllButtonOnCTA();
    }

    public boolean isDisplayTotalSummaryPopup() {
        return cartPage != null && cartPage.isDisplayTotalSummaryPopup();
    }

    @Override
    public boolean isCartCouponCx() {
        return cartPage != null && cartPage.isCartCouponCx();
    }

    @Nullable
    public List<TextAttributeVO> getTotalCouponDiscountPriceHandleBar() {
        if (checkoutBtnInfo != null) {
            return checkoutBtnInfo.totalCouponDiscountPriceHandleBar;
        }
        return null;
    }

    public long getCouponDiscountPrice() {
        return totalSummary != null ? totalSummary.getCouponDiscountPrice() : 0;
    }
    // ============================================================
    // Data Manipulation Methods
    // ============================================================

    public boolean hasCartProduct() {
        // Scans cartItemMap, which also holds buy-later rows, so only an item typed CART_PRODUCT
        // counts.
        for (CartProductItem productItem : cartItemMap.values()) {
            if (productItem.getType() == CartProductItem.Type.CART_PRODUCT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies a quantity-change response. Each returned item overwrites the matching cart item's
     * price, cash, quantity and bundle fields, and its coupon and additional-info parameters are
     * removed and added again so that they carry the new quantity and price. A returned bundle
     * footer first takes the place of the old footer in the section list. The single delivery
     * entry, if any, is wrapped in a one-entry map keyed by its vendorItemId and registered along
     * with the bundle delivery map.
     */
    public void applyQuantityUpdate(@NonNull CartQuantityVO quantityVO) {
        List<CartProductItem> itemList = quantityVO.getCartItemList();

        if (CollectionUtil.isNotEmpty(itemList)) {
            for (CartProductItem item : itemList) {
                if (item != null) {
                    // A cartItemId of 0 or less, or one that is not in the map, yields null, and
                    // copyItemFields then does nothing.
                    CartProductItem targetItem = getCartItem(item.cartItemId);
                    if (item.getType().equals(CartProductItem.Type.BUNDLE_ITEM_FOOTER))
                        reorderBundleItems(item.bundleId, item);
                    copyItemFields(item, targetItem);

                    // Removing first keeps a single coupon entry per vendorItemId. This update
                    // adds it for every returned item, whether or not the item is selected.
                    paginationParams.removeCouponParam(item.vendorItemId);
                    paginationParams.addCouponParam(item.vendorItemId, item.quantity, item.salePrice, item.totalFinalPrice);

                    paginationParams.removeAdditionalInfoParam(item.vendorItemId);
                    paginationParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
                }
            }
        }

        Map<String, CartPddItem> pddItemMap = null;
        CartPddItem delivery = quantityVO.getDelivery();
        if (delivery != null) {
            pddItemMap = new HashMap<>();
            pddItemMap.put(String.valueOf(delivery.getVendorItemId()), delivery);
        }
        registerPddItems(pddItemMap, quantityVO.getBundleDeliveryMap(), countdownHelper);


    }
    /**
     * Applies a total-summary response. totalSummary is stored first because refreshGiftSection
     * reads it. A coupon badge becomes the updated additional info, which also reprices the listed
     * items. The summary widget and its request parameters are refreshed, the selected count and
     * ids are taken over when present, and footer rows from the summary's product sections are
     * collected for the adapter. Does nothing when no page is loaded.
     */
    public void updateTotalSummary(@NonNull CartTotalSummary summary) {
        if (cartPage == null) {
            return;
        }
        totalSummary = summary;

        CartAdditionalInfo couponBadgeInfo = summary.getCouponBadge();
        if (couponBadgeInfo != null) {
            setUpdatedAdditionalInfo(couponBadgeInfo);

        }

        applySummarySection(summary);
        // A null count from the summary leaves selectedItemCount as it was.
        setSelectedCount(summary.getSelectedItemCount());
        getRequestPaginationParams().setSelectedItemCoun(summary.getSelectedItemCount());
        getRequestPaginationParams().setTotalShippingFeeValue(summary.getTotalShippingFeeValue());
        checkoutBtnInfo = summary.checkoutButtonInfo;
        refreshGiftSection();

        // The summary's id set replaces the local one outright, which changes what isPddItem
        // reports for every item.
        if (summary.getSelectedCartItemIds() != null) {
            selectedCartItemIds = summary.getSelectedCartItemIds();
        }

        // Collect footer items for summary sections
        if (summary.getSections() != null) {
            // When two footers share a cartItemGroupId, the later one wins.
            for (CartSection section : summary.getSections().values()) {
                if (section instanceof ProductSection) {
                    collectFooterItems(((ProductSection) section).getCartItemList());
                }
            }
        }
    }

    private void setSelectedCount(@Nullable Integer count) {
        if (count != null) {
            selectedItemCount = count;
        }
    }

    /**
     * Needs both the summary's coupon entry and a CouponBenefit in the summary map under the same
     * key. A non-placeholder entry builds the coupon section from the benefit, and a placeholder
     * resets the slot to an empty placeholder.
     */
    public void applyCouponSectionFromSummary() {
        if (totalSummary != null && totalSummary.getSections() != null) {
            CartSection section = totalSummary.getSections().get("CART_COUPON_LIST_WIDGET");
            if (section != null && summarySectionsMap.get("CART_COUPON_LIST_WIDGET") instanceof CouponBenefit) {
                if (!section.isPlaceholder()) {
                    applyCouponBenefit((CouponBenefit) summarySectionsMap.get("CART_COUPON_LIST_WIDGET"));
                } else {
                    resetCouponPlaceholder();
                }
            }
        }
    }

    /**
     * Reprices cart items from an additional-info update. Unlike applyQuantityUpdate, only price
     * fields are copied, so quantity, cash fields and the bundle list stay as they were, though
     * prices of bundle children with a matching bundleId and vendorItemId are synced one by one.
     */
    public void applyUpdatedItems(@Nullable List<CartProductItem> updatedItems) {
        if (CollectionUtil.isEmpty(updatedItems)) {
            return;
        }
        for (CartProductItem item : updatedItems) {
            if (item != null) {
                CartProductItem targetItem = getCartItem(item.cartItemId);
                if (item.getType().equals(CartProductItem.Type.BUNDLE_ITEM_FOOTER))
                    reorderBundleItems(item.bundleId, item);

                copyPriceFields(item, targetItem);
                syncBundleItems(item, targetItem);

                paginationParams.removeCouponParam(item.vendorItemId);
                paginationParams.addCouponParam(item.vendorItemId, item.quantity, item.salePrice, item.totalFinalPrice);

                paginationParams.removeAdditionalInfoParam(item.vendorItemId);
                paginationParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
            }
        }
    }

    /**
     * Applies a benefit response in order: summary totals, checkout button text, order price,
     * updated additional info (which reprices items), extra summary sections, and finally the
     * coupon section, which is cleared back to a placeholder when the benefit has no list.
     */
    public void applyBenefitVo(@NonNull CartBenefitVO benefitVo) {
        updateSummarySection(benefitVo.getTotalCalculation());
        checkoutBtnInfo = benefitVo.checkoutButtonInfo;
        totalOrderPrice = benefitVo.totalOrderPriceValue;
        setUpdatedAdditionalInfo(benefitVo.getCouponBadge());
        putSummarySections(benefitVo.getSections());
        CouponBenefit couponBenefit = benefitVo.getCouponBenefit();
        applyCouponBenefit(couponBenefit);
    }

    public long getLastCartItemId() {
        return lastCartItemId;
    }

    /**
     * Takes the tracked gift rows out of the retail section's list by equality and forgets them.
     * When either list is empty nothing is removed and the tracking list is kept.
     */
    private void removeGiftItems() {
        if (retailSection != null) {
            List<CartProductItem> itemList = retailSection.getCartItemList();
            if (CollectionUtil.isNotEmpty(itemList) && CollectionUtil.isNotEmpty(giftItems)) {
                itemList.removeAll(giftItems);
                giftItems.clear();
            }
        }
    }

    /**
     * 상품이 장바구니에서 제거되었을 때 연관된 모든 내부 상태(맵, 인덱스, 선택 상태 등)를 갱신합니다.
     */
    public void removeCartItem(long vendorItemId, long cartItemId, boolean updateStates) {
        // The map entry is removed first, so an id with no owning product section still leaves
        // cartItemMap, and the method then returns without touching anything else.
        CartProductItem item = cartItemMap.remove(cartItemId);
        ProductSection parentSection = null;
        if (item != null) {
            // Finds the owning section by scanning every cached product section's item list, since
            // items do not keep a reference to their section.
            for (ProductSection section : productSections.values()) {
                if (section.getCartItemList().contains(item)) {
                    parentSection = section;
                    break;
                }
            }
        }

        if (cartPage == null || parentSection == null) {
            return;
        }

        parentSection.getCartItemList().remove(item);
        // Bundle siblings share the removed item's bundleId and are removed with it. The count
        // feeds the itemIndex shift in removeSectionItems.
        int removedBundleItemsCount = removeBundleItems(parentSection, item);
        // Only unbundled items have their flat delivery entry dropped. The group map is then
        // cleared under the item's bundleId, which is null for unbundled items.
        if (StringUtil.isEmpty(item.bundleId)) {
            pddItemMap.remove(String.valueOf(vendorItemId));
        }

        pddItemGroupMap.remove(item.bundleId);
        // Decides from the section's remaining rows whether the whole section goes away. That
        // answer drives both the productSections cleanup and the list removal below.
        boolean isSectionEmpty = removeEmptySection(item.cartItemGroupId, parentSection.groupId);
        if (isSectionEmpty) {
            productSections.remove(parentSection.groupId);
        }

        // The returned flag is true once the parent's groupId was met in the page list, and
        // adjustIndicesAfterRemove acts only when that flag and the empty-section flag are both
        // true.
        boolean isParentSectionEmpty = removeSectionItems(parentSection, item, removedBundleItemsCount, isSectionEmpty, cartPage.getSections());
        adjustIndicesAfterRemove(parentSection, isSectionEmpty, isParentSectionEmpty);

        decrementTotalItemCount();

        if (updateStates) {
            selectedCartItemIds.remove(item.cartItemId);
            selectedVendorItemIds.remove(item.vendorItemId);
        }
        // Selection ids are dropped only when updateStates is set. The same flag controls whether
        // selectedItemCount is decremented.
        updateSelectionState(updateStates, isSectionEmpty);
    }

    /**
     * Runs after the item itself has already left the list, so the count covers only the siblings
     * that share its bundleId. Example: an item in bundle B1 with two sibling rows and a footer
     * also tagged B1 returns 3. Returns 0 for an item with no bundleId.
     */
    private int removeBundleItems(@NonNull ProductSection section, @NonNull CartProductItem item) {
        int removedBundleItems = 0;
        List<CartProductItem> removalQueue = null;
        boolean shouldRemove = StringUtil.isNotEmpty(item.bundleId);

        if (shouldRemove) {
            removalQueue = new ArrayList<>();
            for (CartProductItem candidate : section.getCartItemList()) {
                if (item.bundleId.equals(candidate.bundleId)) {
                    removalQueue.add(candidate);
                }
            }

            removedBundleItems = removalQueue.size();
            section.getCartItemList().removeAll(removalQueue);
        }

        return removedBundleItems;
    }

    /**
     * Returns false as soon as any CART_PRODUCT row remains. Otherwise it notes the last
     * CART_ITEM_FOOTER position and whether a buy-later header row exists. Without such a header
     * the list is emptied, and a non-vendor section is reported as removable. Other cases go
     * through insertEmptyItem, and true is returned only when that call reports the vendor path
     * and the list is left empty.
     */
    public boolean removeEmptySection(@Nullable String cartItemGroupId, @Nullable String groupId) {
        if (StringUtil.isNotEmpty(groupId)) {
            ProductSection section = productSections.get(groupId);
            if (section != null) {
                List<CartProductItem> cartItemList = section.getCartItemList();
                int footerIndex = -1;
                int bundleHeaderIndex = -1;
                for (int i = 0; i <= cartItemList.size() - 1; i++) {
                    CartProductItem item = cartItemList.get(i);
                    if (item.getType() == CartProductItem.Type.CART_PRODUCT) {
                        return false;
                    }
                    if (item.getType() == CartProductItem.Type.CART_ITEM_FOOTER) {
                        footerIndex = i;
                    }
                    // Only a BUY_LATER_HEADER that is also a CartHeaderProductItem counts, so
                    // buy-later rows keep the section alive with an empty-state row.
                    if (item.getType() == CartProductItem.Type.BUY_LATER_HEADER) {
                        if (item instanceof CartHeaderProductItem) {
                            bundleHeaderIndex = i;
                        }
                    }
                }
                if (bundleHeaderIndex == -1) {
                    section.getCartItemList().clear();
                    if (CartSection.BundleType.VENDOR != section.getBundleType()) {
                        return true;
                    }
                }
                // cartItemList is the same list the section holds, so a clear above is visible
                // here.
                if (insertEmptyItem(cartItemGroupId, section, cartItemList, footerIndex)) {
                    return cartItemList.size() == 0;
                }
            }
        }
        return false;
    }

    /**
     * Detects an empty-state row already present, so repeated removals add at most one.
     */
    private boolean containsEmptyItem(List<CartProductItem> items) {
        for (CartProductItem item : items) {
            if (item instanceof CartEmptyProductItem) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds one empty-state row unless the list already has one. The row replaces the footer at
     * insertIndex, or is put at position 0 when there is no footer. For vendor sections the row is
     * added only when the first size entry summed over all vendor sections is 0 and the second is
     * not, and true is returned either way. Other sections always receive the row, and false is
     * returned. Returns false when an empty-state row is already present.
     */
    private boolean insertEmptyItem(@Nullable String cartItemGroupId, ProductSection section, List<CartProductItem> cartItems, int insertIndex) {
        if (!containsEmptyItem(cartItems)) {
            if (insertIndex == -1) {
                insertIndex = 0;
            } else if (cartItems.size() > insertIndex) {
                cartItems.remove(insertIndex);
            }
            CartProductItem emptyItem = new CartEmptyProductItem();
            emptyItem.cartItemGroupId = cartItemGroupId;
            emptyItem.setType(CartProductItem.Type.EMPTY_CART_PRODUCT_ITEM);
            if (CartSection.BundleType.VENDOR == section.getBundleType()) {
                int totalCount = 0;
                int bundleCount = 0;
                for (ProductSection cartSection : productSections.values()) {
                    if (CartSection.BundleType.VENDOR == cartSection.getBundleType()) {
                        totalCount += cartSection.getItemSizeArray()[0];
                        bundleCount += cartSection.getItemSizeArray()[1];
                    }
                }
                if (totalCount == 0 && bundleCount != 0) {
                    cartItems.add(insertIndex, emptyItem);
                }
                return true;
            }
            cartItems.add(insertIndex, emptyItem);
        }
        return false;
    }

    /**
     * Acts only when the parent section actually left the page list. Each tracked index above 0
     * moves down by one, and the unified-header links around the gap are repaired.
     */
    private void adjustIndicesAfterRemove(@NonNull ProductSection parentSection, boolean isSectionEmpty, boolean isParentSectionEmpty) {
        if (isParentSectionEmpty && isSectionEmpty) {
            if (headerSectionIndex > 0) {
                headerSectionIndex = headerSectionIndex - 1;
            }
            if (couponSectionIndex > 0) {
                couponSectionIndex = couponSectionIndex - 1;
            }
            if (remoteSectionIndex > 0) {
                remoteSectionIndex = remoteSectionIndex - 1;
            }
            if (carouselSectionIndex > 0) {
                carouselSectionIndex = carouselSectionIndex - 1;
            }
            updateHeaderLinks(parentSection);
        }
    }

    /**
     * Walks the page's sections. On the parent's groupId it either removes the section, when it
     * was found empty, and drops the references to it, or lowers the itemIndex of the rows from
     * the removed item's position onward by one and then by the removed bundle count. After that
     * match, every later section has its global index rechecked, and when the parent was removed
     * each later section's index and its items' indices drop by one. currentSectionIndex ends on
     * the last product section in the list.
     */
    private boolean removeSectionItems(@NonNull ProductSection parentSection, @NonNull CartProductItem item, int deletedQuantity, boolean isSectionEmpty, @NonNull List<CartSection> sections) {
        boolean isParentSectionEmpty = false;

        Iterator<CartSection> iterator = sections.iterator();
        while (iterator.hasNext()) {
            CartSection cartSection = iterator.next();
            if (parentSection.groupId != null && parentSection.groupId.equals(cartSection.groupId)) {
                if (isSectionEmpty) {
                    iterator.remove();
                    removeSectionReferences(parentSection);
                    isParentSectionEmpty = true;
                    continue;
                }
                if (cartSection instanceof ProductSection) {
                    List<CartProductItem> productItems = ((ProductSection) cartSection).getCartItemList();
                    for (int i = item.itemIndex; i < productItems.size(); i++) {
                        productItems.get(i).itemIndex--;
                        productItems.get(i).itemIndex -= deletedQuantity;
                    }
                }
                isParentSectionEmpty = true;
            }
            if (isParentSectionEmpty) {
                if (isSectionEmpty && (cartSection.groupId == null || !cartSection.groupId.equals(parentSection.groupId))) {
                    cartSection.sectionIndex -= 1;
                    updateItemSectionIndices(cartSection);
                }
                updateGlobalSectionIndex(cartSection);
            }
            // Keeps the insertion point for the next page on the last product section that
            // remains.
            if (cartSection instanceof ProductSection) {
                currentSectionIndex = cartSection.sectionIndex;
            }
        }

        return isParentSectionEmpty;
    }

    /**
     * Clears the global index and the retail section when they pointed at the removed section, so
     * gifts and the global count do not refer to a section that is gone.
     */
    private void removeSectionReferences(@NonNull ProductSection parentSection) {
        if (globalSectionIndex == parentSection.sectionIndex) {
            globalSectionIndex = -1;
        }
        if (parentSection.groupId != null && retailSection != null && parentSection.groupId.equals(retailSection.groupId)) {
            retailSection = null;
        }
    }

    /**
     * Prefers the page's total count and falls back to the control bar's. Either way the count is
     * floored at 0.
     */
    private void decrementTotalItemCount() {
        if (cartPage != null && cartPage.getTotalItemCount() != null) {
            cartPage.setTotalItemCount(Math.max(0, cartPage.getTotalItemCount() - 1));
        } else if (controlBarSection != null) {
            controlBarSection.totalItemCount = Math.max(0, controlBarSection.totalItemCount - 1);
        }
    }

    /**
     * When the last cart item left together with its section, the whole section list is cleared
     * and the tracked indices reset, leaving an empty cart. Otherwise allSelectChecked is
     * recomputed: true only when no next page remains, no selectable item is unchecked, at least
     * one item exists and the selected count is positive.
     */
    private void updateSelectionState(boolean updateStates, boolean isSectionEmpty) {
        if (getCartItemCount() == 0 && isSectionEmpty) {
            if (cartPage != null) {
                cartPage.getSections().clear();
            }
            headerSectionIndex = -1;
            carouselSectionIndex = -1;
            remoteSectionIndex = -1;
            couponSectionIndex = -1;
        } else {
            if (updateStates) {
                selectedItemCount = Math.max(0, selectedItemCount - 1);
            }
            allSelectChecked = StringUtil.isEmpty(getNextPageUrl()) && countUnselectedItems() == 0 && getCartItemCount() != 0 && selectedItemCount > 0;
        }
    }

    /**
     * Rebuilds the benefit id list from the applied items of the cached coupon section. When no
     * coupon section is cached, the existing list is left as it was.
     */
    public void updateBenefitIdList() {
        if (couponSection != null) {
            paginationParams.resetBenefitIdList();
            for (CartCouponItemOld item : couponSection.getBenefitList()) {
                if (item != null && item.applied && item.benefitId != null) {
                    paginationParams.addBenefitId(item.benefitId);
                }
            }
        }
    }

    /**
     * A benefit with a non-empty list becomes a new CouponSection. A null benefit or an empty list
     * turns the slot back into a placeholder.
     */
    private void applyCouponBenefit(@Nullable CouponBenefit couponBenefit) {
        if (couponBenefit != null && CollectionUtil.isNotEmpty(couponBenefit.benefitList)) {
            CouponSection couponSection = CouponSection.build(couponBenefit.benefitList,
                    couponBenefit.isExistAppliedBenefit, couponBenefit.isMultipleCoupon,
                            couponBenefit.sectionHeaderV2,
                            couponBenefit.couponEligibleCouponId,
                            couponBenefit.couponEligibleViIds,
                            couponBenefit.getLoggingVO());
            setCouponSection(couponSection);
        } else {
            clearCouponSection();
        }
    }

    /**
     * Caches the section and, when the page has a CART_COUPON_LIST_WIDGET slot, swaps it in.
     * Without a slot it is only cached, and without a page nothing is stored.
     */
    private void setCouponSection(@NonNull CouponSection couponSection) {
        //save coupon section
        if (cartPage == null) {
            return;
        }
        this.couponSection = couponSection;
        int index = findSectionIndex("CART_COUPON_LIST_WIDGET");
        couponSection.setPlaceholder(false);
        couponSection.groupId = "CART_COUPON_LIST_WIDGET";
        if (index >= 0 && index < cartPage.getSections().size()) {
            cartPage.getSections().set(index, couponSection);
        }

    }

    private void clearCouponSection() {
        if (couponSection != null && cartPage != null) {
            resetCouponPlaceholder();
        }
    }

    private void collectFooterItems(List<CartProductItem> items) {
        for (CartProductItem item : items) {
            if (item instanceof CartFooterProductItem && StringUtil.isNotEmpty(item.cartItemGroupId)) {
                footerItemMap.put(item.cartItemGroupId, (CartFooterProductItem) item);
            }
        }
    }

    // Inserts the item after the last product, bundle footer or gift title of the retail section.
    private void addGiftItem(@NonNull CartProductItem item) {
        // When no anchor row is found, the item is not inserted but is still recorded in
        // giftItems.
        if (retailSection != null) {
            List<CartProductItem> itemList = retailSection.getCartItemList();
            if (CollectionUtil.isNotEmpty(itemList)) {
                for (int i = itemList.size() - 1; i >= 0; i--) {
                    if (itemList.get(i).getType() == CartProductItem.Type.CART_PRODUCT ||
                            itemList.get(i).getType() == CartProductItem.Type.BUNDLE_ITEM_FOOTER ||
                            itemList.get(i) instanceof CartGiftTitle) {
                        itemList.add(i + 1, item);
                        break;
                    }
                }
                giftItems.add(item);
            }
        }
    }

    /**
     * The title row, when there is one, is added before the gifts, and each gift is converted with
     * CartGiftItem.from.
     */
    private void addGiftItems(@Nullable String giftTitle, @NonNull List<GiftSection.GiftItem> giftItems) {
        if (StringUtil.isNotEmpty(giftTitle)) {
            CartGiftTitle title = new CartGiftTitle();
            title.giftBenefitTitle = giftTitle;
            addGiftItem(title);
        }
        for (GiftSection.GiftItem item : giftItems) {
            CartGiftItem gift = CartGiftItem.from(item);
            addGiftItem(gift);
        }
    }

    /**
     * Gifts are shown only when a summary exists and the retail section has a footer. When the
     * summary has no extra sections, the gift rows are only removed. When it has some, the old
     * rows are removed and the first entry's title and items are inserted again, so repeated
     * summaries do not stack gift rows.
     */
    private void refreshGiftSection() {
        if (totalSummary != null && hasFooter(retailSection) && cartPage != null) {
            Map<String, ExtraSectionData> extraSectionDto = totalSummary.getExtraSectionData();
            if(extraSectionDto != null && extraSectionDto.size() > 0) {
                removeGiftItems();
                // Only the first extra section is used
                Iterator<String> iterator = extraSectionDto.keySet().iterator();
                if (iterator.hasNext()) {
                    ExtraSectionData data = extraSectionDto.get(iterator.next());
                    if (data != null) {
                        addGiftItems(data.giftTitle, data.giftItems);
                    }
                }
            } else {
                removeGiftItems();
            }
        }
    }

    /**
     * True when the section has a footer object or contains a CART_ITEM_FOOTER row.
     */
    private boolean hasFooter(@Nullable ProductSection productSection) {
        if (productSection == null) {
            return false;
        }
        SectionFooter footer = productSection.getSectionFooter();
        boolean hasFooterSectionFooter = footer != null;
        boolean hasFooterItemList = false;
        for (CartProductItem item : productSection.getCartItemList()) {
            if (item.getType() == CartProductItem.Type.CART_ITEM_FOOTER) {
                hasFooterItemList = true;
                break;
            }
        }
        return hasFooterSectionFooter || hasFooterItemList;
    }

    /**
     * Replaces the whole summary map when the summary carries sections, which drops entries added
     * earlier by putSummarySections. A SUMMARY_WIDGET entry is unmarked as a placeholder, merged
     * into the cached summarySection, used for the order-price and bundle-discount request
     * parameters, and written into the page's matching slot. Does nothing for a null summary.
     */
    private void applySummarySection(CartTotalSummary summary) {
        if (summary == null) {
            return;
        }
        Map<String, CartSection> sections = summary.getSections();
        if (sections != null) {
            summarySectionsMap = sections;
        }
        summary.getTotalCalculation();
        if (sections != null && sections.get("SUMMARY_WIDGET") instanceof SummarySection) {
            SummarySection summarySectionTmp = (SummarySection)sections.get("SUMMARY_WIDGET");
            if (summarySectionTmp != null) {
                summarySectionTmp.setPlaceholder(false);
                summarySectionTmp.groupId = "SUMMARY_WIDGET";
            }
            mergeSummarySection(summarySectionTmp);
            if (summarySectionTmp != null) {
                getRequestPaginationParams().setTotalOrderPriceValue(summarySectionTmp.totalOrderPriceValue);
                getRequestPaginationParams().setTotalBundleDiscount(summarySectionTmp.totalBundleDiscountValue);
                // totalOrderPrice comes from the summary's top-level value, not from the widget's
                // own totalOrderPriceValue that was used for the request parameter just above.
                totalOrderPrice = summary.totalOrderPriceValue;
                int index = findSectionIndex("SUMMARY_WIDGET");
                // The slot receives the new summary object, while the cached summarySection may
                // still be the earlier object that received the copied values.
                if (index >= 0 && index < cartPage.getSections().size()) {
                    cartPage.getSections().set(index, summarySectionTmp);
                }
            }
        }
    }

    /**
     * Adds or overwrites entries one by one, keeping any keys the incoming map does not mention.
     */
    private void putSummarySections(@Nullable Map<String, CartSection> sections) {
        if (sections == null) {
            return;
        }
        for (Map.Entry<String, CartSection> entry : sections.entrySet()) {
            summarySectionsMap.put(entry.getKey(), entry.getValue());
        }
    }

    @NonNull
    public Map<String, CartSection> getSummarySections() {
        return summarySectionsMap;
    }

    public void setPopupShown(boolean shown) {
        popupShown = shown;
    }

    // ============================================================
    // Promotion Messages
    // ============================================================

    public void setPromotionMessages(@Nullable Map<String, PromotionMessageSection> messages) {
        // Stores the map, then replaces every page section whose groupId has a promotion message
        // with that message section, marked as not a placeholder. A null or empty map is stored
        // but leaves the sections untouched.
        promotionMessages = messages;
        if (cartPage != null && !CollectionUtil.isEmptyMap(messages)) {
            List<CartSection> sections = cartPage.getSections();
            if (sections.size() > 0) {
                for (int i = 0; i < sections.size(); i++) {
                    String groupId = sections.get(i).groupId;
                    if (!TextUtils.isEmpty(groupId)) {
                        PromotionMessageSection promotionSection = messages.get(groupId);
                        if (promotionSection != null) {
                            promotionSection.setPlaceholder(false);
                            sections.set(i, promotionSection);
                        }
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    public PromotionMessageSection getPromotionMessage(@Nullable String groupId) {
        return CollectionUtil.isNotEmptyMap(promotionMessages) ? promotionMessages.get(groupId) : null;
    }

    /**
     * Headers and footers come from the summary sections keyed by group id, not from the page's
     * own sections.
     */
    @Override
    public @Nullable SectionFooter getSectionFooter(@Nullable String vendorGroupId) {
        CartSection cartSection = summarySectionsMap.get(vendorGroupId);
        return cartSection != null ? cartSection.getSectionFooter() : null;
    }

    @Override
    public @Nullable SectionHeaderV2 getSectionHeader(@Nullable String vendorGroupId) {
        CartSection cartSection = summarySectionsMap.get(vendorGroupId);
        return cartSection != null ? cartSection.getSectionHeaderV2() : null;
    }

    /**
     * Each footer is handed out once, since the entry is removed as it is returned.
     */
    @Override
    @Nullable
    public CartFooterProductItem removeFooterItem(@Nullable String cartItemGroupId) {
        return footerItemMap.remove(cartItemGroupId);
    }


    public boolean isPopupShown() {
        return popupShown;
    }

    /**
     * Looks the item up only in the updated additional info. Returns null before any update has
     * arrived.
     */
    @Override
    @Nullable
    public CartProductItem findProductItem(long cartItemId, @Nullable String cartItemGroupId) {
        CartAdditionalInfo info = updatedAdditionalInfo;
        return info == null ? null : info.getCartItemOnUpdatedList(cartItemId, cartItemGroupId);
    }

    /**
     * Uses the bundle lookup when a bundleId is present, and the per-item lookup otherwise.
     */
    @Override
    @Nullable
    public CartAdditionalBadgeItem getCouponBadge(long cartItemId, @Nullable String bundleId, @NonNull String couponType) {
        if (updatedAdditionalInfo == null) {
            return null;
        }
        return StringUtil.isNotEmpty(bundleId) ?
                updatedAdditionalInfo.getBundleAdditionalBadgeItem(cartItemId, bundleId, couponType) :
                updatedAdditionalInfo.getAdditionalBadgeItem(cartItemId, couponType);
    }

    /**
     * Also published to the CartModel singleton, including a null. A non-null info reprices its
     * listed items at once through applyUpdatedItems.
     */
    public void setUpdatedAdditionalInfo(@Nullable CartAdditionalInfo info) {
        updatedAdditionalInfo = info;
        CartModel.INSTANCE.setBundleAdditionalInfo(info);
        if (info != null) {
            applyUpdatedItems(info.getUpdateCartItemList());
        }
    }

    @Override
    @Nullable
    public CartAdditionalBadgeItem getAdditionalBadge(long cartItemId, @Nullable String bundleId, @NonNull String couponType) {
        if (additionalInfo == null) {
            return null;
        }
        return StringUtil.isNotEmpty(bundleId) ?
                additionalInfo.getBundleAdditionalBadgeItem(cartItemId, bundleId, couponType) :
                additionalInfo.getAdditionalBadgeItem(cartItemId, couponType);
    }

    /**
     * In every product section, the first row of the same type and bundleId as the incoming footer
     * is replaced in place. Adding at the old row's index before removing the old row keeps the
     * position. Example: an old footer at 4 moves to 5 when the new one is added at 4, then it is
     * removed, leaving the new footer at 4. The map holds at most one entry per section because of
     * the break.
     */
    public void reorderBundleItems(@Nullable String bundleId, @NonNull CartProductItem footerItem) {
        if (StringUtil.isEmpty(bundleId)) {
            return;
        }

        for (ProductSection section : productSections.values()) {
            Map<CartProductItem, CartProductItem> reorderMap = null;

            for (CartProductItem item : section.getCartItemList()) {
                if (item.getType().equals(footerItem.getType()) && StringUtil.isEqual(bundleId, item.bundleId)) {
                    if (reorderMap == null) {
                        reorderMap = new HashMap<>();
                    }
                    reorderMap.put(item, footerItem);
                    break;
                }
            }

            if (reorderMap != null) {
                for (Map.Entry<CartProductItem, CartProductItem> entry : reorderMap.entrySet()) {
                    int index = section.getCartItemList().indexOf(entry.getKey());
                    if (index >= 0) {
                        section.getCartItemList().add(index, entry.getValue());
                        section.getCartItemList().remove(entry.getKey());
                    }
                }
            }
        }
    }

    /**
     * Checking increments the count, records both ids and adds the item's coupon parameter. It
     * also sets allSelectChecked when every page is loaded and no selectable item is left
     * unchecked. Unchecking reverses the count, ids and parameter and always clears
     * allSelectChecked.
     */
    public void setItemChecked(@NonNull CartProductItem item, boolean checked) {
        item.checked = checked;

        if (checked) {
            selectedItemCount++;
            selectedCartItemIds.add(item.cartItemId);
            selectedVendorItemIds.add(item.vendorItemId);
            paginationParams.addCouponParam(item.vendorItemId, item.quantity, item.salePrice, item.totalFinalPrice);
            if (StringUtil.isEmpty(getNextPageUrl()) && countUnselectedItems() == 0) {
                allSelectChecked = true;
            }
        } else {
            selectedItemCount = Math.max(0, selectedItemCount - 1);
            allSelectChecked = false;
            selectedCartItemIds.remove(item.cartItemId);
            selectedVendorItemIds.remove(item.vendorItemId);
            paginationParams.removeCouponParam(item.vendorItemId);
        }
    }

    /**
     * Coupon parameters are reset first and re-added only for the items whose state changes here.
     * Items already in the requested state are skipped, as are adult, out-of-stock and disabled
     * items. The nudge item follows the same selection unless the nudge is detached.
     * selectedVendorItemIds is not changed.
     */
    public void selectAll(boolean selected) {
        allSelectChecked = selected;
        paginationParams.resetCouponParam();
        for (CartProductItem item : cartItemMap.values()) {
            if (isPddItem(item.cartItemId) == selected) {
                continue;
            }
            if (item.isHasAdultBundleItem() || item.isAdultDisplayType() || item.isOos() || !item.isEnabled()) {
                continue;
            }
            item.checked = selected;
            if (selected) {
                paginationParams.addCouponParam(item.vendorItemId, item.quantity, item.salePrice, item.totalFinalPrice);
                selectedCartItemIds.add(item.cartItemId);
            } else {
                selectedCartItemIds.remove(item.cartItemId);
            }
        }
        if(!CartWowNudgeUtil.isNudgeDetached()) {
            setWowNudgeSelected(selected);
        }
    }

    /**
     * Counts items that are not in the selected id set and that pass the same eligibility checks
     * as selectAll. A result of 0 means every selectable item is checked.
     */
    public int countUnselectedItems() {
        int count = 0;
        for (CartProductItem item : cartItemMap.values()) {
            if (!isPddItem(item.cartItemId) && !item.isHasAdultBundleItem() && !item.isAdultDisplayType() && !item.isOos()
                    && item.isEnabled()) {
                count++;
            }
        }
        return count;
    }

    /**
     * The first state is adopted as is. Later states add to or overwrite its per-vendor-item map,
     * and a null is ignored once a state exists.
     */
    public void setRestockState(@Nullable RestockStateVO state) {
        if (restockState == null) {
            restockState = state;
        } else if (state != null) {
            restockState.getRestockNotificationStateMap().putAll(state.getRestockNotificationStateMap());
        }
    }

    public void updateRestockState(long vendorItemId, boolean enabled) {
        if (restockState != null) {
            restockState.updateRestockState(vendorItemId, enabled);
        }
    }

    /**
     * Same merge rule as setRestockState, applied to the substitute counts.
     */
    public void mergeSubstituteState(@Nullable SubstituteStateVO state) {
        if (substituteState == null) {
            substituteState = state;
        } else if (state != null) {
            substituteState.getSubstituteItemCount().putAll(state.getSubstituteItemCount());
        }
    }

    public boolean isWowNudgeSelected() {
        if (wowNudgeSection != null && wowNudgeSection.getNudgeItem(0) != null) {
            return wowNudgeSection.getNudgeItem(0).isSelected();
        }
        return false;
    }

    public void setWowNudgeSelected(boolean selected) {
        if (wowNudgeSection != null && wowNudgeSection.getNudgeItem(0) != null) {
            wowNudgeSection.getNudgeItem(0).setSelected(selected);
        }
    }

    /**
     * Returns a new outer list holding the existing rows followed by the additions as one extra
     * row. Either argument may be null or empty.
     */
    @Override
    @NonNull
    public List<List<TextAttributeVO>> mergeTextAttributes(@Nullable List<List<TextAttributeVO>> existing, @Nullable List<TextAttributeVO> additions) {
        List<List<TextAttributeVO>> attributes = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(existing)) {
            attributes.addAll(existing);
        }
        if (CollectionUtil.isNotEmpty(additions)) {
            attributes.add(additions);
        }
        return attributes;
    }

    /**
     * Returns the cart items still in cartItemMap for every id registered under this vendorItemId.
     * Returns null for an id of 0 or less or an unknown id, and an empty list when every
     * registered item has since been removed.
     */
    @Nullable
    public List<CartProductItem> getBundleItems(long vendorItemId) {
        if (vendorItemId <= 0) {
            return null;
        }
        List<Long> ids = bundleItemIds.get(vendorItemId);
        List<CartProductItem> items = null;
        if (ids != null) {
            items = new ArrayList<>();
            for (long id : ids) {
                CartProductItem item = cartItemMap.get(id);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    @Nullable
    public CartProductItem getCartItem(long cartItemId) {
        if (cartItemId <= 0) {
            return null;
        }
        return cartItemMap.get(cartItemId);
    }

    /**
     * Gathers every delivery-date entry, flat or grouped, whose countdown has timed out and whose
     * cart item still exists, into one request payload using the item's current quantity, vendor
     * and bundle.
     */
    @NonNull
    public RequestPaginationParams.PddRequestPayload buildTimedOutPddPayload() {
        RequestPaginationParams.PddRequestPayload payload = new RequestPaginationParams.PddRequestPayload();
        for (CartPddItem pddItem : pddItemMap.values()) {
            if (pddItem != null && pddItem.isCountdownTimeout()) {
                long vendorItemId = pddItem.getVendorItemId();
                CartProductItem item = getCartItem(pddItem.getCartItemId());
                if (item != null) {
                    payload.addPddRequestParam(vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId);
                }
            }
        }
        for (Map<String, CartPddItem> groupItems : pddItemGroupMap.values()) {
            for (CartPddItem pddItem : groupItems.values()) {
                if (pddItem != null && pddItem.isCountdownTimeout()) {
                    long vendorItemId = pddItem.getVendorItemId();
                    CartProductItem item = getCartItem(pddItem.getCartItemId());
                    if (item != null) {
                        payload.addPddRequestParam(vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId);
                    }
                }
            }
        }
        return payload;
    }

    /**
     * Reports the restock notification state for the vendor item, and false when no restock state
     * has been received.
     */
    @Override
    public boolean isItemChecked(long vendorItemId) {
        return restockState != null && restockState.getRestockEnableState(vendorItemId);
    }

    @Override
    public int getItemQuantity(long vendorItemId) {
        return substituteState != null ? substituteState.getSubstituteCount(vendorItemId) : 0;
    }

    @Nullable
    @Override
    public ImageVO getVendorImage(@Nullable String key) {
        return StringUtil.isEmpty(key) ? null : imageMap.get(key);
    }

    /**
     * A null map keeps the current images. Otherwise the map is adopted and shared with the
     * CartModel singleton.
     */
    public void setImageMap(@Nullable Map<String, ImageVO> images) {
        if (images != null) {
            imageMap = images;
            CartModel.INSTANCE.setBadgeImages(images);
        }
    }

    /**
     * Membership in selectedCartItemIds. addItemParams, selectAll and countUnselectedItems all
     * decide selection through it.
     */
    @Override
    public boolean isPddItem(long cartItemId) {
        return selectedCartItemIds.contains(cartItemId);
    }

    /**
     * True only when a cached summary section exists and has its expanded cashback flag set.
     */
    @Override
    public boolean hasPdd() {
        return getSummarySection() != null && getSummarySection().isExpandedCashBackNudgeInSummarySection;
    }

    /**
     * Reduces to allSelectChecked, combined with the first nudge item's selection unless the nudge
     * is detached or missing.
     */
    @Override
    public boolean hasEditableItems() {
        boolean shouldCheck = !CartWowNudgeUtil.isNudgeDetached();
        if (shouldCheck && wowNudgeSection != null && wowNudgeSection.getNudgeItem(0) != null) {
            return allSelectChecked && wowNudgeSection.getNudgeItem(0).isSelected();
        }
        return allSelectChecked;
    }

    /**
     * Never returns null: a missing entry is created empty and stored, in the group map when a
     * cartItemGroupId is given and in the flat map otherwise. A later registerPddItems merge fills
     * the stored entry's group or replaces the flat entry.
     */
    @Override
    public @NonNull CartPddItem findPddItem(long vendorItemId, @Nullable String cartItemGroupId) {
        if (StringUtil.isNotEmpty(cartItemGroupId)) {
            Map<String, CartPddItem> pddItems = pddItemGroupMap.get(cartItemGroupId);
            if (pddItems == null) {
                pddItems = new HashMap<>();
                pddItemGroupMap.put(cartItemGroupId, pddItems);
            }
            CartPddItem pddItem = pddItems.get(String.valueOf(vendorItemId));
            if (pddItem == null) {
                pddItem = new CartPddItem();
                pddItems.put(String.valueOf(vendorItemId), pddItem);
            }
            return pddItem;
        } else {
            CartPddItem pddItem = pddItemMap.get(String.valueOf(vendorItemId));
            if (pddItem == null) {
                pddItem = new CartPddItem();
                pddItemMap.put(String.valueOf(vendorItemId), pddItem);
            }
            return pddItem;
        }
    }

    /**
     * The entry's badge type wins. The product's badge type is used only when the entry's is
     * empty, and null is returned when neither has one.
     */
    @Nullable
    @Override
    public ImageVO getPddImage(@NonNull CartProductItem cartProductItem, @NonNull CartPddItem cartPddItem) {
        String badgeType = cartPddItem.getBadgeType();
        if (StringUtil.isEmpty(badgeType)) {
            badgeType = cartProductItem.getBadgeType();
        }
        if (StringUtil.isNotEmpty(badgeType)) {
            return imageMap.get(badgeType);
        }
        return null;
    }

    /**
     * Linear scan compared with StringUtil.isEqual rather than a direct get.
     */
    @Override
    public @Nullable Map<String, CartPddItem> getPddItemMap(@Nullable String cartItemGroupId) {
        for (Map.Entry<String, Map<String, CartPddItem>> entry : pddItemGroupMap.entrySet()) {
            if (StringUtil.isEqual(entry.getKey(), cartItemGroupId)) {
                return entry.getValue();
            }
        }
        return null;
    }

    @NonNull
    public Set<Long> getSelectedCartItemIds() {
        return selectedCartItemIds;
    }

    @NonNull
    public Set<Long> getSelectedVendorItemIds() {
        return selectedVendorItemIds;
    }

    /**
     * Replaces the sets as given, keeping the current set for a null argument.
     */
    public void setSelectedIds(@Nullable Set<Long> selectedCartItemIds, @Nullable Set<Long> selectedVendorItemIds) {
        if (selectedCartItemIds != null) {
            this.selectedCartItemIds = selectedCartItemIds;
        }
        if (selectedVendorItemIds != null) {
            this.selectedVendorItemIds = selectedVendorItemIds;
        }
    }

    /**
     * Turns the coupon slot back into an empty placeholder and forgets the cached section. When
     * the slot holds anything other than a CouponSection, nothing changes, including the cache.
     */
    private void resetCouponPlaceholder() {
        if (cartPage == null) {
            return;
        }
        int index = findSectionIndex("CART_COUPON_LIST_WIDGET");
        if (index >= 0 && index < cartPage.getSections().size()) {
            if (cartPage.getSection(index) instanceof CouponSection) {
                CouponSection couponSectionPlaceholder = (CouponSection) cartPage.getSection(index);
                couponSectionPlaceholder.setPlaceholder(true);
                couponSectionPlaceholder.setCouponItems(null);
                couponSectionPlaceholder.groupId = "CART_COUPON_LIST_WIDGET";
                couponSectionIndex = -1;
                couponSection = null;
                cartPage.getSections().set(index, couponSectionPlaceholder);
            }
        }
    }

    /**
     * Adds one CART_PRODUCT item's parameters. Each kind is guarded by its own dedup key, except
     * the coupon parameter, which is added whenever the item is selected. autoSelect decides
     * whether delivery-date, restock and substitute parameters go into paginationParams or only
     * into the request payloads. Additional-info parameters always go into paginationParams and,
     * on later pages, into the payload too.
     */
    private void addItemParams(boolean autoSelect, @Nullable RequestPaginationParams.PddRequestPayload pddPayload,
                               @Nullable RequestPaginationParams.RestockStatePayload restockPayload,
                               @Nullable RequestPaginationParams.SubstituteStatePayload substitutePayload,
                               @Nullable RequestPaginationParams.AdditionalInfoPayload additionalPayload,
                               CartProductItem item) {
        // Example key: vendorItemId 77, quantity 2, vendorId V1 gives "pdd-77-2-V1", so a quantity
        // change makes the item eligible again.
        String key = "pdd-" + item.vendorItemId+"-"+item.quantity+"-"+item.vendorId;
        // PDD and Misc Calls
        if (addedParamKeys.add(key)) { // set으로 중복 제거
            if (autoSelect) {
                paginationParams.addPddParam(item.vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId);
            } else {
                if (pddPayload != null) {
                    pddPayload.addPddRequestParam(item.vendorItemId, item.quantity, item.vendorId, item.bundleId, item.cartItemId);
                }
            }
        }
        // Restock state is asked only for restockable items, keyed by item and vendor item.
        if (item.isRestock()) {
            // RestockState Calls
            String key2 = "res-" + item.itemId + "-" + item.vendorItemId;
            if (addedParamKeys.add(key2)) { // set으로 중복 제거
                if (autoSelect) {
                    paginationParams.addRestockStateParam(item.itemId, item.vendorItemId);
                } else {
                    if (restockPayload != null) {
                        restockPayload.addRestockStateParam(item.itemId, item.vendorItemId);
                    }
                }
             }
        }
        // Substitute counts are asked only for out-of-stock items, once per itemId.
        if (item.isOos()) {
            // SubstituteState Calls
            String key3 = "sub-" + item.itemId;
            if (addedParamKeys.add(key3)) { // set으로 중복 제거
                if (autoSelect) {
                    paginationParams.addSubstituteStateParam(item.itemId);
                } else {
                    if (substitutePayload != null) {
                        substitutePayload.addSubstituteStateParam(item.itemId);
                    }
                }
            }

        }
        if (isPddItem(item.cartItemId)) {
            // coupon Calls
            paginationParams.addCouponParam(item.vendorItemId, item.quantity, item.salePrice, item.totalFinalPrice);
        }
        // additionalInfo Calls
        String key5 = "additional-" + item.cartItemId + item.vendorItemId + "-" + item.quantity + "-" + isPddItem(item.cartItemId);
        if (addedParamKeys.add(key5)) { // set으로 중복 제거
            paginationParams.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
            if (!autoSelect) {
                if (additionalPayload != null) {
                    additionalPayload.addAdditionalInfoParam(item.cartItemId, item.vendorItemId, item.quantity);
                }
            }
        }
    }

    /**
     * Appends the cartItemId to the vendorItemId's list, creating the list on first use.
     */
    private void addBundleItemId(long cartItemId, long vendorItemId) {
        List<Long> ids = bundleItemIds.get(vendorItemId);
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.add(cartItemId);
        bundleItemIds.put(vendorItemId, ids);
    }

    public void setScrollPosition(int position) {
        if (scrollActionsManager == null){
            return;
        }
        scrollActionsManager.setScrollPosition(position);
    }


    public int getScrollAction() {
        if (scrollActionsManager == null){
            return 0;
        }
        return scrollActionsManager.getScrollPosition();
    }

    /**
     * A pause is kept only when it directly follows a create. Any other pause stores the default
     * value 18. Example: create then pause leaves 17, which turns scroll logging off, while a
     * pause after any other state stores 18 and logging stays on.
     */
    public void updateScrollAction(int scrollAction) {
        if (scrollActionsManager == null){
            return;
        }
        if (scrollAction == LogScrollActionsManager.POP_VIEW_STATE_PAUSE) {
            if (scrollActionsManager.scrollAction == LogScrollActionsManager.POP_VIEW_STATE_CREATE) {
                scrollActionsManager.setScrollAction(scrollAction);
            } else {
                scrollActionsManager.setScrollAction(18);
            }
        } else {
            scrollActionsManager.setScrollAction((scrollAction));
        }
    }

    public void resetScrollState() {
        if (scrollActionsManager == null){
            return;
        }
        scrollActionsManager.setScrollAction(18);
    }


    public boolean isScrollLogEnabled() {
        if (scrollActionsManager == null){
            return false;
        }
        return scrollActionsManager.isScrollLogEnabled();
    }

    /**
     * The fresh params lack the delivery-date request size that loadPage passes in.
     */
    public void resetPaginationParams() {
        paginationParams = new RequestPaginationParams();
    }

    @NonNull
    public RequestPaginationParams getRequestPaginationParams() {
        return paginationParams;
    }

    public String getManageTabUrl() {
        if (cartPage == null || cartPage.manageTabButton == null) {
            return null;
        }
        if (StringUtil.isNotEmpty(cartPage.manageTabButton.getUrl())) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.manageTabButton.getUrl());
        }
        return null;
    }

    /**
     * The first info is adopted and published to the singleton. Later infos are merged into it
     * with update() and are not published again. The applied badge count always follows the latest
     * non-null info.
     */
    public void setAdditionalInfo(@Nullable CartAdditionalInfo info) {
        if (additionalInfo == null) {
            additionalInfo = info;
            CartModel.INSTANCE.setAdditionalInfo(info);
        } else if (info != null) {
            additionalInfo.update(info);
        }
        if (info != null) {
            appliedBadgeItemCount = info.getAppliedBadgeItemCount();
        }
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public String getPageTag() {
        return pageTag;
    }

    /**
     * For each existing bundle child, copies prices from the first incoming child with the same
     * bundleId and vendorItemId. Does nothing when either list is missing or empty.
     */
    private void syncBundleItems(@Nullable CartProductItem cartAdditionalItem, @Nullable CartProductItem targetItem) {
        if (cartAdditionalItem == null || targetItem == null) {
            return;
        }
        List<CartProductItem> targetBundleItems = targetItem.getBundleItems();
        List<CartProductItem> additionalBundleItems = cartAdditionalItem.getBundleItems();
        if (CollectionUtil.isEmpty(targetBundleItems) || CollectionUtil.isEmpty(additionalBundleItems)) {
            return;
        }
        for (CartProductItem existingItem : targetBundleItems) {
            for (CartProductItem bundleItem : additionalBundleItems) {
                if (existingItem.bundleId != null && existingItem.bundleId.equals(bundleItem.bundleId)) {
                    if (existingItem.vendorItemId == bundleItem.vendorItemId) {
                        copyPriceFields(bundleItem, existingItem);
                        break;
                    }
                }
            }
        }
    }

    private void copyPriceFields(@Nullable CartProductItem source, @Nullable CartProductItem target) {
        if (source == null || target == null) {
            return;
        }
        target.salePrice = source.salePrice;
        target.totalFinalPrice = source.totalFinalPrice;
        target.setPrice(source.getPrice());
        target.setOriginalPriceText(source.getOriginalPriceText());
        target.setUnitPriceText(source.getUnitPriceText());
        target.setUnitPriceLogging(source.getUnitPriceLogging());
    }

    /**
     * Extends copyPriceFields with cash reward, cashback, quantity and the bundle list, which is
     * used when the quantity changed.
     */
    private void copyItemFields(@Nullable CartProductItem source, @Nullable CartProductItem target) {
        if (source == null || target == null) {
            return;
        }
        target.salePrice = source.salePrice;
        target.totalFinalPrice = source.totalFinalPrice;
        target.setPrice(source.getPrice());
        target.setOriginalPriceText(source.getOriginalPriceText());
        target.setUnitPriceText(source.getUnitPriceText());
        target.setUnitPriceLogging(source.getUnitPriceLogging());
        target.setCashReward(source.getCashReward());
        target.setCashBackInfo(source.getCashBackInfo());
        target.quantity = source.quantity;
        target.setBundleItems(source.getBundleItems());
    }

    /**
     * Copies into the cached section when one exists, and otherwise adopts the new section as the
     * cache.
     */
    private void mergeSummarySection(@Nullable SummarySection updatedSection) {
        if (updatedSection != null) {
            if (summarySection != null) {
                SummarySection.copyValue(updatedSection, summarySection);
            } else {
                summarySection = updatedSection;
            }
        }
    }

    /**
     * Copies the listed totals into the cached summary section, or adopts the new one, and then
     * into the page's SUMMARY_WIDGET slot, clearing its placeholder. The three nudge-selection
     * fields go only to the cache, not to the slot. The cast assumes the slot holds a
     * SummarySection.
     */
    private void updateSummarySection(@Nullable SummarySection updatedSection) {
        if (updatedSection != null) {
            if (summarySection != null) {
                summarySection.totalCcidPrice = updatedSection.totalCcidPrice;
                summarySection.totalCouponDiscountPrice = updatedSection.totalCouponDiscountPrice;
                summarySection.totalBundleDiscount = updatedSection.totalBundleDiscount;
                summarySection.totalOrderPrice = updatedSection.totalOrderPrice;
                summarySection.totalOrderPriceHandleBar = updatedSection.totalOrderPriceHandleBar;
                summarySection.totalCouponDiscountPriceHandleBar = updatedSection.totalCouponDiscountPriceHandleBar;
                summarySection.popupLogging = updatedSection.popupLogging;
                summarySection.wowNudgeSelected = updatedSection.wowNudgeSelected;
                summarySection.wowNudgeSelectedMessage = updatedSection.wowNudgeSelectedMessage;
                summarySection.wowAdditionalCashback = updatedSection.wowAdditionalCashback;
                summarySection.totalWardrobeSummary = updatedSection.totalWardrobeSummary;
                summarySection.isExpandedCashBackNudgeInSummarySection = updatedSection.isExpandedCashBackNudgeInSummarySection;
                summarySection.isExpandedCashBackNudgeInSummaryPopOut = updatedSection.isExpandedCashBackNudgeInSummaryPopOut;
            } else {
                summarySection = updatedSection;
            }
            if (cartPage != null) {
                int index = findSectionIndex("SUMMARY_WIDGET");
                if (index >= 0 && index < cartPage.getSections().size()) {
                    SummarySection summarySection = (SummarySection)cartPage.getSection(index);
                    summarySection.groupId = "SUMMARY_WIDGET";
                    summarySection.totalCouponDiscountPrice = updatedSection.totalCouponDiscountPrice;
                    summarySection.totalBundleDiscount = updatedSection.totalBundleDiscount;
                    summarySection.totalOrderPrice = updatedSection.totalOrderPrice;
                    summarySection.totalCcidPrice = updatedSection.totalCcidPrice;
                    summarySection.setPlaceholder(false);
                    summarySection.totalOrderPriceHandleBar = updatedSection.totalOrderPriceHandleBar;
                    summarySection.totalCouponDiscountPriceHandleBar = updatedSection.totalCouponDiscountPriceHandleBar;
                    summarySection.popupLogging = updatedSection.popupLogging;
                    summarySection.wowAdditionalCashback = updatedSection.wowAdditionalCashback;
                    summarySection.totalWardrobeSummary = updatedSection.totalWardrobeSummary;
                    summarySection.isExpandedCashBackNudgeInSummarySection = updatedSection.isExpandedCashBackNudgeInSummarySection;
                    summarySection.isExpandedCashBackNudgeInSummaryPopOut = updatedSection.isExpandedCashBackNudgeInSummaryPopOut;
                    cartPage.getSections().set(index, summarySection);
                }
            }
        }
    }

    public SummarySection getSummarySection() {
        return summarySection;
    }

    /**
     * An empty array stands in when no page is loaded, so callers can iterate without a null
     * check.
     */
    @NonNull
    @Override
    public String[] getSourceTypes() {
        return cartPage != null ? cartPage.getActivityBadgeOrder() : new String[0];
    }

    @Override
    public boolean isAllChecked() {
        return cartPage != null && cartPage.isFlexibleAppliedCoupon();
    }

    public void resetAvailableBadgeCount() {
        availableBadgeCount = 0;
    }

    /**
     * Adds to the running total. resetAvailableBadgeCount starts a new total.
     */
    public void addAvailableBadgeCount(@Nullable CartAdditionalInfo additionalInfo) {
        if (additionalInfo != null) {
            availableBadgeCount += additionalInfo.getAvailableBadgeItemCount();
        }
    }

    public long getAvailableBadgeCount() {
        return availableBadgeCount;
    }

    public long getAppliedBadgeItemCount() {
        return appliedBadgeItemCount;
    }

    public void setAllSelectChecked(boolean allChecked) {
        allSelectChecked = allChecked;
    }

    @Nullable
    public String getMoveBackUrl() {
        if (cartPage == null) {
            return null;
        }

        if (StringUtil.isNotEmpty(cartPage.getApiInfo().moveBackUrl)) {
            return CartUrlUtil.resolveUrlTemplate(networkLazy.get(), cartPage.getApiInfo().moveBackUrl);
        }
        return null;
    }

    // Counts applied coupons in the coupon section, falling back to the summary when there is no list
    private long countCoupons(@Nullable Predicate<CartCouponItemOld> predicate) {
        List<CartCouponItemOld> benefitList = couponSection != null ? couponSection.getBenefitList() : null;
        if (CollectionUtil.isEmpty(benefitList)) {
            // The fallback ignores the predicate, so without a coupon list getWowOnlyCouponCount
            // returns the summary's applied count for all coupons.
            return totalSummary != null ? totalSummary.getAppliedCouponCount() : 0L;
        }
        long count = 0L;
        for (CartCouponItemOld item : benefitList) {
            // A null predicate counts every applied coupon.
            if (item != null && item.applied && (predicate == null || predicate.apply(item))) {
                count++;
            }
        }
        return count;
    }

    public long getCouponCount() {
        return countCoupons(null);
    }

    public long getWowOnlyCouponCount() {
        return countCoupons(item -> item.wowOnly);
    }

    public long getTotalOrderPrice() {
        return totalOrderPrice;
    }

    public long getTotalCouponCount() {
        return totalSummary != null ? totalSummary.getTotalCouponCount() : 0;
    }

    public long getTotalWowCouponCount() {
        return totalSummary != null ? totalSummary.getTotalWowCouponCount() : 0;
    }

    public long getAvailableCouponCount() {
        return totalSummary != null ? totalSummary.getAvailableCouponCount() : 0;
    }

    public long getAvailableWowCouponCount() {
        return totalSummary != null ? totalSummary.getAvailableWowCouponCount() : 0;
    }

    /**
     * Returns the first applied benefit's id, or null when none is applied or no coupon section is
     * cached.
     */
    @Nullable
    public String getAppliedBenefitId() {
        if (couponSection == null) {
            return null;
        }
        for (CartCouponItemOld item : couponSection.getBenefitList()) {
            if (item != null && item.applied) {
                return item.benefitId;
            }
        }
        return null;
    }

    /**
     * Adds one for the nudge row when a nudge exists and is attached. Example: a page count of 7
     * shows 8. Falls back to the control bar's count without the extra row.
     */
    public int getDisplayTotalItemCount() {
        if (cartPage != null && cartPage.getTotalItemCount() != null) {
            if (hasWowNudge() && !CartWowNudgeUtil.isNudgeDetached()) {
                return cartPage.getTotalItemCount() + 1;
            }
            return cartPage.getTotalItemCount();
        } else {
            return controlBarSection == null ? 0 : controlBarSection.totalItemCount;
        }
    }

    public int getTotalItemCountRaw() {
        if (cartPage != null && cartPage.getTotalItemCount() != null) {
            return cartPage.getTotalItemCount();
        } else {
            return controlBarSection == null ? 0 : controlBarSection.totalItemCount;
        }
    }

    /**
     * Counts product and buy-later rows, not the header, footer or gift rows in the sections.
     */
    public int getCartItemCount() {
        return cartItemMap.size();
    }

    @Override
    public int getItemCount() {
        return selectedItemCount;
    }

    @NonNull
    public CartIntentData getIntentData() {
        return intentData;
    }

    public void setIntentData(@NonNull CartIntentData intentData) {
        this.intentData = intentData;
    }

    /**
     * Each of the two tooltip types is set from the response or removed when absent, so the page
     * map ends up matching the response. A response without a tooltip map, or a missing page,
     * leaves everything as it was.
     */
    public void updateTooltips(@Nullable CartAdditionalLandingInfo cartAdditionalLandingInfo) {
        if (cartAdditionalLandingInfo == null) {
            return;
        }
        if (cartAdditionalLandingInfo.getTooltips() !=  null) {
            if (cartPage == null) {
                return;
            }
            CartToolTipVO wowSignUpNudgeTooltip = cartAdditionalLandingInfo.getTooltips().get(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE);
            if (wowSignUpNudgeTooltip != null) {
                cartPage.getTooltipMap().put(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE, wowSignUpNudgeTooltip);
            } else {
                cartPage.getTooltipMap().remove(CartToolTipVO.CartToolTipType.WOW_SIGNUP_NUDGE);
            }
            CartToolTipVO sameDayDeliveryNudgeTooltip = cartAdditionalLandingInfo.getTooltips().get(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE);
            if (sameDayDeliveryNudgeTooltip != null) {
                cartPage.getTooltipMap().put(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE, sameDayDeliveryNudgeTooltip);
            } else {
                cartPage.getTooltipMap().remove(CartToolTipVO.CartToolTipType.SAME_DAY_DELIVERY_NUDGE);
            }
        }
    }

    public boolean isPostNextPage() {
        if (cartPage != null) {
            return cartPage.isPostNextPage();
        }
        return false;
    }

    /**
     * Flat entries are merged and their countdowns started. Incoming groups whose key already
     * exists are merged into the stored group and removed from the caller's map, so the putAll
     * below adds only new groups and cannot replace stored ones. Countdowns are then started for
     * every stored group, including ones registered earlier.
     */
    public void registerPddItems(@Nullable Map<String, CartPddItem> items, @Nullable Map<String, Map<String, CartPddItem>> groupItems, @NonNull CartCountdownHelper workHelper) {
        if (items != null) {
            pddItemMap.putAll(items);
            startCountdowns(items, workHelper);
        }
        if (groupItems == null) {
            return;
        }

        for (Map.Entry<String, Map<String, CartPddItem>> entry : pddItemGroupMap.entrySet()) {
            if (entry != null && entry.getValue() != null) {
                Map<String, CartPddItem> tempItems = groupItems.remove(entry.getKey());

                if (tempItems != null) {
                    entry.getValue().putAll(tempItems);
                }
            }
        }
        pddItemGroupMap.putAll(groupItems);

        for (Map.Entry<String, Map<String, CartPddItem>> entry : pddItemGroupMap.entrySet()) {
            if (entry == null || entry.getValue() == null) {
                continue;
            }
            startCountdowns(entry.getValue(), workHelper);
        }
    }

    @Override
    public boolean isWardrobe() {
        return cartPage != null && cartPage.isRdsStyle();
    }

    /**
     * Holds the current scroll position and the last lifecycle state. Logging is enabled in every
     * state except the pause value.
     */
    public class LogScrollActionsManager {
        public static final int POP_VIEW_STATE_CREATE = 16;
        public static final int POP_VIEW_STATE_PAUSE = 17;
        /**
         * Starts at the default value 18, which resetScrollState and non-consecutive pauses also
         * store.
         */
        private int scrollAction = 18;
        private int scrollPosition;

        LogScrollActionsManager(int scrollPosition) {
            this.scrollPosition = scrollPosition;
        }

        private int getScrollPosition() {
            return scrollPosition;
        }

        private void setScrollPosition(int scrollPosition) {
            this.scrollPosition = scrollPosition;
        }

        private boolean isScrollLogEnabled() {
            return scrollAction != POP_VIEW_STATE_PAUSE;
        }

        private void setScrollAction(int scrollAction) {
            this.scrollAction = scrollAction;
        }

    }

    /**
     * Collects the carousel sections of the current page without duplicates, together with the
     * type and request URL chosen by refreshCarousel. clearCarousel resets type and URL to empty
     * strings, not to null.
     */
    public class CarouselManager {
        @NotNull
        private List<CarouselSection> carouselSections = new ArrayList<>();
        private String carouselType;
        private String carouselUrl;

        /**
         * Skips a section already in the list by equality.
         */
        private void addCarouselSection(CarouselSection carouselSection) {
            if (carouselSections.contains(carouselSection)) {
                return;
            }
            carouselSections.add(carouselSection);
        }

        private void clearCarousel() {
            carouselType = "";
            carouselUrl = "";
            carouselSections.clear();
        }

        public boolean hasCarousel() {
            return carouselSections.size() > 0;
        }


    }

}
