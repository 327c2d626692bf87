/*
 * A rounded card that shows a title, a description and a status area whose three child views (a
 * loading indicator, an image and a tappable text) are switched by state. The constructor reads
 * styled attributes into fields and then calls initView. initView inflates the layout, binds the
 * child views, applies text and colours, and starts the loading indicator. setStateChanged later
 * picks which status view is visible and starts or stops the indicator. Taps on the negative text
 * reach the registered NegativeClickListener through one shared click listener.
 */
package tools.iboxpay.artisan.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import tools.iboxpay.artisan.R;

public class TaskLoadView extends CardView {
    private int titleTextColor;
    private float titleTextSize;
    private String titleText;
    private String negativeText;
    private float negativeTextSize;
    private int negativeTextColor;
    private int stateLoadingId;
    /**
     * Drawable resource ids that get decoded into positiveView: statePositiveId for POSITIVE and
     * initial setup, stateWarnId for NONE.
     */
    private int statePositiveId;
    private int stateWarnId;
    private String describeText;
    private int describeTextColor;
    private float describeTextSize;
    private TextView titleView;
    private TextView describeView;
    private LoadingView loadingView;
    private ImageView positiveView;
    private TextView negativeView;
    private int cardBackground;

    public TaskLoadView(Context context) {
        this(context, null);
    }

    public TaskLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attrs is null when built from code; every read below then falls back to its second
        // argument.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TaskLoadView);
        stateLoadingId = array.getResourceId(R.styleable.TaskLoadView_stateLoadId, R.drawable.loading_icon);
        statePositiveId = array.getResourceId(R.styleable.TaskLoadView_statePositiveId, R.drawable.success_icon);
        stateWarnId = array.getResourceId(R.styleable.TaskLoadView_stateWarnId, R.drawable.warn_icon);

        negativeText = array.getString(R.styleable.TaskLoadView_negativeText);
        negativeTextSize = array.getDimension(R.styleable.TaskLoadView_negativeTextSize, 15);
        negativeTextColor = array.getColor(R.styleable.TaskLoadView_negativeTextColor, Color.BLACK);

        titleText = array.getString(R.styleable.TaskLoadView_titleText);
        titleTextColor = array.getColor(R.styleable.TaskLoadView_titleTextColor, Color.BLACK);
        // The default is 15 scaled by screen density, so it is in pixels; at density 2.0 it is
        // 30px, which initView converts back to 15.
        titleTextSize = array.getDimension(R.styleable.TaskLoadView_titleTextSize, 15 * context.getResources().getDisplayMetrics().density);

        describeText = array.getString(R.styleable.TaskLoadView_describeText);
        describeTextColor = array.getColor(R.styleable.TaskLoadView_describeTextColor, Color.BLACK);
        describeTextSize = array.getDimension(R.styleable.TaskLoadView_describeTextSize, 15 * context.getResources().getDisplayMetrics().density);

        // Read as a raw int, so the attribute value is used directly as the ARGB colour for
        // setCardBackgroundColor.
        cardBackground = array.getInt(R.styleable.TaskLoadView_cardBackground, Color.GRAY);
        array.recycle();

        initView();
    }

    private void initView() {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is false so the inflated root is returned unattached and added below with
        // explicit match-parent params.
        View child = inflater.inflate(R.layout.view_task_laod, this, false);
        addView(child, lp);

        setCardBackgroundColor(cardBackground);
        setRadius(20);

        titleView  = (TextView) child.findViewById(R.id.task_load_title);
        describeView  = (TextView) child.findViewById(R.id.task_load_describe);

        loadingView = (LoadingView) child.findViewById(R.id.task_load_view);
        positiveView = (ImageView) child.findViewById(R.id.task_positive_image);
        negativeView = (TextView) child.findViewById(R.id.task_negative_text);

        positiveView.setImageBitmap(BitmapFactory.decodeResource(getResources(), statePositiveId));
        negativeView.setText(negativeText);
        loadingView.setRgbValue(180, 160, 180);
        // The indicator is started at construction, so the loading animation runs before any
        // setStateChanged call.
        loadingView.start();

        titleView.setText(titleText);
        titleView.setTextColor(ColorStateList.valueOf(titleTextColor));
        // setTextSize(float) expects sp, so the stored pixel size is divided back by density
        // before being applied.
        titleView.setTextSize(px2dip(getContext(), titleTextSize));

        describeView.setText(describeText);
        describeView.setTextColor(ColorStateList.valueOf(describeTextColor));
        describeView.setTextSize(px2dip(getContext(), describeTextSize));
    }

    /**
     * Divides pixels by density and adds 0.5 before truncating to round half up; 45px at density
     * 3.0 gives 15.5, which truncates to 15.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Reads from the TextView, so it returns the attribute text or the last non-empty value set.
     */
    public String getDescribeText() {
        return describeView.getText().toString();
    }

    public void setDescribeText(String describe) {
        // Null or empty input is ignored and the previous description stays, so these setters
        // cannot clear it.
        if(!TextUtils.isEmpty(describe)) {
            describeView.setText(describe);
        }
    }

    /**
     * Same empty rule as the String overload; a CharSequence keeps any spans it carries.
     */
    public void setDescribeText(CharSequence describe) {
        if(!TextUtils.isEmpty(describe)) {
            describeView.setText(describe);
        }
    }

    private NegativeClickListener listener;

    public void setNegativeClickListener(NegativeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the listener field at click time, so a listener set after NEGATIVE was entered is
     * still used; with none set the tap does nothing.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) {
                listener.onNegativeClick(v);
            }
        }
    };

    private State state = State.NONE;
    /**
     * Every branch sets all three status views' visibility, so exactly one of them is shown after
     * the call.
     */
    public void setStateChanged(State state) {
        switch (state) {
            case LOADING:
                loadingView.setVisibility(VISIBLE);
                positiveView.setVisibility(GONE);
                negativeView.setVisibility(GONE);
                loadingView.start();
                break;
            case POSITIVE:
                // Decoded again because the NONE branch may have put the warn drawable into the
                // same ImageView.
                positiveView.setImageBitmap(BitmapFactory.decodeResource(getResources(), statePositiveId));
                loadingView.setVisibility(GONE);
                positiveView.setVisibility(VISIBLE);
                negativeView.setVisibility(GONE);
                loadingView.stop();
                break;
            case NEGATIVE:
                loadingView.setVisibility(GONE);
                positiveView.setVisibility(GONE);
                negativeView.setVisibility(VISIBLE);
                // The click handler is attached only on entering NEGATIVE and stays attached after
                // the view is hidden again.
                negativeView.setOnClickListener(clickListener);
                loadingView.stop();
                break;
            default:
                // NONE lands here and shows the warn drawable in the ImageView that POSITIVE also
                // uses.
                positiveView.setImageBitmap(BitmapFactory.decodeResource(getResources(), stateWarnId));
                loadingView.setVisibility(GONE);
                positiveView.setVisibility(VISIBLE);
                negativeView.setVisibility(GONE);
                loadingView.stop();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measured size comes entirely from CardView; the mode and size read after it do not
        // change the result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Callback for taps on the negative text, which receives the tapped view.
     */
    public interface NegativeClickListener {
        void onNegativeClick(View view);
    }

    /**
     * NONE shows the warn image, LOADING shows the indicator, POSITIVE shows the success image and
     * NEGATIVE shows the clickable text.
     */
    public enum State {NONE, LOADING, POSITIVE, NEGATIVE}
}
