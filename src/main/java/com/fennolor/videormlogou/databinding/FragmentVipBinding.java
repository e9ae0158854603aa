/*
 * Keeps final references to the views of a VIP screen: three RecyclerViews, an agreement CheckBox,
 * coupon, price, countdown and notice texts, and several plain click areas, together with the
 * FrmVipVM bound to them. The constructor fixes eight listener slots in its call to
 * ViewDataBinding rather than taking the count from the caller, then stores each view argument in
 * the field of the same position. setVm is abstract and no getter is offered, so only subclasses
 * read mVm.
 */
package com.fennolor.videormlogou.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.videormlogou.vm.FrmVipVM;

public abstract class FragmentVipBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivAv;
    @NonNull
    public final RecyclerView rvVipTypes;
    @NonNull
    public final RecyclerView rvPaytypes;
    @NonNull
    public final RecyclerView rvVipRights;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvCouponName;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView tvCouponPrice;
    @NonNull
    public final TextView tvDescriptionPact;
    @NonNull
    public final TextView tvDonateNumber;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvPayAgreement;
    @NonNull
    public final TextView tvSelectCoin;
    @NonNull
    public final TextView tvSelectCoinTitle;
    @NonNull
    public final LinearLayout layoutCoupon;
    @NonNull
    public final View viewBackArr;
    @NonNull
    public final View viewPayClick;
    @NonNull
    public final ImageView vipCard;
    @NonNull
    public final View titleBar;

    @Bindable
    protected FrmVipVM mVm;

    protected FragmentVipBinding(Object _bindingComponent, View _root, CheckBox cbAgreement,
        ImageView ivBack, ImageView ivAv, RecyclerView rvVipTypes, RecyclerView rvPaytypes,
        RecyclerView rvVipRights, TextView tvDescription, TextView tvCouponName,
        TextView countDownText, TextView tvCouponPrice, TextView tvDescriptionPact,
        TextView tvDonateNumber, TextView tvNotice, TextView tvPayAgreement, TextView tvSelectCoin,
        TextView tvSelectCoinTitle, LinearLayout layoutCoupon, View viewBackArr, View viewPayClick,
        ImageView vipCard, View titleBar) {
        // Eight listener slots, 0 to 7, are available to the implementing class for
        // updateRegistration, and callers cannot change that count.
        super(_bindingComponent, _root, 8);
        // Each assignment is purely positional. Two TextViews swapped in a caller's argument list
        // still compile, but each field would then point at the other view, so callers must follow
        // the parameter order exactly.
        this.cbAgreement = cbAgreement;
        this.ivBack = ivBack;
        this.ivAv = ivAv;
        this.rvVipTypes = rvVipTypes;
        this.rvPaytypes = rvPaytypes;
        this.rvVipRights = rvVipRights;
        this.tvDescription = tvDescription;
        this.tvCouponName = tvCouponName;
        this.countDownText = countDownText;
        this.tvCouponPrice = tvCouponPrice;
        this.tvDescriptionPact = tvDescriptionPact;
        this.tvDonateNumber = tvDonateNumber;
        this.tvNotice = tvNotice;
        this.tvPayAgreement = tvPayAgreement;
        this.tvSelectCoin = tvSelectCoin;
        this.tvSelectCoinTitle = tvSelectCoinTitle;
        this.layoutCoupon = layoutCoupon;
        this.viewBackArr = viewBackArr;
        this.viewPayClick = viewPayClick;
        this.vipCard = vipCard;
        this.titleBar = titleBar;
    }

    /**
     * Subclasses decide how a new vm is stored and reflected in the views.
     */
    public abstract void setVm(@Nullable FrmVipVM vm);
}
