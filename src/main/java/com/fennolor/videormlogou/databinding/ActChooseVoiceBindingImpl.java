/*
 * Concrete binding for the voice-choosing screen; it only wires its three views from the layout
 * and binds no values. It accepts a ChooseViocerActVM as variable 1 but keeps no reference to it.
 * executeBindings therefore only clears the dirty bits, and hasPendingBindings is true only
 * between invalidateAll and the next pass.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.fennolor.videormlogou.vm.ChooseViocerActVM;
import com.fennolor.videormlogou.widget.EgAudioPlayer;
import com.google.android.material.tabs.TabLayout;

public class ActChooseVoiceBindingImpl extends ActChooseVoiceBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296491, 1);
    sViewsWithIds.put(2131296926, 2);
    sViewsWithIds.put(2131297254, 3);
  }
  public long mDirtyFlags = -1L;

  public ActChooseVoiceBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots are allocated: the root at 0 and the three id-mapped views at 1 to 3.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 4, null, sViewsWithIds));
  }

  private ActChooseVoiceBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root
        , (EgAudioPlayer) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit; it triggers a pass that writes nothing to the views.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      // the layout binds nothing from the view model; only its type is checked
      ChooseViocerActVM viewModel = (ChooseViocerActVM) variable;
    } else {
      // Any id other than 1 is reported as not handled.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are ever registered, so no change is handled and false is returned.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void refresh() {
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
      flag mapping end*/
}
