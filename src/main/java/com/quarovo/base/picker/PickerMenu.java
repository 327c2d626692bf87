/*
 * Contract for a picker menu: show and cancel it, and forward the host activity's onActivityResult
 * and onRequestPermissionsResult calls to it.
 */
package com.quarovo.base.picker;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PickerMenu {

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void show();

    void onCancel();

}
