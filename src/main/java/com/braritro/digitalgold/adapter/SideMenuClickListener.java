/*
 * Chooses between the sub-menu item handler and the sub-menu toggle of SideMenuAdapter, using an
 * action code fixed at construction.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class SideMenuClickListener implements View.OnClickListener {
    public final SideMenuAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 handles a sub-menu item. Any other value runs the toggle.
        switch (this.action) {
            case 0:
                this.adapter.handleSubMenuItemClick(view);
                return;
            default:
                this.adapter.toggleSubMenu(view);
                return;
        }
    }

    public SideMenuClickListener(SideMenuAdapter sideMenuAdapter, int action) {
        this.action = action;
        this.adapter = sideMenuAdapter;
    }
}
