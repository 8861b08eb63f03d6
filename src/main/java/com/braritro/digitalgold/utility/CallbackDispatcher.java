/*
 * Stands in for many single-method callback interfaces, each method forwarding to a static helper
 * on the type named in that method. The constructor stores a target and an int kind. Methods that
 * serve several callers switch on kind to choose a helper, and the rest ignore it. Each branch
 * casts target to the type it expects, so an instance must be built with the kind and target that
 * match the interface it is registered under, or the cast throws ClassCastException. Unlisted
 * kinds fall to each switch's default branch. The callbacks that forwarded to library-internal
 * (R8-renamed) helpers of Facebook, Firebase, datatransport, material and PayU are left out
 * (listed in the README).
 */
package com.braritro.digitalgold.utility;

public final class CallbackDispatcher implements
        CheckInternetAvailability.OnInternetCheck {

    /**
     * Chooses the branch in the switching methods.
     */
    public final int kind;

    /**
     * Passed as the first argument to the chosen helper, so its required type depends on both the
     * method called and kind.
     */
    public final Object target;

    public CallbackDispatcher(final Object object, final int id) {
        kind = id;
        target = object;
    }

    /**
     * Kind 0 reports the result to GetCurrentGoldSIPPlanDetails, and every other kind reports it
     * to MyJewellPointsSummaryUseTNC.
     */
    @Override
    public final void onInternetCheckResult(final boolean isInternetAvailable) {
        switch (kind) {
            default:
                MyJewellPointsSummaryUseTNC.handleInternetResult(((MyJewellPointsSummaryUseTNC) target), isInternetAvailable);
                return;
            case 0:
                GetCurrentGoldSIPPlanDetails.handleInternetResult(((GetCurrentGoldSIPPlanDetails) target), isInternetAvailable);
        }
    }
}
