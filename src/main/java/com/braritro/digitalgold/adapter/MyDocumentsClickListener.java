/*
 * Sends a click to one of two static handlers of MyDocumentsListAdapter, passing the stored
 * adapter explicitly along with the clicked view. The action code given at construction decides
 * which handler runs.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class MyDocumentsClickListener implements View.OnClickListener {
    public final MyDocumentsListAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 selects the document view handler. Any other value, such as 1 or -1, selects the item
        // handler.
        switch (this.action) {
            case 0:
                MyDocumentsListAdapter.onDocumentViewClick(this.adapter, view);
                return;
            default:
                MyDocumentsListAdapter.onDocumentItemClick(this.adapter, view);
                return;
        }
    }

    public MyDocumentsClickListener(MyDocumentsListAdapter myDocumentsListAdapter, int action) {
        this.action = action;
        this.adapter = myDocumentsListAdapter;
    }
}
