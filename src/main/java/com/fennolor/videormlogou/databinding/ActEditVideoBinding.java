/*
 * Holds typed references to every view of the video edit screen, with the EditVideoActVM its
 * layout binds to, so the screen reaches views as fields rather than by id lookups. A concrete
 * subclass finds the views, passes them to the protected constructor and implements setViewModel.
 * Each view field is final and set only in that constructor, so no view can be swapped later.
 */
package com.fennolor.videormlogou.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.EditVideoActVM;
import com.fennolor.videormlogou.widget.EgVideoView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Abstract so that only the subclass, which knows the layout, can build it; callers use it through
 * these fields and setViewModel.
 */
public abstract class ActEditVideoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAddShuiyin;
    @NonNull
    public final ConstraintLayout clBottomPanel;
    /**
     * colorPicker is a ColorSeekBar from the colorseekbar library and egVideoView2 the app's
     * EgVideoView; both are held like any other view.
     */
    @NonNull
    public final ColorSeekBar colorPicker;
    @NonNull
    public final EgVideoView egVideoView2;
    @NonNull
    public final EditText etShuiyin;
    /**
     * clShuiyinStyle and groupPlay are ConstraintLayout Group views: setting a Group's visibility
     * shows or hides every view it references at once.
     */
    @NonNull
    public final Group clShuiyinStyle;
    @NonNull
    public final Group groupPlay;
    @NonNull
    public final ImageView ivPressBack;
    @NonNull
    public final ImageView ivPressFinish;
    @NonNull
    public final RecyclerView rvMirrow;
    @NonNull
    public final RecyclerView rvPress;
    @NonNull
    public final RecyclerView rvShuiyinType;
    @NonNull
    public final RecyclerView rvSpeed;
    @NonNull
    public final SeekBar sbAlpha;
    @NonNull
    public final SeekBar sbVideoProgress;
    @NonNull
    public final FrameLayout flShuiyinContainer;
    @NonNull
    public final TextView tvAlphaPercent;
    @NonNull
    public final TextView tvKeyboard;
    @NonNull
    public final TextView tvNextStape;
    @NonNull
    public final TextView tvPlayEnd;
    @NonNull
    public final TextView tvPlayStart;
    @NonNull
    public final TextView tvShuiyinFinish;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvYangshi;
    @NonNull
    public final TextView tvYulan;
    @NonNull
    public final View viewBackClick;
    @NonNull
    public final View viewInputBottom;
    @NonNull
    public final View viewKeyboardClick;
    @NonNull
    public final View viewPlayControl;
    @NonNull
    public final View viewStyleBottom;
    @NonNull
    public final View viewYangshiClick;

    @Bindable
    protected EditVideoActVM mViewModel;

    /**
     * Each view argument is stored by position into the field of the same name, so the subclass
     * must keep this order; swapping two views of one type would still compile and bind the wrong
     * view.
     */
    protected ActEditVideoBinding(Object _bindingComponent, View _root,
        ConstraintLayout clAddShuiyin, ConstraintLayout clBottomPanel, ColorSeekBar colorPicker,
        EgVideoView egVideoView2, EditText etShuiyin, Group clShuiyinStyle, Group groupPlay,
        ImageView ivPressBack, ImageView ivPressFinish, RecyclerView rvMirrow, RecyclerView rvPress,
        RecyclerView rvShuiyinType, RecyclerView rvSpeed, SeekBar sbAlpha, SeekBar sbVideoProgress,
        FrameLayout flShuiyinContainer, TextView tvAlphaPercent, TextView tvKeyboard,
        TextView tvNextStape, TextView tvPlayEnd, TextView tvPlayStart, TextView tvShuiyinFinish,
        TextView tvTips, TextView tvTitle, TextView tvYangshi, TextView tvYulan, View viewBackClick,
        View viewInputBottom, View viewKeyboardClick, View viewPlayControl, View viewStyleBottom,
        View viewYangshiClick) {
        // The 1 reserves one observable slot for the subclass to register a field of the view
        // model in.
        super(_bindingComponent, _root, 1);
        this.clAddShuiyin = clAddShuiyin;
        this.clBottomPanel = clBottomPanel;
        this.colorPicker = colorPicker;
        this.egVideoView2 = egVideoView2;
        this.etShuiyin = etShuiyin;
        this.clShuiyinStyle = clShuiyinStyle;
        this.groupPlay = groupPlay;
        this.ivPressBack = ivPressBack;
        this.ivPressFinish = ivPressFinish;
        this.rvMirrow = rvMirrow;
        this.rvPress = rvPress;
        this.rvShuiyinType = rvShuiyinType;
        this.rvSpeed = rvSpeed;
        this.sbAlpha = sbAlpha;
        this.sbVideoProgress = sbVideoProgress;
        this.flShuiyinContainer = flShuiyinContainer;
        this.tvAlphaPercent = tvAlphaPercent;
        this.tvKeyboard = tvKeyboard;
        this.tvNextStape = tvNextStape;
        this.tvPlayEnd = tvPlayEnd;
        this.tvPlayStart = tvPlayStart;
        this.tvShuiyinFinish = tvShuiyinFinish;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvYangshi = tvYangshi;
        this.tvYulan = tvYulan;
        this.viewBackClick = viewBackClick;
        this.viewInputBottom = viewInputBottom;
        this.viewKeyboardClick = viewKeyboardClick;
        this.viewPlayControl = viewPlayControl;
        this.viewStyleBottom = viewStyleBottom;
        this.viewYangshiClick = viewYangshiClick;
    }

    public abstract void setViewModel(@Nullable EditVideoActVM viewModel);
}
