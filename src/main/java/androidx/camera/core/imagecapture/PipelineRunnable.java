/*
 * Carries one deferred image-capture step as a Runnable. kind picks the static method, and the
 * owner and payload are cast to that step's types when run() executes.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;

public final class PipelineRunnable implements Runnable {
   public final Object owner;
   public final int kind;
   public final Object payload;

   public PipelineRunnable(int kind, Object owner, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ProcessingNode.a((ProcessingNode)this.owner, (ProcessingNode.InputPacket)this.payload);
            return;
         case 1:
            TakePictureManager.a((TakePictureManager)this.owner, (ProcessingRequest)this.payload);
            return;
         // Any kind other than 0 or 1 lands here and needs a TakePictureRequest owner with an
         // OutputFileResults payload.
         default:
            TakePictureRequest.b((TakePictureRequest)this.owner, (ImageCapture.OutputFileResults)this.payload);
      }
   }
}
