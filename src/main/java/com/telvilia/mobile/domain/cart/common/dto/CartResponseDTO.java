/*
 * Carries the add-to-cart outcome to callers: cart id, item counts, the added item's id and
 * quantity limits, shipping messages, list entities, snackbar text and navigation hints.
 * JsonAddCartVO.getRdata creates it with the two-argument constructor and then fills the remaining
 * fields by setter. Each field mirrors one in AddCartDealListVO, but the counts are long and the
 * Integer setters accept null. Instances are plain mutable holders with no validation.
 */
package com.telvilia.mobile.domain.cart.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class CartResponseDTO implements DTO {
    /* 장바구니 담은 추가된 상품 개수 */
    private long cartItemCount;
    /* 장바구니 Id */
    private String sid;

    /**
     * Also long; it is 0 after either constructor until setTotalCount is called.
     */
    private long totalCount;

    private List<TextAttributeVO> consolidatedShippingMessage;
    private List<CommonListEntity> entityList;

    private Long cartItemId;

    private boolean keepShowPAC;

    @Nullable
    private LoggingVO logging;

    /**
     * These setters take Integer, so a null from the source VO passes straight through and still
     * means the value was absent.
     */
    @Nullable
    private Integer cartItemQuantity;
    @Nullable
    private Integer maximumBuyForPerson;
    @Nullable
    private Integer remainQuantity;
    @Nullable
    private String snackBarMessage;
    @Nullable
    private String preLandingContext;
    /**
     * Defaults to true; JsonAddCartVO always overwrites it with the source value, which also
     * defaults to true.
     */
    private boolean showSnackBarActionButton = true;
    @Nullable
    private String nextNativePage;

    public long getCartItemCount() {
        return cartItemCount;
    }

    public Long getCartItemId() {
        return cartItemId;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public List<TextAttributeVO> getConsolidatedShippingMessage() {
        return consolidatedShippingMessage;
    }

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    @Nullable
    public Integer getMaximumBuyForPerson() {
        return maximumBuyForPerson;
    }

    @Nullable
    public Integer getCartItemQuantity() {
        return cartItemQuantity;
    }

    public String getSid() {
        return sid;
    }

    public boolean isKeepShowPAC() {
        return keepShowPAC;
    }

    @Nullable
    public String getSnackBarMessage() {
        return snackBarMessage;
    }

    @Nullable
    public String getPreLandingContext() {
        return preLandingContext;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public boolean isShowSnackBarActionButton() {
        return showSnackBarActionButton;
    }

    @Nullable
    public String getNextNativePage() {
        return nextNativePage;
    }

    @Nullable
    public Integer getRemainQuantity() {
        return remainQuantity;
    }

    public void setCartItemCount(final long cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setCartItemId(final Long cartItemId) {
        this.cartItemId = cartItemId;
    }

    public void setConsolidatedShippingMessage(final List<TextAttributeVO> consolidatedShippingMessage) {
        this.consolidatedShippingMessage = consolidatedShippingMessage;
    }

    public void setEntityList(final List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }

    /**
     * Accepts null, so copying a source value that was never set leaves this null rather than
     * zero.
     */
    public void setMaximumBuyForPerson(@Nullable final Integer maximumBuyForPerson) {
        this.maximumBuyForPerson = maximumBuyForPerson;
    }

    public void setTotalCount(final long totalCount) {
        this.totalCount = totalCount;
    }

    public void setCartItemQuantity(@Nullable final Integer cartItemQuantity) {
        this.cartItemQuantity = cartItemQuantity;
    }

    public void setSid(final String sid) {
        this.sid = sid;
    }

    public void setKeepShowPAC(final boolean keepShowPAC) {
        this.keepShowPAC = keepShowPAC;
    }

    public void setLogging(@Nullable final LoggingVO logging) {
        this.logging = logging;
    }

    public void setSnackBarMessage(@Nullable final String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
    }

    public void setPreLandingContext(@Nullable final String preLandingContext) {
        this.preLandingContext = preLandingContext;
    }

    public void setShowSnackBarActionButton(final boolean showSnackBarActionButton) {
        this.showSnackBarActionButton = showSnackBarActionButton;
    }

    public void setNextNativePage(@Nullable final String nextNativePage) {
        this.nextNativePage = nextNativePage;
    }

    public void setRemainQuantity(@Nullable final Integer remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    /**
     * Leaves sid and the other object fields null, the counts zero and showSnackBarActionButton
     * true.
     */
    public CartResponseDTO() {
    }

    /**
     * Sets only sid and cartItemCount, and every other field stays at its default until a setter
     * runs. That is why JsonAddCartVO follows this call with one setter per field. Example: new
     * CartResponseDTO(s, 2) gives cartItemCount 2, totalCount 0 and entityList null.
     */
    public CartResponseDTO(final String sid, final long cartItemCount) {
        this.sid = sid;
        this.cartItemCount = cartItemCount;
    }
}
