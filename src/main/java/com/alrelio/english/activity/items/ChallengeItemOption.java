/*
 * Shows one multiple-choice challenge question in a RecyclerView through OptionAdapter, and can be
 * reused for later questions through updateArgs. The question comes in through the fragment
 * arguments, and the fragment listens on the default EventBus from onCreate to onDestroy. When an
 * OptionEvent arrives, a wrong answer is stored as a Mistake and the next button turns active. The
 * next button then posts a ChallengeEvent. The note icon shows whether a note exists for the
 * question number and is refreshed on each resume, so it reflects notes written in
 * TakenoteActivity.
 */
package com.alrelio.english.activity.items;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.note.TakenoteActivity;
import com.alrelio.english.adapter.OptionAdapter;
import com.alrelio.english.bean.Mistake;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.handler.ChallengeEvent;
import com.alrelio.english.handler.OptionEvent;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.NoteModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.utils.EventUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChallengeItemOption extends Fragment {
    private Button nextBtn;
    private RecyclerView recyclerView;
    private OptionAdapter adapter;
    private MultiOption option;
    private LinearLayout noteLl;
    private ImageView noteIv;

    /**
     * Puts the question in the arguments Bundle under "challenge" so it survives fragment
     * recreation; onCreate reads it back with the same key.
     */
    public static ChallengeItemOption getItem(MultiOption option) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("challenge", option);
        ChallengeItemOption item = new ChallengeItemOption();
        item.setArguments(bundle);
        return item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through getItem; otherwise getArguments() returns null and
        // this line throws.
        option = (MultiOption) getArguments().getSerializable("challenge");
        // Registration here is paired with the unregister in onDestroy, so events keep arriving
        // while the view is destroyed and rebuilt.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from TakenoteActivity, so a note saved there switches the icon
        // straight away.
        noteInit();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_challenge_item_option, container, false);
        nextBtn = view.findViewById(R.id.challenge_option_next_btn);
        recyclerView = view.findViewById(R.id.challenge_option_list);
        adapter = new OptionAdapter(getActivity(), option);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fires even while the button looks gray; this flag on the adapter is
                // what actually blocks moving on before an option is picked.
                if (adapter.isChoose) {
                    next();
                }
            }
        });

        noteLl = view.findViewById(R.id.challenge_option_note_ll);
        noteIv = view.findViewById(R.id.challenge_option_note_iv);
        noteLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(ChallengeItemOption.this.getActivity(),"notebook_choicequestion_count");
                Intent intent = new Intent(ChallengeItemOption.this.getActivity(), TakenoteActivity.class);
                // The note screen is keyed by the question number, the same key noteInit uses for
                // its NoteModel lookup.
                intent.putExtra("number", option.getNumber());
                ChallengeItemOption.this.getActivity().startActivity(intent);
            }
        });
        noteInit();

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(OptionEvent p) {
        // Only wrong answers are recorded, and only when no mistake is stored yet for this number,
        // so answering wrong again adds no duplicate; the time is the current day in
        // year/month/day form.
        if (!p.getRight()) {
            Mistake mistake = MistakeModel.getMistake(getActivity(), option.getNumber());
            if (mistake == null) {
                mistake = new Mistake();
                mistake.setNumber(option.getNumber());
                mistake.setTime(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));
                mistake.setUserId(UserModel.getInstance().getUserId());
                MistakeModel.add(getActivity(), mistake);
            }
        }
        // Runs for right and wrong answers alike, undoing the gray, unclickable state set in
        // updateArgs.
        nextBtn.setBackgroundResource(R.drawable.normal_btn);
        nextBtn.setTextColor(getResources().getColor(R.color.white));
        nextBtn.setClickable(true);
    }

    public void next() {
        // The only payload is the "next" tag with an empty second value; whatever subscribes to
        // ChallengeEvent decides what moving on means.
        ChallengeEvent p = new ChallengeEvent("next", "");
        EventBus.getDefault().post(p);
    }

    public void noteInit(){
        // The null check covers a missing question, but noteIv must already exist, which is why
        // the calls come from onCreateView and onResume.
        if(option!=null){
            if (NoteModel.getNote(getActivity(), option.getNumber()) != null){
                noteIv.setImageResource(R.drawable.challenge_ic_note_p);
            }else{
                noteIv.setImageResource(R.drawable.challenge_ic_note_n);
            }
        }
    }

    public void initData() {
        // A fresh adapter is built instead of updating the old one, so any previous selection and
        // its isChoose flag are dropped.
        adapter = new OptionAdapter(getActivity(), option);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Needs the view to exist (nextBtn, recyclerView). It swaps in the new question and locks the
     * button until the next OptionEvent arrives.
     */
    public void updateArgs(final MultiOption option) {
        this.option = option;
        nextBtn.setBackgroundResource(R.drawable.btn_bg_gray);
        nextBtn.setTextColor(getResources().getColor(R.color.greyD9));
        nextBtn.setClickable(false);
        initData();
        noteInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
