/*
 * Groups integer constants with two nested data classes. A TicketInfo owns a mutable list of
 * TicketItem entries. After creation, only the info's fontSize and each item's status and mustSel
 * can change.
 */
package com.hd.setting.bean

class Ticket {
    companion object {
        const val STATUS_NO = 0
        const val STATUS_SEL = 1

        const val FONT_STYLE_LARGE_2 = 2
        const val FONT_STYLE_MIDDLE_2 = 4
        const val FONT_STYLE_3 = 3

        /**
         * FONT_SIZE values run consecutively from 1 to 3, unlike the FONT_STYLE values above.
         */
        const val FONT_SIZE_LARGE = 1
        const val FONT_SIZE_MIDDLE = 2
        const val FONT_SIZE_SMALL = 3

    }


    data class TicketInfo(
        val id: String,
        val name: String,
        var fontSize: Int,
        val fontStyle: Int,
        val items: MutableList<TicketItem>
    )

    data class TicketItem(
        //id
        val id: String,
        val name: String,
        var status: Int,
        var mustSel: Boolean


    )
}
