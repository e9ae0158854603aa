/*
 * Stands in for Aliyun's player SDK (see IPlayer): a player of a URL or a local path.
 */
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {
    void setDataSource(UrlSource source);
}
