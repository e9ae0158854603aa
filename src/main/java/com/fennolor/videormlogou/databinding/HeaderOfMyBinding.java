/*
 * Abstract binding for a profile header. It holds the avatar, VIP badge, settings icon, nickname
 * and three count views, plus the bindable FrmMyVM, and leaves setVm abstract.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fennolor.videormlogou.vm.FrmMyVM;

public abstract class HeaderOfMyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    /**
     * Marked bindable so changes to the view model can be announced; getVm returns it and may
     * return null.
     */
    @Bindable
    public FrmMyVM mVm;

    @NonNull
    public final TextView fansCount;

    @NonNull
    public final TextView followCount;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final ImageView vipBadge;

    public HeaderOfMyBinding(Object _bindingComponent, View _root, ImageView avatar, ImageView vipBadge, ImageView settingsIcon, TextView nickname, TextView followCount, TextView fansCount, TextView likeCount) {
        // 8 is the number of observable field slots reserved for watching the view model's fields.
        super(_bindingComponent, _root, 8);
        this.avatar = avatar;
        this.vipBadge = vipBadge;
        this.settingsIcon = settingsIcon;
        this.nickname = nickname;
        this.followCount = followCount;
        this.fansCount = fansCount;
        this.likeCount = likeCount;
    }

    public abstract void setVm(@Nullable FrmMyVM vm);

    @Nullable
    public FrmMyVM getVm() {
        return mVm;
    }

}
