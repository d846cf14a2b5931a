/*
 * One guide page whose picture and start control depend on a page number. newInstance stores the
 * number in the argument bundle, onCreate reads it back, and onActivityCreated uses it to choose
 * img_guide_1, 2 or 3. Only page 2 shows the start view. Tapping it opens the login chooser
 * activity and closes the hosting activity.
 */
package com.lorvirio.watch.activities.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.lorvirio.watch.R;
import com.lk.baselibrary.base.BaseFragment;

public class GuideFragment extends BaseFragment {
    /**
     * newInstance and onCreate must use this same key, or the page number is lost.
     */
    private static final String ARG_PARAM1 = "page";
    /**
     * Stays 0 when no arguments are set, so a fragment built without newInstance acts as the first
     * page.
     */
    private int page;

    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    @BindView(R.id.v_guide)
    View start;

    public static GuideFragment newInstance(int page) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, page);
        // Sets the number as an argument rather than a field, because the framework keeps
        // arguments when it recreates the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public GuideFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            page = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide, container, false);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A page number outside 0 to 2 leaves the image and the start view as the layout defines
        // them.
        switch (page) {
            case 0:
                start.setVisibility(View.GONE);
                iv_guide.setImageResource(R.drawable.img_guide_1);
                break;
            case 1:
                start.setVisibility(View.GONE);
                iv_guide.setImageResource(R.drawable.img_guide_2);
                break;
            case 2:
                start.setVisibility(View.VISIBLE);
                iv_guide.setImageResource(R.drawable.img_guide_3);
                start.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Names the target by a string built from the package name, e.g. a package
                        // com.lorvirio.watch gives com.lorvirio.watch.wxapi.ChooseLoginActivity,
                        // so a wrong name fails only at run time.
                        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.ChooseLoginActivity");
                        startActivity(intent);
                        getActivity().finish();
                        // Stops a second tap from starting the activity again while the guide is
                        // closing.
                        start.setClickable(false);
                    }
                });
                break;
        }
    }

}
