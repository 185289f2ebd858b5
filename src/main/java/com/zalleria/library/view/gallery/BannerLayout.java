/*
 * Pages through one ImageView per URL, with a row of dots near the bottom that marks the current
 * page. setViewUrls copies the URLs, rebuilds the dots and sets a new adapter. The adapter creates
 * each page's ImageView on demand and hands it to the OnImageListener for loading, and a click on
 * a page reports its position. A page change recolours the dots and is passed to the
 * OnPageChangeListener.
 */
package com.zalleria.library.view.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through one image per URL, with a dot for each page at the bottom. The OnImageListener
 * loads each image into its view; a tap on a page and a page change are reported by position.
 */
public class BannerLayout extends FrameLayout {

    public interface OnImageListener {

        void onSetImage(String url, ImageView imageView, int position);
    }

    public interface OnBannerItemClickListener {

        void onItemClick(int position);
    }

    public interface OnPageChangeListener {

        void onPageChangeListener(int currentPage);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * This class's own copy of the URLs; the adapter's count and each page's image come from it.
     */
    private final List<String> urls = new ArrayList<>();
    private OnImageListener onImageListener;
    private OnBannerItemClickListener onBannerItemClickListener;
    private OnPageChangeListener onPageChangeListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        // The dots sit 10 dp above the bottom edge, drawn over the pager since both are children
        // of this FrameLayout.
        params.bottomMargin = dp(10);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChangeListener(position);
                }
            }
        });
    }

    /**
     * Pages read this listener only when they are created, so it should be set before setViewUrls;
     * pages already built keep whatever image they got.
     */
    public void setOnImageLisnter(OnImageListener listener) {
        onImageListener = listener;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        onBannerItemClickListener = listener;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setViewUrls(List<String> viewUrls) {
        urls.clear();
        urls.addAll(viewUrls);
        indicator.removeAllViews();
        // Dots are added only when there are at least two URLs, so a single image or an empty list
        // shows no indicator; the size check sits in the loop condition.
        for (int i = 0; urls.size() > 1 && i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        // A fresh adapter makes the pager build its pages from the new list.
        viewPager.setAdapter(new BannerAdapter());
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval drawable every time: opaque white for the current page,
            // white with alpha 0x80 for the rest. With no dots the loop does nothing.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels by screen density, truncating; at density 2.0, dp(6) is 12 px and
        // dp(3) is 6 px.
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its ImageView, so the view is its own key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a new centre-cropped ImageView; position is final, so the click
            // listener reports the page it was made for.
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        onBannerItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (onImageListener != null) {
                onImageListener.onSetImage(urls.get(position), imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view the pager is dropping; views are not reused.
            container.removeView((View) object);
        }
    }
}
