/*
 * Stands in for Aliyun's player SDK (see IPlayer): the address of what to play, a URL or a local path.
 */
package com.aliyun.player.source;

public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
