/*
 * Wraps a Kotlin one-argument function as an androidx Observer and forwards each changed value
 * straight to that function. The int type is fixed at construction and only decides which switch
 * branch runs.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.fennolor.videormlogou.act.EditVideoAct;
import com.fennolor.videormlogou.base.BaseVMFragment;
import com.fennolor.videormlogou.frm.RmVideoTagFM;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingObserver implements Observer {
    public final Function1 callback;
    public final int type;

    public DelegatingObserver(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // All three branches behave alike: check that callback is non-null, then invoke it with
        // obj. Types 0 and 1 are explicit, and any other value, negatives included, falls to
        // default.
        switch (type) {
            case 0: {
                int i = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                int i = BaseVMFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                int i = RmVideoTagFM.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
