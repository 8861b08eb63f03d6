/*
 * A Runnable that defers one of two AdsMediaSource static calls on a source and its component
 * listener, so the call runs on whatever thread executes it.
 */
package androidx.media3.exoplayer.source.ads;

public final class c implements Runnable {
    public final int a;
    public final AdsMediaSource b;
    public final AdsMediaSource.ComponentListener c;

    public c(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int kind) {
        this.a = kind;
        this.b = adsMediaSource;
        this.c = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs w and every other kind runs y, both with the same two fields.
        switch (this.a) {
            case 0:
                AdsMediaSource.w(this.b, this.c);
                break;
            default:
                AdsMediaSource.y(this.b, this.c);
                break;
        }
    }
}
