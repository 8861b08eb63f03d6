/*
 * Volley listener of the cancel-lease request (left by R8 in this library package): hands the
 * reply to CancelDigiGoldLeaseActivity.onCancelLeaseResponse.
 */
package androidx.media3.exoplayer.analytics;

import com.android.volley.Response;
import com.braritro.digitalgold.digigold.CancelDigiGoldLeaseActivity;

public final class b implements Response.Listener<String> {
    private final CancelDigiGoldLeaseActivity activity;
    private final String url;

    // type is R8's dispatch number for this call site (15), the only case left.
    public b(CancelDigiGoldLeaseActivity activity, String url, int type) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        CancelDigiGoldLeaseActivity.onCancelLeaseResponse(activity, url, response);
    }
}
