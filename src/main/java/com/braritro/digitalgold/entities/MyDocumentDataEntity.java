/*
 * One page of documents plus the next page number, which Gson maps from the documents and
 * next_page keys; nextPage is an int that stays 0 if its key is absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyDocumentDataEntity {

    @SerializedName("documents")
    @Expose
    private ArrayList<MyDocumentEntity> alMyDocument;

    @SerializedName("next_page")
    @Expose
    private int nextPage;

    public ArrayList<MyDocumentEntity> getAlMyDocument() {
        return alMyDocument;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setAlMyDocument(ArrayList<MyDocumentEntity> alMyDocument) {
        this.alMyDocument = alMyDocument;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
