/*
 * Base for Gallery adapters that show one network image per item. Subclasses supply each item's
 * image URL, and getView loads it with Glide into a new ImageView of fixed size. The row count
 * follows the imageViews array, which is sized from the item list in the constructor and again in
 * setData. A list replaced any other way does not change the count.
 */
package cn.solvavan.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.feezu.exiangxing.R;

import commonlibrary.utils.IdCardValidator;

import java.util.List;

/**
 * 图片
 */

public abstract class ImageGalleryAdapter<T> extends BaseAdapter {
    private Context context;
    private int imageSize;
    public List<T> items;
    private ImageView[] imageViews;

    public ImageGalleryAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        imageSize = IdCardValidator.getScreenWidth(context) / 4 - 20;
        imageViews = new ImageView[items.size()];
    }

    public void setData(List<T> list) {
        this.items = list;
        imageViews = new ImageView[list.size()];
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViews.length;
    }

    @Override
    public Object getItem(int position) {
        return imageViews[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Override this method
    public abstract String getImageUrl(T item);

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        // A fresh ImageView is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(context);
        //使用Glide加载网络图片
        com.bumptech.glide.BitmapTypeRequest<String> request = com.bumptech.glide.Glide.with(context).load(getImageUrl(item)).asBitmap();
        // The image is center-cropped to fill the view. The same drawable is shown while loading
        // and when loading fails.
        request.centerCrop();
        request.placeholder(R.drawable.bg_car_info_error);
        request.error(R.drawable.bg_car_info_error);
        request.into(imageView);
        imageView.setAlpha(70);
        //设置布局属性
        Gallery.LayoutParams layoutParams = new Gallery.LayoutParams((int) context.getResources().getDimension(R.dimen.x113), (int) context.getResources().getDimension(R.dimen.x65));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }
}
