/*
 * Holds a target, an argument and a type code so that one camera callback can run later as a
 * Runnable. Type 0 sends a CameraDevice to the state-callback wrapper, and any other type sends a
 * String to the availability wrapper.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class CallbackNotifyRunnable implements Runnable {
   public final int callbackType;
   public final Object argument;
   public final Object target;

   public CallbackNotifyRunnable(int callbackType, Object target, Object argument) {
      this.callbackType = callbackType;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.callbackType) {
         case 0:
            // Type 0 needs target to be a StateCallbackExecutorWrapper and argument a
            // CameraDevice, because the casts happen only when run() executes.
            CameraDeviceCompat.StateCallbackExecutorWrapper.d((CameraDeviceCompat.StateCallbackExecutorWrapper)this.target, (CameraDevice)this.argument);
            return;
         default:
            CameraManagerCompat.AvailabilityCallbackExecutorWrapper.c((CameraManagerCompat.AvailabilityCallbackExecutorWrapper)this.target, (String)this.argument);
      }
   }
}
