/*
 * Stand-in for Cashfree's CFException.
 */
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {
    public CFException(String message) {
        super(message);
    }
}
