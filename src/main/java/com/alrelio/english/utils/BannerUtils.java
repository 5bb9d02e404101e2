/*
 * Turns online-parameter strings into banner and app-wall objects, shows banner pictures and
 * downloads advertised apps. Parsing goes through isOff and then a split on the format's
 * separator. Depending on the method, missing or malformed fields give null, a default or a
 * skipped entry. The picture setters size the ImageView in dp and then share one Glide load. The
 * download helpers derive file and icon names from a package name before the download is enqueued.
 */
package com.alrelio.english.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alrelio.english.coupon.bean.AppInfo;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.model.ContactBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement banners and the app wall, read from online parameters, and the loading of their
 * pictures. Formats ("@"-separated unless said otherwise; a blank, "off" or "none" value means no
 * banner):
 * <ul>
 * <li>simple banner (getBannerDataType2/3/4, getBannerDataTypeNormal): state@iconUrl@url, state
 * "1" or "on";</li>
 * <li>membership-tier banner (getIsVipShowBanner): on@type@iconUrl@height@target, type 1 VIP
 * page, 2 web page (target = URL), 4 mini program (target = id-path);</li>
 * <li>in-player banner (getVideoBanner): on@iconUrl@width@height@url@startSecond@durationSeconds;</li>
 * <li>contact line (getBannerDataTypeContact, ";"-separated): title;button;type;copyText;toast;</li>
 * <li>app wall (getAppWall): apps separated by ";", each
 * name@packageName@appUrl@iconUrl@ossUrl@channelNames@online(on/off).</li>
 * </ul>
 */
public class BannerUtils {

    /**
     * Checked before splitting, so an empty or switched-off value yields no banner rather than a
     * one-field array.
     */
    private static boolean isOff(String param) {
        return StringUtils.isBlank(param) || "off".equals(param) || "none".equals(param);
    }

    /**
     * Shared by the simple formats: the first field switches the banner on and the second and
     * third become the icon and the link. Fields after the third are ignored.
     */
    private static StudyBanner simpleBanner(String param, int type) {
        if (isOff(param)) {
            return null;
        }
        String[] split = param.split("@");
        // split drops trailing empty fields, so "on@pic@" has only two parts and gives null.
        if (split.length < 3 || !("1".equals(split[0]) || "on".equals(split[0]))) {
            return null;
        }
        StudyBanner banner = new StudyBanner();
        banner.setType(type);
        banner.setIconUrl(split[1]);
        banner.setUrl(split[2]);
        return banner;
    }

    /** Splash-screen banner; key names the place for analytics. */
    public static StudyBanner getBannerDataType2(String param, int type, String key, Context context) {
        return simpleBanner(param, type);
    }

    public static StudyBanner getBannerDataType3(String param, int type, String key, Activity activity) {
        return simpleBanner(param, type);
    }

    /** Banner that leads to a web page (type 2). */
    public static StudyBanner getBannerDataType4(String param) {
        return simpleBanner(param, 2);
    }

    public static StudyBanner getBannerDataTypeNormal(String param, int type, String key, Context context) {
        return simpleBanner(param, type);
    }

    public static StudyBanner getIsVipShowBanner(String param) {
        if (isOff(param)) {
            return null;
        }
        String[] split = param.split("@");
        // Only "on" switches this banner on; "1" gives null here, unlike simpleBanner.
        if (!"on".equals(split[0])) {
            return null;
        }
        StudyBanner banner = new StudyBanner();
        try {
            // A missing or non-numeric type falls back to 0. The later fields are optional:
            // "on@2@pic@80@page" fills everything, while plain "on" gives a banner with only type
            // 0.
            banner.setType(split.length > 1 ? Integer.parseInt(split[1].trim()) : 0);
        } catch (NumberFormatException e) {
            banner.setType(0);
        }
        if (split.length > 2) {
            banner.setIconUrl(split[2]);
        }
        if (split.length > 3) {
            banner.setHeight(split[3]);
        }
        if (split.length > 4) {
            banner.setUrl(split[4]);
        }
        return banner;
    }

    public static StudyBanner getVideoBanner(String param, String key, Context context) {
        if (isOff(param)) {
            return null;
        }
        String[] split = param.split("@");
        // All seven fields are needed; a shorter value gives no banner at all.
        if (split.length < 7 || !"on".equals(split[0])) {
            return null;
        }
        StudyBanner banner = new StudyBanner();
        banner.setType(2);
        banner.setIconUrl(split[1]);
        banner.setWidth(split[2]);
        banner.setHeight(split[3]);
        banner.setUrl(split[4]);
        try {
            // The start second is stored in milliseconds, e.g. "15" becomes 15000. A non-numeric
            // start drops the whole banner.
            banner.setStartTime(Integer.parseInt(split[5].trim()) * 1000);
        } catch (NumberFormatException e) {
            return null;
        }
        // The duration stays text, only trimmed.
        banner.setDuration(split[6].trim());
        return banner;
    }

    public static ContactBanner getBannerDataTypeContact(String param) {
        ContactBanner banner = new ContactBanner();
        // Blank input gives an empty ContactBanner, never null, so callers can read it without a
        // null check.
        if (StringUtils.isBlank(param)) {
            return banner;
        }
        String[] split = param.split(";");
        if (split.length > 0) {
            banner.setLeftTitle(split[0]);
        }
        if (split.length > 1) {
            banner.setBtnText(split[1]);
        }
        // Each field is filled only when present, and a non-numeric type becomes 0.
        if (split.length > 2) {
            try {
                banner.setType(Integer.parseInt(split[2].trim()));
            } catch (NumberFormatException e) {
                banner.setType(0);
            }
        }
        if (split.length > 3) {
            banner.setCopyText(split[3]);
        }
        if (split.length > 4) {
            banner.setToastText(split[4]);
        }
        return banner;
    }

    public static List<AppInfo> getAppWall(String param) {
        List<AppInfo> list = new ArrayList<>();
        if (isOff(param)) {
            return list;
        }
        for (String app : param.split(";")) {
            // The -1 limit keeps trailing empty fields. So "n@p@u@i@o@c@" still has seven parts
            // and yields an app with online false instead of being skipped.
            String[] split = app.split("@", -1);
            // Entries with fewer than seven fields are skipped; the other entries still parse.
            if (split.length < 7) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.setName(split[0]);
            info.setPackageName(split[1]);
            info.setAppUrl(split[2]);
            info.setIconUrl(split[3]);
            info.setOssUrl(split[4]);
            info.setChannelNames(split[5]);
            info.setOnline("on".equals(split[6]));
            list.add(info);
        }
        return list;
    }

    /**
     * True when the package is installed on this device.
     */
    public static boolean isInstallSameApp(Context context, String packageName) {
        return Utils.checkAPPIsInstall(context, packageName);
    }

    /** Loads the banner picture; radius rounds its corners (dp, 0 = square). */
    public static void setBannerIcon(Activity activity, ImageView imageView, String url, int radius) {
        // No load is started for a finishing activity or a missing view.
        if (activity == null || activity.isFinishing() || imageView == null) {
            return;
        }
        load(activity, imageView, url, radius);
    }

    /** Like setBannerIcon, and sizes the view to width x height dp. */
    public static void setBannerIcon(Activity activity, ImageView imageView, String url, String width, String height, int radius) {
        if (activity == null || activity.isFinishing() || imageView == null) {
            return;
        }
        // Only positive sizes replace the layout size, so a blank or non-numeric width or height
        // keeps what the layout set. Without LayoutParams the picture is loaded unsized.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        if (params != null) {
            int w = parseDp(activity, width);
            int h = parseDp(activity, height);
            if (w > 0) {
                params.width = w;
            }
            if (h > 0) {
                params.height = h;
            }
            imageView.setLayoutParams(params);
        }
        load(activity, imageView, url, radius);
    }

    /** Like setBannerIcon, and sets the view's height in dp. */
    public static void setBannerIconNew(Context context, ImageView imageView, String url, String height, int radius) {
        if (context == null || imageView == null) {
            return;
        }
        // Contexts that are not activities skip the finishing check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int h = parseDp(context, height);
        // Only the height changes; the width keeps the layout's value.
        if (params != null && h > 0) {
            params.height = h;
            imageView.setLayoutParams(params);
        }
        load(context, imageView, url, radius);
    }

    /**
     * Blank or non-numeric text gives 0, which the callers treat as "keep the layout size". A
     * value such as "120.5" is trimmed, parsed and scaled by dip2px.
     */
    private static int parseDp(Context context, String value) {
        if (StringUtils.isBlank(value)) {
            return 0;
        }
        try {
            return Utils.dip2px(context, Float.parseFloat(value.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void load(Context context, ImageView imageView, String url, int radius) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (radius > 0) {
            // The radius is in dp and is converted for RoundedCorners, e.g. 8 dp at density 3
            // gives 24 px. A radius of 0 or less loads the picture uncut.
            builder = builder.transform(new RoundedCorners(Utils.dip2px(context, radius)));
        }
        builder.into(imageView);
    }

    /** File name of the installer of the given app. */
    public static String getApkNameFromPackageName(String packageName) {
        return packageName + ".apk";
    }

    /** Name of the app's icon among the bundled pictures: the last part of its package name. */
    public static String getIconFromPackageName(String packageName) {
        if (packageName == null) {
            return "";
        }
        int dot = packageName.lastIndexOf('.');
        // "com.a.reader" gives "reader". A name with no dot is returned whole.
        return dot < 0 ? packageName : packageName.substring(dot + 1);
    }

    /**
     * Downloads the installer at url into the public Download folder with the system download
     * manager, which shows the progress as a notification titled with the app.
     */
    public static void adDownLoadPreparation(Context context, String url, String apkName, String icon) {
        // With no URL there is no download and no toast.
        if (context == null || StringUtils.isBlank(url)) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the download service, a toast tells the user the download cannot start.
        if (manager == null) {
            Utils.showToast(context, "无法下载");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(apkName);
        // The icon text becomes the notification's description line.
        request.setDescription(icon);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        manager.enqueue(request);
        // The toast confirms the request was queued; the download itself runs in the system
        // service.
        Utils.showToast(context, "开始下载");
    }
}
