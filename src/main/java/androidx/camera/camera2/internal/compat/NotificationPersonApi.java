/*
 * One static helper that adds a Person to a Notification.Builder.
 */
package androidx.camera.camera2.internal.compat;

import android.app.Notification;
import android.app.Person;

public final class NotificationPersonApi {
   public static void addPerson(Notification.Builder builder, Person person) {
      builder.addPerson(person);
   }
}
