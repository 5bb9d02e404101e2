/*
 * Shows one pager page as a list of videos, using either a DisciplineAdapter built from the
 * subjects string (the first page when hotSwitch is on) or a SubjectsAdapter built from one
 * subject's sorted videos. It reads the arguments key, hotSwitch, subjects and subjectId. It is
 * registered with EventBus from onCreate to onDestroy. A VideoProgressEvent refreshes whichever
 * adapter exists, and a ViewPagerIndexEvent stores the page titles and the pager. Whether the VIP
 * overlay is shown is worked out from an online setting plus the login and VIP state, and is
 * passed to the adapter.
 */
package com.alrelio.english.videoNew.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.DisciplineFragmentBinding;
import com.alrelio.english.videoNew.adapter.DisciplineAdapter;
import com.alrelio.english.videoNew.adapter.SubjectsAdapter;
import com.alrelio.english.videoNew.bean.Video;
import com.alrelio.english.videoNew.bean.VideoLayoutData;
import com.alrelio.english.videoNew.message.VideoProgressEvent;
import com.alrelio.english.videoNew.message.ViewPagerIndexEvent;
import com.alrelio.english.videoNew.model.VideoContentManager;
import com.alrelio.english.videoNew.model.VideoContentModel;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisciplineFragment extends BaseFragment<DisciplineFragmentBinding> {
    private SubjectsAdapter disciplineAdapter;
    private DisciplineAdapter disciplineAdapter1;
    /**
     * Set only by onEventFragmentPager(ViewPagerIndexEvent), together with viewPager.
     */
    List<String> strings;
    ViewPager viewPager;
    /**
     * Computed in initView before either adapter is built, so each adapter gets the value as it is
     * at that moment.
     */
    private Boolean videoShow=false;

    /**
     * Both handlers share one name; EventBus picks the handler by the event's parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFragmentPager(ViewPagerIndexEvent messageEvent) {
        strings=messageEvent.getStrings();
        viewPager=messageEvent.getViewPager();

    }


    /**
     * initView creates only one of the two adapters, and events can arrive before it runs, so each
     * refresh is null-checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFragmentPager(VideoProgressEvent messageEvent) {
        if (disciplineAdapter!=null){
            disciplineAdapter.notifyDataSetChanged();
        }

        if (disciplineAdapter1!=null){
            disciplineAdapter1.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate lets the fragment receive events for its whole lifetime, not
        // just while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayoutId() {


        return R.layout.discipline_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each time the view is built, the shared current video index is reset to 1.
        VideoContentManager.getInstance().setCurrentVideoIndex(1);

        Bundle args = getArguments();
        // getArguments must be non-null; a missing key gives 0, and a missing hotSwitch gives
        // false.
        int fragmentPosition = args.getInt("key");

        boolean isHotDis = args.getBoolean("hotSwitch");
        String subjects = args.getString("subjects");

        // The VIP overlay is shown only to logged-in users without super or experience VIP
        String deOp = OnlineParamUtil.getString("video_vipoverlay_setting", "");
        // Only "on" or "2" turn the setting on; any other value, including the empty default,
        // leaves videoShow false. Example: the setting "2" with a logged-in user who has neither
        // VIP gives videoShow true.
        boolean b1 = "on".equals(deOp) || "2".equals(deOp);
        if (b1 && AppStateManager.getInstance().getLoginStatus().isStatus()){
            if (!AppStateManager.getInstance().isSuperVip() && !AppStateManager.getInstance().isExperienceVip()){
                videoShow = true ;
            } else {
                videoShow = false ;
            }
        } else {
            videoShow = false ;
        }

        // The hot layout is used only for page 0 with hotSwitch on; every other case uses
        // subjectId, which is 0 when absent.
        if (isHotDis && fragmentPosition==0){
            // A new DisciplineAdapterEvent is created just to turn the subjects string into layout
            // rows.
            List<VideoLayoutData> disArray = new VideoLayoutData.DisciplineAdapterEvent().getDisArray(subjects);
            disciplineAdapter1 = new DisciplineAdapter(disArray,videoShow);
            getBinding().disciplineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().disciplineRecyclerView.setAdapter(disciplineAdapter1);
        } else {
            int subjectId = args.getInt("subjectId");

            // Videos come already sorted for the subject, and SubjectsAdapter also gets the page
            // position.
            List<Video> videosSorted = VideoContentModel.getVideosSorted(subjectId);

            disciplineAdapter = new SubjectsAdapter(getContext(),videosSorted,fragmentPosition,videoShow);
            getBinding().disciplineRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            getBinding().disciplineRecyclerView.setAdapter(disciplineAdapter);
        }
    }
}
