/*
 * Contract the option-list presenter uses to drive its view. The presenter pushes a title, the
 * attribute whose options are listed, the selection model and a string-keyed map of restock
 * options. It then asks the view to update, scroll to, animate or refresh the list.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandAttributeListEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

import java.util.Map;
import java.util.Set;

public interface OptionListInterface extends SdpView {

    void setTitle(String type);

    void showOptionAttribute(BrandAttributeListEntity attributeList,
                             BrandOptionAttributeVO attribute,
                             AttributeModel attributeModel,
                             Map<String, BrandOptionVO> restockOptionVOMap);

    void updateOptions(BrandOptionAttributeVO attribute, Map<String, BrandOptionVO> restockOptionVOMap);

    /**
     * isFirst picks which of the model's two attribute lists supplies the scroll target.
     */
    void scrollToAttribute(AttributeModel attributeModel, boolean isFirst);

    /**
     * Takes the same inputs as showOptionAttribute, with a transition played before the options
     * are shown.
     */
    void animateOptionAttribute(BrandAttributeListEntity attributeList,
                                BrandOptionAttributeVO attribute,
                                AttributeModel attributeModel,
                                Map<String, BrandOptionVO> restockOptionVOMap);

    void setDisplayFlags(boolean isFirst, boolean isSecond);

    void refreshList();

    void setSelectedValues(Set<String> selectedValues);
}
