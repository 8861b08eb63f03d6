/*
 * Carries one integer per payment method for a payment option, read by Gson from the keys in
 * @SerializedName. The class has no logic beyond getters and setters, and any meaning of the
 * numbers is left to the code that reads them.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodsEntity {
    /**
     * Every field is a primitive int, so a key missing from the JSON leaves its field at 0 rather
     * than null.
     */
    @Expose
    @SerializedName("card")
    private int card;
    @Expose
    @SerializedName("upi")
    private int upi;
    @Expose
    @SerializedName("netbanking")
    private int netBanking;
    @Expose
    @SerializedName("wallet")
    private int wallet;
    @Expose
    @SerializedName("bank_transfer")
    private int bankTransfer;
    @Expose
    @SerializedName("emandate")
    private int emandate;
    @Expose
    @SerializedName("emi")
    private int emi;
    @Expose
    @SerializedName("paylater")
    private int payLater;
    @Expose
    @SerializedName("cardless_emi")
    private int cardLessEmi;

    public int getBankTransfer() {
        return bankTransfer;
    }

    public int getCard() {
        return card;
    }

    public int getCardLessEmi() {
        return cardLessEmi;
    }

    public int getEmandate() {
        return emandate;
    }

    public int getEmi() {
        return emi;
    }

    public int getNetBanking() {
        return netBanking;
    }

    public int getPayLater() {
        return payLater;
    }

    public int getUpi() {
        return upi;
    }

    public int getWallet() {
        return wallet;
    }

    public void setBankTransfer(int bankTransfer) {
        this.bankTransfer = bankTransfer;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public void setCardLessEmi(int cardLessEmi) {
        this.cardLessEmi = cardLessEmi;
    }

    public void setEmandate(int emandate) {
        this.emandate = emandate;
    }

    public void setEmi(int emi) {
        this.emi = emi;
    }

    public void setNetBanking(int netBanking) {
        this.netBanking = netBanking;
    }

    public void setPayLater(int payLater) {
        this.payLater = payLater;
    }

    public void setUpi(int upi) {
        this.upi = upi;
    }

    public void setWallet(int wallet) {
        this.wallet = wallet;
    }
}
