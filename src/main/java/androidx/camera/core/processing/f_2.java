/*
 * Resolver for an image processing request. When CallbackToFutureAdapter supplies its completer,
 * attachCompleter passes the stored request, processor and completer to InternalImageProcessor.b
 * and returns that result to the adapter.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import async.CompleterResolver;

public final class f_2 implements CallbackToFutureAdapter.Resolver, CompleterResolver {
    public final Object a;
    public final Object b;

    public f_2(Object processor, Object request) {
        a = processor;
        b = request;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        InternalImageProcessor processor = (InternalImageProcessor) this.a;
        // The slots are passed in reverse: b, the request, comes before a, the processor.
        return InternalImageProcessor.b((ImageProcessor.Request) b, processor, completer);
    }
}
