/*
 * Shows a confirmation dialog before handing the user to another app, with wording picked from a
 * mode number and an app label looked up from a package name. The constructor only stores the
 * package name and mode. onCreate then sets up the layout, resolves the label and fills in the
 * texts, in that order. An optional IOnClick receives the two button presses, and either button
 * closes the dialog after its callback returns.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alrelio.english.R;

public class ToOtherAppTipsDialog extends AlertDialog {

    private Context context;

    TextView tv_title, tv_cancel, tv_sure;
    /**
     * Optional; both button listeners check it for null and read it when clicked, so it can be set
     * before or after the dialog is shown.
     */
    IOnClick click;

    // 未匹配到包名时默认显示微信
    String appName = "微信", packName;

    /**
     * Picks the title and confirm-button text in initView; a value outside 0 to 3 leaves the texts
     * from the layout unchanged.
     */
    int type=0;

    /*
     * 0 打开应用，1 应用未下载，2 启动应用，3 发送文件到应用
     * */
    public ToOtherAppTipsDialog(Context context, String packName, int type) {
        super(context);
        this.context = context;
        this.packName = packName;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.layout_to_other_app_tips);
        // initAppName must run before initView, because the titles built in initView concatenate
        // appName.
        initAppName();
        initView();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_sure = findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.leftClick();
                }
                // Dismissal follows the callback, so the callback still runs while the dialog is
                // showing.
                dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (click != null) {
                    click.rightCLick();
                }
                dismiss();
            }
        });



        // Example: packName "com.kaoba.midphysics" with type 1 sets appName to "初中物理", giving the
        // title "你还未下载初中物理应用\n去应用商店下载吧" and the button text "去下载".
        switch (type){
            case 0:
                tv_title.setText( "即将启动"+appName+"应用\n开始你的学霸之路吧~");
                tv_sure.setText("马上启动");
                break;
            case 1:
                tv_title.setText( "你还未下载"+appName+"应用\n去应用商店下载吧");
                tv_sure.setText("去下载");
                break;
            case 2:
                tv_title.setText( "即将启动"+appName+"应用");
                tv_sure.setText("马上启动");
                break;
            case 3:
                tv_title.setText( "文件将发送到"+appName+"应用");
                tv_sure.setText("去接收");
                break;
        }

    }

    private void initAppName() {
        // A String switch throws NullPointerException when packName is null; any unlisted package
        // keeps the default label.
        switch (packName) {
            case "com.kaoba.errorbook":
                appName = "考霸错题本";
                break;
            case "com.kaoba.midbiology":
                appName = "初中生物";
                break;
            case "com.kaoba.midhistory":
                appName = "初中历史";
                break;
            case "com.kaoba.midpolitics":
                appName = "初中政治";
                break;
            case "com.kaoba.midchemistry":
                appName = "初中化学";
                break;
            case "com.kaoba.midgeography":
                appName = "初中地理";
                break;
            case "com.kaoba.midphysics":
                appName = "初中物理";
                break;
            case "com.kaoba.yuwen":
                appName = "初中语文";
                break;
            case "com.tencent.mobileqq":
                appName = "QQ";
                break;
            case "com.alrelio.mathsplus":
                appName = "初中数学";
                break;
            case "com.kaoba.testpaper":
                appName = "考霸刷题宝";
                break;
            case "com.alrelio.english":
                appName = "初中英语";
                break;
            case "com.tencent.mm":
                appName = "微信";
                break;
            case "E_MAIL":
                appName = "邮箱";
                break;
            default:
                break;
        }
    }

    /**
     * Returns this so the listener can be chained onto the constructor call before show().
     */
    public ToOtherAppTipsDialog setClick(IOnClick click) {
        this.click = click;
        return this;
    }

    /**
     * leftClick belongs to the cancel view and rightCLick to the confirm view.
     */
    public interface IOnClick {
        void leftClick();

        void rightCLick();
    }

}
