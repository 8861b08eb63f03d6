/*
 * Carries one deferred action for the gallery screen, so it can be posted to a Handler or a view
 * queue and run later on the main thread.
 */
package com.braritro.digitalgold.catalogue;

public final class BranchImageViewRunnable implements Runnable {


    public final BranchImageViewActivity activity;
    public final int action;

    public BranchImageViewRunnable(BranchImageViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 hides the thumbnail strip; every other value plays the current video.
        switch (this.action) {
            case 0: {
                BranchImageViewActivity.hideMoreImagesList(activity);
                return;
            }
            default:
                BranchImageViewActivity.playCurrentVideo(this.activity);
        }
    }
}
