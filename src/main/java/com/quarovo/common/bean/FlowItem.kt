/*
 * A serializable text item whose show flag can still be changed after construction.
 */
package com.quarovo.common.bean

import java.io.Serializable

data class FlowItem(val text: String, var show: Boolean = true) : Serializable {
    override fun toString(): String {
        return "FlowItem( text='$text', isDel=$show)"
    }
}
