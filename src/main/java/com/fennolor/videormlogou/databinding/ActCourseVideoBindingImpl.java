/*
 * Concrete binding for the course video screen that looks up its views and binds no data.
 * mapBindings fills eleven slots, and the constructor passes seven of them to the parent in the
 * parent's argument order. The binding methods only set, clear or report the single dirty bit.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.widget.EgVideoView;

public class ActCourseVideoBindingImpl extends ActCourseVideoBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296493, 1);
    sViewsWithIds.put(2131296479, 2);
    sViewsWithIds.put(2131296421, 3);
    sViewsWithIds.put(2131297137, 4);
    sViewsWithIds.put(2131296640, 5);
    sViewsWithIds.put(2131297180, 6);
    sViewsWithIds.put(2131297100, 7);
    sViewsWithIds.put(2131296643, 8);
    sViewsWithIds.put(2131296835, 9);
    sViewsWithIds.put(2131296619, 10);
  }
  public long mDirtyFlags = -1L;

  public ActCourseVideoBindingImpl(@NonNull View _root, @Nullable DataBindingComponent bindingComponent) {
    // Slot 0 is the root; slots 1 to 10 come from the id map above.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 11, null, sViewsWithIds));
  }

  private ActCourseVideoBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slot order differs from argument order: rootLayout is slot 3, egVideoView slot 1, ivBack
    // slot 10 and titleText slot 4.
    super(bindingComponent, _root
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[2]
        , (EgVideoView) bindings[1]
        , (ImageView) bindings[10]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
    );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // 0x1 is the only flag, the full refresh.
        mDirtyFlags = 0x1L;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With nothing bound, a pass only clears the pending bit, so hasPendingBindings turns
        // false afterwards.
        mDirtyFlags = 0;
    }
  }
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end */
}
