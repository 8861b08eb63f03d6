/*
 * Routes a click on an address row to one of three static handlers on EcomAddressListAdapter,
 * chosen by the clickType fixed at construction.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {
    public final int clickType;
    public final EcomAddressListAdapter adapter;

    public AddressClickListener(EcomAddressListAdapter adapter, int clickType) {
        this.clickType = clickType;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (this.clickType) {
            case 0:
                EcomAddressListAdapter.handleSelectAddressClick(adapter, v);
                return;
            case 1:
                EcomAddressListAdapter.handleEditAddressClick(adapter, v);
                return;
            // Every value other than 0 and 1 selects delete, so an unexpected type such as 5 still
            // deletes.
            default:
                EcomAddressListAdapter.handleDeleteAddressClick(adapter, v);
        }
    }
}
