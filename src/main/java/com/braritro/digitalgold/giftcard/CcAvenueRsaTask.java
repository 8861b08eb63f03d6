/*
 * A single Runnable type that defers one of four calls, chosen by an integer code, to a method
 * taking a target object and one argument: the gift card and gold SIP payment summary activities
 * and UDF. (Its branches into Facebook SDK, data transport, Guava, Crashlytics and PayU internals
 * are left out: see the README.) Each branch casts the two stored Objects to the types
 * its method needs. A caller must pair the code with objects of exactly those types, because a
 * mismatch shows up only when run() executes, as a ClassCastException on the running thread.
 */
package com.braritro.digitalgold.giftcard;

import android.app.Activity;

import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.goldsip.GoldSIPPaymentSummaryActivity;
import com.braritro.digitalgold.utility.UDF;

public final class CcAvenueRsaTask implements Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 3 each have their own branch; any other value does
     * nothing.
     */
    public final int type;
    /**
     * Typed only as Object, so its real type is checked only by the cast in the chosen branch.
     */
    public final Object argument;
    /**
     * Passed as the first parameter of the called method, except for code 3, where the
     * argument comes first.
     */
    public final Object target;

    /**
     * Parameter order here is target, argument, code, unlike the String constructor below, which
     * puts the code before the argument.
     */
    public CcAvenueRsaTask(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Codes 0 and 1 hand a String to the gift card and the gold SIP payment summary
            // activities.
            case 0:
                ((GiftCardPaymentSummaryActivity) this.target).encryptCcAvenueParamsFor((String) this.argument);
                return;
            case 1:
                ((GoldSIPPaymentSummaryActivity) this.target).renderRsaEncrypt((String) this.argument);
                return;
            // Codes 2 and 3 call UDF with an Activity. Code 2 passes a NotificationEntity target,
            // and code 3 passes the String first.
            case 2:
                UDF.runWithNotification((NotificationEntity) this.target, (Activity) this.argument);
                return;
            case 3:
                UDF.runWithValue((String) this.argument, (Activity) this.target);
                return;
        }
    }

    /**
     * Here the code comes second. CcAvenueRsaTask(x, "s", 0) and CcAvenueRsaTask(x, 0, "s")
     * resolve to different constructors but build the same task: code 0, target x, argument "s".
     */
    public CcAvenueRsaTask(Object target, int type, String argument) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }
}
