/*
 * Routes one radio-group selection change to the handler of the screen chosen by type, after
 * casting target to that screen's type: 0 cart (the other types had no handler in the tree; see
 * /tmp/work/left-out.md).
 */
package com.braritro.digitalgold.ecom;

import android.widget.RadioGroup;


// Dispatcher class to handle all RadioGroup.OnCheckedChangeListener callbacks
public final class RadioCheckedDispatcher implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int type;

    public RadioCheckedDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.type) {
            case 0:
                EcomMyCartActivity.onCartRadioCheckedChanged((EcomMyCartActivity) this.target, group, checkedId);
                break;
        }
    }
}
