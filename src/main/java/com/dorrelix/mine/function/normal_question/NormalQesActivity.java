/*
 * Shows the common-questions screen: a short list of hot questions, plus question categories in
 * both a three-column GridView and a three-column RecyclerView grid. onCreate injects the
 * presenter and data cache, binds views, builds the adapters and then asks the presenter for all
 * questions. The presenter answers through showData, which replaces the title and category lists
 * and refreshes all three adapters. Taps on a hot question or a category open detail or list
 * screens with the tapped bean as an extra, and the more-questions text opens the list screen with
 * every title.
 */
package com.dorrelix.mine.function.normal_question;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrelix.mine.R;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.GradDecoration;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.question_list.QuestionListActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dagger.ActivityModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NormalQesActivity extends BaseActivity implements
        TitlebarView.BtnClickListener, NormalQContract.IView,
        HotPointQuestionAdapter.OnQuestionClickListener,
        QClassifyH2Adapter.OnItemClassifyClickListener {

    @BindView(R.id.rv_hot_question)
    RecyclerView rvHotQuestion;

    @BindView(R.id.gv_question_classify)
    GridView gvClassify;

    @BindView(R.id.tv_more_question)
    TextView moreQuestionTv;

    @BindView(R.id.rv_question_classify)
    RecyclerView rvQuestionClassify;

    private HotPointQuestionAdapter hotPointQuestionAdapter;
    private QClassifyAdapter qClassifyAdapter;
    private DelegateAdapter delegateAdapter;
    private QClassifyHAdapter qClassifyHAdapter;
    private QClassifyH2Adapter qClassifyH2Adapter;
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

    private List<HoTQuestionResponse.TitlesBean> questionBeanList;
    private List<HoTQuestionResponse.CategorysBean> classifyBeans;

    @Inject
    NormalQesPersenter normalQesPersenter;

    @Inject
    DataCache mDataCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_qes);
        titlebarView.setTitle("常见问题");
        titlebarView.setTitleBarClickListener(this);

        // Injection has to finish before initRecy and the query, since normalQesPersenter is null
        // until inject runs; this activity is passed to the presenter module.
        DaggerNormalQComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this))
                .mineNetModule(new MineNetModule())
                .normalQesPresenterModule(new NormalQesPresenterModule(this))
                .build()
                .inject(this);

        // Binding comes after setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);
        initRecy();
        normalQesPersenter.queryAllQuestions();
    }

    private void initRecy(){
        // The adapters start on empty lists so they can report a count before any data arrives.
        questionBeanList = new ArrayList<>();
        hotPointQuestionAdapter = new HotPointQuestionAdapter(questionBeanList, this);
        rvHotQuestion.setLayoutManager(new LinearLayoutManager(this));
        rvHotQuestion.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea, 1));
        rvHotQuestion.setAdapter(hotPointQuestionAdapter);

        classifyBeans = new ArrayList<>();

        // Both category adapters start on the same classifyBeans list.
        qClassifyAdapter = new QClassifyAdapter(this, classifyBeans);
        gvClassify.setNumColumns(3);
        gvClassify.setAdapter(qClassifyAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        qClassifyH2Adapter = new QClassifyH2Adapter(this, classifyBeans);
        rvQuestionClassify.setLayoutManager(gridLayoutManager);
        rvQuestionClassify.addItemDecoration(new GradDecoration(this,R.color.c_eaeaea,1));
        rvQuestionClassify.setAdapter(qClassifyH2Adapter);


        qClassifyH2Adapter.setOnItemClassifyClickListener(this);
        hotPointQuestionAdapter.setOnQuestionClickListener(this);
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void setPresenter(NormalQContract.IPresenter presenter) {

    }

    @OnClick(R.id.tv_more_question)
    void onMoreQuestionClick(){
        Intent intent = new Intent(this, QuestionListActivity.class);
        // The ArrayList cast fits putParcelableArrayListExtra; the full title list is passed,
        // including titles beyond the three shown.
        intent.putParcelableArrayListExtra("questions", (ArrayList) questionBeanList);
        startActivity(intent);
    }

    @Override
    public void showToast(int resId) {

    }

    @Override
    public void showData(final HoTQuestionResponse hoTQuestionResponse) {

        // Adapter refreshes are posted to the UI thread, so showData works on whichever thread the
        // presenter calls it from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fields now point at the response's lists, and the click handlers below index
                // into these same lists.
                questionBeanList = hoTQuestionResponse.getTitles();
                classifyBeans = hoTQuestionResponse.getCategorys();

                qClassifyH2Adapter.refresh(classifyBeans);
                qClassifyAdapter.refresh(classifyBeans);

                // A null or empty title list leaves the hot-question adapter as it was.
                if (questionBeanList == null || questionBeanList.size() == 0){

                }else {
                    // At most three titles are shown: with four or more, subList(0,3) takes
                    // indexes 0 to 2, and with one to three the whole list is passed. Example: 7
                    // titles show titles 0, 1 and 2, while 3 titles show all three.
                    if (questionBeanList.size() >= 4){
                        hotPointQuestionAdapter.refresh(questionBeanList.subList(0,3));
                    }else {
                        hotPointQuestionAdapter.refresh(questionBeanList);
                    }
                }
            }
        });
    }

    @Override
    public void onQClick(int position) {
        // Row positions match indexes in the full list, because the shown rows are its first
        // entries.
        HoTQuestionResponse.TitlesBean questionBean = questionBeanList.get(position);
        Intent intent = new Intent(this,QuestionDetailActivity.class);
        intent.putExtra("question", questionBean);
        startActivity(intent);
    }

    @Override
    public void onItemClassifyClick(int position) {
        // Positions come from QClassifyH2Adapter, which showData refreshed with this same list.
        HoTQuestionResponse.CategorysBean categorysBean = classifyBeans.get(position);
        Intent intent = new Intent(this, QuestionListActivity.class);
        intent.putExtra("category", categorysBean);
        startActivity(intent);
    }
}
