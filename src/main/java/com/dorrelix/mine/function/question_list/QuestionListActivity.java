/*
 * Shows a list of question titles and opens a detail screen for the tapped one. On creation it
 * injects its presenter, attaches an adapter to the RecyclerView, then reads the "questions" and
 * "category" extras. With no category and a non-empty question list it shows those questions
 * directly. Otherwise, if a category is present, it asks the presenter to load that category's
 * questions, and the presenter answers through showData. Display and click lookup both use
 * titlesBeanList, so that field has to match what the adapter shows.
 */
package com.dorrelix.mine.function.question_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.customview.LineDecoration;
import com.dorrelix.mine.function.normal_question.HotPointQuestionAdapter;
import com.dorrelix.mine.function.normal_question.QuestionDetailActivity;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.customview.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuestionListActivity extends BaseActivity implements TitlebarView.BtnClickListener,HotPointQuestionAdapter.OnQuestionClickListener,QuestionListContract.IView {

  @Inject
   QuestionListPresenter questionListPresenter;



  @BindView(R2.id.tv_category)
  TextView tvCategory;

  @BindView(R2.id.rv_questions)
  RecyclerView rvQuestions;


  private HotPointQuestionAdapter hotPointQuestionAdapter;
  private List<HoTQuestionResponse.TitlesBean> titlesBeanList;
  private HoTQuestionResponse.CategorysBean categorysBean;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_question_list);
    titlebarView.setTitleBarClickListener(this);
    titlebarView.setTitle("常见问题");
    titlesBeanList =new ArrayList<>();
    //依赖注入
    DaggerQuestionListComponent.builder().appComponent(MyApplication.getAppComponent()).mineNetModule(new MineNetModule()).questionListModule(new QuestionListModule(this)).build().inject(this);
    // The adapter starts with an empty list; the items it shows come from the later refresh calls.
    hotPointQuestionAdapter =new HotPointQuestionAdapter(titlesBeanList,this);
    rvQuestions.setLayoutManager(new LinearLayoutManager(this));
    rvQuestions.addItemDecoration(new LineDecoration(context, R.color.c_eaeaea,1));
    rvQuestions.setAdapter(hotPointQuestionAdapter);
    hotPointQuestionAdapter.setOnQuestionClickListener(this);

    // Reassigns the field after the adapter was built, so the list given to the adapter above is
    // not this one; the adapter only gets the intent's questions through refresh in init.
    titlesBeanList = getIntent().getParcelableArrayListExtra("questions");
    categorysBean = getIntent().getParcelableExtra("category");
    init();


  }
  private  void init(){
    // Example: three questions and no category show those three under the hot-question header with
    // no network call. A category always goes to the presenter, even if questions were also
    // passed. An empty list with no category shows nothing.
    if (categorysBean==null&&titlesBeanList.size()!=0){// 热点问题

      hotPointQuestionAdapter.refresh(titlesBeanList);
      tvCategory.setText("热点问题");
    }else {// 其他问题
      if (categorysBean!=null){
        questionListPresenter.queryAllNQByClassify(categorysBean.getCategoryid());
      }

    }
  }

  @Override
  public void rightClick() {

  }

  @Override
  public void leftClick() {
      finish();
  }

  @Override
  public void showToast(int resId) {

  }

  @Override
  public void onQClick(int position) {
    // The position indexes titlesBeanList, which init and showData keep equal to the list last
    // given to refresh.
    HoTQuestionResponse.TitlesBean question = titlesBeanList.get(position);
    Intent intent =new Intent(this, QuestionDetailActivity.class);
    intent.putExtra("question",question);
    startActivity(intent);

  }

  @Override
  public void setPresenter(QuestionListContract.IPresenter presenter) {

  }

  @Override
  public void showData(final List<HoTQuestionResponse.TitlesBean> titlesBeanList) {
    // The field is stored first so onQClick resolves positions against the new list. runOnUiThread
    // runs the view updates at once when already on the UI thread and posts them otherwise.
    this.titlesBeanList =titlesBeanList;
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        hotPointQuestionAdapter.refresh(QuestionListActivity.this.titlesBeanList);
        // This path is reached only when a category was supplied, so the header shows that
        // category's name.
        tvCategory.setText(categorysBean.getCategory());
      }
    });

  }
}
