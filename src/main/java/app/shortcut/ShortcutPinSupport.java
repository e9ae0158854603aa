/*
 * Static pass-throughs for reading a Color's alpha component and checking pin-shortcut support.
 */
package app.shortcut;

import android.content.pm.ShortcutManager;
import android.graphics.Color;

public final class ShortcutPinSupport {
   public static float getAlpha(Color color) {
      // In RGB color spaces, component index 3 is alpha.
      return color.getComponent(3);
   }

   public static boolean isPinShortcutSupported(ShortcutManager manager) {
      return manager.isRequestPinShortcutSupported();
   }
}
