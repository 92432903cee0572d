// Stand-in for Umeng share's web page: the link and title handed to the share sheet.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;

    public UMWeb(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Dropped here, while Umeng puts the description in the shared card.
     */
    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
