/*
 * Copies an image given by a content Uri into the app's external cache directory as a JPEG and
 * returns the file path. The image is decoded into a Bitmap through a read-only file descriptor
 * and then compressed at quality 100. File names rotate through eight slots, so only the eight
 * most recent copies exist at once.
 */
package com.quarovo.base.plugin.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageCacheWriter {
    private static final int CACHE_SLOT_COUNT = 8;
    /**
     * The counter is shared by all calls. Masking with 0x07 keeps the slot between 0 and 7 even
     * after the int wraps negative.
     */
    private static AtomicInteger fileCounter = new AtomicInteger(0);

    private static Bitmap decodeBitmap(Context context, Uri selectedImage) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(selectedImage, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    private static String cacheUriToFile(Context context, Uri imageUri) {
        String cachePath = null;
        // Any exception from decoding or writing is printed and caught here, so the caller gets
        // null instead of an exception.
        try {
            Bitmap bitmap = decodeBitmap(context, imageUri);
            cachePath = saveBitmapToCache(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachePath;
    }

    private static String saveBitmapToCache(Context context, Bitmap bitmap)
            throws IOException {
        // 采用8级缓存文件来做缓存
        int fileSlot = fileCounter.getAndIncrement() & 0x07;

        String fileName = "cache" + fileSlot + ".jpg";
        File file = new File(context.getExternalCacheDir(), fileName);
        if (!file.exists()) {
            file.delete();
        }
        file.createNewFile();

        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        return file.getPath();
    }

    /**
     * Returns null on failure, because cacheUriToFile catches every exception itself.
     */
    public static String resolveCachePath(Activity activity, Uri imageUri) throws Exception {
        return cacheUriToFile(activity, imageUri);
    }
}
