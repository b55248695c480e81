/*
 * Serializable class with no fields and a fixed serialVersionUID.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import java.io.Serializable;

public class Tab implements Serializable {
    private static final long serialVersionUID = 7681174083344515419L;
}
