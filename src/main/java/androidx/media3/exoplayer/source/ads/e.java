/*
 * A Runnable that defers one of three static calls chosen by kind: an ad-prepare listener with a
 * period id, a component listener with an AdPlaybackState, or an AdsMediaSource with a Timeline.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

public final class e implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public e(Object target, Object value, int kind) {
        this.a = kind;
        this.b = target;
        this.c = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 are listener callbacks, and every other value reaches the AdsMediaSource
        // branch; each branch casts target and value to its own types.
        switch (this.a) {
            case 0:
                AdsMediaSource.AdPrepareListener.b((AdsMediaSource.AdPrepareListener) this.b, (MediaSource.MediaPeriodId) this.c);
                break;
            case 1:
                AdsMediaSource.ComponentListener.a((AdsMediaSource.ComponentListener) this.b, (AdPlaybackState) this.c);
                break;
            default:
                AdsMediaSource.x((AdsMediaSource) this.b, (Timeline) this.c);
                break;
        }
    }
}
