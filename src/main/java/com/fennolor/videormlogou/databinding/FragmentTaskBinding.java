/*
 * Abstract binding that holds the layout's RLRecyclerView as taskList. The 0 passed to
 * ViewDataBinding reserves no observable field slots, so nothing is watched for changes.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.widget.RLRecyclerView;

public abstract class FragmentTaskBinding extends ViewDataBinding {

    @NonNull
    public final RLRecyclerView taskList;

    public FragmentTaskBinding(Object _bindingComponent, View _root, RLRecyclerView taskList) {
        super(_bindingComponent, _root, 0);
        this.taskList = taskList;
    }

}
