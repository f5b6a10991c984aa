/*
 * Title bar view that inflates R.layout.actionbar into itself and looks up its child views. It
 * then applies the CustomTitlebar XML attributes, with defaults, and recycles the attribute array
 * last. The public setters hide a part when given 0 or empty text and show it otherwise. Clicks on
 * the two icons and two side texts go to one TitlebarClickListener after setClickListener.
 */
package com.zalvarel.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sciov.nanshatong.R;

/**
 * 自定义标题栏
 */
public class CustomTitlebar extends RelativeLayout implements View.OnClickListener {
    /**
     * Assigned only in setClickListener, which is also where the child views get this view as
     * their click handler.
     */
    private TitlebarClickListener clickListener;

    private RelativeLayout backgroundLayout;
    private ImageView      leftIcon;
    private ImageView      rightIcon;
    private TextView        leftText;
    private TextView        rightText;
    private TextView        titleText;
    private View            divider;

    private int     backgroundColor;//背景颜色
    private String  titleValue;//标题文本
    private int     titleColor;//标题颜色
    /**
     * Holds pixels, not sp, because getDimensionPixelSize and spToPx both return pixel values.
     */
    private int     titleSize;//标题字体大小
    private int     leftTextColor;//左边文本颜色
    private String  leftTextValue;//左边文本内容
    private int     leftTextSize;//左边文本字体大小
    private int     leftIconRes;//左边图标ID
    private int     rightIconRes;//右边图标ID
    private int     rightTextColor;//右边文本颜色
    private String  rightTextValue;//右边文本内容
    private int     rightTextSize;//右边文本字体大小

    public CustomTitlebar(Context context) {
        // Null attrs make every attribute take its default: white text, transparent background,
        // divider shown, no icons.
        this(context, null);
    }

    public CustomTitlebar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 加载布局并添加到当前容器(RelativeLayout)中
        View.inflate(context, R.layout.actionbar, this);

        // Depends on these ids existing in R.layout.actionbar; inflate must run first or the
        // lookups return null.
        backgroundLayout    = (RelativeLayout)findViewById(R.id.relay_background);
        leftIcon            = (ImageView) findViewById(R.id.iv_left);
        leftText            = (TextView) findViewById(R.id.tv_left);
        titleText           = (TextView) findViewById(R.id.tv_title);
        rightText           = (TextView) findViewById(R.id.tv_right);
        rightIcon           = (ImageView) findViewById(R.id.iv_right);
        divider             = findViewById(R.id.line);

        //加载自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTitlebar);
        //左Icon资源
        leftIconRes = typedArray.getResourceId(R.styleable.CustomTitlebar_leftIcon, 0);
        //左文本内容
        leftTextValue = typedArray.getString(R.styleable.CustomTitlebar_leftText);
        //左文本颜色，默认是白色
        leftTextColor = typedArray.getColor(R.styleable.CustomTitlebar_leftTextColor, Color.WHITE);
        //左文本大小默认14sp
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomTitlebar_leftTextSize, spToPx(context, 14));
        //背景颜色
        backgroundColor = typedArray.getColor(R.styleable.CustomTitlebar_backgroundColor, Color.TRANSPARENT);
        //titlebar标题文本
        titleValue = typedArray.getString(R.styleable.CustomTitlebar_titleText);
        //标题颜色，默认是白色
        titleColor = typedArray.getColor(R.styleable.CustomTitlebar_titleColor, Color.WHITE);
        //标题大小默认18sp
        titleSize = typedArray.getDimensionPixelSize(R.styleable.CustomTitlebar_titleSize, spToPx(context, 18));
        //右Icon资源
        rightIconRes = typedArray.getResourceId(R.styleable.CustomTitlebar_rightIcon, 0);
        //右文本内容
        rightTextValue = typedArray.getString(R.styleable.CustomTitlebar_rightText);
        //右文本颜色，默认白色
        rightTextColor = typedArray.getColor(R.styleable.CustomTitlebar_rightTextColor, Color.WHITE);
        //右文本大小默认14sp
        rightTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomTitlebar_rightTextSize, spToPx(context, 14));

        // The divider shows unless showLine is set to false.
        int visiable = typedArray.getBoolean(R.styleable.CustomTitlebar_showLine, true) ? VISIBLE : GONE ;
        setDividerVisibility(visiable);

        // Transparent by default, so whatever lies behind the bar shows through.
        backgroundLayout.setBackgroundColor(backgroundColor);   //设置背景色

        //加载titlebar标题内容
        setTitle(titleValue);
        // Sizes are already pixels, so COMPLEX_UNIT_PX stops Android scaling them again as sp.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleText.setTextColor(titleColor);
        //加载左边Icon
        if (leftIconRes == 0){
            // 0 is the default passed above, meaning no leftIcon attribute was set.
            leftIcon.setVisibility(GONE);
        }else {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(leftIconRes);
        }
        //加载左边Text
        String leftTextStr = this.leftTextValue;
        // isEmpty treats both a missing attribute (null) and empty text as absent.
        if (TextUtils.isEmpty(leftTextStr)){
            leftText.setVisibility(GONE);
        }else {
            leftText.setVisibility(VISIBLE);
            leftText.setText(leftTextStr);
        }
        // Size and colour are applied even when the text is hidden.
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftText.setTextColor(leftTextColor);
        //加载右边Icon或Text
        setRightIcon(rightIconRes);
        // Hides the right text when rightText is absent or empty, the same rule as the left text.
        setRightText(rightTextValue);
        rightText.setTextColor(rightTextColor);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        typedArray.recycle();
    }

    //根据Android手机系统的DisplayMetrics(显示属性)，将sp转化为px(像素)类型的数据
    private static int spToPx(Context context, float spValue) {
        // Multiplies by the display's scaled density and truncates: 14 sp at 1.5 gives 21 px, and
        // 18 sp at 2.75 gives 49.5, stored as 49.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 0 hides the right icon; any other id shows it and sets the image, so this call can undo
     * setRightIconVisibility(GONE).
     */
    public final void setRightIcon(int rightIconRes) {
        if (rightIconRes == 0){
            rightIcon.setVisibility(GONE);
        }else {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconRes);
        }
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; the icon image is left unchanged.
     */
    public final void setRightIconVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    /**
     * Only the two icons and the two side texts are wired; the title and background never reach
     * the listener. Calling this again replaces the listener.
     */
    public final void setClickListener(TitlebarClickListener clickListener) {
        leftIcon.setOnClickListener(this);//点击监听器
        rightIcon.setOnClickListener(this);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);

        this.clickListener = clickListener;
    }

    /**
     * Empty or null text hides the title but leaves the previous text in the TextView.
     */
    public final void setTitle(String title) {
        if (TextUtils.isEmpty(title)){
            titleText.setVisibility(GONE);
        }else {
            titleText.setText(title);
            titleText.setVisibility(VISIBLE);
        }
    }

    public final void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
    }

    /**
     * Same rule as setTitle: empty or null hides the view and keeps its old text.
     */
    public final void setRightText(String rightTextValue) {
        if (TextUtils.isEmpty(rightTextValue)){
            rightText.setVisibility(GONE);
        }else {
            rightText.setVisibility(VISIBLE);
            rightText.setText(rightTextValue);
        }
    }

    @Override
    public void onClick(View v) {
        // v is the clicked icon or text view; the listener can tell them apart by its id.
        clickListener.onClick(v);
    }

}
