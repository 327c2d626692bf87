/*
 * Holds the constant file name used for the app's settings storage.
 */
package com.quarovo.base.storage

class PrefNames {
    companion object {
        const val settingFileName = "artsian_setting"
    }
}
