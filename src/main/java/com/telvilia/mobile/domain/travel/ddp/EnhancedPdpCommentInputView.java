/*
 * Operations a comment input view supports: layout setup, register-box text and focus, and
 * attribute and vendor display.
 */
package com.telvilia.mobile.domain.travel.ddp;

import java.util.List;

public interface EnhancedPdpCommentInputView {

  void initLayout();

  String getRegisterBoxText();

  void setRegisterBoxText(String text);

  void setRegisterBoxrequestFocus();

  void setAttributesAndVendorName(List<String> attributes, String vendorName);

}
