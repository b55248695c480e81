/*
 * Carries the settings of a generic list item: an async URL and its key, a received-data flag,
 * placeholder, delay, divider, filter and address state, view toggles, nested entities and
 * logging. The view type is kept as a string and turned back into a CommonViewType on every read,
 * so setViewType and getCommonViewType round-trip through the enum's value. The three group
 * accessors return null, and the item event listener is transient.
 */
package com.telvilia.mobile.common.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ExposeFilterEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.DividerVO;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class DummyEntity implements ListItemEntity, VO {
    private String asyncUrlKey;
    @Nullable
    private String asyncUrl;
    private boolean dataReceived;
    private @Nullable PlaceHolderVO placeholder;
    private @Nullable Long delayTime;
    private @Nullable DividerVO divider;
    private ExposeFilterEntity exposeFilterEntity;
    /**
     * Three separate display and check flags; nothing in this class links them or derives one from
     * another.
     */
    private boolean isDisplayRocketFilter;
    private boolean isChecked;
    private boolean isCheckedRocket;
    private boolean alwaysUpdate;
    private boolean replaceEntity;
    private CustomerAddressVO customerAddress;
    private LoggingVO logging;
    /**
     * Stores the enum's string value rather than the enum itself; it becomes null when setViewType
     * receives null.
     */
    private String viewType;

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    /**
     * Nested list entities, null until setEntityList is called. The getter returns the same list
     * object it was given.
     */
    private List<CommonListEntity> entityList;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        // Resolves the stored string on every call with no caching, so a null or unknown string
        // yields whatever findCommonViewType returns for it.
        return CommonViewType.findCommonViewType(viewType);
    }

    @Override
    public @Nullable DividerVO getDividerVO() {
        return this.divider;
    }

    /**
     * Group id, name and type all return null because the class keeps no group data.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    private List<ViewToggleVO> viewToggle;
    private boolean floatable;

    /**
     * Being transient, the listener is left out when the entity is serialized, so a restored copy
     * has none until setItemEventListener runs.
     */
    private transient ItemEventListener itemEventListener;

    public String getAsyncUrlKey() {
        return asyncUrlKey;
    }

    public void setAsyncUrlKey(String asyncUrlKey) {
        this.asyncUrlKey = asyncUrlKey;
    }

    @Nullable
    public String getAsyncUrl() {
        return asyncUrl;
    }

    public void setAsyncUrl(@Nullable String asyncUrl) {
        this.asyncUrl = asyncUrl;
    }

    public boolean isDataReceived() {
        return dataReceived;
    }

    public void setDataReceived(boolean dataReceived) {
        this.dataReceived = dataReceived;
    }

    public @Nullable PlaceHolderVO getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(@Nullable PlaceHolderVO placeholder) {
        this.placeholder = placeholder;
    }

    @Nullable
    public Long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(@Nullable Long delayTime) {
        this.delayTime = delayTime;
    }

    public ExposeFilterEntity getExposeFilterEntity() {
        return exposeFilterEntity;
    }

    public void setExposeFilterEntity(ExposeFilterEntity exposeFilterEntity) {
        this.exposeFilterEntity = exposeFilterEntity;
    }

    public boolean isDisplayRocketFilter() {
        return isDisplayRocketFilter;
    }

    public void setDisplayRocketFilter(boolean displayRocketFilter) {
        isDisplayRocketFilter = displayRocketFilter;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCheckedRocket() {
        return isCheckedRocket;
    }

    public void setCheckedRocket(boolean checkedRocket) {
        isCheckedRocket = checkedRocket;
    }

    public List<CommonListEntity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<CommonListEntity> entityList) {
        this.entityList = entityList;
    }

    public List<ViewToggleVO> getViewToggle() {
        return viewToggle;
    }

    public void setViewToggle(List<ViewToggleVO> viewToggle) {
        this.viewToggle = viewToggle;
    }

    public boolean isFloatable() {
        return floatable;
    }

    public void setFloatable(boolean floatable) {
        this.floatable = floatable;
    }

    public boolean isAlwaysUpdate() {
        return this.alwaysUpdate;
    }

    public void setAlwaysUpdate(boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    public boolean isReplaceEntity() {
        return replaceEntity;
    }

    public void setReplaceEntity(boolean replaceEntity) {
        this.replaceEntity = replaceEntity;
    }

    public CustomerAddressVO getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(CustomerAddressVO customerAddress) {
        this.customerAddress = customerAddress;
    }

    /**
     * True only when an address is set and reports itself eligible; with no address the result is
     * false.
     */
    public boolean isRocketWowDelivery() {
        if (customerAddress != null) {
            return customerAddress.isEligible();
        } else {
            return false;
        }
    }

    /**
     * Stores value() so that getCommonViewType can find the enum again; null clears the stored
     * string.
     */
    public void setViewType(@Nullable CommonViewType commonViewType) {
        this.viewType = commonViewType != null ? commonViewType.value() : null;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return this.itemEventListener;
    }

}
