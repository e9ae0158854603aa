/*
 * Binds an Audio2WordActVM to its screen: the inputText field fills firstText, and the
 * isConverting flag hides two image views while it is true. Each source has its own dirty bit (0x1
 * input text, 0x2 converting, 0x4 view model, 0x8 full refresh), set by setViewModel, the
 * field-change callbacks or invalidateAll. executeBindings takes and clears these bits under the
 * lock and recomputes only the parts whose mask holds a set bit, so a text change leaves the icon
 * visibility alone and the reverse. The constructor ends with invalidateAll, so the first pass
 * writes everything.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fennolor.videormlogou.R;
import com.fennolor.videormlogou.vm.Audio2WordActVM;
import com.fennolor.videormlogou.widget.EgAudioViewAli;

public class ActAudio2wordBindingImpl extends ActAudio2wordBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296758, 4);
    // Keys are view ids and values are slots in the bindings array; R.id.titleTv lands in slot 8,
    // which becomes titleTv.
    sViewsWithIds.put(R.id.titleTv, 8);
    sViewsWithIds.put(2131296492, 5);
    sViewsWithIds.put(2131297119, 6);
    sViewsWithIds.put(2131297080, 7);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ImageView mboundView2;
  @NonNull
  public final ImageView mboundView3;

  public ActAudio2wordBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Nine slots are allocated: slot 0 is the root, slots 1 to 3 are not in the map above, and
    // slots 4 to 8 come from it.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 9, null, sViewsWithIds));
  }

  private ActAudio2wordBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Argument order follows the parent constructor, not slot order: secondText comes from slot 7
    // and tvExport from slot 6.
    super(bindingComponent, _root
        , (EgAudioViewAli) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 2 and 3 are image views held only in this class, because only it binds their
    // visibility.
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.firstText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    // Only variable id 1, the view model, is accepted; any other id returns false.
    if (1 == variableId) {
      setViewModel((Audio2WordActVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable Audio2WordActVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x4 is part of both masks, 0xd and 0xe, so a new view model rereads both the text and the
      // converting flag.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the inputText field and local field 1 the isConverting field, matching
        // the ids passed to updateRegistration in executeBindings.
        return onChangeViewModelInputText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsConverting((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelInputText(ObservableField<String> ViewModelInputText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsConverting(ObservableField<Boolean> ViewModelIsConverting, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    Audio2WordActVM viewModel = mViewModel;
    String viewModelInputTextGet = null;
    ObservableField<String> viewModelInputText = null;
    Boolean viewModelIsConvertingGet = null;
    ObservableField<Boolean> viewModelIsConverting = null;
    boolean viewModelIsConverting0 = false;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is bits 0x1, 0x4 and 0x8: an input-text change, a new view model or a full refresh.
      // For example, a bare isConverting change (0x2) skips this block.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.inputText
              viewModelInputText = viewModel.getInputText();
            }
            updateRegistration(0, viewModelInputText);


            if (viewModelInputText != null) {
              // read viewModel.inputText.get()
              viewModelInputTextGet = viewModelInputText.get();
            }
      }

      if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.isConverting
              viewModelIsConverting = viewModel.isConverting();
            }
            // Runs even with a null field, dropping any listener left on a previous view model's
            // isConverting field.
            updateRegistration(1, viewModelIsConverting);


            if (viewModelIsConverting != null) {
              // read viewModel.isConverting.get()
              viewModelIsConvertingGet = viewModelIsConverting.get();
            }
            // A null Boolean unboxes to false, so with no view model or no field the two images
            // stay visible.
            viewModelIsConverting0 = ViewDataBinding.safeUnbox(viewModelIsConvertingGet);

            // Records which side of the condition was taken in bits 0x10 and 0x20 of the local
            // copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0xeL) != 0) {
              if(viewModelIsConverting0) {
                    dirtyFlags |= 0x20L;
              }
              else {
                    dirtyFlags |= 0x10L;
              }
            }
      }
    }
    // both icons are hidden while converting
    if ((dirtyFlags & 0xeL) != 0) {
      // Both icons read the one flag value, so they are always shown or hidden together.
      this.mboundView2.setVisibility(((viewModelIsConverting0) ? (View.GONE) : (View.VISIBLE)));
      this.mboundView3.setVisibility(((viewModelIsConverting0) ? (View.GONE) : (View.VISIBLE)));
    }
    // Uses the same 0xd mask as the read above, so firstText is written only when
    // viewModelInputTextGet was just recomputed.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.firstText, viewModelInputTextGet);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.inputText
        flag 1 (0x2L): viewModel.isConverting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): !viewModel.isConverting
        flag 5 (0x20L): viewModel.isConverting
      flag mapping end*/
}
