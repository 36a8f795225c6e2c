package com.mitavel.mdabali.Activities.DepositStatement.Utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Page bitmaps of the statement PDF being built, keyed by page number (1 to the page count). The
 * cache holds at most an eighth of the app's memory class, counted in bytes.
 */
public class PdfBitmapCache {
    private static LruCache<Integer, Bitmap> memoryCache;

    public static void initBitmapCache(Context context) {
        int memoryClassMb = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        int cacheSize = memoryClassMb * 1024 * 1024 / 8;
        memoryCache = new LruCache<Integer, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(Integer key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static void addBitmapToMemoryCache(int key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public static Bitmap getBitmapFromMemCache(int key) {
        return memoryCache == null ? null : memoryCache.get(key);
    }

    public static void clearMemory() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }
    }
}
