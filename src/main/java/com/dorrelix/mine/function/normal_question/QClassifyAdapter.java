package com.dorrelix.mine.function.normal_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorrelix.mine.bean.HoTQuestionResponse;

import java.util.List;

/**
 * The question categories as grid cells.
 */
public class QClassifyAdapter extends BaseAdapter {

    private Context context;
    private List<HoTQuestionResponse.CategorysBean> classifyBeans;

    public QClassifyAdapter(Context context, List<HoTQuestionResponse.CategorysBean> classifyBeans) {
        this.context = context;
        this.classifyBeans = classifyBeans;
    }

    public void refresh(List<HoTQuestionResponse.CategorysBean> classifyBeans) {
        this.classifyBeans = classifyBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classifyBeans == null ? 0 : classifyBeans.size();
    }

    @Override
    public HoTQuestionResponse.CategorysBean getItem(int position) {
        return classifyBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        cell.setText(getItem(position).getCategory());
        return cell;
    }
}
