/*
 * Stand-in for the ShanYan one-key login SDK's page look (the SDK is not served here): the
 * settings of the sign-in page and the app's own view laid over it. The stand-in shows no such
 * page, so they are only kept.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ShanYanUIConfig {

    private final Map<String, Object> settings;
    private final View customView;

    private ShanYanUIConfig(Builder builder) {
        settings = builder.settings;
        customView = builder.customView;
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {

        private final Map<String, Object> settings = new HashMap<>();
        private View customView;

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) { return set("navReturnImgHidden", hidden); }

        public Builder setAuthNavHidden(boolean hidden) { return set("authNavHidden", hidden); }

        public Builder setStatusBarHidden(boolean hidden) { return set("statusBarHidden", hidden); }

        public Builder setStatusBarColor(int color) { return set("statusBarColor", color); }

        public Builder setLogoImgPath(Drawable drawable) { return set("logoImg", drawable); }

        public Builder setLogoWidth(int width) { return set("logoWidth", width); }

        public Builder setLogoHeight(int height) { return set("logoHeight", height); }

        public Builder setLogoOffsetY(int y) { return set("logoOffsetY", y); }

        public Builder setLogoHidden(boolean hidden) { return set("logoHidden", hidden); }

        public Builder setNumberColor(int color) { return set("numberColor", color); }

        public Builder setNumFieldOffsetY(int y) { return set("numFieldOffsetY", y); }

        public Builder setNumberSize(int size) { return set("numberSize", size); }

        public Builder setNumberBold(boolean bold) { return set("numberBold", bold); }

        public Builder setLogBtnText(String text) { return set("logBtnText", text); }

        public Builder setLogBtnTextColor(int color) { return set("logBtnTextColor", color); }

        public Builder setLogBtnImgPath(Drawable drawable) { return set("logBtnImg", drawable); }

        public Builder setLogBtnTextBold(boolean bold) { return set("logBtnTextBold", bold); }

        public Builder setLogBtnOffsetBottomY(int y) { return set("logBtnOffsetBottomY", y); }

        public Builder setLogBtnTextSize(int size) { return set("logBtnTextSize", size); }

        public Builder setLogBtnHeight(int height) { return set("logBtnHeight", height); }

        public Builder setLogBtnWidth(int width) { return set("logBtnWidth", width); }

        public Builder setAppPrivacyOne(String name, String url) { return set("privacyOne", new String[]{name, url}); }

        public Builder setAppPrivacyTwo(String name, String url) { return set("privacyTwo", new String[]{name, url}); }

        public Builder setPrivacyTextBold(boolean bold) { return set("privacyTextBold", bold); }

        public Builder setPrivacyTextSize(int size) { return set("privacyTextSize", size); }

        public Builder setAppPrivacyColor(int textColor, int linkColor) { return set("privacyColor", new int[]{textColor, linkColor}); }

        public Builder setPrivacyOffsetBottomY(int y) { return set("privacyOffsetBottomY", y); }

        public Builder setPrivacyOffsetGravityLeft(boolean left) { return set("privacyOffsetGravityLeft", left); }

        public Builder setCheckBoxHidden(boolean hidden) { return set("checkBoxHidden", hidden); }

        public Builder setUncheckedImgPath(Drawable drawable) { return set("uncheckedImg", drawable); }

        public Builder setCheckedImgPath(Drawable drawable) { return set("checkedImg", drawable); }

        public Builder setPrivacyState(boolean checked) { return set("privacyState", checked); }

        public Builder setcheckBoxOffsetXY(int x, int y) { return set("checkBoxOffsetXY", new int[]{x, y}); }

        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) {
            return set("checkBoxMargin", new int[]{left, top, right, bottom});
        }

        public Builder setPrivacyText(String before, String between, String and, String after, String end) {
            return set("privacyText", new String[]{before, between, and, after, end});
        }

        public Builder setSloganOffsetY(int y) { return set("sloganOffsetY", y); }

        /**
         * Only the view is kept. finishAuthPage, belowNav and the click listener are ignored,
         * whereas the real ShanYan builder runs the listener when the view is tapped on the
         * sign-in page and closes the page if finishAuthPage is set.
         */
        public Builder addCustomView(View view, boolean finishAuthPage, boolean belowNav, View.OnClickListener listener) {
            customView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
