/*
 * Lists the courses from CourseModel in a vertical RecyclerView through a StudyAdapter. It reloads
 * the whole list when a StudyEvent with a true status arrives over EventBus. The fragment
 * registers with EventBus in onCreate and unregisters in onDestroy, so it receives events for its
 * whole lifetime, not just while resumed.
 */
package com.alrelio.english.sheets.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.adapter.StudyAdapter;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.Course;
import com.alrelio.english.databinding.FragmentReadingListBinding;
import com.alrelio.english.decoration.ItemDecoration;
import com.alrelio.english.handler.StudyEvent;
import com.alrelio.english.model.CourseModel;
import com.alrelio.english.sheets.model.EnglishPaper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialListFragment extends BaseFragment<FragmentReadingListBinding> {

    private StudyAdapter adapter;
    private List<Course> courses;
    RecyclerView r;
    private List<EnglishPaper> readingList = new ArrayList<>();

    /**
     * Delivered on the main thread, so the adapter can be changed directly. Events with a false
     * status are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(StudyEvent messageEvent) {
        if (messageEvent.isStatus()) {
            update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loaded once here and handed to the adapter; later refreshes go through update instead.
        courses = CourseModel.getCourses(getActivity());
        initRecycler();

    }

    /**
     * Re-reads the full course list instead of patching it, then redraws every row with
     * notifyDataSetChanged.
     */
    private void update() {
        List<Course> courses = CourseModel.getCourses(getActivity());
        adapter.update(courses);
        adapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        r = getBinding().sheetsList;
        // Adds one decoration per call, so this method should run only once per view.
        r.addItemDecoration(new ItemDecoration(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        r.setLayoutManager(manager);
        adapter = new StudyAdapter(getActivity(), courses);
        r.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_list;
    }

}
