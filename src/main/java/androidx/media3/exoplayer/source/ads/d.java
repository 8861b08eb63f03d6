/*
 * A Runnable holding up to three arguments for one of two deferred static calls: an ad-prepare
 * listener given a period id and an IOException, or a ServerSideAdInsertionMediaSource given an
 * ImmutableMap and a Timeline.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

public final class d implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public d(Object target, Object value, Object extra, int kind) {
        this.a = kind;
        this.b = target;
        this.c = value;
        this.d = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 takes the listener path, and any other kind casts the fields to the server-side
        // types, throwing ClassCastException if the constructor got other types.
        switch (this.a) {
            case 0:
                AdsMediaSource.AdPrepareListener.a((AdsMediaSource.AdPrepareListener) this.b, (MediaSource.MediaPeriodId) this.c, (IOException) this.d);
                break;
            default:
                ServerSideAdInsertionMediaSource.n((ServerSideAdInsertionMediaSource) this.b, (ImmutableMap) this.c, (Timeline) this.d);
                break;
        }
    }
}
