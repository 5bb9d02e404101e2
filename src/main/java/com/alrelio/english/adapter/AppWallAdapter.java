/*
 * Binds app entries (AppInfo) to rows with an icon and a name and picks where each icon comes
 * from. Depending on login state, channel and a remote switch, it also dims apps that are not
 * installed and shows a label on them. The constructor reads the UMENG_CHANNEL manifest metadata
 * and the online parameter profile_appswall_switch once. setData, called by onBindViewHolder for
 * each position, combines those values with AppStateManager and package-install checks. Online
 * entries forward clicks to the listener from setOnItemClick; offline entries show a coming-soon
 * toast.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.AppInfo;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.List;

/**
 * 应用墙适配器
 *
 */
public class AppWallAdapter extends RecyclerView.Adapter<AppWallAdapter.ViewHolder> {

    private List<AppInfo> list;
    private Context context;
    /**
     * Channel name from the manifest meta-data, matched by substring against split[0] in setData.
     */
    private final String umeng_channel;
    /**
     * The remote switch split on "@". Index 0 is either "all" or a channel fragment; index 1 is
     * "off" or any other value, which turns the label on. The default "add@off" gives ["add",
     * "off"]. setData reads both indexes, so the value needs at least one "@".
     */
    private final String[] split;

    public AppWallAdapter(List<AppInfo> list, Context context) {
        this.list = list;
        this.context = context;
        umeng_channel = Utils.getAppMetaData(context, "UMENG_CHANNEL");
        String appswall_switch = OnlineParamUtil.getString("profile_appswall_switch", "add@off");
        split = appswall_switch.split("@");
        Log.i("viewHolder1111", list.size() + " - 1");
    }

    private OnItemClick onItemClick;//点击事件

    public interface OnItemClick {
        void click(AppInfo bean);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("viewHolder1111", list.size() + " onCreateViewHolder");
        View view = LayoutInflater.from(context).inflate(R.layout.item_app_wall, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.i("viewHolder1111", list.size() + " 执行onBindViewHolder");

        holder.setData(list.get(position));
        Log.i("viewHolder1111", list.get(position).getAppUrl() + "- -" + list.get(position).getName() + " - " + list.get(position).getChannelNames() + " - " + list.get(position).isOnline());

    }

    @Override
    public int getItemCount() {
        Log.i("viewHolder1111", list.size() + " getItemCount");
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSubject;
        TextView tvSubject;
        TextView iconIvText;

        public ViewHolder(View view) {
            super(view);
            ivSubject = view.findViewById(R.id.iv_subject);
            tvSubject = view.findViewById(R.id.tv_subject);
            iconIvText = view.findViewById(R.id.icon_ivText);
        }

        public void setData(final AppInfo appInfo) {
            Log.i("appInfo1111111", appInfo.getAppUrl() + "    - " + appInfo.getName());

            // Records whether the icon was set as the view background from a local drawable. When
            // it was, later alpha changes go to that background drawable instead of to the whole
            // view.
            Boolean b = false;
            tvSubject.setText(appInfo.getName().trim());

            /*
            iconUrl为空时按appUrl取本地图片，http开头时加载网络图片，否则按iconUrl取本地图片
             */
            Glide.with(context).clear(ivSubject);
            // Clearing any pending Glide load and the old drawable first keeps a recycled row from
            // showing the previous app's icon, and keeps a late load from overwriting the new one.
            ivSubject.setImageDrawable(null);
            // An empty iconUrl means appUrl doubles as the local drawable name. getIconUrl must
            // not return null here.
            if (appInfo.getIconUrl().length() == 0) {
                ivSubject.setBackgroundResource(ResourceUtils.getDrawableIdByStringFromMip(
                        context, appInfo.getAppUrl()));
                b = true;
            } else if (appInfo.getIconUrl().startsWith("http")) {
                Glide.with(context)
                        .load(appInfo.getIconUrl())
                        .centerCrop()
                        .placeholder(R.drawable.profile_ic_placeholder)
                        .into(ivSubject);
            } else {
                ivSubject.setBackgroundResource(ResourceUtils.getDrawableIdByStringFromMip(
                        context, appInfo.getIconUrl()));
                b = true;
            }
            // The listener is replaced on every bind, since a recycled row can move between online
            // and offline entries.
            if (appInfo.isOnline()) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClick != null) {
                            onItemClick.click(appInfo);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.showToastCustomize(context, "即将上线，敬请期待");
                    }
                });
            }

            // The exposure event is sent only while AppStateManager.isProfile() is false and the
            // package is installed; after sending it, setProfile_status(true) is called.
            if (!AppStateManager.getInstance().isProfile() && Utils.checkAPPIsInstall(context, appInfo.getPackageName())) {
                //添加曝光统计
                EventUtils.onEvent(context, "profile_appswall_status", appInfo.getName());
                AppStateManager.getInstance().setProfile_status(true);

            }

            // Login is checked first. In the logged-out branch the label is hidden and the icon
            // drawn at full alpha, 255.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                Log.i("umeng_channel", umeng_channel + "-----" + split[0] + "---" + split[1] + "----" + appInfo.getName() + "---" + appInfo.getChannelNames());
                // When split[0] is "all", the rule applies on every channel. If split[1] is "off",
                // the label stays hidden and the icon stays opaque. Otherwise an online app whose
                // package is not installed shows the label at alpha 30 of 255, about 12 percent,
                // and installed apps stay opaque.
                if ("all".equals(split[0])) {
                    if ("off".equals(split[1])) {
                        iconIvText.setVisibility(View.GONE);
                        if (b && ivSubject.getBackground() != null) {
                            ivSubject.getBackground().setAlpha(255);
                        } else {
                            ivSubject.setAlpha(255);
                        }
                    } else if (!Utils.checkAPPIsInstall(context, appInfo.getPackageName()) && appInfo.isOnline()) {
                        iconIvText.setVisibility(View.VISIBLE);
                        if (b && ivSubject.getBackground() != null) {
                            ivSubject.getBackground().setAlpha(30);
                        } else {
                            ivSubject.setAlpha(30);
                        }
                    } else {
                        iconIvText.setVisibility(View.GONE);
                        if (b && ivSubject.getBackground() != null) {
                            ivSubject.getBackground().setAlpha(255);
                        } else {
                            ivSubject.setAlpha(255);
                        }
                    }
                } else {
                    // Otherwise the same three-way rule applies only when the channel contains
                    // split[0]. For example, the value "ch1@on" with channel "ch1_beta" matches.
                    // On a non-matching channel this block changes neither the label nor the
                    // alpha.
                    if (umeng_channel.contains(split[0])) {
                        if ("off".equals(split[1])) {
                            iconIvText.setVisibility(View.GONE);
                            if (b && ivSubject.getBackground() != null) {
                                ivSubject.getBackground().setAlpha(255);
                            } else {
                                ivSubject.setAlpha(255);
                            }
                        } else if (!Utils.checkAPPIsInstall(context, appInfo.getPackageName()) && appInfo.isOnline()) {
                            iconIvText.setVisibility(View.VISIBLE);
                            if (b && ivSubject.getBackground() != null) {
                                ivSubject.getBackground().setAlpha(30);
                            } else {
                                ivSubject.setAlpha(30);
                            }
                        } else {
                            iconIvText.setVisibility(View.GONE);
                            if (b && ivSubject.getBackground() != null) {
                                ivSubject.getBackground().setAlpha(255);
                            } else {
                                ivSubject.setAlpha(255);
                            }
                        }
                    }
                }
            } else {
                iconIvText.setVisibility(View.GONE);
                if (b && ivSubject.getBackground() != null) {
                    ivSubject.getBackground().setAlpha(255);
                } else {
                    ivSubject.setAlpha(255);
                }
            }
            // This runs last, so an offline entry always ends with grey text and no label,
            // whatever the blocks above set.
            if (!appInfo.isOnline()) {
                tvSubject.setTextColor(context.getResources().getColor(R.color.color_A5AAB3));
                iconIvText.setVisibility(View.GONE);
            } else {
                tvSubject.setTextColor(context.getResources().getColor(R.color.color_313131));

            }
        }

    }
}
