/*
 * Collects unrelated static helpers: log and message builders, a Kotlin range helper, map and
 * bundle builders, a layout inflater and a Play services binder reader. The methods share no state
 * and work only on their arguments. Several append to a StringBuilder the caller supplies, so
 * whatever it already held also ends up in the output.
 */
package com.braritro.digitalgold.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.braritro.digitalgold.utility.UDF;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONException;

public abstract class ErrorMessages {

    /**
     * Appends the throwable's toString and both strings after sb's current content, then logs the
     * whole buffer under tag.
     */
    public static void appendAndPrintLog(Throwable th, StringBuilder sb, String append1, String append2, String tag) {
        sb.append(th.toString());
        sb.append(append1).append(append2);
        UDF.printLog(tag, sb.toString());
    }

    /**
     * Logs at debug level; a null message appends the text "null".
     */
    public static void logJsonException(JSONException e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.d(tag, sb.toString());
    }

    /**
     * Uses double division, so a b of 0 gives infinity or NaN instead of throwing. The quotient is
     * formatted as an amount and then parsed back to a double.
     */
    public static double applyRatePer(double a, double b) {
        return UDF.getDouble(UDF.getFormattedAmount(a / b));
    }

    /**
     * Adds the varint length of value to three sizes; value 300 takes 2 bytes, so with sizes 1, 2
     * and 3 the result is 8.
     */
    public static int computeUInt32SizeSum(int value, int size1, int size2, int size3) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + size1 + size2 + size3;
    }

    /**
     * Adding 1 to the inclusive end of 0..9 gives 10, the matching exclusive bound.
     */
    public static int addRangeEnd(IntRange range, int i) {
        return range.getEndInclusive().intValue() + i;
    }

    public static Bundle createBundle(String key, String item) {
        Bundle bundle = new Bundle();
        bundle.putString(key, item);
        return bundle;
    }

    /**
     * The context comes from viewGroup. The adapters pass that same group as parent with
     * attachToRoot false, so the view gets the parent's layout params and RecyclerView attaches it
     * itself.
     */
    public static View inflateView(ViewGroup viewGroup, int layoutRes, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutRes, parent, attachToRoot);
    }

    /**
     * The binder is read before the parcel is recycled; after this call the caller must not touch
     * the parcel again.
     */
    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    /**
     * Returns list.get(index) only after the zzh.zzh call; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public static Object recordAndGet(zzbl command, int i, List list, int index) {
        zzh.zzh(command.name(), i, list);
        return list.get(index);
    }

    public static Object applyToChar(CharSequence charSequence, int index, Function1 function1) {
        return function1.invoke(charSequence.charAt(index));
    }

    /**
     * The resource text comes first, then the error's message, both after sb's earlier content.
     */
    public static String appendErrorMessage(Activity activity, int msgRes, StringBuilder sb, VolleyError volleyError) {
        sb.append(activity.getResources().getString(msgRes));
        sb.append(volleyError.getMessage());
        return sb.toString();
    }

    public static String concatWithBuilder(String prefix, StringBuilder sb) {
        return new StringBuilder(prefix).append(sb).toString();
    }

    /**
     * Replaces any earlier value under key and returns the same list, so the caller fills the map
     * entry in place. A LinkedHashMap keeps the key's original position when its value is
     * replaced.
     */
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object key) {
        ArrayList arrayList = new ArrayList();
        linkedHashMap.put(key, arrayList);
        return arrayList;
    }

    public static ArrayList putNewListInMap(Map map, Object key) {
        ArrayList arrayList = new ArrayList();
        map.put(key, arrayList);
        return arrayList;
    }

    /**
     * The exception is returned, not thrown, so the caller still has to throw it.
     */
    public static KotlinNothingValueException noImplementation() {
        FlowKt.noImpl();
        return new KotlinNothingValueException();
    }

}
