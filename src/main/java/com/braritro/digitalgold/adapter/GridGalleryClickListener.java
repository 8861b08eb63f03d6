/*
 * Routes a click to one of two GridGalleryAdapter handlers, picked by an action code fixed when
 * the listener is built, so one class serves both the image and the video-play buttons.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class GridGalleryClickListener implements View.OnClickListener {
    public final GridGalleryAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the image handler. Any other value, such as 1, 7 or -1, falls to the
        // video-play handler.
        switch (this.action) {
            case 0:
                this.adapter.handleImageClick(view);
                return;
            default:
                this.adapter.handleVideoPlayClick(view);
                return;
        }
    }

    public GridGalleryClickListener(GridGalleryAdapter gridGalleryAdapter, int action) {
        this.action = action;
        this.adapter = gridGalleryAdapter;
    }
}
