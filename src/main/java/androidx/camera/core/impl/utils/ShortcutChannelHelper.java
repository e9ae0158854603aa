/*
 * Static pass-throughs to ShortcutManager and NotificationChannel methods.
 */
package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutChannelHelper {
   /**
    * The list holds the ids of the long-lived shortcuts for the manager to remove.
    */
   public static void removeLongLivedShortcuts(ShortcutManager manager, List shortcutIds) {
      manager.removeLongLivedShortcuts(shortcutIds);
   }

   public static String getParentId(NotificationChannel channel) {
      return channel.getParentChannelId();
   }

   /**
    * Forwards both ids unchanged in the same order to NotificationChannel.setConversationId.
    */
   public static void setConversationId(NotificationChannel channel, String parentChannelId, String conversationId) {
      channel.setConversationId(parentChannelId, conversationId);
   }

   public static void pushDynamicShortcut(ShortcutManager manager, ShortcutInfo info) {
      manager.pushDynamicShortcut(info);
   }
}
