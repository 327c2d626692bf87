/*
 * Receives which source the user picked: the online gallery or the local gallery.
 */
package com.quarovo.base.picker;

public interface PickerCallback {

    void onOnlineGallerySelected();

    void onGallerySelected();

}
