/*
 * Holds the DataType enum, which pairs each horizontal rolling item kind with a fixed int code
 * from 0 to 3, read through getValue.
 */
package com.telvilia.mobile.commonui.widget.list;

public class HorizontalItemRollingType {
    public enum DataType {
        NONE(0),
        BEST_PRODUCT(1),
        BRAND_STORE(2),
        MORE_BUTTON(3);

        private int value;

        public int getValue() {
            return value;
        }

        private DataType(int value) {
            this.value = value;
        }
    }
}
