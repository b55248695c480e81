/*
 * Holds view-type toggle state: the selected CommonViewType, the list of toggle options and a
 * flag, through plain getters and setters.
 */
package com.telvilia.mobile.common.domainmodel.product.source;

import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class ToggleViewDTO implements DTO {
    /**
     * Null until setSelectedToggleViewType is called; nothing checks that it appears in
     * togglableViewList.
     */
    private CommonViewType selectedToggleViewType;
    private List<ViewToggleVO> togglableViewList;
    /**
     * Set independently of togglableViewList; it defaults to false and is not derived from that
     * list's contents.
     */
    private boolean isTogglableViewTypeList;

    public ToggleViewDTO() {
    }

    public CommonViewType getSelectedToggleViewType() {
        return selectedToggleViewType;
    }

    public List<ViewToggleVO> getTogglableViewList() {
        return togglableViewList;
    }

    public boolean isTogglableViewTypeList() {
        return isTogglableViewTypeList;
    }

    public void setSelectedToggleViewType(final CommonViewType selectedToggleViewType) {
        this.selectedToggleViewType = selectedToggleViewType;
    }

    public void setTogglableViewList(final List<ViewToggleVO> togglableViewList) {
        this.togglableViewList = togglableViewList;
    }

    public void setTogglableViewTypeList(final boolean togglableViewTypeList) {
        isTogglableViewTypeList = togglableViewTypeList;
    }
}
