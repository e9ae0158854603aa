/*
 * Turns a Kotlin one-argument function into an androidx Observer whose onChanged hands each new
 * value unchanged to that function. The type given to the constructor is stored once and only
 * steers which switch branch handles the call.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.fennolor.videormlogou.act.EditVideoAct;
import com.fennolor.videormlogou.act.SuiyinCameraAct;
import com.fennolor.videormlogou.base.BaseVMActivity;
import com.fennolor.videormlogou.base.BaseVMFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingObserverMulti implements Observer {
    public final Function1 callback;
    public final int type;

    public DelegatingObserverMulti(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Cases 0, 1 and 2, and the default for every other type, all run the same two steps: fail
        // fast when callback is null, then call it with obj. The result therefore never depends on
        // type.
        switch (type) {
            case 0: {
                int i = EditVideoAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 1: {
                int i = SuiyinCameraAct.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            case 2: {
                int i = BaseVMActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
            default: {
                int i = BaseVMFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(obj);
                return;
            }
        }
    }
}
