// Stand-in for the LeanCloud SDK: a stored file, known by its url.
package com.avos.avoscloud;

public class AVFile {
    private final String url;

    public AVFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
