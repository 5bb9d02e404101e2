/*
 * Lets the user pick a province from a fixed grid and save it to their profile. initView builds
 * the list, wires listeners through initEvent and, for a logged-in user with a stored area,
 * preselects it. The isHaveSelect flag follows the adapter's selection and drives the selected
 * state of the finish button. Finishing sends the area through ProfileModel.modifyArea; on success
 * it updates the cached login user and posts a ChooseAreaEvent. When the online switch allows,
 * location comes from the last known position of the network or GPS provider, either from the
 * location button or after permission is granted. That position is reverse-geocoded on a worker
 * thread and matched to a grid entry by selectLocation.
 */
package com.alrelio.english.syncstudy.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityChooseAreaBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.adapter.AreaAdapter;
import com.alrelio.english.syncstudy.bean.AreaBean;
import com.alrelio.english.syncstudy.message.ChooseAreaEvent;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.view.LoadingDialog;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description: 选择省份
 */
public class ChooseAreaActivity extends BaseActivity<ActivityChooseAreaBinding> implements EasyPermissions.PermissionCallbacks{

    /**
     * Built once in initView; grid positions passed to the adapter and returned by selectLocation
     * are indexes into this list.
     */
    private List<AreaBean> areaList;
    private AreaAdapter areaAdapter;
    /**
     * Read from the online switch in initView; it decides whether the location button is shown and
     * whether the no-permission prompt may appear.
     */
    private boolean openGps;
    /**
     * Starts empty and is only set when the finish button is pressed with a selection, so a blank
     * value means nothing is chosen yet.
     */
    private String area = "";
    /**
     * True when the adapter reports non-blank selected content; refreshed after every selection
     * change.
     */
    private boolean isHaveSelect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_area;
    }

    @Override
    public void initView(Bundle mBundle) {
        openGps = OnlineParamSwitchUtils.openGps();
        areaList = new ArrayList<>();
        // 34 names split on "@"; the grid shows them in this order, so each name's index is its
        // position, e.g. 广东 is index 18.
        String[] areaName = "北京@天津@河北@山西@内蒙古@辽宁@吉林@黑龙江@上海@江苏@浙江@河南@福建@江西@山东@广西@湖北@湖南@广东@贵州@海南@重庆@四川@安徽@云南@西藏@陕西@甘肃@青海@宁夏@新疆@香港@澳门@台湾".split("@");

        for (int i = 0; i < areaName.length; i ++){
            areaList.add(new AreaBean(areaName[ i ]));
        }
        areaAdapter = new AreaAdapter(this,areaList);
        // Four columns, so the 34 entries fill nine rows.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);

        getBinding().rvArea.setLayoutManager(mGridLayoutManager);
        getBinding().rvArea.setAdapter(areaAdapter);
        // Must follow setAdapter, because initEvent registers the item click on areaAdapter.
        initEvent();

        //定位
        if (openGps){
            // The permission prompt appears only when location permission is missing, this is not
            // the first opening of the screen, and no area is stored yet.
            if (!PermissionUtils.checkLocation(this) && !AppStateManager.getInstance().getFirstOpenChooseArea() && StringUtils.isBlank(AppStateManager.getInstance().getChooseArea()) ){
               ProfileModel.getInstance().toGetArea(this,"请手动打开定位权限");
            }
            getBinding().tvOpenGps.setVisibility(View.VISIBLE);
        }else {
            getBinding().tvOpenGps.setVisibility(View.GONE);
        }

        if (AppStateManager.getInstance().getLoginStatus().isStatus() && !StringUtils.isBlank(AppStateManager.getInstance().getChooseArea())) {
          String oldArea = AppStateManager.getInstance().getChooseArea();
            // Stays 0 when the stored area matches no name.
            int location = 0;
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).getContent().equals(oldArea)) {
                    location = i;
                    break;
                }
            }
            areaAdapter.setSelect(location);
            if (StringUtils.isBlank(areaAdapter.getSelectContent())) {
                isHaveSelect = false;
            } else {
                isHaveSelect = true;
            }
            if (isHaveSelect) {
                getBinding().tvFinish.setSelected( true);
            } else {
                getBinding().tvFinish.setSelected(false);
            }
        }

        // Recorded after the check above, so that check reads the flag as it was before this
        // opening.
        AppStateManager.getInstance().setFirstOpenChooseArea();
    }

    private void initEvent() {

        getBinding().closeIv.setOnClickListener(v -> finish());
        areaAdapter.setOnItemClick(new AreaAdapter.OnItemClick() {
            @Override
            public void click(int position) {
                // The adapter tracks the chosen position; the flag and button state are then
                // derived from its selected content.
                areaAdapter.setSelect(position);
                if (StringUtils.isBlank(areaAdapter.getSelectContent())){
                    isHaveSelect = false;
                }else {
                    isHaveSelect = true;
                }
                if (isHaveSelect){
                    getBinding().tvFinish.setSelected( true);
                }else {
                    getBinding().tvFinish.setSelected( false);
                }
            }
        });



        getBinding().tvFinish.setOnClickListener(v -> {
            // Repeated taps on the finish button within the throttle window are ignored.
            if (FastClickUtils.isFastDoubleClick2(getBinding().tvFinish.getId())) {
                return;
            }

            if (isHaveSelect){
                area = areaAdapter.getSelectContent();
            }else {
                Toast.show(this,"请选择省份信息");
            }

            // Also reached without a selection; then area still holds whatever was set before and
            // only a blank value stops the request.
            if (!StringUtils.isBlank(area)){
                EventUtils.onEvent(ChooseAreaActivity.this,"province_count",area);
                ProfileModel.getInstance().modifyArea(area, new ProfileModel.onModifyAreaListener() {
                    @Override
                    public void onSucceed(String msg) {
                        // The cached user is updated and stored again so the new area is visible
                        // without another server call; the event then tells listeners which area
                        // was chosen.
                        LocalUser localUser= AppStateManager.getInstance().getLoginStatus().getLoginUser();
                            localUser.setArea(area);
                            AppStateManager.getInstance().setLoginStatus(true,localUser);
                            EventBus.getDefault().post(new ChooseAreaEvent(area));
                            Toast.show(ChooseAreaActivity.this,"地区设置成功");
                            finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        Toast.show(ChooseAreaActivity.this,"设置失败，请检查网络连接重试");
                    }
                });
            }else {
                Toast.show(this,"请选择省份信息");
            }

        });

        getBinding().tvOpenGps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With permission the lookup runs here; without it the user is asked to grant it,
                // and a later grant arrives through onPermissionsGranted.
                if (PermissionUtils.checkLocation(ChooseAreaActivity.this)) {
                    String provider;
                    LoadingDialog loadingDialog = new LoadingDialog(ChooseAreaActivity.this);
                    loadingDialog.show();
                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);
                    // The network provider is preferred over GPS when both are enabled; if neither
                    // is enabled the dialog is closed and the user is asked to choose by hand.
                    if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                        //如果是Network
                        provider = LocationManager.NETWORK_PROVIDER;
                    } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                        provider = LocationManager.GPS_PROVIDER;
                    } else {
                        Toast.show(ChooseAreaActivity.this,"获取地理位置失败，请手动选择");
                        loadingDialog.cancel();
                        return;
                    }
                    @SuppressLint("MissingPermission") Location location;
                    try {
                        // Only the cached last fix is used, so no new location request is made and
                        // a device without one gets the failure message.
                        location = locationManager.getLastKnownLocation(provider);
                        if (null != location) {
                            showArea(location);
                        } else {
                            Toast.show(ChooseAreaActivity.this,"获取地理位置失败，请手动选择");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every path after the dialog is shown, including exceptions, so
                        // it never stays open.
                        loadingDialog.cancel();
                    }
                } else {
                   ProfileModel.getInstance().toGetArea(ChooseAreaActivity.this,"请手动打开定位权限");
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ChooseAreaActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 6 triggers the lookup; it repeats the same provider choice and
        // last-known-location steps as the location button.
        if (requestCode == 6) {
            String provider;
            LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                //如果是Network
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            } else {
                Toast.show(this,"获取地理位置失败，请手动选择");
                loadingDialog.cancel();
                return;
            }
            @SuppressLint("MissingPermission") Location location;
            try {
                location = locationManager.getLastKnownLocation(provider);
                if (null != location) {
                    showArea(location);
                } else {
                    Toast.show(this,"获取地理位置失败，请手动选择");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                loadingDialog.cancel();
            }
        }
    }

    private void showArea(Location location) {
        // Read here on the calling thread so the worker thread only needs the two values.
        Double latitude = location.getLatitude();
        Double longitude = location.getLongitude();

        // The geocoder asks over the network, so it runs on a worker thread and the result is
        // shown on the UI thread.
        new Thread(() -> {
            //通过Geocoder获得定位城市的信息
            List<Address> mAddressList = null;
            Geocoder mGeocoder = new Geocoder(ChooseAreaActivity.this);
            try {
                // Asks for up to two addresses, but only the first is used; an IOException leaves
                // the list null, which the UI step treats as no result.
                mAddressList = mGeocoder.getFromLocation(latitude, longitude, 2);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Copied into a variable that is never reassigned so the UI-thread lambda can capture
            // it.
            List<Address> addressList = mAddressList;
            runOnUiThread(() -> {
                // An address without a province leaves the selection unchanged.
                if (addressList != null && addressList.size() > 0 && addressList.get(0).getAdminArea() != null) {
                    Address mAddress = addressList.get(0);
                    // Skips a province name that contains no listed name; otherwise the same index
                    // is looked up again to show and select it.
                    if (selectLocation(mAddress.getAdminArea()) != -1) {
                        int selectPosition = selectLocation(mAddress.getAdminArea());
                        getBinding().tvOpenGps.setText(areaList.get(selectPosition).getContent());
                        // Previous selection is cleared before the located province is selected,
                        // and the button text shows the matched name.
                        areaAdapter.clearSelected();
                        areaAdapter.setSelect(selectPosition);
                        if (StringUtils.isBlank(areaAdapter.getSelectContent())){
                            isHaveSelect = false;
                        }else {
                            isHaveSelect = true;
                        }
                        if (isHaveSelect){
                            getBinding().tvFinish.setSelected( true);
                        }else {
                            getBinding().tvFinish.setSelected( false);
                        }
                    }
                }
            });
        }).start();
    }

    /**
     * Denial does nothing here; the user can still choose by hand.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    private int selectLocation(String location) {
        int result = -1;
        for (AreaBean item : areaList) {
            // Matches by substring, so "广东省" matches 广东 at index 18; the first matching entry in
            // list order wins, and -1 means no entry matched.
            if (location.contains(item.getContent())) {
                result = areaList.indexOf(item);
                return result;
            }
        }
        return -1;
    }

}
