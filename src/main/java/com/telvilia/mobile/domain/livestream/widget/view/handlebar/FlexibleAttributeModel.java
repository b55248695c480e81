/*
 * Extends the two-attribute contract with lookups by attribute index and type id. It also adds a
 * static converter that returns the given model when it already implements this interface.
 * Otherwise the converter reports an exception to the error collector and hands back the no-op
 * dummy model, so callers always get a non-null result.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;

import java.util.Map;

public interface FlexibleAttributeModel extends AttributeModel {

    /**
     * @param index attr index
     * @return 對應index的attr.
     */
    @Nullable SdpAttributeVO getAttributeByIndex(int index);

    /**
     * @param typeId attr type id
     */
    @Nullable SdpAttributeVO getAttributeByTypeId(@NonNull String typeId);

    /**
     * 取該typeId的當前detail
     */
    @Nullable SdpAttributeDetailVO getCurrentDetailByTypeId(@NonNull String typeId);

    /**
     * 取index以外其他attr中選中detail的顯示名稱。
     * @param index attr index
     */
    @Nullable String getOtherSelectedAttrDetailDisplayNames(int index);

    /**
     * 取該attr的OptionMap
     */
    @NonNull Map<String, SdpVendorItemVO> getOptionMapByAttribute(@NonNull SdpAttributeVO currentAttrVO);

    /**
     * force convert {@param attributeMode} to flexible attribute model, falling back to a dummy model
     */
    static @NonNull FlexibleAttributeModel of(AttributeModel attributeMode) {
        // A null argument also fails this check, so it is reported and replaced by the dummy as
        // well.
        if (attributeMode instanceof FlexibleAttributeModel) {
            return (FlexibleAttributeModel) attributeMode;
        }
        // Reports without throwing; the caller carries on with a model whose selector never shows.
        ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception("AttributeModel cannot be casted to FlexibleAttributeModel!"));
        return AttributeModelFactory.createDummyModel();
    }
}
