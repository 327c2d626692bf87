/*
 * Wraps an EasyPopup that lists operation labels above or below an anchor button and reports the
 * position of the tapped row to a listener. The constructor copies the labels and builds the popup
 * at once. When the content view is created, the callback shows one of two arrows and fills a
 * RecyclerView through MoreOperatingAdapter with a divider. It also routes item clicks, filtered
 * by ClickRateLimiter, to the listener set through setOnOperatingClickListener. show places the
 * popup against the anchor, and dismiss closes it.
 */
package com.hd.management.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovo.base.touch.ClickRateLimiter;
import com.hd.management.R;
import com.hd.management.adapter.MoreOperatingAdapter;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;

import me.jessyan.autosize.utils.ScreenUtils;

public class MoreOperatingPopup {

    private Context context;
    private AppCompatButton anchorButton;
    private int arrowDirection;
    /**
     * The popup's own copy of the labels; later changes to the caller's list do not reach the
     * popup.
     */
    private ArrayList<String> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private MoreOperatingAdapter adapter;
    private DividerItemDecoration divider;
    private OnOperatingClickListener listener;
    private EasyPopup popup;
    private int[] screenSize;
    private int offsetY;

    public MoreOperatingPopup(Context context, int arrowDirection, AppCompatButton anchorButton, ArrayList<String> items,int mOffsetY) {
        this.context = context;
        this.anchorButton = anchorButton;
        this.arrowDirection = arrowDirection;
        // items must not be null, since addAll throws NullPointerException on a null list.
        this.items.addAll(items);
        // Must be assigned before initPopup, which uses offsetY as the popup height; moved after
        // that call, the height would be 0.
        this.offsetY=mOffsetY;
        initPopup();
    }

    private void initPopup() {
        screenSize = ScreenUtils.getScreenSize(context);
        popup = EasyPopup.create()
                .setContentView(context, R.layout.show_more_operating_layout)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setOnViewListener((view, popup) -> {
                    // arrowDirection 1 shows the top arrow, 2 the bottom arrow
                    view.findViewById(R.id.img_top_arrow).setVisibility(arrowDirection == 1 ? View.VISIBLE : View.GONE);
                    // Any other arrowDirection value shows neither arrow; for example, 0 hides
                    // both.
                    view.findViewById(R.id.img_bottom_arrow).setVisibility(arrowDirection == 2 ? View.VISIBLE : View.GONE);
                    recyclerView = view.findViewById(R.id.recycle_more_operating);
                    adapter = new MoreOperatingAdapter();
                    divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                    Drawable drawable = context.getDrawable(R.drawable.divider_dddfe_line);
                    divider.setDrawable(drawable);
                    // The adapter gets the popup's own list instance, so what it displays is
                    // exactly the copied labels.
                    adapter.setNewInstance(items);
                    adapter.addChildClickViewIds(R.id.text_operating_event);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(divider);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener((adapter, view1, position) -> {
                        // Rapid repeated taps are dropped by ClickRateLimiter. The lambda reads
                        // listener when a click happens, so a listener set after construction is
                        // still used.
                        if (!ClickRateLimiter.isFastClick()) {
                            if (listener != null) {
                                listener.onOperatingClick(position);
                            }
                        }
                    });
                })
                .setFocusAndOutsideEnable(true)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(offsetY)
                .apply();
    }

    public void show(int location){
        // The popup is shifted left by half the anchor's width; a 200 px button gives an x offset
        // of -100. getWidth is 0 until the button has been laid out, so calling show earlier gives
        // no shift.
        popup.showAtAnchorView(anchorButton, 1, 3, -(anchorButton.getWidth()/2), 0);
    }

    public void dismiss() {
        // Closes the popup; the instance keeps its content and can be shown again.
        popup.dismiss();
    }

    public void setOnOperatingClickListener(OnOperatingClickListener listener) {
        // Can be set at any time after construction; null turns off reporting, because the click
        // handler checks for it.
        this.listener = listener;
    }


    /**
     * position is the adapter index of the tapped label, which is its index in the list given to
     * the constructor.
     */
    public interface OnOperatingClickListener {
        void onOperatingClick(int position);
    }
}
