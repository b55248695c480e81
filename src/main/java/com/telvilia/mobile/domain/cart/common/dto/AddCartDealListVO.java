/*
 * Holds the add-to-cart result as parsed from the response, with int counts and a mix of required
 * and nullable fields. JsonAddCartVO reads every getter and copies the values into a
 * CartResponseDTO, so this class is the raw payload and the DTO is what the rest of the code
 * receives. Fields that are never set keep Java defaults: zero counts, false flags and null
 * objects, except showSnackBarActionButton.
 */
package com.telvilia.mobile.domain.cart.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class AddCartDealListVO implements VO {

    /* 장바구니 담은 추가된 상품 개수 (Int) */
    private int cartItemCount;
    /* 장바구니 Id */
    private String sid;

    /**
     * Kept as int here and widened to long when copied into CartResponseDTO.
     */
    private int totalCount;

    /**
     * Both lists are stored by reference; neither setter copies them, and the same instances end
     * up in the DTO.
     */
    private List<TextAttributeVO> consolidatedShippingMessage;
    private List<CommonListEntity> entityList;

    /**
     * Boxed Long, so null means no id was provided, unlike the int counts that default to zero.
     */
    private Long cartItemId;

    private boolean keepShowPAC;

    @Nullable
    private LoggingVO logging;

    /**
     * Nullable boxed quantities tell absent apart from zero; a caller must check for null before
     * unboxing.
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
     * Starts true, so the snackbar action button counts as shown unless something sets this to
     * false.
     */
    private boolean showSnackBarActionButton = true;
    @Nullable
    private String nextNativePage;

    public int getCartItemCount() {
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

    public int getTotalCount() {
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

    public void setCartItemCount(final int cartItemCount) {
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
     * Takes a primitive int, so once this is called the field cannot be reset to null through this
     * setter; setRemainQuantity takes Integer and can.
     */
    public void setMaximumBuyForPerson(final int maximumBuyForPerson) {
        this.maximumBuyForPerson = maximumBuyForPerson;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Like setMaximumBuyForPerson, the int is boxed on assignment, so null cannot be passed here.
     */
    public void setCartItemQuantity(final int cartItemQuantity) {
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
}
