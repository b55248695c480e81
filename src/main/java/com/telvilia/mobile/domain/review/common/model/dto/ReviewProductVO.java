/*
 * Holds one reviewable product entry: order, item, product, vendor and review ids, write info,
 * messages, buttons and logging payloads. Through ReviewVO it supplies a list key and a view type.
 * getKey prefers a positive review id and falls back to the vendor item id. getReviewViewType
 * parses the viewType string and falls back to REVIEWABLE_PRODUCT. For EntityState it keeps a
 * per-instance state map that is marked transient and so left out of serialization. Other members
 * are plain field accessors without validation.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.dto.EntityState;
import com.telvilia.mobile.common.dto.StateKey;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * For Java serialization, each non-transient field value, including the nested VOs, must itself be
 * Serializable; store is excluded by transient.
 */
@SuppressWarnings("unused")
public class ReviewProductVO implements ReviewVO, EntityState, Serializable {
    private AdventurerGroupVO adventurerGroup;
    @Nullable
    private String categoryId;
    private long completedOrderVendorItemId;
    private ReviewDemandVO demand;
    private String divisionType;
    /**
     * Plain int that reads 0 when unset; the setter enforces no range.
     */
    private int rating;
    private long itemId;
    private long orderDate;

    /**
     * Gson reads this field through CreatedAtTypeAdapter instead of as a plain number, so that
     * adapter decides which JSON values become this long, while orderDate above is parsed the
     * default way. No accessor for it is declared here.
     */
    @JsonAdapter(CreatedAtTypeAdapter.class)
    private long rawOrderDate;

    private long orderId;
    private long productId;
    private String itemName;
    private String itemImagePath;
    /**
     * Together with vendorItemId it feeds getKey: a positive reviewId is used, otherwise
     * vendorItemId.
     */
    private long reviewId;
    private long sellerReviewId;
    private ReviewWriteInfoVO writeInfo;
    private long vendorItemId;
    @Nullable
    private String vendorId;
    /**
     * The getter is isTravelProduct and the setter setTravelProduct, both bound to this one field.
     */
    private boolean isTravelProduct;
    @Nullable
    private ReviewRepurchaseProductsButtonVO repurchaseReviewProductsButton;
    @Nullable
    private SubmitButtonVO submitButton;
    @Nullable
    private FlexBoxVO incentivizeInfo;
    /**
     * Boxed so that null (unknown) differs from false; the getter returns it unchanged, so
     * unboxing without a null check throws NullPointerException.
     */
    @Nullable
    private Boolean isEligibleForIncentive;
    @Nullable
    private ReviewProductLayoutType itemLayoutType;
    @Nullable
    private LoggingVO ghostLogging;
    /**
     * Raw name of a ReviewViewType constant, turned into the enum by getReviewViewType. Like
     * serviceType, socialSignalText, deleteMessage, logging, deliveryDateMessage,
     * leftDaysUntilDeadLine and reviewDeadlineMessage, it has a getter but no setter here.
     */
    @Nullable
    private String viewType;
    /**
     * Boxed, so null (absent) stays distinct from a count of 0; the same holds for
     * numHelpfulUsers.
     */
    @Nullable
    private Integer reviewCount;
    @Nullable
    private String serviceType;
    @Nullable
    private String reorderItemType;
    @Nullable
    private RdsTextViewVO socialSignalText;
    @Nullable
    private SnackBarMessageVO deleteMessage;
    @Nullable
    private String writeReviewFrom;
    @Nullable
    private LoggingVO logging;
    @Nullable
    private MessageVO deliveryDateMessage;
    @Nullable
    private RdsTextViewVO leftDaysUntilDeadLine;
    @Nullable
    private MessageVO reviewDeadlineMessage;
    @Nullable
    private Integer numHelpfulUsers;
    /**
     * transient keeps the map out of Java serialization and Gson output. final plus the
     * initializer gives each object built through a constructor its own empty map.
     */
    @NonNull
    private final transient Map<StateKey, Object> store = new HashMap<>();

    public AdventurerGroupVO getAdventurerGroup() {
        return adventurerGroup;
    }

    @Nullable
    public String getCategoryId() {
        return categoryId;
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    @Nullable
    public SnackBarMessageVO getDeleteMessage() {
        return deleteMessage;
    }

    @Nullable
    public MessageVO getDeliveryDateMessage() {
        return deliveryDateMessage;
    }

    public ReviewDemandVO getDemand() {
        return demand;
    }

    public String getDivisionType() {
        return divisionType;
    }

    @Nullable
    public LoggingVO getGhostLogging() {
        return ghostLogging;
    }

    @Nullable
    public FlexBoxVO getIncentivizeInfo() {
        return incentivizeInfo;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    @Nullable
    public ReviewProductLayoutType getItemLayoutType() {
        return itemLayoutType;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * For example, reviewId 12 gives "12", while reviewId 0 or negative with vendorItemId 77 gives
     * "77". If both are 0 the key is "0", so all such entries share it.
     */
    @Override
    public String getKey() {
        return String.valueOf(reviewId > 0 ? reviewId : vendorItemId);
    }

    @Nullable
    public RdsTextViewVO getLeftDaysUntilDeadLine() {
        return leftDaysUntilDeadLine;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public Integer getNumHelpfulUsers() {
        return numHelpfulUsers;
    }

    public long getOrderDate() {
        return orderDate;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }

    @Nullable
    public String getReorderItemType() {
        return reorderItemType;
    }

    @Nullable
    public ReviewRepurchaseProductsButtonVO getRepurchaseReviewProductsButton() {
        return repurchaseReviewProductsButton;
    }

    @Nullable
    public Integer getReviewCount() {
        return reviewCount;
    }

    @Nullable
    public MessageVO getReviewDeadlineMessage() {
        return reviewDeadlineMessage;
    }

    public long getReviewId() {
        return reviewId;
    }

    /**
     * valueOf is case-sensitive. It throws NullPointerException for a null viewType and
     * IllegalArgumentException for an unknown name, and the catch maps both to REVIEWABLE_PRODUCT.
     * For example, null, "" or a lowercase constant name all yield REVIEWABLE_PRODUCT.
     */
    @Override
    public ReviewViewType getReviewViewType() {
        try {
            return ReviewViewType.valueOf(viewType);
        } catch (Exception e) {
            return ReviewViewType.REVIEWABLE_PRODUCT;
        }
    }

    public long getSellerReviewId() {
        return sellerReviewId;
    }

    @Nullable
    public String getServiceType() {
        return serviceType;
    }

    @Nullable
    public RdsTextViewVO getSocialSignalText() {
        return socialSignalText;
    }

    /**
     * Returns the live map, not a copy, so entries put through it stay on this instance for every
     * holder of the object.
     */
    @NonNull
    @Override
    public Map<StateKey, Object> getStateMap() {
        return store;
    }

    @Nullable
    public SubmitButtonVO getSubmitButton() {
        return submitButton;
    }

    @Nullable
    public String getVendorId() {
        return vendorId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    @Nullable
    public String getViewType() {
        return viewType;
    }

    public ReviewWriteInfoVO getWriteInfo() {
        return writeInfo;
    }

    @Nullable
    public String getWriteReviewFrom() {
        return writeReviewFrom;
    }

    /**
     * Returns the boxed value as stored, so null passes through; its setter is named
     * setEligibleForIncentive.
     */
    @Nullable
    public Boolean isEligibleForIncentive() {
        return isEligibleForIncentive;
    }

    public boolean isTravelProduct() {
        return isTravelProduct;
    }

    public void setAdventurerGroup(AdventurerGroupVO adventurerGroup) {
        this.adventurerGroup = adventurerGroup;
    }

    public void setCategoryId(@Nullable String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompletedOrderVendorItemId(long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setDemand(ReviewDemandVO demand) {
        this.demand = demand;
    }

    public void setDivisionType(String divisionType) {
        this.divisionType = divisionType;
    }

    public void setEligibleForIncentive(@Nullable Boolean eligibleForIncentive) {
        isEligibleForIncentive = eligibleForIncentive;
    }

    public void setGhostLogging(@Nullable LoggingVO ghostLogging) {
        this.ghostLogging = ghostLogging;
    }

    public void setIncentivizeInfo(@Nullable FlexBoxVO incentivizeInfo) {
        this.incentivizeInfo = incentivizeInfo;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setItemLayoutType(@Nullable ReviewProductLayoutType itemLayoutType) {
        this.itemLayoutType = itemLayoutType;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setNumHelpfulUsers(@Nullable Integer numHelpfulUsers) {
        this.numHelpfulUsers = numHelpfulUsers;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReorderItemType(@Nullable String reorderItemType) {
        this.reorderItemType = reorderItemType;
    }

    public void setRepurchaseReviewProductsButton(@Nullable ReviewRepurchaseProductsButtonVO repurchaseReviewProductsButton) {
        this.repurchaseReviewProductsButton = repurchaseReviewProductsButton;
    }

    public void setReviewCount(@Nullable Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Changing reviewId changes getKey's result, because a positive value takes over from
     * vendorItemId.
     */
    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
    }

    public void setSellerReviewId(long sellerReviewId) {
        this.sellerReviewId = sellerReviewId;
    }

    public void setSubmitButton(@Nullable SubmitButtonVO submitButton) {
        this.submitButton = submitButton;
    }

    public void setTravelProduct(boolean isTravelProduct) {
        this.isTravelProduct = isTravelProduct;
    }

    public void setVendorId(@Nullable String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Only affects getKey while reviewId is 0 or negative.
     */
    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setWriteInfo(ReviewWriteInfoVO writeInfo) {
        this.writeInfo = writeInfo;
    }

    public void setWriteReviewFrom(@Nullable String writeReviewFrom) {
        this.writeReviewFrom = writeReviewFrom;
    }

}
