package com.telvilia.mobile.domain.notification.localnotify;

public enum LocalNotifyDisplayType {

    ONCE(0),    //1회 노출
    ALWAYS(1),  //App 접속시 항 상 노출
    INTERVAL(2);//설정한 기간 경과 후 노출

    private int displayType;

    LocalNotifyDisplayType(int type) {
        this.displayType = type;
    }

    public int getDisplayType() {
        return displayType;
    }

    /**
     * Codes must stay unique because the first match wins. An unknown code falls back to ONCE.
     */
    public static LocalNotifyDisplayType getType(int type) {
        for (LocalNotifyDisplayType displayType : LocalNotifyDisplayType.values()) {
            if (displayType.getDisplayType() == type) {
                return displayType;
            }
        }

        return ONCE;
    }
}
