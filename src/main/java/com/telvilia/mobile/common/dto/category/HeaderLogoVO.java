/*
 * Holds a header logo's component id, image, request URI and logging data as a serializable value
 * object, read and written only through plain getters and setters.
 */
package com.telvilia.mobile.common.dto.category;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class HeaderLogoVO implements VO, Serializable {
    private String componentId;
    private ImageVO image;
    private String requestUri;
    /**
     * Java serialization of this object also writes image and logging, so their runtime types must
     * be serializable or writing throws NotSerializableException.
     */
    private LoggingVO logging;



    public ImageVO getImage() {
        return image;
    }
    public void setImage(ImageVO image) {
        this.image = image;
    }
    public String getRequestUri() {
        return requestUri;
    }
    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }
    public String getComponentId() {
        return componentId;
    }
    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }
    public LoggingVO getLogging() {
        return logging;
    }
    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

}
