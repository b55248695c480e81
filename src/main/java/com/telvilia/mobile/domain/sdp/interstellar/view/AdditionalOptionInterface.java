/*
 * View contract for a component that accepts additional attribute option data through setData.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalAttributeOptionVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface AdditionalOptionInterface extends SdpView {

	void setData(AdditionalAttributeOptionVO optionAttr);
}
