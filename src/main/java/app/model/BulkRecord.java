/*
 * Holds one bulk entry as six plain string fields, each with a getter and a setter that store or
 * return the value unchanged. None of the fields carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip every one.
 */
package app.model;

import app.base.BaseModel;

public class BulkRecord extends BaseModel {
    /**
     * Starts as "BULK", but setKind accepts any string, including null.
     */
    public String kind = "BULK";
    /**
     * Amount and count are kept as text and start at "0"; nothing here checks that later values
     * are numeric.
     */
    public String amount = "0";
    public String count = "0";
    public String name = "";
    public String description = "";
    public String reference = "";

    public String getName() {
        return this.name;
    }

    public String getCount() {
        return this.count;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getKind() {
        return this.kind;
    }

    public String getReference() {
        return this.reference;
    }

    public String getDescription() {
        return this.description;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setCount(String str) {
        this.count = str;
    }

    public void setAmount(String str) {
        this.amount = str;
    }

    public void setKind(String str) {
        this.kind = str;
    }

    public void setReference(String str) {
        this.reference = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }
}
