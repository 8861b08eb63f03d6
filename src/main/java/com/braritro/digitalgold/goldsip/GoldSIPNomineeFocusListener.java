/*
 * Forwards focus changes on a view to GoldSIPNomineeDetailsActivity, passing the activity captured
 * at construction along with the view and its new focus state.
 */
package com.braritro.digitalgold.goldsip;

import android.view.View;

public final class GoldSIPNomineeFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final GoldSIPNomineeDetailsActivity activity;

    public GoldSIPNomineeFocusListener(GoldSIPNomineeDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Action 0 routes to the nominee focus handler; every other value routes to the subscriber
        // focus handler.
        switch (this.action) {
            case 0:
                GoldSIPNomineeDetailsActivity.onNomineeFocusChanged(activity,view,hasFocus);
                break;
            default:
                GoldSIPNomineeDetailsActivity.onSubscriberFocusChanged(activity,view,hasFocus);
                break;
        }
    }
}
