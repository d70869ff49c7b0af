/* Stand-in for Umeng share (com.umeng.socialize), which no registry serves: only the members this app calls. */
package com.umeng.socialize.media;

/**
 * What the share media types have in common: a link with its title, description and thumbnail.
 */
public abstract class BaseMediaObject {

    protected final String url;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
