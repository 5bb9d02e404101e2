/*
 * Callback interface that hands back a list of NativeCoupon items together with a message string.
 */
package com.alrelio.english.coupon.utils;

import com.alrelio.english.coupon.bean.NativeCoupon;

import java.util.List;

/**
 * @ClassName:OnGetVipState
 * @Description: 获取vip状态
 */
public interface OnGetVipState {

    void onComplete(List<NativeCoupon> list, String msg);
}
