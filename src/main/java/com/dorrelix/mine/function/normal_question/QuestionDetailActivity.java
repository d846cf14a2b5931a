package com.dorrelix.mine.function.normal_question;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.lk.baselibrary.base.BaseActivity;

/**
 * One question of the FAQ (extra "question") with its answer.
 */
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R2.id.tv_question_title)
    TextView tvTitle;
    @BindView(R2.id.tv_question_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_question_detail);
        titlebarSetLeftFinish();
        titlebarView.setTitle("常见问题");
        HoTQuestionResponse.TitlesBean question = getIntent().getParcelableExtra("question");
        if (question != null) {
            tvTitle.setText(question.getTitle());
            tvContent.setText(question.getContent());
        }
    }
}
