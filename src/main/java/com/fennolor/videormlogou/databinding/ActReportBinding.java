/*
 * Exposes four views of one layout as final typed fields: two EditTexts (problemDescribe and
 * concat), a RecyclerView and a TextView. The constructor only stores the arguments it receives
 * from the subclass.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActReportBinding extends ViewDataBinding {
    @NonNull
    public final EditText problemDescribe;
    @NonNull
    public final EditText concat;
    @NonNull
    public final RecyclerView rvReportImages;
    @NonNull
    public final TextView tvReport;

    /**
     * The arguments arrive in the same order in which the subclass casts its binding slots 1 to 4.
     */
    protected ActReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText problemDescribe,
        EditText concat,
        RecyclerView rvReportImages,
        TextView tvReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.problemDescribe = problemDescribe;
        this.concat = concat;
        this.rvReportImages = rvReportImages;
        this.tvReport = tvReport;
    }
}
