/*
 * Static pass-throughs for reading the green component of a Color and requesting a pinned
 * shortcut.
 */
package app.shortcut;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;

public final class ShortcutPinHelper {
   public static float getGreen(Color color) {
      // In RGB color spaces, component index 1 is green.
      return color.getComponent(1);
   }

   public static boolean requestPinShortcut(ShortcutManager manager, ShortcutInfo info, IntentSender sender) {
      return manager.requestPinShortcut(info, sender);
   }
}
