/*
 * Carries one log entry to Loggable implementations: a category, layout type, layout version and
 * message. The CATEGORY_ constants are the category values for layout download, custom view, data
 * binding and inflation events.
 */
package com.telvilia.mobile.medusa.log;

public class LogParams {

    public static final String CATEGORY_DOWNLOAD_ATTEMPT = "/layout_download_attempt";
    public static final String CATEGORY_DOWNLOAD_SUCCESS = "/layout_download_success";
    public static final String CATEGORY_DOWNLOAD_FAILURE = "/layout_download_fail";

    public static final String CATEGORY_CUSTOM_VIEW = "/custom_view";

    public static final String CATEGORY_DATABINDING = "/data_binding";

    public static final String CATEGORY_INFLATION = "/inflation";

    /**
     * Fields start as empty strings, so unset fields print as empty values rather than "null" in
     * toString.
     */
    private String category = "";
    private String layoutType = "";
    private String layoutVersion = "";
    private String message = "";

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getLayoutVersion() {
        return layoutVersion;
    }

    public void setLayoutVersion(String layoutVersion) {
        this.layoutVersion = layoutVersion;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Example: category "/inflation", type "home", version "3" and message "ok" give
        // "[Category: /inflation][LayoutType: home][LayoutVersion: 3][Message: ok]".
        return "[Category: " + category + "][LayoutType: " + layoutType + "][LayoutVersion: " + layoutVersion + "][Message: " + message + "]";
    }
}
