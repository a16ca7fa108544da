/*
 * Draws a vertical strip of a leading # plus A to Z at the right edge of a view and lets the user
 * pick a letter by touch. While a finger is down, letters near the touch bulge left along a curve
 * made of quadratic Bézier samples and grow with the bulge, and the touched letter is redrawn
 * beside the finger in the selected style. On release the Scroller slides the bulge back over two
 * seconds, a handler message then starts a one-second fade, and computeScroll drives both phases
 * and clears the selection at the end.
 */
package com.valvotor.dinggangshixi.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.valvotor.dinggangshixi.R;

public class FancyIndexer extends View {
    /**
     * 27 entries, so a touch at fraction f of the view height selects index (int)(f*27).
     */
    private final String[] letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M"
            , "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface LetterChangeListener {
        void onLetterChanged(String letter);
    }

    //attrs
    float sideMargin = 30;
    int minTextSize = 24;
    int maxTextSize = 48;
    int selectedTextSize = 52;
    float bubbleOffset = 20;//气泡偏移量
    float curveWidth = 150;//曲线宽度
    float curveHeight = 240;//曲线高
    int curvePoints = 32;

    int textColor = Color.WHITE;
    int selectedTextColor = 0xffd33e48;

    private LetterChangeListener letterListener;
    /**
     * -1 means no letter is selected; it is set only when a listener is attached.
     */
    int selectedIndex = -1;

    Paint paint = new Paint();
    PointF touchPoint = new PointF();//当前触点
    /**
     * Last computed x offset for each letter, reused during the retract and fade so letters move
     * from where they were instead of following the touch point.
     */
    float[] letterOffsets = new float[letters.length];
    /**
     * Sample points, curvePoints each, built by initCurves and searched by getXForY; both must be
     * rebuilt whenever curveWidth, curveHeight or curvePoints change.
     */
    PointF[] upperCurve;
    PointF[] lowerCurve;
    PointF selectedPoint = new PointF();//当前选中字母的位置

    boolean scrollingOut = false;//收缩动画
    boolean fadingOut = false;//淡出动画
    int alpha = 255;//字母表透明度 0~255
    Scroller scroller;
    /**
     * During the retract it runs from 0 to curveWidth and is added to each cached offset.
     */
    float scrollOffset;

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * view; message 1, sent by computeScroll when the retract ends, is the only one handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //开始淡出
                    fadingOut = true;
                    // getLetterOffset still adds the final scrollOffset while fading, so the
                    // letters stay where the retract left them.
                    scrollingOut = false;
                    // Scrolls x from 0 to 255 over 1000 ms; computeScroll turns it into the alpha.
                    scroller.startScroll(0, 0, 255, 0, 1000);
                    invalidate();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    public FancyIndexer(Context context) {
        super(context);
        // With no context passed, XML attributes are skipped and the field defaults apply.
        initAttributes(null, null);
    }

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public FancyIndexer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Returns the curve's x offset, zero or negative, at vertical distance ty from the touch point
     * by linear interpolation between neighbouring samples. It is 0 beyond plus or minus
     * curveHeight. Above -h/4 it searches upperCurve, below +h/4 it searches the same upperCurve
     * with y negated, and the middle uses lowerCurve. With the defaults (w=150, h=240, 32 points)
     * ty=0 matches lowerCurve[16] exactly, at t=0.5, and returns -112.5.
     */
    private float getXForY(float y) {
        float ty = y - touchPoint.y;
        if (ty <= -curveHeight || ty >= curveHeight) {
            return 0;
        }

        if (ty > curveHeight / 4) {
            for (int i = curvePoints - 1; i > 0; i--) {
                // In the mirrored case -upperCurve[i].y runs from h/4 at the last index up to h at
                // index 0, so walking i downward scans ty in ascending order.
                if (ty == -upperCurve[i].y) {
                    return upperCurve[i].x;
                }
                if (ty > -upperCurve[i].y && ty < -upperCurve[i - 1].y) {
                    float scale = (ty + upperCurve[i].y) / (-upperCurve[i - 1].y + upperCurve[i].y);//占曲邻两点y的距离的比例
                    float dx = (upperCurve[i - 1].x - upperCurve[i].x) * scale;//x offset from upperCurve[i].y
                    return upperCurve[i].x + dx;
                }
            }
            // The fallback returns the curve's start, whose x is 0.
            return upperCurve[0].x;

        } else if (ty < -curveHeight / 4) {
            for (int i = 0; i < curvePoints - 1; i++) {
                if (ty == upperCurve[i].y) {
                    return upperCurve[i].x;
                }
                if (ty > upperCurve[i].y && ty < upperCurve[i + 1].y) {
                    float scale = (ty - upperCurve[i].y) / (upperCurve[i + 1].y - upperCurve[i].y);
                    float dx = (upperCurve[i + 1].x - upperCurve[i].x) * scale;
                    return upperCurve[i].x + dx;
                }
            }
            return upperCurve[curvePoints - 1].x;

        } else {

            for (int i = 0; i < curvePoints - 1; i++) {
                if (ty == lowerCurve[i].y) {
                    return lowerCurve[i].x;
                }
                if (ty > lowerCurve[i].y && ty < lowerCurve[i + 1].y) {
                    float scale = (ty - lowerCurve[i].y) / (lowerCurve[i + 1].y - lowerCurve[i].y);
                    float dx = (lowerCurve[i + 1].x - lowerCurve[i].x) * scale;
                    return lowerCurve[i].x + dx;
                }
            }

            return lowerCurve[curvePoints - 1].x;
        }
    }

    /**
     * 计算二次贝塞尔曲线上点的坐标
     *
     * @param pStart    起始点
     * @param pEnd      结束点
     * @param pHandle   控制点
     * @param t         取值范围在0~1，为t时刻的位置
     */
    private float quadBezier(float pStart, float pEnd, float pHandle, float t) {
        // Example: start 0, handle 0, end -75 at t=0.5 gives -75*0.25 = -18.75.
        return (pStart * (1.0f - t) * (1.0f - t)) + (2.0f * pHandle * t * (1.0f - t)) + (pEnd * t * t);
    }

    private int getLetterSize(int idx, float pointY) {
        float letterOffset = getLetterOffset(idx, pointY);
        // Maps the offset size linearly onto minTextSize to maxTextSize across curveWidth: with
        // the defaults an offset of -112.5 gives (int)(112.5*24/150) = 18, so size 42, and an
        // offset of 0 gives 24.
        return (int) (Math.abs(letterOffset) * (maxTextSize - minTextSize) / curveWidth) + minTextSize;
    }

    private void initCurves() {
        PointF start = new PointF();
        PointF end = new PointF();
        PointF control = new PointF();

        //UpperCurve:(0,-h)->(0,-h/2)<-(-w/2,-h/4)
        start.x = 0;
        start.y = -curveHeight;
        control.x = 0;
        control.y = -curveHeight / 2;
        end.x = -curveWidth / 2;
        end.y = -curveHeight / 4;

        upperCurve[0] = new PointF();
        upperCurve[curvePoints - 1] = new PointF();
        upperCurve[0].set(start);
        upperCurve[curvePoints - 1].set(end);
        // Samples t=i/curvePoints for i from 1 to curvePoints-2, so the largest sampled t is
        // (n-2)/n; the endpoint stored at n-1 makes the last gap twice as wide as the others.
        for (int i = 1; i < curvePoints - 1; i++) {
            upperCurve[i] = new PointF();
            upperCurve[i].x = quadBezier(start.x, end.x, control.x, (float) i / curvePoints);
            upperCurve[i].y = quadBezier(start.y, end.y, control.y, (float) i / curvePoints);
        }

        //LowerCurve:(-w/2,-h/4)->(-w,0)<-(-w/2,h/4)
        start.y = -curveHeight / 4;
        // lowerCurve starts where upperCurve ends, so the two join at (-w/2,-h/4); the handle at
        // (-w,0) pulls the midpoint to x = -3w/4.
        start.x = -curveWidth / 2;
        control.y = 0;
        control.x = -curveWidth;
        end.y = curveHeight / 4;
        end.x = -curveWidth / 2;

        lowerCurve[0] = new PointF();
        lowerCurve[curvePoints - 1] = new PointF();
        lowerCurve[0].set(start);
        lowerCurve[curvePoints - 1].set(end);
        for (int i = 1; i < curvePoints - 1; i++) {
            lowerCurve[i] = new PointF();
            lowerCurve[i].x = quadBezier(start.x, end.x, control.x, (float) i / curvePoints);
            lowerCurve[i].y = quadBezier(start.y, end.y, control.y, (float) i / curvePoints);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FancyIndexer, 0, 0);

            sideMargin = ta.getDimension(R.styleable.FancyIndexer_fi_sideMargin, sideMargin);
            minTextSize = ta.getInteger(R.styleable.FancyIndexer_fi_minTextSize, minTextSize);
            maxTextSize = ta.getInteger(R.styleable.FancyIndexer_fi_maxTextSize, maxTextSize);
            selectedTextSize = ta.getInteger(R.styleable.FancyIndexer_fi_selectedTextSize, selectedTextSize);
            curveWidth = ta.getDimension(R.styleable.FancyIndexer_fi_curveWidth, curveWidth);
            curveHeight = ta.getDimension(R.styleable.FancyIndexer_fi_curveHeight, curveHeight);
            curvePoints = ta.getInteger(R.styleable.FancyIndexer_fi_curvePoints, curvePoints);
            bubbleOffset = ta.getDimension(R.styleable.FancyIndexer_fi_bubbleOffset, bubbleOffset);
            textColor = ta.getColor(R.styleable.FancyIndexer_fi_textColor, textColor);
            selectedTextColor = ta.getColor(R.styleable.FancyIndexer_fi_selectedTextColor, selectedTextColor);

            ta.recycle();
        }

        // The Scroller and curves are created after the attributes are read, so XML values of
        // curveWidth, curveHeight and curvePoints take effect; initCurves writes indices 0 and
        // curvePoints-1, so curvePoints must be at least 1.
        scroller = new Scroller(getContext());
        touchPoint.x = 0;
        // For any y at or above -9h, ty = y + 10h is at least curveHeight, so getXForY returns 0
        // and the letters start flat.
        touchPoint.y = -10 * curveHeight;//set non-effective

        upperCurve = new PointF[curvePoints];
        lowerCurve = new PointF[curvePoints];
        initCurves();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();
        // Letters share the height equally: with height 540 each slot is 20 px and letter i is
        // centred at 20i+10.
        float itemHeight = (float) height / (float) (letters.length);

        // After a completed fade alpha stays 0, so the strip is not drawn at all until ACTION_DOWN
        // resets it to 255.
        if (alpha == 0) {
            return;
        }

        paint.reset();

        int saveCnt = 0;
        if (fadingOut) {
            saveCnt = canvas.save();
            // Everything is drawn into an offscreen layer at the current alpha so the whole strip
            // fades as one.
            canvas.saveLayerAlpha(0, 0, width, height, alpha, Canvas.ALL_SAVE_FLAG);
        }

        int startY = 0;
        for (int i = 0; i < letters.length; ++i) {
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            float letterStartX = width - sideMargin;
            float letterCenterY = startY + (itemHeight / 2);
            // getLetterOffset runs twice per letter with the same arguments, once for size and
            // once for position, and both calls store the same cached value.
            paint.setTextSize(getLetterSize(i, letterCenterY));
            // startY is an int, so each addition of the float slot height truncates: with height
            // 500, a slot of about 18.52, startY goes 0, 18, 36, 54.
            startY += itemHeight;

            drawLetter(canvas, letters[i], letterStartX + getLetterOffset(i, letterCenterY), letterCenterY);

            if (i == selectedIndex) {
                paint.setColor(selectedTextColor);
                paint.setFakeBoldText(true);
                paint.setTextSize(selectedTextSize);

                float selPointX, selPointY;
                // While the finger is down, the selected copy follows touchPoint.y and sits
                // bubbleOffset further left; its getLetterOffset call also overwrites
                // letterOffsets[i] with the offset at the touch y, which the retract later starts
                // from.
                if (!scrollingOut && !fadingOut) {
                    //选中状态
                    selPointY = touchPoint.y;
                    selPointX = letterStartX + getLetterOffset(i, selPointY) - bubbleOffset;
                    selectedPoint.x = selPointX;
                    selectedPoint.y = selPointY;
                } else {
                    //淡出动画的时候，保持上次的位置
                    selPointX = selectedPoint.x;
                    selPointY = selectedPoint.y;
                }

                drawLetter(canvas, letters[i], selPointX, selPointY);
            }

            paint.reset();
        }

        if (fadingOut) {
            canvas.restoreToCount(saveCnt);
        }
    }

    private void drawLetter(Canvas canvas, String letter, float startX, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Moves from the slot centre to a baseline, then clamps it so the glyph top stays at or
        // below 0 and the baseline at or above the view height.
        float y = centerY + (paint.getFontSpacing() / 2) - fm.descent;
        if (y < -fm.ascent - fm.descent) {
            y = -fm.ascent - fm.descent;
        }

        if (y > getHeight()) {
            y = getHeight();
        }
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(letter, startX, y, paint);
    }

    private float getLetterOffset(int i, float itemCenterY) {
        if (scrollingOut || fadingOut) {
            //正在绘制动画，保持滚动偏移量
            float cachedOffset = letterOffsets[i];
            if (cachedOffset != 0) {
                cachedOffset = cachedOffset + scrollOffset;
                if (cachedOffset > 0) {
                    cachedOffset = 0;//avoid scrolling to left side of touch point
                }
            }
            return cachedOffset;
        }

        float newOffset = getXForY(itemCenterY);
        // When the touch lies right of a point 60 px left of the letter column, the bulge shrinks
        // by the excess: with width 200 and sideMargin 30 that point is 110, so a touch at x 130
        // turns -112.5 into -92.5.
        float touchRightSide = getWidth() - sideMargin - 60;//left size of touch point
        if (newOffset != 0 && touchPoint.x > touchRightSide) {
            //顶点在letter右边时
            newOffset = newOffset + (touchPoint.x - touchRightSide);
        }
        if (newOffset > 0) {
            newOffset = 0;//avoid scrolling to left side of touch point
        }

        letterOffsets[i] = newOffset;
        return newOffset;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset returns true while a scroll runs; the one Scroller serves the
        // retract (x from 0 to curveWidth) and the fade (x from 0 to 255), and the two flags tell
        // them apart.
        if (scroller.computeScrollOffset()) {
            if (scrollingOut) {
                scrollOffset = scroller.getCurrX();
            } else {
                if (fadingOut) {
                    alpha = 255 - scroller.getCurrX();
                }
            }
            invalidate();
        } else if (scroller.isFinished()) {
            if (scrollingOut) {
                handler.sendEmptyMessage(1);
            } else if (fadingOut) {
                //淡出结束
                fadingOut = false;
                selectedIndex = -1;
                //set touchPoint to invalidate
                touchPoint.x = -10000;
                touchPoint.y = -10000;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float touchY = event.getY();
        int preIndex = selectedIndex;
        LetterChangeListener listener = letterListener;
        // Example: height 540 and y 100 give (int)(100/540*27) = 5, letter E; y past the bottom
        // gives 27 or more, which the checks below reject, and the cast truncates toward zero, so
        // y just above the top still yields 0.
        final int index = (int) (touchY / getHeight() * letters.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // A down event left of width - sideMargin - 50 returns false, so the view gets no
                // further events from that gesture; a view no wider than sideMargin accepts any x.
                if (getWidth() > sideMargin && event.getX() < getWidth() - (sideMargin + 50)) {
                    return false;
                }
                // Cancels a pending fade start and any running animation so a new touch shows the
                // strip at full opacity right away.
                handler.removeMessages(1);
                scroller.abortAnimation();
                scrollingOut = false;
                fadingOut = false;
                alpha = 255;
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
                // The listener is called before selectedIndex is updated, and neither happens
                // unless the index changed and a listener is attached.
                if (preIndex != index && listener != null) {
                    if (index >= 0 && index < letters.length) {
                        listener.onLetterChanged(letters[index]);
                        selectedIndex = index;
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
                // The retract takes 2000 ms to move scrollOffset from 0 to curveWidth;
                // postInvalidate starts the draws that call computeScroll.
                scroller.startScroll(0, 0, (int) curveWidth, 0, 2000);
                scrollingOut = true;//开始收缩动画
                postInvalidate();

                break;
            case MotionEvent.ACTION_MOVE:
                touchPoint.x = event.getX();
                touchPoint.y = event.getY();
                invalidate();
                // Redraws before notifying; an index outside 0 to 26 keeps the previous selection.
                if (preIndex != index && listener != null) {
                    if (index >= 0 && index < letters.length) {
                        listener.onLetterChanged(letters[index]);
                        selectedIndex = index;
                    }
                }
                break;
            default:
                break;
        }

        // Returning true claims the rest of any accepted gesture.
        return true;
    }

    /**
     * Without a listener, touches still bulge the letters but never select one.
     */
    public void setOnTouchLetterChangedListener(LetterChangeListener listener) {
        letterListener = listener;
    }
}
