package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

/**
 * The question categories as list cells; a tap reports the cell's position to the listener.
 */
public class QClassifyH2Adapter extends RecyclerView.Adapter<QClassifyH2Adapter.ClassifyHolder> {

    private Context context;
    private List<HoTQuestionResponse.CategorysBean> classifyBeans;
    private OnItemClassifyClickListener onItemClassifyClickListener;

    public QClassifyH2Adapter(Context context, List<HoTQuestionResponse.CategorysBean> classifyBeans) {
        this.context = context;
        this.classifyBeans = classifyBeans;
    }

    public void setOnItemClassifyClickListener(OnItemClassifyClickListener listener) {
        this.onItemClassifyClickListener = listener;
    }

    public void refresh(List<HoTQuestionResponse.CategorysBean> classifyBeans) {
        this.classifyBeans = classifyBeans;
        notifyDataSetChanged();
    }

    @Override
    public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ClassifyHolder holder, int position) {
        ((TextView) holder.itemView).setText(classifyBeans.get(position).getCategory());
    }

    @Override
    public int getItemCount() {
        return classifyBeans == null ? 0 : classifyBeans.size();
    }

    class ClassifyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ClassifyHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClassifyClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClassifyClickListener.onItemClassifyClick(getAdapterPosition());
            }
        }
    }

    public interface OnItemClassifyClickListener {
        void onItemClassifyClick(int position);
    }
}
