/*
 * Bottom dialog that lets the user pick a number from "1" to "5" on a NumPickView and passes the
 * choice back. newInstance stores the preselected value, and onCreateView builds the item list and
 * preselects the matching entry. The confirm click reads the picker position and delivers the
 * value to the StringSelectListener set through setSelectCallback or, when none is set, posts it
 * on EventBus, then dismisses.
 */
package cn.solvavan.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.solvavan.app.callback.StringSelectListener;
import cn.solvavan.app.widget.NumPickView;
import cn.feezu.exiangxing.R;

import com.zalleria.library.dialog.BaseFragmentDialog;

import commonlibrary.event.EventBus;

import net.data.NetDataListener;

import java.util.ArrayList;
import java.util.List;

public class NumDialogFragment extends BaseFragmentDialog implements NetDataListener {


    @BindView(R.id.view_half)
    View viewHalf;
    @BindView(R.id.tv_park_comit)
    TextView tvParkComit;
    @BindView(R.id.lineview)
    View lineview;
    @BindView(R.id.pick_view)
    NumPickView pickView;

    private StringSelectListener selectCallback;
    private List<String> items;
    private String selectedValue;
    private int selectedIndex = -1;

    private String argValue;
    boolean useCustomValue;
    String customValue;

    /**
     * Only one sink gets the value: the callback if set, otherwise EventBus. With useCustomValue
     * true, customValue is sent instead of the picker value, and nothing is sent when it is null.
     * The dialog is dismissed in every case, even when nothing was delivered.
     */
    @OnClick(R.id.tv_park_comit)
    public void comitSelectedContent(View v) {
        if (selectCallback != null) {
            if (useCustomValue) {
                if (customValue != null) {
                    selectCallback.onStringSelected(customValue);
                }
            } else {
                // selectedPosition indexes items, so it must lie in 0..4; for example, position 2
                // sends "3".
                final int position = pickView.selectedPosition;
                String value = items.get(position);
                if (value != null) {
                    selectCallback.onStringSelected(value);
                }
            }
        } else {
            if (useCustomValue) {
                if (customValue != null) {
                    EventBus.getDefault().post(customValue);
                }
            } else {
                final int position = pickView.selectedPosition;
                String value = items.get(position);
                if (value != null) {
                    EventBus.getDefault().post(value);
                }
            }
        }
        dismiss();

    }

    /**
     * 隐藏dialog
     */
    @OnClick(R.id.view_half)
    public void dismissDialog() {
        dismiss();
    }


    @Override
    public void loadNetData(Object result, int requestType) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_num, null);
        ButterKnife.bind(this, v);
        // getArguments() must be non-null, so the dialog is meant to be created through
        // newInstance; the value was stored with putSerializable but, being a String, reads back
        // with getString.
        argValue = getArguments().getString("data");
        items = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            items.add(i + "");
        }
        // Finds the entry equal to the argument: "3" gives selectedIndex 2 and selectedValue "3".
        // An empty argument, or one outside "1".."5", matches nothing and leaves selectedValue
        // null and selectedIndex at -1.
        for (int i = 0; i < items.size(); i++) {
            String s = items.get(i);
            if (isNotEmpty(argValue) && s.equals(argValue)) {
                selectedValue = s;
                selectedIndex = i;
                break;
            }
        }

        pickView.setOnSelectListener(new NumPickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectedValue = text;

            }
        });
        pickView.setData(items);
        pickView.setSelected(selectedValue);

        return v;
    }


    public static final NumDialogFragment newInstance(String data) {
        final NumDialogFragment fragment = new NumDialogFragment();
        final Bundle args = new Bundle();
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }


    public void setSelectCallback(StringSelectListener selectCallback) {
        this.selectCallback = selectCallback;
    }
}
