package com.midezo.adddevice.activity.import_address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Country / region picker: lists the platform's countries with their dial codes; a tap returns
 * RESULT_OK with "address" (the name) and "phone" (the dial code, digits only).
 */
public class ChoiceAddressActivity extends RxBaseActivity {

    private JokeNetApi netApi;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        listView = findViewById(R.id.lv_choice_address);
        new RxHelper<ActivityEvent>().getFlowable(netApi.getCountry(), this)
                .subscribe(new ResponseSubscriber<CountryBean>() {
                    @Override
                    public void onSuccess(CountryBean response) {
                        showCountries(response);
                    }
                });
    }

    private void showCountries(final CountryBean countries) {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, countries.getData()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CountryBean.Country country = countries.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("address", country.getName());
                intent.putExtra("phone", country.getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void daggerInit() {
        netApi = new BaseModule().provideNetApi(MyApplication.getAppComponent().provideRetrofit());
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.signin_country_title);
        titlebarSetLeftFinish();
    }
}
