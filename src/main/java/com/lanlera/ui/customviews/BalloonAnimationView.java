/*
 * Custom view that moves a balloon bitmap along a fixed SVG path and rotates it to follow the
 * path's direction. It also strokes the travelled part of the path with a transparent paint.
 * onSizeChanged fits the path to the view and measures it. animate then turns a progress fraction
 * into a distance, extracts the travelled segment, and reads the position and tangent that onDraw
 * uses. Progress survives state saving and is reapplied once the path has been measured.
 */
package com.lanlera.ui.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.lanlera.R;
import com.larvalabs.svgandroid.SVGParser;

public final class BalloonAnimationView extends View {

  /**
   * Fraction of the path length already travelled, where 0 is the start and 1 is the end.
   */
  private float progress;
  private final Path animatedPath = new Path();
  /**
   * Filled by getPosTan with the point on the path at the current distance.
   */
  private final float [] position = new float [2];
  /**
   * Filled by getPosTan with the path direction at that point, which onDraw turns into a rotation
   * angle.
   */
  private final float [] tangent = new float [2];
  private Bitmap balloonBitmap;
  private PathMeasure pathMeasure;
  private float pathLength;
  private Path path;
  private Paint paint;
  private final Matrix matrix = new Matrix();

  public BalloonAnimationView(Context context) {
    super(context);
    initialize();
  }

  public BalloonAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public BalloonAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BalloonAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initialize();
  }

  private void initialize() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.TRANSPARENT);
    paint.setStrokeWidth(1);
    balloonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ball_2 );
    // Starts the bitmap centre one bitmap-size above and left of the origin, so it is drawn fully
    // off-screen until the first animate. For a 40×40 bitmap the centre is at (-40,-40) and the
    // image covers (-60,-60) to (-20,-20).
    position[0] = -balloonBitmap.getWidth();
    position[1] = -balloonBitmap.getHeight();
    // The path is in its own coordinates until onSizeChanged maps it into the view.
    path = SVGParser.parsePath("M944.293274,987.60553c0,0 32.20105,-161.474915\n-145.138733,-329.695129c-177.339966,-168.220245 -603.123993,-630.910349\n-22.524353,-630.910349c537.923035,0 179.286804,506.571665 -682.630203,514.795664");

  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable parcelable = super.onSaveInstanceState();
    SavedState savedState = new SavedState(parcelable);
    savedState.progress = progress;
    return savedState;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // The cast assumes the state was produced by onSaveInstanceState below.
    BalloonAnimationView.SavedState savedState = (BalloonAnimationView.SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    progress = savedState.progress;
    // If the path is not yet measured, animate returns early and onSizeChanged applies the
    // restored progress later.
    animate(progress);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    Matrix matrix = new Matrix();
    RectF bounds = new RectF();
    path.computeBounds(bounds,false);
    // Because the mapping starts from the path's current bounds, a later size change refits the
    // path instead of compounding the scale. The path is centred in a box 1.6 times the view size
    // and then shifted by the dimension offsets.
    matrix.setRectToRect(bounds, new RectF(0, 0, w * 1.6f, h * 1.6f), Matrix.ScaleToFit.CENTER);
    float translationY = getResources().getDimension(R.dimen.path_translation_y);
    matrix.postTranslate(getResources().getDimension(R.dimen.path_translation_x), translationY);
    path.transform(matrix);
    pathMeasure = new PathMeasure(path, false);
    pathLength = pathMeasure.getLength();

    // Reapplies progress restored before layout, now that the path length is known.
    if (progress != 0f) {
      animate(progress);
    }

  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawPath(animatedPath, paint);

    float x = position[0];
    float y = position[1];
    // A tangent of (1,0) gives 0°, and the extra 180° below flips the bitmap relative to that
    // direction.
    float degrees = (float) (Math.atan2(tangent[1], tangent[0]) * 180.0 / Math.PI);
    // getWidth is an int, so the halving is integer division, and a width of 41 gives 20.
    float w2 = balloonBitmap.getWidth() / 2;
    float h2 = balloonBitmap.getHeight() / 2;
    matrix.reset();
    matrix.postRotate(degrees + 180, w2, h2);
    matrix.postTranslate(x - w2, y - h2);
    canvas.drawBitmap(balloonBitmap, matrix, null);

  }

  public void animate(float percentage) {
    if (pathMeasure == null) {
      return;
    }

    progress = percentage;
    // The distance is truncated to an int, so a path length of 1000.7 with progress 0.5 gives 500.
    int distance = (int) ((float) pathLength * progress);
    animatedPath.reset();
    pathMeasure.getSegment(0, distance, animatedPath, true);
    // Adds a zero-length segment so the extracted path still renders on older Android versions.
    animatedPath.rLineTo(0, 0);
    pathMeasure.getPosTan(distance, position, tangent);
    invalidate();
  }

  /**
   * Parcels the progress value alongside the View's own saved state.
   */
  private static class SavedState extends BaseSavedState {
    float progress;

    public SavedState(Parcelable superState) {
      super(superState);
    }

    public SavedState(Parcel source) {
      super(source);
      progress = source.readFloat();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeFloat(progress);
    }

    /**
     * Parcelable requires this creator to rebuild SavedState during restore.
     */
    public static final Creator<BalloonAnimationView.SavedState> CREATOR = new Creator<BalloonAnimationView.SavedState>() {
      @Override
      public BalloonAnimationView.SavedState createFromParcel(Parcel parcel) {
        return new BalloonAnimationView.SavedState(parcel);
      }

      @Override
      public BalloonAnimationView.SavedState[] newArray(int i) {
        return new BalloonAnimationView.SavedState[i];
      }
    };
  }
}
