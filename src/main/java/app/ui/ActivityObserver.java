/*
 * Adapts a Kotlin one-argument function to an androidx Observer: each value delivered to onChanged
 * is passed unchanged to the stored callback, once per delivery.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.fennolor.videormlogou.act.RmViodeoTagAct;
import com.fennolor.videormlogou.base.BaseVMActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public ActivityObserver(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both branches do the same work: fail fast if callback is null, then invoke it with obj.
        // The type only picks the branch, and every value other than 0 lands in default.
        switch (type) {
            case 0: {
                int i = RmViodeoTagAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                int i = BaseVMActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
