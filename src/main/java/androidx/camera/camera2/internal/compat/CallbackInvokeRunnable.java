/*
 * Wraps one deferred camera callback as a Runnable so it can be handed to an executor. run() uses
 * callbackType to choose which static method of the target's wrapper class receives the stored
 * argument.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class CallbackInvokeRunnable implements Runnable {
   public final int callbackType;
   public final Object argument;
   public final Object target;

   public CallbackInvokeRunnable(int callbackType, Object target, Object argument) {
      this.callbackType = callbackType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.callbackType) {
         case 0:
            CameraDeviceCompat.StateCallbackExecutorWrapper.a((CameraDeviceCompat.StateCallbackExecutorWrapper)this.target, (CameraDevice)this.argument);
            return;
         // Every callbackType other than 0 lands here, so target must then be an
         // AvailabilityCallbackExecutorWrapper and argument a String, or the casts throw
         // ClassCastException.
         default:
            CameraManagerCompat.AvailabilityCallbackExecutorWrapper.b((CameraManagerCompat.AvailabilityCallbackExecutorWrapper)this.target, (String)this.argument);
      }
   }
}
