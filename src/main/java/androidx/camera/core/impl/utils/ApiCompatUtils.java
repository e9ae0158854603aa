/*
 * Static pass-throughs to platform notification, shortcut, window-insets and bubble getters and
 * setters.
 */
package androidx.camera.core.impl.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.view.WindowInsets;

public final class ApiCompatUtils {
   public static boolean isConversationImportant(NotificationChannel channel) {
      return channel.isImportantConversation();
   }

   public static boolean isShortcutCached(ShortcutInfo info) {
      return info.isCached();
   }

   /**
    * types is a bitmask of inset types, so several types can be made visible or hidden in one
    * call.
    */
   public static void setInsetsVisible(WindowInsets.Builder builder, int types, boolean visible) {
      builder.setVisible(types, visible);
   }

   public static String getBubbleShortcutId(Notification.BubbleMetadata metadata) {
      return metadata.getShortcutId();
   }
}
