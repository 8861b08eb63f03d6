package androidx.media3.extractor.wav;

import android.net.Uri;
import android.view.View;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.c;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cashfree.pg.base.IAction;
import com.cashfree.pg.core.api.ui.CoreBaseActivity;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.braritro.digitalgold.LoginActivity;
import com.braritro.digitalgold.catalogue.BranchImageViewActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves many callback interfaces. Kind selects behaviour only in onFailure and
 * onCompleted; every other method ignores it.
 */
public final class a_2 implements ExtractorsFactory, OnFailureListener, IAction, SweetAlertDialog.OnSweetClickListener, OnSuccessListener, Response.ErrorListener, ViewPager.PageTransformer, FacebookSdk.GraphRequestCreator, FeatureManager.Callback {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        // Closes the dialog on any click, whatever kind this instance was built with.
        sweetAlertDialog.dismiss();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task result is cast to Void, so only a null result gets through without a
        // ClassCastException.
        LoginActivity.onSmsRetrieveSuccess((Void) obj);
    }

    @Override // androidx.viewpager.widget.ViewPager.PageTransformer
    public final void transformPage(View view, float f) {
        BranchImageViewActivity.transformImagePage(view, f);
    }

    @Override // com.cashfree.pg.base.IAction
    public final void onAction(Object obj) {
        // The cast throws if the action delivers anything but a Boolean or null.
        AnalyticsUtil.a((Boolean) obj);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The error is only printed here and is not passed on.
        volleyError.printStackTrace();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Kind 1 routes to CoreBaseActivity. Every other kind, including 0, goes to LoginActivity.
        switch (this.a) {
            case 1:
                CoreBaseActivity.k(exc);
                break;
            default:
                LoginActivity.onSmsRetrieveFailure(exc);
                break;
        }
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean z) {
        // Kinds 9 to 28 each map to one handler. Any other value, including kinds below 9, falls
        // to the default.
        switch (this.a) {
            case 9:
                FacebookSdk.g(z);
                break;
            case 10:
                FacebookSdk.f(z);
                break;
            case 11:
                FacebookSdk.a(z);
                break;
            case 12:
                FacebookSdk.c(z);
                break;
            case 13:
                FacebookSdk.h(z);
                break;
            case 14:
                AppEventsManager$start$1.j(z);
                break;
            case 15:
                AppEventsManager$start$1.k(z);
                break;
            case 16:
                AppEventsManager$start$1.i(z);
                break;
            case 17:
                AppEventsManager$start$1.o(z);
                break;
            case 18:
                AppEventsManager$start$1.c(z);
                break;
            case 19:
                AppEventsManager$start$1.e(z);
                break;
            case 20:
                AppEventsManager$start$1.a(z);
                break;
            case 21:
                AppEventsManager$start$1.h(z);
                break;
            case 22:
                AppEventsManager$start$1.d(z);
                break;
            case 23:
                AppEventsManager$start$1.b(z);
                break;
            case 24:
                AppEventsManager$start$1.g(z);
                break;
            case 25:
                AppEventsManager$start$1.l(z);
                break;
            case 26:
                AppEventsManager$start$1.f(z);
                break;
            case 27:
                AppEventsManager$start$1.p(z);
                break;
            case 28:
                AppEventsManager$start$1.n(z);
                break;
            default:
                AppEventsManager$start$1.m(z);
                break;
        }
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int i) {
        return c.b(this, i);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean z) {
        return c.c(this, z);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return c.a(this, uri, map);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return c.d(this, factory);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        return WavExtractor.a();
    }
}
