/*
 * Holds seven string fields, all marked @Expose, each read and written through a getter and a
 * setter that keep values unchanged. Fields default to empty strings rather than null, so a fresh
 * instance serializes every key with "". Getters return null only after a setter was passed null
 * or parsed JSON held an explicit null.
 */
package app.model;

import app.base.BaseModel;
import com.google.gson.annotations.Expose;

public class TextRecord extends BaseModel {
    @Expose
    public String label = "";
    @Expose
    public String title = "";
    @Expose
    public String subtitle = "";
    @Expose
    public String note = "";
    @Expose
    public String code = "";
    @Expose
    public String summary = "";
    @Expose
    public String extra = "";

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getLabel() {
        return this.label;
    }

    public String getNote() {
        return this.note;
    }

    public String getCode() {
        return this.code;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setSummary(String str) {
        this.summary = str;
    }

    // Accepts a value but stores nothing.
    public void placeholder(String str) {
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setNote(String str) {
        this.note = str;
    }

    public void setCode(String str) {
        this.code = str;
    }

    public void setExtra(String str) {
        // Any string is accepted here, including null, which would then be omitted from default
        // Gson output.
        this.extra = str;
    }
}
