/*
 * Lists printers in a RecyclerView, each row with a name, a green or red status dot and a status
 * label, and highlights one selected row. selectedPosition drives the highlight: a tap or
 * setSelectedPosition changes it and calls notifyDataSetChanged, so every row repaints with only
 * that index colored orange1. A tap also hands the row's PrintListBean to the ItemClickListener,
 * unless ClickRateLimiter rejects it as too fast.
 */
package com.hd.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.printlibrary.bean.PrintListBean;
import com.quarovo.base.touch.ClickRateLimiter;
import com.hd.setting.R;
import com.hd.setting.callback.ItemClickListener;

import java.util.List;

public class PrintAdapter extends RecyclerView.Adapter<PrintAdapter.PrintViewHolder> {

    private List<PrintListBean> devices;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap or call to setSelectedPosition.
     */
    private int selectedPosition = 0;
    private ItemClickListener listener;

    public PrintAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }


    @Override
    public void onBindViewHolder(@NonNull PrintViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (devices == null || devices.isEmpty()) {
            return;
        }
        PrintListBean printListBean = devices.get(position);
        holder.nameView.setText(printListBean.getName());

        // Only status 2 counts as connected; every other value shows the red dot and the 未连接
        // label.
        if (printListBean.getConnectStatus() == 2) {
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.common_circle_green));
            holder.statusView.setText("已连接");
        } else {
            holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.common_circle_red));
            holder.statusView.setText("未连接");
        }
        // Both branches set a color, so a recycled row never keeps an old highlight.
        holder.itemLayout.setBackgroundColor(
                context.getResources()
                .getColor(selectedPosition == position ? R.color.orange1 :
                        R.color.white));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickRateLimiter.isFastClick()) {
                    return;
                }
                // position was fixed when this row was bound; the full refresh below rebinds every
                // row, keeping the captured positions current.
                selectedPosition = position;
                if (listener != null) {
                    listener.onItemClick(printListBean);
                }
                // Repaints all rows so the previous highlight turns white and the tapped row turns
                // orange1.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public PrintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrintViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_print, parent, false));
    }

    public void setSelectedPosition(int selectedPosition) {
        // devices must be set before this call. Out-of-range indices are ignored: with three
        // devices, 3 does nothing while 2 highlights the third row.
        if (selectedPosition >= devices.size()) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public PrintAdapter setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void setDevices(List<PrintListBean> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    class PrintViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView statusView;
        private TextView iconView;
        private ConstraintLayout itemLayout;

        public PrintViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.print_name_tv);
            statusView = (TextView) itemView.findViewById(R.id.print_status_tv);
            iconView = (TextView) itemView.findViewById(R.id.print_status_icon);
            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.item_layout);
        }
    }

}
