/*
 * Shows question titles in a RecyclerView, one row per TitlesBean inflated from
 * hot_question_layout, and reports row clicks by position through an optional listener. refresh
 * swaps in another list and redraws every row. The adapter keeps the caller's list reference and
 * does not copy it.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

public class HotPointQuestionAdapter extends RecyclerView.Adapter {

    private List<HoTQuestionResponse.TitlesBean> questionBeans;
    private Context context;
    private OnQuestionClickListener onQuestionClickListener;

    public void setOnQuestionClickListener(OnQuestionClickListener onQuestionClickListener) {
        this.onQuestionClickListener = onQuestionClickListener;
    }

    public HotPointQuestionAdapter(List<HoTQuestionResponse.TitlesBean> questionBeans, Context context) {
        this.questionBeans = questionBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted; attachToRoot false lets
        // RecyclerView attach the row itself.
        return new QViewHolder(LayoutInflater.from(context).inflate(R.layout.hot_question_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QViewHolder qViewHolder = (QViewHolder) holder;
        qViewHolder.tvHotquestion.setText(questionBeans.get(position).getTitle());

        // A new listener is set on each bind and captures the bind-time position; the listener
        // field is read at click time, so a listener set after binding still gets the click.
        qViewHolder.rlHotQItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onQuestionClickListener != null){
                    onQuestionClickListener.onQClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return questionBeans == null?0:questionBeans.size();
    }

    /**
     * Replaces the reference and redraws all rows, since no finer change notification is sent.
     */
    public void refresh(List<HoTQuestionResponse.TitlesBean> questionBeans){
        this.questionBeans = questionBeans;
        notifyDataSetChanged();
    }

    class QViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_hotquestion)
        TextView tvHotquestion;

        @BindView(R.id.rl_hotq_item)
        RelativeLayout rlHotQItem;

        public QViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnQuestionClickListener{
        void onQClick(int position);
    }
}
