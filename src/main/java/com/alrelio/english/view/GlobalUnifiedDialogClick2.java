/*
 * Captures a Boolean flag, an Activity and a large set of dialog views when it is built. On each
 * click it calls _lambda$run$1$com_alrelio_english_view_GlobalUnifiedDialog$1 on the stored
 * GlobalUnifiedDialog$1 with those values and the clicked View. It carries the longest argument
 * list of the four forwarders. Compared with GlobalUnifiedDialogClick0, it adds the flag and two
 * more TextViews, and places its first CheckBox after textView11 rather than right after the
 * RelativeLayout. Every field is final, so each click forwards the same references.
 */
package com.alrelio.english.view;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

    /*点击事件监听器，把点击转发给 GlobalUnifiedDialog$1 中对应的 lambda 方法*/
    public final class GlobalUnifiedDialogClick2 implements View.OnClickListener {
        /**
         * This works like the other forwarders, except that the first captured value is a Boolean
         * flag passed as the first argument to
         * _lambda$run$1$com_alrelio_english_view_GlobalUnifiedDialog$1. The flag is kept boxed, so a
         * null flag is stored and passed on as it is rather than turned into false here.
         */
        public final GlobalUnifiedDialog$1 owner;
        /**
         * Read only in onClick, where it leads the argument list ahead of the Activity.
         */
        public final Boolean flag;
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
        public final RelativeLayout relativeLayout;
        public final TextView textView10;
        public final TextView textView11;
        public final CheckBox checkBox1;
        public final TextView textView12;
        public final TextView textView13;
        public final RadioGroup radioGroup;
        public final LinearLayout layout2;
        public final TextView textView14;
        public final CheckBox checkBox2;

        /**
         * Field names are numbered by position within this class only. textView12 here fills a
         * different slot of the call than textView12 in GlobalUnifiedDialogClick0, so edits must
         * follow the handler's parameter list, not the field names.
         */
        public GlobalUnifiedDialogClick2(GlobalUnifiedDialog$1 owner, Boolean flag, Activity activity, ViewFlipper flipper, ViewFlipper flipper2, LinearLayout layout, TextView textView1, ImageView imageView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Button button1, ImageView imageView2, TextView textView7, Button button2, ImageView imageView3, TextView textView8, TextView textView9, RelativeLayout relativeLayout, TextView textView10, TextView textView11, CheckBox checkBox1, TextView textView12, TextView textView13, RadioGroup radioGroup, LinearLayout layout2, TextView textView14, CheckBox checkBox2) {
            this.owner = owner;
            this.flag = flag;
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
            this.relativeLayout = relativeLayout;
            this.textView10 = textView10;
            this.textView11 = textView11;
            this.checkBox1 = checkBox1;
            this.textView12 = textView12;
            this.textView13 = textView13;
            this.radioGroup = radioGroup;
            this.layout2 = layout2;
            this.textView14 = textView14;
            this.checkBox2 = checkBox2;
        }

        @Override
        public void onClick(View view) {
            // Argument order is the flag, the Activity, the flippers, the widgets in field order,
            // then the clicked View. Changing the handler's signature means changing this call,
            // the fields and the constructor together.
            this.owner._lambda$run$1$com_alrelio_english_view_GlobalUnifiedDialog$1(this.flag, this.activity, this.flipper, this.flipper2, this.layout, this.textView1, this.imageView1, this.textView2, this.textView3, this.textView4, this.textView5, this.textView6, this.button1, this.imageView2, this.textView7, this.button2, this.imageView3, this.textView8, this.textView9, this.relativeLayout, this.textView10, this.textView11, this.checkBox1, this.textView12, this.textView13, this.radioGroup, this.layout2, this.textView14, this.checkBox2, view);
        }
    }
