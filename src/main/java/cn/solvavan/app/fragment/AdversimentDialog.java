/*
 * Shows a dialog with a banner of advert images, built from an advert list passed in through the
 * fragment arguments. newInstance stores the list under the key "adversiment0", and onCreateView
 * reads it back under the same key, collects image URLs and hands them to the banner along with
 * loader, page-change and item-click listeners that each receive this dialog. The title starts
 * with the first advert's caption. Tapping tv_know or ll_catenter dismisses the dialog.
 */
package cn.solvavan.app.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.solvavan.app.bean.AdveriseBean;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.BaseFragmentDialog;
import com.zalleria.library.view.gallery.BannerLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdversimentDialog extends BaseFragmentDialog implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll_catenter)
    LinearLayout llCatenter;
    @BindView(R.id.banner)
    BannerLayout banner;
    /**
     * Holds the advert list read from the arguments; it stays null when the arguments carry no
     * list.
     */
    List<AdveriseBean.DataBean.ListBean> adverts;
    private ArrayList<ImageView> imageViews;
    private Drawable grayDrawable;
    private Drawable redDrawable;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_adversiment, null);
        ButterKnife.bind(this, view);
        // Both drawables are loaded from resources on each onCreateView, before the banner
        // listeners that receive this dialog are attached.
        grayDrawable = getResources().getDrawable(R.drawable.round_gray);
        redDrawable = getResources().getDrawable(R.drawable.round_red);
        // This is an unchecked cast, so the list stored by newInstance must be of this element
        // type.
        adverts = (List<AdveriseBean.DataBean.ListBean>) getArguments().getSerializable("adversiment0");
        List<String> urlList = new ArrayList<>();
        imageViews = new ArrayList<>();
        // For a null or empty list the banner gets no URLs and no listeners, but the two dismiss
        // buttons are still wired below.
        if (adverts != null && adverts.size() > 0) {
            int size = adverts.size();
            for (int i = 0; i < size; i++) {
                String imagesUrl = adverts.get(i).getImagesPath();
                // Adverts without an image path add no URL but still get an ImageView, so
                // imageViews can be longer than urlList.
                if (isNotEmpty(imagesUrl)) {
                    urlList.add(imagesUrl);
                }
                ImageView imageView = new ImageView(getActivity());
                imageViews.add(imageView);
            }
            banner.setOnImageLisnter(new BannerImageLoader(AdversimentDialog.this));
            if (adverts != null && adverts.size() > 0) {
                AdveriseBean.DataBean.ListBean listBean = adverts.get(0);
                // Only the first advert's caption is set here, so a list of three adverts shows
                // the caption of adverts.get(0).
                tvTitle.setText(listBean.getImagesCaption());
            }
            banner.setViewUrls(urlList);
            banner.setOnPageChangeListener(new BannerPageChangeListener(AdversimentDialog.this));
            banner.setOnBannerItemClickListener(new BannerItemClickListener(AdversimentDialog.this));
        }

        tvKnow.setOnClickListener(this);
        llCatenter.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The context parameter is not used. The list is cast to Serializable, so a list type that
     * does not implement it throws ClassCastException here.
     */
    public static final AdversimentDialog newInstance(Activity context, List<AdveriseBean.DataBean.ListBean> adverts) {
        AdversimentDialog dialog = new AdversimentDialog();
        Bundle args = new Bundle();
        args.putSerializable("adversiment0", (Serializable) adverts);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Both ids take the same path, so the background container and the button each close the
        // dialog.
        switch (v.getId()) {
            case R.id.ll_catenter:
            case R.id.tv_know:
                dismiss();
                break;
        }
    }
}
