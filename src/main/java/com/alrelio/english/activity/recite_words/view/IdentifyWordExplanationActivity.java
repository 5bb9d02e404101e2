/*
 * Shows one word's explanation by hosting the third stage word fragment in a single container, and
 * closes from the top bar. When destroyed it posts a collect event of type 30, which
 * IdentifyWordActivity handles by clearing its isEnter flag so that its later onStop calls can
 * save collected words again.
 */
package com.alrelio.english.activity.recite_words.view;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.view.TopBarView;

import org.greenrobot.eventbus.EventBus;

public class IdentifyWordExplanationActivity extends NewBaseActivity {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.fl_word_container)
    FrameLayout flWordContainer;
    private FragmentManager manager;
    private EnglishWordStatus englishWordStatus;


    /**
     * Uses manager and englishWordStatus, which initData sets, so initData must run first. This
     * screen passes type 5 to the fragment, while the recognition flow passes 1.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        IdentifyWordFragment3 identifyWordFragment1 = IdentifyWordFragment3.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("word", englishWordStatus);
        bundle.putInt("type", 5);
        identifyWordFragment1.setArguments(bundle);
        replaceFragment(identifyWordFragment1);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        manager = getSupportFragmentManager();
        englishWordStatus = (EnglishWordStatus) getIntent().getSerializableExtra("englishWord");
        topBar.setTitle("");
    }

    /**
     * commitAllowingStateLoss lets the swap run even after state is saved, but such a change is
     * lost if the activity is recreated.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_word_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void initEvent() {
        topBar.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_identify_word_explanation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new CollectWordEvent(englishWordStatus, 30));

    }
}
