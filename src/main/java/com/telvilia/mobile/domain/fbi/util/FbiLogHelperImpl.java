/*
 * Stamps the cart id from shared preferences into the mandatory fields of a LoggingVO's bypass
 * schemas. The Object overload first resolves a LoggingVO: the model itself if it is one, then one
 * looked up for this helper, then one read from the model if it is a Map. It then delegates to the
 * LoggingVO overload, which edits the schemas in place and returns the same object.
 */
package com.telvilia.mobile.domain.fbi.util;

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;

import java.util.Map;

public final class FbiLogHelperImpl implements FbiLogHelper {

  @Override
  public LoggingVO addCartId(Object model) {
    LoggingVO loggingVO = model instanceof LoggingVO ? (LoggingVO) model : null;
    if (loggingVO == null) {
      loggingVO = ComponentLogFacade.getLoggingVO(this);
      if (loggingVO == null) {
        loggingVO = ComponentLogFacade.getLoggingVOFromMap(model instanceof Map ? (Map) model : null);
      }
    }
    return addCartId(loggingVO);
  }

  @Override
  public LoggingVO addCartId(LoggingVO loggingVO) {
    // Returns null instead of the input when the logging data, the cart id or the bypass item is
    // missing, so a null result means nothing was stamped.
    if (loggingVO == null) {
      return null;
    }
    // Reads CART_ID_SP with an empty default; an empty id is treated as absent.
    CharSequence cartId = CoupangSharedPref.getInstance().getString("CART_ID_SP", "");
    if (cartId == null || cartId.length() == 0) {
      return null;
    }
    LoggingItemVO loggingBypass = loggingVO.getLoggingBypass();
    if (loggingBypass == null) {
      return null;
    }
    EventModel exposureSchema = loggingBypass.getExposureSchema();
    if (exposureSchema != null) {
      Map<String, Object> mandatory = exposureSchema.getMandatory();
      if (mandatory != null) {
        // Any existing cartId entry is overwritten.
        mandatory.put("cartId", cartId);
      }
    }
    Iterable<EventModel> exposureSchemas = loggingBypass.getExposureSchemas();
    if (exposureSchemas != null) {
      for (EventModel schema : exposureSchemas) {
        schema.getMandatory().put("cartId", cartId);
      }
    }
    Iterable<EventModel> clickSchemas = loggingBypass.getClickSchemas();
    if (clickSchemas != null) {
      for (EventModel schema : clickSchemas) {
        schema.getMandatory().put("cartId", cartId);
      }
    }
    return loggingVO;
  }
}
