/*
 * A lazily built singleton that checks and splits scan codes beginning with "ZT" and holding at
 * least one underscore.
 */
package com.quarovo.base.utils

class ScanCodeParser private constructor() {
    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, {
            ScanCodeParser()
        })

        fun getInstance():ScanCodeParser{
            return lazyInstance.value
        }
    }

    fun isValidScanCode(scanCode: String): Boolean {
        return scanCode.startsWith("ZT") && scanCode.contains("_")
    }

    /**
     * Segment 1 becomes orderNo and segment 2 becomes takeCode, so "ZT_A1_B2" gives both. Segment
     * 0 and any segment past 2 are ignored, and an invalid code gives an empty map.
     */
    fun parseScanCode(scanCode: String): Map<String, String>{
        var result = mutableMapOf<String, String>()
        if (scanCode.startsWith("ZT") && scanCode.contains("_")) {
            val strList = scanCode.split("_")
            strList.forEachIndexed { index, s ->
                when (index) {
                    1 -> {
                        result["orderNo"] = s
                    }
                    2 -> {
                        result["takeCode"] = s
                    }
                }
            }
        }
        return result
    }

}
