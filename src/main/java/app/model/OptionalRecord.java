/*
 * Carries eight optional string fields, each marked @Expose and reached through a matching getter
 * and setter. Every field starts null, so "never set" stays distinct from an empty string. With
 * default Gson settings, null fields are left out of the JSON output, and keys absent from parsed
 * JSON stay null.
 */
package app.model;

import app.base.BaseModel;
import com.google.gson.annotations.Expose;

public class OptionalRecord extends BaseModel {
    @Expose
    public String headline = null;
    @Expose
    public String byline = null;
    @Expose
    public String dateline = null;
    @Expose
    public String slug = null;
    @Expose
    public String caption = null;
    @Expose
    public String credit = null;
    @Expose
    public String source = null;
    @Expose
    public String tagline = null;

    public String getHeadline() {
        return this.headline;
    }

    public String getByline() {
        return this.byline;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getDateline() {
        return this.dateline;
    }

    public String getSource() {
        return this.source;
    }

    public String getCredit() {
        return this.credit;
    }

    public String getTagline() {
        return this.tagline;
    }

    public String getCaption() {
        return this.caption;
    }

    public void setHeadline(String str) {
        this.headline = str;
    }

    public void setByline(String str) {
        this.byline = str;
    }

    public void setSlug(String str) {
        this.slug = str;
    }

    public void setDateline(String str) {
        this.dateline = str;
    }

    public void setSource(String str) {
        this.source = str;
    }

    public void setCredit(String str) {
        this.credit = str;
    }

    public void setTagline(String str) {
        this.tagline = str;
    }

    public void setCaption(String str) {
        // Like every setter here, this stores the value as given, without trimming, and passing
        // null clears the field back to unset.
        this.caption = str;
    }
}
