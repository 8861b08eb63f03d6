/*
 * When an android.widget.Filter finishes, forwards its reported result count to a static drop-down
 * method of GoldSIPNomineeDetailsActivity.
 */
package com.braritro.digitalgold.goldsip;

import android.widget.Filter;

public final class GoldSIPNomineeFilterListener implements Filter.FilterListener {
    public final int action;
    public final GoldSIPNomineeDetailsActivity activity;

    public GoldSIPNomineeFilterListener(GoldSIPNomineeDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onFilterComplete(int i) {
        // Action 0 shows the subscriber drop-down and any other value the nominee drop-down, each
        // receiving the count i passed in by the filter.
        switch (this.action) {
            case 0:
                GoldSIPNomineeDetailsActivity.showSubscriberDropDown(activity, i);
                break;
            default:
                GoldSIPNomineeDetailsActivity.showNomineeDropDown(activity, i);
                break;
        }
    }
}
