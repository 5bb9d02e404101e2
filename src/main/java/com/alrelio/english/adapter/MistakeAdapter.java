/*
 * Lists the user's wrong answers, one row per Mistake with the question title and its time text,
 * and opens ReviewActivity for a tapped row. onBindViewHolder resolves each Mistake's number to a
 * question through ChallengeModel.getOption. A click passes the row position and the whole option
 * list to the review screen.
 */
package com.alrelio.english.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.activity.mistake.ReviewActivity;
import com.alrelio.english.bean.Mistake;
import com.alrelio.english.bean.MultiOption;
import com.alrelio.english.model.ChallengeModel;

import java.io.Serializable;
import java.util.List;

public class MistakeAdapter extends RecyclerView.Adapter<MistakeAdapter.ViewHolder> {//错题列表适配器
    private Context context;
    private List<Mistake> mistakes;
    /**
     * Handed unchanged to ReviewActivity on every click; never used for display here.
     */
    private List<MultiOption> options;
    public MistakeAdapter(Context context, List<Mistake> mistakeList, List<MultiOption> multiOptionList){
        this.context = context;
        mistakes = mistakeList;
        options = multiOptionList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {//内部类实现组件
        private TextView title;
        private TextView time;
        private View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            title = (TextView)v.findViewById(R.id.mistake_content_title);
            time = (TextView)v.findViewById(R.id.mistake_content_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建布局对象
        View view = LayoutInflater.from(context).inflate(R.layout.mistake_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Mistake mistake = mistakes.get(position);
        // The title comes from ChallengeModel by number, not from the options field. For a title
        // written as "Pick one\\nanswer@A@B", the row shows "Pick one", a line break, then
        // "answer".
        MultiOption option = ChallengeModel.getOption(context, mistake.getNumber());
        /*取title中@之前的部分，并把字面的\n换成换行*/
        holder.title.setText(option.getTitle().split("@")[0].replace("\\n","\n"));
        holder.time.setText(mistake.getTime());
        holder.view.setOnClickListener(new View.OnClickListener() {//view的点击事件，复习单个错题
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReviewActivity.class);
                // The bound position is passed as an index into options. The list is cast to
                // Serializable, so its runtime type has to implement it, as ArrayList does.
                intent.putExtra("position", position);
                intent.putExtra("options", (Serializable) options);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mistakes.size();
    }
}
