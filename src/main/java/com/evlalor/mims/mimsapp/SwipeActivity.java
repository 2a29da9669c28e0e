/*
 * Shows a full-screen pager of zoomable images whose paths or URLs come from the launching intent,
 * with a title of the form current/total. initData fills imagelist from the values of the filesMap
 * extra, or else from the imagelist extra, opens the page given by the position string extra, and
 * updates the title on each page change. HomePicturePagerAdapter creates a PhotoView per page,
 * loads it through Glide, and finishes the activity when the photo is tapped, as the back view
 * does.
 */
package com.evlalor.mims.mimsapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evlalor.mims.mimsapp.view.HackyViewPager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/*
图片查看页面
* */
public class SwipeActivity extends BaseActivity {
    @BindView(R.id.vp)
    HackyViewPager viewPager;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tv_Right)
    TextView tvRight;
    @BindView(R.id.tv_Right2)
    TextView tvRight2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    private HomePicturePagerAdapter swipeAdapter;
    /**
     * Only its values are used and the keys are ignored, so the page order follows the map's
     * iteration order.
     */
    private Map<String, String> myMap;
    private int currentItem;
    /**
     * Shared by the adapter and the title; it is replaced by the intent's list when filesMap is
     * absent.
     */
    private List<String> imagelist = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_swipe;
    }

    @Override
    protected void initData() throws ParseException {
        toolbar.setBackgroundColor(Color.BLACK);//设置标题栏背景颜色
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unchecked cast: a map holding non-String values fails only when a value is read into a
        // String below.
        myMap = (Map<String, String>) getIntent().getSerializableExtra("filesMap");
        if (myMap != null) {
            for (String key : myMap.keySet()) {
                String value = myMap.get(key);
                imagelist.add(value);
            }
        } else {
            // Runs only when filesMap is null, and then this extra must be present, because its
            // size is read next.
            imagelist = (List<String>) getIntent().getSerializableExtra("imagelist");
            for (int i = 0; i < imagelist.size(); i++) {
                imagelist.set(i, imagelist.get(i));
            }
        }
        // Must be a decimal integer string and is zero-based, so "0" with three images gives the
        // title "1/3".
        String postion = getIntent().getStringExtra("position");
        mainTitle.setText("" + (Integer.parseInt(postion) + 1) + "/" + imagelist.size());
        swipeAdapter = new HomePicturePagerAdapter();
        viewPager.setAdapter(swipeAdapter);
        // The title is set by hand above because the page-change listener is attached only after
        // this first jump.
        viewPager.setCurrentItem(Integer.parseInt(postion));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mainTitle.setText("" + (position + 1) + "/" + imagelist.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        currentItem = viewPager.getCurrentItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /*
     图片查看页面适配器
    * */
    private class HomePicturePagerAdapter extends PagerAdapter {

        /**
         * Returns 0 when imagelist is null, so an empty pager shows no pages.
         */
        @Override
        public int getCount() {
            if (imagelist != null) {
                return imagelist.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView sized to its content, and Glide loads the path or URL
            // into it asynchronously.
            final PhotoView photoView = new PhotoView(SwipeActivity.this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            photoView.setLayoutParams(layoutParams);
            photoView.setFocusable(true);
            photoView.setClickable(true);
            String pathImg = imagelist.get(position);
            Glide.with(SwipeActivity.this).load(pathImg).into(photoView);
            // A tap on the photo closes the viewer, like the back view.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View arg0, float v, float v1) {
                    finish();
                }
            });
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
            // so all pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

    }


}
