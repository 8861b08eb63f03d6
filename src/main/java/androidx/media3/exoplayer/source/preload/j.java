/*
 * A Runnable that defers one of three PreloadMediaSource calls chosen by kind: two period-callback
 * helpers each given a MediaPeriod, or the source's C helper given a Timeline.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaPeriod;

public final class j implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public j(Object target, Object value, int kind) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 call b and a on the same callback and period, while any other kind runs C,
        // so target must then be the PreloadMediaSource itself.
        switch (this.a) {
            case 0:
                PreloadMediaSource.PreloadMediaPeriodCallback.b((PreloadMediaSource.PreloadMediaPeriodCallback) this.b, (MediaPeriod) this.c);
                break;
            case 1:
                PreloadMediaSource.PreloadMediaPeriodCallback.a((PreloadMediaSource.PreloadMediaPeriodCallback) this.b, (MediaPeriod) this.c);
                break;
            default:
                PreloadMediaSource.C((PreloadMediaSource) this.b, (Timeline) this.c);
                break;
        }
    }
}
