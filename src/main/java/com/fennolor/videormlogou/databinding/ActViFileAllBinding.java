/*
 * Holds the one RecyclerView of a file list layout as a final field set by the constructor, with
 * no bindable variable and zero observable slots.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActViFileAllBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView fileList;

    public ActViFileAllBinding(Object _bindingComponent, View _root,
        RecyclerView fileList) {
        super(_bindingComponent, _root, 0);
        this.fileList = fileList;
    }
}
