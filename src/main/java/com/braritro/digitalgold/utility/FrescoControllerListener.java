package com.braritro.digitalgold.utility;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * Base Fresco ControllerListener of the app's image views; subclasses override the callbacks
 * they need (onSubmit, onFailure, ...), the rest do nothing.
 */
public class FrescoControllerListener<T> extends BaseControllerListener<T> {
}
