/*
 * Holds the views of an about screen layout, an image view and a text view, together with the
 * bound AboutActVM. The concrete subclass implements setViewModel and fills the text from the view
 * model.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.AboutActVM;

public abstract class ActAboutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView aboutImage;

  @NonNull
  public final TextView aboutText;

  @Bindable
  public AboutActVM mViewModel;

  public ActAboutBinding(Object _bindingComponent, View _root,
      ImageView aboutImage, TextView aboutText) {
    // The 1 passed up is the number of observable-field listener slots that the subclass may
    // register.
    super(_bindingComponent, _root, 1);
    this.aboutImage = aboutImage;
    this.aboutText = aboutText;
  }

  public abstract void setViewModel(@Nullable AboutActVM viewModel);
}
