/*
 * Shows image search results in a RecyclerView, one image per cell, sized to the full screen
 * width. The screen width is read once in the constructor. Each bind picks the first usable URL
 * from the item, loads it with Glide at a scaled size, and stores the item in the cell's tag. The
 * shared click handler reads that tag back and passes it to the registered listener. Callers add
 * data through updateItems and set the listener through setClickListener.
 */
package com.quarovo.base.plugin.onlinegallery;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.quarovo.base.R;
import com.quarovo.base.touch.ClickRateLimiter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageRecyclerAdapter extends RecyclerView.Adapter<ImageRecyclerAdapter.ImageViewHolder>
        implements View.OnClickListener {

    private Context context;
    private OnItemClickListener clickListener;
    private List<ImageSearchResult.ImageInfo> items;
    private int screenWidth;

    public ImageRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.screenWidth = getScreenWidth(context);
    }

    // 获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickRateLimiter treats as too fast, so repeated taps do not fire the
        // listener more than once.
        if (ClickRateLimiter.isFastClick()) {
            return;
        }
        if (clickListener != null) {
            // The tag is the ImageInfo stored by onBindViewHolder, so this cast relies on each
            // clickable cell having been bound with one.
            clickListener.onItemClick(v, (ImageSearchResult.ImageInfo) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, ImageSearchResult.ImageInfo imageInfo);
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_image_staggered_grid, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ImageViewHolder holder, int position) {
        ImageSearchResult.ImageInfo imageInfo = items.get(position);
        // Tries the thumbnail URL first, then the hover URL, then objurl. A null value, an empty
        // string and the literal text "null" all count as unusable.
        String url = imageInfo.getThumbnailUrl();
        if (url == null || "".equals(url) || "null".equals(url)) {
            url = items.get(position).getHoverUrl();
        }
        if (url == null || "".equals(url) || "null".equals(url)) {
            url = items.get(position).getObjurl();
        }
        // With no usable URL nothing is loaded, and the holder's image, tag and click listener are
        // cleared.
        if (url == null || "".equals(url) || "null".equals(url)) {
            Glide.with(context).clear(holder.imageView);
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Strips "amp;", so "x=1&amp;y=2" becomes "x=1&y=2".
        url = url.replace("amp;", "");

        // Scales the image height to match the screen width. For example, a 1080 px screen and a
        // 540×300 image give a scale of 2.0 and a height of 600. When the width is 0, the scale is
        // not used and Glide is told to use the original size.
        float scale = (screenWidth + 0.0f) / imageInfo.getWidth();
        int height = imageInfo.getWidth() > 0 ? (int) (imageInfo.getHeight() * scale) : Target.SIZE_ORIGINAL;

        ((RequestBuilder<?>) Glide.with(context)
                .asDrawable()
                .load(url)
                .override(screenWidth, height))
                .into(holder.imageView);

        // The tag and the listener are set again on every bind because recycled holders may have
        // had them cleared by the no-URL branch.
        holder.itemView.setTag(imageInfo);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void updateItems(List<ImageSearchResult.ImageInfo> items, boolean isRefresh) {
        // A null list is ignored and leaves the current items unchanged.
        if (items == null) {
            return;
        }

        if (isRefresh) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            // An append notifies only the new range. For example, 20 existing items plus 10 new
            // ones gives notifyItemRangeInserted(20, 10).
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_staggered);
        }
    }
}
