/*
 * Shows a GIF read from a raw resource as an android.graphics.Movie, sizes itself to the GIF's
 * pixel size and draws the frame for the current time. Each draw works out the frame from the time
 * elapsed since the first draw after loading. While the view is visible it then asks for another
 * draw on the next animation frame, so playback loops without a separate timer.
 */
package com.garneno.brushquestionhelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF from a raw resource in a loop.
 */
public class GifView extends View {
    private Movie mMovie;
    private long mMovieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMovieResource(int movieResId) {
        // Try-with-resources closes the stream, and only IOException is swallowed; if decodeStream
        // returns null, onDraw draws nothing.
        try (InputStream is = getResources().openRawResource(movieResId)) {
            mMovie = Movie.decodeStream(is);
        } catch (IOException ignored) {
        }
        // Zero means "not started", so the next onDraw takes its own time as the start and the
        // loop begins again at frame 0.
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null && mMovie.width() > 0 && mMovie.height() > 0) {
            setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration();
        if (duration <= 0) {
            duration = 1000;
        }
        // Example: a duration of 1500 ms with 3200 ms elapsed gives frame time 200. The 1000 ms
        // fallback above keeps a zero duration from dividing by zero.
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        mMovie.draw(canvas, 0, 0);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
