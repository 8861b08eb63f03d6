/*
 * Wraps one of three deferred calls as a Callable chosen by kind: two DataSourceBitmapLoader
 * helpers given bytes or a Uri, or a BufferedDiskCache helper.
 */
package androidx.media3.datasource;

import android.net.Uri;

import com.facebook.imagepipeline.cache.BufferedDiskCache;

import java.util.concurrent.Callable;

public final class e implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public e(Object target, Object value, int kind) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Any kind other than 0 or 1 takes the cache branch, which passes target first and the
        // cache held in value second; mismatched types throw ClassCastException.
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.a((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            case 1:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (Uri) this.c);
            default:
                BufferedDiskCache bufferedDiskCache = (BufferedDiskCache) this.c;
                Object obj = this.b;
                return BufferedDiskCache.e(obj, bufferedDiskCache);
        }
    }
}
