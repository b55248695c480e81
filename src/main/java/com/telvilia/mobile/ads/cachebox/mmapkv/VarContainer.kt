/*
 * Abstract holder of start, value, size and isExternal; offset is only passed to c.
 */
package com.telvilia.mobile.ads.cachebox.mmapkv

internal abstract class VarContainer(var start: Int, offset: Int, var value: Any, var size: Int, var isExternal: Boolean) :
    BaseContainer() {

    init {
        c(offset)
    }

}
