// Stand-in for Umeng share's UMWeb (com.umeng.socialize.media), written for this app; Umeng share is a
// service that is not rebuilt here, and this is a plain stand-in for it: it only holds the page to share.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
