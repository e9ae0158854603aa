/*
 * Binds the video-to-audio layout: mapBindings fills a five-slot array whose slots 1–4 become the
 * audio view, the visualization list and two text views. A Video2AudioActVM can be set by id or
 * through setVm. Either way it marks flag 0x1, notifies BR.vm listeners and schedules a pass, but
 * the pass reads nothing from the model and only clears the flags.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.BR;
import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.Video2AudioActVM;
import com.fennolor.videormlogou.widget.EgAudioViewAli;

public class ActVideo2audioBindingImpl extends ActVideo2audioBinding  {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioView, 1);
        sViewsWithIds.put(R.id.rvAudioVisualization, 2);
        // These ids differ from the field names and are tied only by slot number: o2a_tvSave in
        // slot 3 becomes tvSaveAudio, and o2a_tvGenerateText in slot 4 becomes tvAudio2Word.
        sViewsWithIds.put(R.id.o2a_tvSave, 3);
        sViewsWithIds.put(R.id.o2a_tvGenerateText, 4);
    }

    private long mDirtyFlags = -1L;

    public ActVideo2audioBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActVideo2audioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EgAudioViewAli) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the full-pass flag, because bit 0x1 is taken by the vm variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Passing an object that is not a Video2AudioActVM with that id
        // throws ClassCastException, while a null value is stored as null.
        if (BR.vm == variableId) {
            setVm((Video2AudioActVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable Video2AudioActVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifying BR.vm lets anything observing this binding learn of the new model;
        // requestRebind then schedules the pass that clears 0x1.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
