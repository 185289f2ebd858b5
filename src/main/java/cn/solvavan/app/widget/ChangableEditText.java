/*
 * A compound input field: a RelativeLayout that inflates a layout holding an icon, an EditText and
 * an optional drop-down arrow. All look-and-feel attributes are read once in the constructor and
 * applied by initView. Text goes in and out only through the inner EditText. The popup list of
 * choices is built by initPopup, but only once setPopList has supplied a non-empty list. Arrow
 * taps and list item taps go to PopArrowClickListener and PopItemClickListener, each constructed
 * with this view.
 */
package cn.solvavan.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.solvavan.app.Styleables;
import cn.feezu.exiangxing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * Description：公共属性：<p/>
 * 图标drawable<p/>
 * 是否显示图标<p/>
 * 提示文字<p/>
 * 文字颜色<p/>
 * 文字大小<p/>
 * <p/>
 * 可定制的属性：<p/>
 * 是否显示下拉箭头<p/>
 * 输入格式<p/>
 * 输入最大字数<p/>
 * 是否单行<p/>
 * <p/>
 * 需要的方法：<p/>
 * 获取文本内容<p/>
 *
 */
public class ChangableEditText extends RelativeLayout {
    /**
     * Assigned in initView during construction, so getText and setText can rely on it afterwards.
     */
    EditText input;
    /**
     * Stays null until initPopup runs with a non-empty list.
     */
    PopupWindow popupWindow;
    /**
     * 1 selects phone input, 2 plain text, and any other value keeps the type from the layout.
     */
    private int inputType;
    private int maxLength;
    private boolean singleLine;
    /**
     * Holds the very list passed to setPopList, not a copy of it.
     */
    List<String> popItems;
    private ListView popList;
    private ArrayAdapter<String> popAdapter;


    /**
     * 获取文本框内容
     *
     * @return 文本框内容
     */
    public String getText() {
        return input.getText().toString();
    }


    /**
     * 设置弹出菜单的条目
     *
     * @param arrayList 弹出菜单的条目
     */
    public void setPopList(ArrayList<String> arrayList) {
        // The list made here is replaced at once by the caller's list, and initPopup then shows
        // that list.
        if (popItems == null) {
            popItems = new ArrayList<>();
        }
        this.popItems = arrayList;
        // Each call inflates a new popup and adapter, replacing any earlier ones.
        initPopup();
    }

    /**
     * 设置文本框内容
     *
     * @param text 文本框内容
     */

    public void setText(String text) {
        input.setText(text);
    }

    public ChangableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ChangableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.ChangableEditText);
        Drawable icon = ta.getDrawable(R.styleable.ChangableEditText_icon);
        boolean showIcon = ta.getBoolean(R.styleable.ChangableEditText_showIcon, true);
        String hint = ta.getString(R.styleable.ChangableEditText_hint);
        // The fallback is the colorDark resource resolved to a colour.
        int textColor = ta.getInt(R.styleable.ChangableEditText_textColor, context.getResources().getColor(R.color.colorDark));
        // The number goes to setTextSize, which treats it as scaled pixels, so the default is
        // 35sp.
        int textSize = ta.getInt(R.styleable.ChangableEditText_textSize, 35);
        boolean showArrow = ta.getBoolean(R.styleable.ChangableEditText_showArrow, true);
        // Width and height are applied as raw pixel sizes to the inflated content; the defaults
        // are 864 by 131.
        int sourceWidth = ta.getInt(R.styleable.ChangableEditText_sourceWidth, 864);
        int sourceHeight = ta.getInt(R.styleable.ChangableEditText_sourceHeight, 131);
        singleLine = ta.getBoolean(R.styleable.ChangableEditText_singleLine, true);
        inputType = ta.getInt(R.styleable.ChangableEditText_inputType, 1);
        // The default of 11 becomes a LengthFilter, so at most 11 characters can be typed.
        maxLength = ta.getInt(R.styleable.ChangableEditText_maxLength, 11);
        // Every attribute value is read before the array is recycled and before it is used.
        ta.recycle();

        initView(icon, showIcon, hint, textColor, textSize, showArrow, sourceWidth, sourceHeight);
        // popItems is still null here, so this call only logs and returns; the popup exists only
        // after setPopList.
        initPopup();
    }

    private void initView(Drawable icon, boolean showIcon, String hint, int textColor, int textSize, boolean showArrow, int sourceWidth, int sourceHeight) {
        View contentView = inflate(getContext(), R.layout.layout_changable_edittext, null);
        addView(contentView);

        ImageView iconView = (ImageView) contentView.findViewById(R.id.iv_changable_edittext_icon);
        input = (EditText) contentView.findViewById(R.id.cpl_changable_edittext_content);
        ImageView popArrow = (ImageView) contentView.findViewById(R.id.iv_changable_edittext_arrow);

        iconView.setImageDrawable(icon);
        iconView.setVisibility(showIcon ? VISIBLE : GONE);
        // A missing hint attribute gives a null span, which leaves the field with no hint.
        SpannableString span = hint == null ? null : new SpannableString(hint);
        input.setHint(span);
        // The textColor attribute is applied only to the hint colour, not to the typed text.
        input.setHintTextColor(textColor);
        input.setTextSize(textSize);
        if (singleLine) {
            input.setSingleLine();
        }
        switch (inputType) {
            case 1:
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 2:
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }

        // setFilters replaces any input filters set in the layout XML.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // These params are not null, because the earlier addView gave the child default
        // RelativeLayout params; addView must therefore come first.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) contentView.getLayoutParams();
        layoutParams.width = sourceWidth;
        layoutParams.height = sourceHeight;
        contentView.setLayoutParams(layoutParams);

        popArrow.setVisibility(showArrow ? VISIBLE : GONE);

        // A listener is attached only when the arrow is visible.
        if (showArrow) {
            popArrow.setOnClickListener(new PopArrowClickListener(this));
        }
    }

    private void initPopup() {
        // Without items there is nothing to show, so no popup is built.
        if (popItems == null) {
            Log.e("cet_initPop", "pop集合对象为空");
            return;
        }
        if (popItems.isEmpty()) {
            Log.e("cet_initPop", "pop集合无数据");
            return;
        }
        View contentView = inflate(getContext(), R.layout.layout_pop_wide, null);
        popList = (ListView) contentView.findViewById(R.id.lv_pop);
        // The popup matches the parent's width and is as tall as its content needs.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it take key events such as back.
        popupWindow.setFocusable(true);
        // Each row inflates item_wide and shows the string in its tv_pop text view.
        popAdapter = new ArrayAdapter<>(getContext(), R.layout.item_wide, R.id.tv_pop, popItems);
        popList.setAdapter(popAdapter);
        popList.setOnItemClickListener(new PopItemClickListener(this));
        // The background is set together with outside-touchable, which older platform versions
        // need before a tap outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

}
