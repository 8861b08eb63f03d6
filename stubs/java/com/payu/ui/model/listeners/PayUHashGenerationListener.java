/*
 * Stand-in for PayU's PayUHashGenerationListener: takes the hashes the merchant's server computed,
 * keyed by hash name.
 */
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
