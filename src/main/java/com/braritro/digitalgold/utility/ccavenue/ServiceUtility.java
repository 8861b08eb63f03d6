/*
 * Helpers for building the CCAvenue request parameters before they are encrypted.
 */
package com.braritro.digitalgold.utility.ccavenue;

public class ServiceUtility {

    // A null value reads as "", so it can be tested with equals and toString.
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }

    // One "key=value&" pair; callers cut the trailing '&' of the joined pairs.
    public static String addToPostParams(String paramKey, String paramValue) {
        return paramValue == null ? "" : paramKey + "=" + paramValue + "&";
    }
}
