package com.braritro.digitalgold.utility;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.catalogue.BranchImageViewActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * One instance serves several callback interfaces; every method ignores kind.
 */
public final class DefaultCallbacks implements OnFailureListener, SweetAlertDialog.OnSweetClickListener, OnSuccessListener, Response.ErrorListener, ViewPager.PageTransformer {
    public final int kind;

    public DefaultCallbacks(int kind) {
        this.kind = kind;
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes the dialog on any click, whatever kind this instance was built with.
        sweetAlertDialog.dismiss();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Logs the SMS retriever's start, as LoginActivity's own success listener does.
        Log.d("SmsRetriever", "Success");
    }

    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        BranchImageViewActivity.transformImagePage(view, f);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The error is only printed here and is not passed on.
        volleyError.printStackTrace();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Every kind logs the SMS retriever failure, as LoginActivity's own listener does.
        switch (this.kind) {
            default:
                Log.d("SmsRetriever", "Failed");
                break;
        }
    }
}
