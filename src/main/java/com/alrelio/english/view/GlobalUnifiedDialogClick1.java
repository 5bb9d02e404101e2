/*
 * Forwards clicks to _lambda$run$4$com_alrelio_english_view_GlobalUnifiedDialog$1 on a stored
 * GlobalUnifiedDialog$1. It passes the Activity, flippers, layouts and widgets captured at
 * construction, followed by the clicked View. The constructor fills every field once, and onClick
 * reads them in the same order on each click, so the handler sees the same widget references for
 * the whole life of this listener. No state is changed here; the handler does all the work.
 */
package com.alrelio.english.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

    /*点击事件监听器，把点击转发给 GlobalUnifiedDialog$1 中对应的 lambda 方法*/

public final class GlobalUnifiedDialogClick1 implements View.OnClickListener {
        /**
         * This uses the same forwarding scheme as GlobalUnifiedDialogClick0 with a smaller set: no
         * RelativeLayout and a single CheckBox, matching the shorter parameter list of
         * _lambda$run$4$com_alrelio_english_view_GlobalUnifiedDialog$1. The fields are final, so the
         * captured widgets never change after construction.
         */
        public final GlobalUnifiedDialog$1 owner;
        /**
         * Passed as the first argument of the forwarded call; the owner itself is the receiver,
         * not an argument.
         */
        public final Activity activity;
        public final ViewFlipper flipper;
        public final ViewFlipper flipper2;
        public final LinearLayout layout;
        public final TextView textView1;
        public final ImageView imageView1;
        public final TextView textView2;
        public final TextView textView3;
        public final TextView textView4;
        public final TextView textView5;
        public final TextView textView6;
        public final Button button1;
        public final ImageView imageView2;
        public final TextView textView7;
        public final Button button2;
        public final ImageView imageView3;
        public final TextView textView8;
        public final TextView textView9;
        public final TextView textView10;
        public final RadioGroup radioGroup;
        public final LinearLayout layout2;
        public final TextView textView11;
        public final CheckBox checkBox1;

        /**
         * Up to textView9 the order is the same as in GlobalUnifiedDialogClick0. After it, this
         * list has one TextView before radioGroup, where that class has a RelativeLayout, a
         * CheckBox and two TextViews.
         */
        public GlobalUnifiedDialogClick1(GlobalUnifiedDialog$1 owner, Activity activity, ViewFlipper flipper, ViewFlipper flipper2, LinearLayout layout, TextView textView1, ImageView imageView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Button button1, ImageView imageView2, TextView textView7, Button button2, ImageView imageView3, TextView textView8, TextView textView9, TextView textView10, RadioGroup radioGroup, LinearLayout layout2, TextView textView11, CheckBox checkBox1) {
            this.owner = owner;
            this.activity = activity;
            this.flipper = flipper;
            this.flipper2 = flipper2;
            this.layout = layout;
            this.textView1 = textView1;
            this.imageView1 = imageView1;
            this.textView2 = textView2;
            this.textView3 = textView3;
            this.textView4 = textView4;
            this.textView5 = textView5;
            this.textView6 = textView6;
            this.button1 = button1;
            this.imageView2 = imageView2;
            this.textView7 = textView7;
            this.button2 = button2;
            this.imageView3 = imageView3;
            this.textView8 = textView8;
            this.textView9 = textView9;
            this.textView10 = textView10;
            this.radioGroup = radioGroup;
            this.layout2 = layout2;
            this.textView11 = textView11;
            this.checkBox1 = checkBox1;
        }

        @Override
        public void onClick(View view) {
            // The clicked View goes last. Any null among the captured widgets reaches the handler
            // unchanged, since nothing is checked before the call.
            this.owner._lambda$run$4$com_alrelio_english_view_GlobalUnifiedDialog$1(this.activity, this.flipper, this.flipper2, this.layout, this.textView1, this.imageView1, this.textView2, this.textView3, this.textView4, this.textView5, this.textView6, this.button1, this.imageView2, this.textView7, this.button2, this.imageView3, this.textView8, this.textView9, this.textView10, this.radioGroup, this.layout2, this.textView11, this.checkBox1, view);
        }
    }
