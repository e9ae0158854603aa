/*
 * Two static pass-throughs to platform notification APIs.
 */
package androidx.camera.camera2.internal.compat;

import android.app.NotificationChannelGroup;
import android.app.RemoteInput;
import android.content.Intent;

public final class NotificationChannelHelper {
   /**
    * Takes source first and intent second, the reverse of the RemoteInput.setResultsSource call it
    * forwards to.
    */
   public static void setResultsSource(int source, Intent intent) {
      RemoteInput.setResultsSource(intent, source);
   }

   public static void setGroupDescription(NotificationChannelGroup group, String description) {
      group.setDescription(description);
   }
}
