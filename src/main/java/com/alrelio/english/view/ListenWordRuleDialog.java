/*
 * A dialog for choosing a listening sort order from three options and a repeat count from 1 to 4.
 * onCreate loads the saved choices from AppStateManager, builds both item lists with the saved
 * choice marked, attaches the adapters, and then wires item clicks to update the pending fields.
 * Only the confirm button writes both values back, posts RefreshWordListMessage on EventBus and
 * dismisses; picks made before any other way of closing are not saved.
 */
package com.alrelio.english.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.ListenWordRuleAdapter;
import com.alrelio.english.activity.recite_words.adapter.ListenWordTimesAdapter;
import com.alrelio.english.activity.recite_words.message.RefreshWordListMessage;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.model.recite_words.SelectItem;
import com.alrelio.english.view.decoration.WordTimesDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述:听写规则选择对话框
 */
public class ListenWordRuleDialog extends AlertDialog {
    private Context context;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.rv_times)
    RecyclerView rvTimes;
    private ListenWordRuleAdapter listenWordRuleAdapter;
    private ListenWordTimesAdapter listenWordTimesAdapter;

    /**
     * Index into wordRulesList, 0 to 2.
     */
    private int listenWordSort;
    /**
     * One-based repeat count, while the adapter reports zero-based positions.
     */
    private int listenWordTimes;
    private List<SelectItem> wordRulesList = new ArrayList<>();
    private List<SelectItem> wordTimesList = new ArrayList<>();

    public ListenWordRuleDialog(Context context) {
        super(context);
        this.context = context;
    }


    protected ListenWordRuleDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_listen_word_rule);
        // Must follow setContentView, since binding looks up rv_sort, rv_times and tv_confirm in
        // the content.
        ButterKnife.bind(this);
        // initData must run first because it creates the adapters that setView attaches and
        // initEvent wires.
        initData();
        setView();
        initEvent();
    }

    private void initEvent() {
        listenWordRuleAdapter.setListener(new ListenWordRuleAdapter.OnItemClickListener() {
            @Override
            public void click(int pos) {
                listenWordSort = pos;
            }
        });

        listenWordTimesAdapter.setListener(new ListenWordTimesAdapter.OnItemClickListener() {
            @Override
            public void click(int pos) {
                // Position 0 means one repeat, so pos 2 stores 3.
                listenWordTimes = pos + 1;
            }
        });
    }

    private void setView() {
        rvSort.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager wordsLayoutManager = new LinearLayoutManager(context);
        wordsLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTimes.setLayoutManager(wordsLayoutManager);

        rvSort.setAdapter(listenWordRuleAdapter);
        rvTimes.setAdapter(listenWordTimesAdapter);
        rvTimes.addItemDecoration(new WordTimesDecoration(context));
    }

    private void initData() {
        listenWordSort = AppStateManager.getInstance().getListenWordSort();
        listenWordTimes = AppStateManager.getInstance().getListenWordTimes();
        Log.e("---initSort", String.valueOf(listenWordSort));
        Log.e("---initTimes", String.valueOf(listenWordTimes));
        listenWordRuleAdapter = new ListenWordRuleAdapter(wordRulesList, this.context);
        listenWordTimesAdapter = new ListenWordTimesAdapter(wordTimesList, this.context);
        wordRulesList.add(new SelectItem("按熟悉度低到高排序"));
        wordRulesList.add(new SelectItem("按老到新的单词排序"));
        wordRulesList.add(new SelectItem("按新到老的单词排序"));

        // Only the index equal to the saved sort is marked; a saved value outside 0 to 2 leaves
        // nothing selected.
        for (int i = 0; i < wordRulesList.size(); i++) {
            if (i == listenWordSort) {
                wordRulesList.get(i).setSelected(true);
                listenWordRuleAdapter.setLastPos(i);
            }
        }

        // Items for counts 1, 2, 3 and 4.
        for (int i = 1; i < 5; i++) {
            wordTimesList.add(new SelectItem(i));
        }

        for (int i = 0; i < wordTimesList.size(); i++) {
            // A saved count of 3 marks index 2; any count outside 1 to 4 leaves nothing selected.
            if (listenWordTimes == i + 1) {
                wordTimesList.get(i).setSelected(true);
                listenWordTimesAdapter.setLastPos(i);
            }
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        AppStateManager.getInstance().setListenWordSort(listenWordSort);
        AppStateManager.getInstance().setListenWordTimes(listenWordTimes);
        // Lets subscribers reload the word list under the new rules.
        EventBus.getDefault().post(new RefreshWordListMessage());
        Log.e("---setSort", String.valueOf(listenWordSort));
        Log.e("---setTimes", String.valueOf(listenWordTimes));
        dismiss();
    }
}
