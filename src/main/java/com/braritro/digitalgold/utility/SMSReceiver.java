/*
 * Turns an SMS Retriever broadcast into one callback on the registered OTPReceiveListener.
 * onReceive returns early unless a listener is set, extras exist and the action is
 * SMS_RETRIEVED_ACTION. It then branches on the status: success extracts the code, timeout calls
 * onOTPTimeOut, and any other status forwards its message as an error. setOTPListener must run
 * before the broadcast arrives.
 */
package com.braritro.digitalgold.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the OTP (the first run of 4 digits in the message)
 * to the listener, or reports the time-out or the error.
 */
public class SMSReceiver extends BroadcastReceiver {

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (otpListener == null || extras == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            return;
        }
        if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
            // Takes the first four digits in a row anywhere in the text, so "Code 123456" yields
            // "1234"; a message without such a run, or a missing one (the default is empty),
            // reports "OTP not found".
            Matcher matcher = Pattern.compile("(\\d{4})").matcher(message);
            if (matcher.find()) {
                otpListener.onOTPReceived(matcher.group(1));
            } else {
                otpListener.onOTPReceivedError("OTP not found");
            }
        } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
            otpListener.onOTPTimeOut();
        } else {
            otpListener.onOTPReceivedError(status.getStatusMessage());
        }
    }
}
