/*
 * Binds an EditVideoActVM's progress field to the visibility of five panels of a video editing
 * screen, so that at most one panel shows. A progress value of 2 shows clAddShuiyin, 3 shows
 * clBottomPanel, and 5, 6 and 7 show the ConstraintLayouts in slots 2, 3 and 4. Any other value, a
 * null view model or a null field hides all five. Dirty bits 0x1 (progress change), 0x2 (new view
 * model) and 0x4 (full refresh) gate the single recompute in executeBindings, which takes and
 * clears them under the lock.
 */
package com.fennolor.videormlogou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.EditVideoActVM;
import com.fennolor.videormlogou.widget.EgVideoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ActEditVideoBindingImpl extends ActEditVideoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the 44-entry bindings array; slots 0 to 5 are not
    // listed here, and their tags are cleared in the constructor.
    sViewsWithIds.put(2131297231, 6);
    sViewsWithIds.put(2131296575, 7);
    sViewsWithIds.put(2131297138, 8);
    sViewsWithIds.put(2131297157, 9);
    sViewsWithIds.put(2131296494, 10);
    sViewsWithIds.put(2131296886, 11);
    sViewsWithIds.put(2131297223, 12);
    sViewsWithIds.put(2131297107, 13);
    sViewsWithIds.put(2131296872, 14);
    sViewsWithIds.put(2131297140, 15);
    sViewsWithIds.put(2131297256, 16);
    sViewsWithIds.put(2131296841, 17);
    sViewsWithIds.put(2131296649, 18);
    sViewsWithIds.put(2131296836, 19);
    sViewsWithIds.put(2131296650, 20);
    sViewsWithIds.put(2131296832, 21);
    sViewsWithIds.put(2131296842, 22);
    sViewsWithIds.put(2131297260, 23);
    sViewsWithIds.put(2131296982, 24);
    sViewsWithIds.put(2131297127, 25);
    sViewsWithIds.put(2131297098, 26);
    sViewsWithIds.put(2131297211, 27);
    sViewsWithIds.put(2131296508, 28);
    sViewsWithIds.put(2131297126, 29);
    sViewsWithIds.put(2131296548, 30);
    sViewsWithIds.put(2131297243, 31);
    sViewsWithIds.put(2131296585, 32);
    sViewsWithIds.put(2131296989, 33);
    sViewsWithIds.put(2131297268, 34);
    sViewsWithIds.put(2131297012, 35);
    sViewsWithIds.put(2131297224, 36);
    sViewsWithIds.put(2131296994, 37);
    sViewsWithIds.put(2131296437, 38);
    sViewsWithIds.put(2131296995, 39);
    sViewsWithIds.put(2131297135, 40);
    sViewsWithIds.put(2131296875, 41);
    sViewsWithIds.put(2131297269, 42);
    sViewsWithIds.put(2131296551, 43);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final ConstraintLayout mboundView2;
  @NonNull
  public final ConstraintLayout mboundView3;
  @NonNull
  public final ConstraintLayout mboundView4;

  public ActEditVideoBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // 44 slots are allocated: the root, five panels in slots 1 to 5, and 38 id-mapped views in
    // slots 6 to 43.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 44, null, sViewsWithIds));
  }

  private ActEditVideoBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Casts follow the parent constructor's parameter order rather than slot order; for example,
    // slot 38 is the ColorSeekBar and slot 10 the EgVideoView, so each cast must stay matched to
    // its slot if the layout changes.
    super(bindingComponent, _root
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[5]
        , (ColorSeekBar) bindings[38]
        , (EgVideoView) bindings[10]
        , (EditText) bindings[28]
        , (Group) bindings[30]
        , (Group) bindings[43]
        , (ImageView) bindings[18]
        , (ImageView) bindings[20]
        , (RecyclerView) bindings[21]
        , (RecyclerView) bindings[19]
        , (RecyclerView) bindings[17]
        , (RecyclerView) bindings[22]
        , (SeekBar) bindings[14]
        , (SeekBar) bindings[41]
        , (FrameLayout) bindings[11]
        , (TextView) bindings[33]
        , (TextView) bindings[35]
        , (TextView) bindings[26]
        , (TextView) bindings[13]
        , (TextView) bindings[29]
        , (TextView) bindings[25]
        , (TextView) bindings[40]
        , (TextView) bindings[8]
        , (TextView) bindings[15]
        , (TextView) bindings[9]
        , (View) bindings[36]
        , (View) bindings[6]
        , (View) bindings[31]
        , (View) bindings[16]
        , (View) bindings[34]
        , (View) bindings[42]
    );
    this.clAddShuiyin.setTag(null);
    this.clBottomPanel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 2 to 4 are panels held only in this class, because only it binds their visibility.
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ConstraintLayout) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x4 lies inside the 0x7 mask, so the first pass sets the visibility of every panel.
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
    // Only variable id 1, the view model, is accepted; any other id returns false.
    if (1 == variableId) {
      setViewModel((EditVideoActVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable EditVideoActVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // A new view model sets 0x2, so the next pass rereads its progress field and moves the
      // listener onto it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the progress field registered in executeBindings.
        return onChangeViewModelProgress((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelProgress(ObservableField<Integer> ViewModelProgress, int fieldId) {
    // Field id 0 is the whole-value change sent when the field is set; other ids are ignored.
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
      // Clearing under the lock lets a change arriving mid-pass set a bit for the next pass.
      mDirtyFlags = 0;
    }
    EditVideoActVM viewModel = mViewModel;
    ObservableField<Integer> viewModelProgress = null;
    Integer viewModelProgressGet = null;
    int viewModelProgressValue = 0;
    boolean viewModelProgressGetInt2 = false;
    boolean viewModelProgressGetInt3 = false;
    boolean viewModelProgressGetInt5 = false;
    boolean viewModelProgressGetInt6 = false;
    boolean viewModelProgressGetInt7 = false;
    int progress2Visibility = 0;
    int progress3Visibility = 0;
    int progress5Visibility = 0;
    int progress6Visibility = 0;
    int progress7Visibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.progress
                viewModelProgress = viewModel.getProgress();
            }
            // Runs even with a null field, dropping any listener left on the previous view model's
            // progress field.
            updateRegistration(0, viewModelProgress);


            if (viewModelProgress != null) {
                // read viewModel.progress.get()
                viewModelProgressGet = viewModelProgress.get();
            }
            // A null Integer unboxes to 0, which matches none of 2, 3, 5, 6 or 7, so every panel
            // is hidden.
            viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgressGet);


            // Example: progress 6 makes only viewModelProgressGetInt6 true, so only mboundView3
            // becomes visible and the other four are set to GONE.
            viewModelProgressGetInt5 = viewModelProgressValue == 5;
            viewModelProgressGetInt2 = viewModelProgressValue == 2;
            viewModelProgressGetInt7 = viewModelProgressValue == 7;
            viewModelProgressGetInt6 = viewModelProgressValue == 6;
            viewModelProgressGetInt3 = viewModelProgressValue == 3;
            // These branches record each outcome in bits 0x8 to 0x1000 of the local copy only; the
            // visibility values below do not read them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGetInt5) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGetInt2) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGetInt7) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGetInt6) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProgressGetInt3) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }


            // each panel is shown only for its own progress value
            progress5Visibility = ((viewModelProgressGetInt5) ? (View.VISIBLE) : (View.GONE));
            progress2Visibility = ((viewModelProgressGetInt2) ? (View.VISIBLE) : (View.GONE));
            progress7Visibility = ((viewModelProgressGetInt7) ? (View.VISIBLE) : (View.GONE));
            progress6Visibility = ((viewModelProgressGetInt6) ? (View.VISIBLE) : (View.GONE));
            progress3Visibility = ((viewModelProgressGetInt3) ? (View.VISIBLE) : (View.GONE));
      }
    // Same 0x7 mask as above, so all five panels are written together from the values just
    // computed.
    if ((dirtyFlags & 0x7L) != 0) {
      this.clAddShuiyin.setVisibility(progress2Visibility);
      this.clBottomPanel.setVisibility(progress3Visibility);
      this.mboundView2.setVisibility(progress5Visibility);
      this.mboundView3.setVisibility(progress6Visibility);
      this.mboundView4.setVisibility(progress7Visibility);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.progress.get() != 6
        flag 4 (0x10L): viewModel.progress.get() == 6
        flag 5 (0x20L): viewModel.progress.get() != 7
        flag 6 (0x40L): viewModel.progress.get() == 7
        flag 7 (0x80L): viewModel.progress.get() != 5
        flag 8 (0x100L): viewModel.progress.get() == 5
        flag 9 (0x200L): viewModel.progress.get() != 3
        flag 10 (0x400L): viewModel.progress.get() == 3
        flag 11 (0x800L): viewModel.progress.get() != 2
        flag 12 (0x1000L): viewModel.progress.get() == 2
      flag mapping end*/
}
