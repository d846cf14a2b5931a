// Stand-in for PhotoPicker's photo pager (me.iwf.photopicker, not served): pages through the photos
// given ("photos", their times "current_photo_time" and ids "current_photo_id"), starting at
// "current_item"; its delete button returns the shown photo's id as "SELECTED_PHOTOS".
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoPagerActivity extends Activity {
    /** The pages and the shown photo's time. */
    public ViewPager pager;
    public TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> photos = getIntent().getStringArrayListExtra("photos");
        final List<String> times = getIntent().getStringArrayListExtra("current_photo_time");
        final List<String> ids = getIntent().getStringArrayListExtra("current_photo_id");
        time = new TextView(this);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoPagerActivity.this);
                Picasso.with(PhotoPagerActivity.this).load(photos.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                time.setText(times.get(position));
            }
        });
        int current = Math.max(0, getIntent().getIntExtra("current_item", 0));
        pager.setCurrentItem(current);
        time.setText(times.isEmpty() ? "" : times.get(current));
        Button delete = new Button(this);
        delete.setText("Delete");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("SELECTED_PHOTOS", ids.get(pager.getCurrentItem())));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(time);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(delete);
        setContentView(root);
    }
}
