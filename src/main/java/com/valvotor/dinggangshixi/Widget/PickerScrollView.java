/*
 * Draws a vertical wheel picker. The item at selectedIndex is painted at the centre, and its
 * neighbours above and below shrink and fade with distance. Dragging adds to offset; once offset
 * passes half a spacing, the list rotates by one so selectedIndex stays fixed while the content
 * cycles. On release, a Timer-driven ScrollTask posts to handler every 10 ms, easing offset back
 * to 0 before reporting the centred item to the OnSelectListener. onMeasure must run before
 * drawing, since it sets the size and text sizes the drawing code uses.
 */
package com.valvotor.dinggangshixi.Widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvotor.dinggangshixi.Bean.Pickers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" }) 
public class PickerScrollView extends View {

	private float maxTextSize =20;//最大的字体
	private float minTextSize = 10;//最小的字体

	private float maxAlpha = 255;//最大的不透明度
	private float minAlpha = 120;//最小的不透明度

	private int defaultColor = 0x333333;
	private List<Pickers> pickers;

	private Paint paint;

	private int viewWidth;
	private int viewHeight;

	private OnSelectListener listener;
	private Timer timer;
	private ScrollTask scrollTask;

	private int selectedIndex;

	private float lastY; // 上一次触摸的y坐标

	private float offset; // y轴偏移量

	private boolean measured = false;

	// Created on the constructing thread, so messages from the Timer thread are handled there,
	// where invalidate and the list are touched. Each message moves offset 2 px toward 0; from 7
	// it steps to 5, 3 and 1, then snaps to 0.
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (Math.abs(offset) < 2) {
				offset = 0;
				if (scrollTask != null) {
					scrollTask.cancel();
					scrollTask = null;
					notifySelect();
				}				
			} else {
				offset -= (offset / Math.abs(offset)) * 2; // 每次向0靠近2px
			}
			invalidate();
		}

	};

	/**
	 * 计算百分比（偏移）
	 */
	private float computeScale(float r, float x) {
		// Parabolic falloff: with r = 50, x = 35 gives 1 - 0.49 = 0.51, and any |x| ≥ r gives 0.
		float percent = (float) (1.0 - Math.pow(x / r, 2));
		return percent < 0 ? 0 : percent;
	}

	private void notifySelect() {
		if (listener != null) {
			listener.onSelect(pickers.get(selectedIndex));			
		}
	}

	private void drawItems(Canvas canvas) {
		// Example: viewHeight 200 gives r 50 and text sizes 25 and 12.5; the centre item at offset
		// 0 gets scale 1, size 25 and alpha 255.
		float r = (float) (viewHeight / 4.0); // 半径

		float scale = computeScale(r, offset);
		float size = (maxTextSize - minTextSize) * scale + minTextSize;			
		paint.setTextSize(size);
		int alpha = (int) ((maxAlpha - minAlpha) * scale + minAlpha);
		paint.setAlpha(alpha);
		float x = (float) (viewWidth / 2.0);
		float y = (float) (viewHeight / 2.0 + offset);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		// Subtracting the midpoint of top and bottom centres the glyphs vertically on y instead of
		// sitting them on it.
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(pickers.get(selectedIndex).getShowConetnt(), x, baseline, paint);

		int index = 1;
		while ((selectedIndex - index) >= 0) { // 往上绘制
			drawItem(canvas, index, -1);						
			index++;
		}
		index = 1;		
		while ((selectedIndex + index) < pickers.size()) { // 往下绘制
			drawItem(canvas, index, 1);		
			index++;
		}		
	}

	private void drawItem(Canvas canvas, int index, int sign) {
		// Distance from the centre line is 2.8 × minTextSize per step, shifted by offset in the
		// drawing direction. With minTextSize 12.5 and offset 0, the first neighbour is 35 px
		// away, with size 18.875 and alpha 188.
		float d = 2.8F * minTextSize * index + sign * offset;
		float r = (float) (viewHeight / 4.0);			
		float scale = computeScale(r, d);

		float size = (maxTextSize - minTextSize) * scale + minTextSize;
		paint.setTextSize(size);

		int alpha = (int) ((maxAlpha - minAlpha) * scale + minAlpha);
		paint.setAlpha(alpha);

		float y = (float) (viewHeight / 2.0 + sign * d);
		Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
		float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
		canvas.drawText(pickers.get(selectedIndex + sign * index).getShowConetnt(),
				(float) (viewWidth / 2.0), baseline, paint);
	}


	private void onActionDown(MotionEvent event) {
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		} 
		lastY = event.getY();
	}

	/**
	 * 把最上面的移动到最下面
	 */
	private void moveHeadToTail() {
		Pickers head = pickers.get(0);
		pickers.remove(0);
		pickers.add(head);
	}

	/**
	 * 把最下面的移动到最上面
	 */
	private void moveTailToHead() {
		Pickers tail = pickers.get(pickers.size() - 1);
		pickers.remove(pickers.size()-1);
		pickers.add(0, tail);
	}

	// Example with spacing 35: dragging down 20 px makes offset 20, past the 17.5 threshold. The
	// item above moves into the centre slot and offset becomes -15, so the drawn position stays
	// continuous.
	private void onActionMove(MotionEvent event) {
		float y = event.getY();
		float move = y - lastY;
		offset += move;


		if (offset > (minTextSize * 2.8F / 2)) {
			moveTailToHead();
			offset -= minTextSize * 2.8F;
		} else if (offset < (-2.8F * minTextSize / 2)) {
			moveHeadToTail();
			offset += minTextSize * 2.8F;	
		}

		lastY = y;
		invalidate();
	}

	// A release with no offset schedules nothing and does not call the listener. Otherwise any
	// running task is replaced by one that fires every 10 ms, starting now.
	private void onActionUp(MotionEvent event) {		
		if (Math.abs(offset) < 0.0001) {
			offset = 0;
			return;
		}
		if (scrollTask != null) {
			scrollTask.cancel();
			scrollTask = null;
		}
		scrollTask = new ScrollTask(handler);	
		timer.schedule(scrollTask, 0, 10);
	}

	private void init() {
		timer = new Timer();
		pickers = new ArrayList<Pickers>();
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(defaultColor);
	}

	class ScrollTask extends TimerTask {

		Handler handler;

		public ScrollTask(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void run() {
			handler.sendMessage(handler.obtainMessage());
		}

	}

	public PickerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);	
		init();		
	}

	public PickerScrollView(Context context) {
		super(context);
		init();
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	// The list is stored, not copied, so later rotations reorder the caller's list; the middle
	// index serves as the fixed selection slot.
	public void setData(List<Pickers> datas) {
		pickers = datas;
		selectedIndex = datas.size() / 2;	
		invalidate();
	}

	// Rotates the list so the item at index lands in the middle slot without calling the listener.
	// For example, size 5 and index 4 give delta -2, and two head-to-tail moves turn [a,b,c,d,e]
	// into [c,d,e,a,b] with e at index 2.
	public void setSelected(int index){
		selectedIndex = index;
		int delta = pickers.size()/2 - selectedIndex;
		if (delta < 0) {
			for (int i = 0; i < -delta; i++) {
				moveHeadToTail();
				selectedIndex--;
			}
		} else if (delta > 0) {
			for (int i = 0; i < delta; i++) {
				moveTailToHead();
				selectedIndex++;
			}
		}
		invalidate();
	}

	// Selects the first element whose equals accepts the string; if none does, nothing changes.
	public void setSelected(String showContent){
		for (int i = 0; i < pickers.size(); i++) {
			if (pickers.get(i).equals(showContent)) {
				setSelected(i);
				break;
			}
		}
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (measured && !pickers.isEmpty()) {			
			drawItems(canvas);					
		}		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();
		viewWidth = getMeasuredWidth();

		// Text sizes follow the measured height and replace the field defaults: a 200 px view
		// gives 25 and 12.5.
		maxTextSize = viewHeight / 8.0F;
		minTextSize = maxTextSize / 2;

		measured = true;
		invalidate();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true on every event, even with no data, keeps the rest of the gesture coming
		// to this view.
		int action = event.getActionMasked();
		if (pickers.isEmpty()) {
			return true;
		}
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			onActionDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			onActionMove(event);
			break;
		case MotionEvent.ACTION_UP:
			onActionUp(event);
			break;
		default:
			break;
		}
		return true;
	}

	public interface OnSelectListener {
		public void onSelect(Pickers pickers);
	}
}
