package tools.iboxpay.artisan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Class 可播放Gif的ImageView: a resource holding GIF data (checked by its "GIF8" header) is played
 * frame by frame; any other resource is shown as ImageView shows it.
 */
public class GifImageView extends ImageView {

    /** 正在播放的Gif, null when a plain drawable is shown */
    private Movie movie;
    /** 播放开始时间 */
    private long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        movie = null;
        try {
            byte[] data = GifDataFactory.loadGif(getContext(), resId);
            if (data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F' && data[3] == '8') {
                movie = Movie.decodeByteArray(data, 0, data.length);
            }
        } catch (IOException | RuntimeException e) {
            movie = null;
        }
        if (movie == null) {
            super.setImageResource(resId);
        } else {
            // The frames are drawn in onDraw, so the drawable slot is cleared.
            super.setImageDrawable(null);
            movieStart = 0;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        movie.setTime((int) ((now - movieStart) % duration));
        // Scaled to fit the view, keeping the aspect ratio, and centred.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        invalidate();
    }
}
