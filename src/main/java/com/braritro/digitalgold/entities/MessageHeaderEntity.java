/*
 * Holds a message header: its text and two image strings received as JSON, plus two Drawables set
 * in code for the left and right sides.
 */
package com.braritro.digitalgold.entities;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageHeaderEntity {
    private Drawable drawableLeft;
    private Drawable drawableRight;

    @Expose
    @SerializedName("message_header_text")
    private String messageHeaderText;

    /**
     * leftImage and rightImage are kept only as strings; nothing here turns them into the Drawable
     * fields.
     */
    @Expose
    @SerializedName("left_image")
    private String leftImage;

    @Expose
    @SerializedName("right_image")
    private String rightImage;

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    public Drawable getDrawableRight() {
        return drawableRight;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getMessageHeaderText() {
        return messageHeaderText;
    }

    public String getRightImage() {
        return rightImage;
    }

    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public void setMessageHeaderText(String messageHeaderText) {
        this.messageHeaderText = messageHeaderText;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }
}
