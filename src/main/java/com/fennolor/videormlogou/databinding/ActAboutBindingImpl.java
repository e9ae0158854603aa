/*
 * Keeps the about text view in sync with the view model's aboutText observable field. Setting the
 * view model, or a change in that field, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers the
 * listener on whatever field the current view model returns, and copies its string into the text
 * view. Bit 0x4 marks a full refresh and is set by invalidateAll, which the constructor calls so
 * the first pass always writes the text.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennolor.videormlogou.vm.AboutActVM;

public class ActAboutBindingImpl extends ActAboutBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each entry sends a view id to its slot in the bindings array that mapBindings fills; slot 2
    // becomes aboutImage.
    sViewsWithIds.put(2131296594, 2);
    sViewsWithIds.put(2131297000, 3);
  }
  /**
   * Starts as all ones until the constructor's invalidateAll replaces it with the full-refresh bit
   * 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActAboutBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Four slots are allocated: the root at 0, the text view at 1, and the id-mapped views at 2
    // and 3.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 4, null, sViewsWithIds));
  }

  private ActAboutBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.aboutText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    // Variable id 1 is the view model; any other id is reported as not handled by returning false.
    if (1 == variableId) {
      setViewModel((AboutActVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable AboutActVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 marks the view model itself as changed and lies inside the 0x7 mask checked in
      // executeBindings, so the next pass reads the new model's field.
      mDirtyFlags |= 0x2L;
    }
    // Lets observers of this binding's own viewModel property hear of the new value before the
    // rebind runs.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAboutText((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAboutText(ObservableField<String> ViewModelAboutText, int fieldId) {
    // Field id 0 is the whole-value change an ObservableField sends when it is set; other ids are
    // ignored and return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a change arriving while binding sets a fresh bit for the
      // next pass instead of being lost.
      mDirtyFlags = 0;
    }
    String viewModelAboutTextGet = null;
    AboutActVM viewModel = mViewModel;
    ObservableField<String> viewModelAboutText = null;

    // 0x7 covers all three bits, so a field change, a new view model or a full refresh each reread
    // the field and rewrite the text.
    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        // read viewModel.aboutText
        viewModelAboutText = viewModel.getAboutText();
      }
      // Runs even when the field is null, so any listener left on a previous view model's field is
      // dropped.
      updateRegistration(0, viewModelAboutText);

      if (viewModelAboutText != null) {
        // read viewModel.aboutText.get()
        viewModelAboutTextGet = viewModelAboutText.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null view model or a null field, the text view is given null.
      TextViewBindingAdapter.setText(this.aboutText, viewModelAboutTextGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.aboutText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
      flag mapping end*/
}
