/*
 * Opens other apps or web pages for the user. Each app jump first asks PackManagerUtils for a
 * PackageManager, which is null until the user has accepted the agreement, and in that case
 * nothing happens. Otherwise it shows a ToOtherAppTipsDialog and launches the target only when the
 * dialog's right button is clicked; the left button does nothing. The text variants put the text
 * on the clipboard before the dialog, and toPrivatePage chooses between the system browser and
 * WebUpgradeActivity from an online parameter and the channel meta-data.
 */
package com.alrelio.english.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alrelio.english.activity.WebUpgradeActivity;
import com.alrelio.english.view.ToOtherAppTipsDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

/**
 * 跳转至其他应用页（qq/weChat）
 */
public class JumpToOtherAppUtils {
    /***
     * 跳转到QQ
     */
    public static void toQQ(final Context context) {
        try {
            // Null means the agreement has not been accepted; the method then returns silently,
            // with no dialog and no toast.
            final PackageManager packageManager = PackManagerUtils.getPackManager(context);
            if(packageManager!=null) {
                ToOtherAppTipsDialog tipsDialog = new ToOtherAppTipsDialog(context,"com.tencent.mobileqq",2);
                tipsDialog.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void rightCLick() {
                        try {
                            // The launch intent is looked up at click time, so an app installed or
                            // removed while the dialog is open is noticed; for a missing app it is
                            // null, getComponent throws, and the catch shows the not-installed
                            // toast.
                            Intent intentQ = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                            // A fresh MAIN/LAUNCHER intent carrying only the component opens the
                            // app's entry screen like a home-screen tap; NEW_TASK is needed
                            // because context may not be an Activity.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(intentQ.getComponent());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.show(context, "请检查您是否已安装qq");
                        }
                    }
                    @Override
                    public void leftClick() {

                    }
                });
                // show only opens the dialog; the launch itself happens later in rightCLick.
                tipsDialog.show();
            }
        } catch (Exception e) {
            // Covers failures while building or showing the dialog.
            Toast.show(context, "请检查您是否已安装qq");
        }
    }

    /***
     * 将文本复制到系统剪切板并跳转到QQ
     */
    public static void toQQWithText(final Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard is set before the agreement check, so the text is copied even when no
            // dialog follows.
            cmb.setPrimaryClip(ClipData.newPlainText("Text", text));
            final PackageManager packageManager = PackManagerUtils.getPackManager(context);
            if (packageManager != null) {
                ToOtherAppTipsDialog tipsDialog = new ToOtherAppTipsDialog(context,"com.tencent.mobileqq",2);
                tipsDialog.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void rightCLick() {
                        try {
                            Intent intentQ = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(intentQ.getComponent());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.show(context, "请检查您是否已安装qq");
                        }
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                tipsDialog.show();
                // This toast appears as soon as the dialog opens, before the user confirms the
                // jump.
                Toast.show(context, "已复制并跳转到QQ");
            }
        } catch (Exception e) {
            Toast.show(context, "请检查您是否已安装qq");
        }
    }

    /**
     * 跳转到微信
     */
    public static void toWeChat(final Context context) {
        try {
            final PackageManager packageManager = PackManagerUtils.getPackManager(context);
            if(packageManager!=null) {
                // Same flow as toQQ, with a different fixed package and its own not-installed
                // message.
                ToOtherAppTipsDialog tipsDialog = new ToOtherAppTipsDialog(context,"com.tencent.mm",2);
                tipsDialog.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void rightCLick() {
                        try {
                            Intent intentQ = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(intentQ.getComponent());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.show(context, "请检查您是否已安装微信");
                        }
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                tipsDialog.show();
            }
        } catch (Exception e) {
            Toast.show(context, "请检查您是否已安装微信");
        }
    }

    /**
     * 将文本信息复制到剪切板并跳转到微信
     *
     * @param context 上下文
     * @param text    要复制的文本
     */
    public static void toWeChatWithText(final Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies first, then follows the toWeChat flow, as toQQWithText does for its package.
            cmb.setPrimaryClip(ClipData.newPlainText("Text", text));
            final PackageManager packageManager = PackManagerUtils.getPackManager(context);
            if (packageManager != null) {
                ToOtherAppTipsDialog tipsDialog = new ToOtherAppTipsDialog(context,"com.tencent.mm",2);
                tipsDialog.setClick(new ToOtherAppTipsDialog.IOnClick() {
                    @Override
                    public void rightCLick() {
                        try {
                            Intent intentQ = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(intentQ.getComponent());
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.show(context, "请检查您是否已安装微信");
                        }
                    }
                    @Override
                    public void leftClick() {

                    }
                });
                tipsDialog.show();
                // Shown when the dialog opens, not after the target app has started.
                Toast.show(context, "已复制并跳转到微信");
            }
        } catch (Exception e) {
            Toast.show(context, "请检查您是否已安装微信");
        }
    }


    /**
     * 跳转到其他应用
     *
     * @param context 上下文
     * @param packName   要跳转的应用包名
     */
    public static void toOtherApp(final Context context, final String packName) {
        // There is no outer try here, so an exception while building or showing the dialog reaches
        // the caller.
        final PackageManager packageManager = PackManagerUtils.getPackManager(context);
        if (packageManager != null) {
            // The third dialog argument is 0 here, while the fixed-package jumps pass 2.
            ToOtherAppTipsDialog tipsDialog = new ToOtherAppTipsDialog(context,packName,0);
            tipsDialog.setClick(new ToOtherAppTipsDialog.IOnClick() {
                @Override
                public void rightCLick() {
                    try {
                        // The package's own launch intent is started unchanged, without the
                        // MAIN/LAUNCHER rebuild; any exception while starting shows the generic
                        // not-installed toast.
                        Intent intentQ = packageManager.getLaunchIntentForPackage(packName);
                        context.startActivity(intentQ);
                    } catch (Exception e) {
                        Toast.show(context, "请检查您是否已安装该应用");
                    }
                }

                @Override
                public void leftClick() {

                }
            });
            tipsDialog.show();
        }
    }

    /**
     * 按渠道开关选择用浏览器或内置网页打开链接
     */
    public static void toPrivatePage(Context context,String url){
        //参数控制：on/off/on@渠道@
        String tokenIn = OnlineParamUtil.getString("channel_by_browser", "off");
        String channel = Utils.getAppMetaData(context,"UMENG_CHANNEL");
        // Channel "default" always opens the system browser, whatever the parameter says.
        if("default".equals(channel)){
            toBrowserUrl(context,url);
        }else if(!tokenIn.startsWith("off") && tokenIn.contains(channel)){
            toBrowserUrl(context,url);
        }else {
            // All other cases open WebUpgradeActivity, passing the url under the extra key
            // "h5Url".
            Intent intent = new Intent(context, WebUpgradeActivity.class);
            intent.putExtra("h5Url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到浏览器
     * @param url
     */
    public static void toBrowserUrl(Context context,String url){
        // The system picks the handler for the URL; if none exists, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }



}
