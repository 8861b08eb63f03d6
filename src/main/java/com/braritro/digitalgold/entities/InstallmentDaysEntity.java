/*
 * Holds one installment day option decoded by Gson: the day number, its due date and a deduction
 * message, with the last two kept as preformatted strings. A missing day key leaves day at 0, so 0
 * cannot be told apart from an absent value.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentDaysEntity {

    @SerializedName("day")
    @Expose
    private int day;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("installment_deduct_msg")
    @Expose
    private String installmentDeductMsg;

    public int getDay() {
        return day;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getInstallmentDeductMsg() {
        return installmentDeductMsg;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setInstallmentDeductMsg(String installmentDeductMsg) {
        this.installmentDeductMsg = installmentDeductMsg;
    }
}
