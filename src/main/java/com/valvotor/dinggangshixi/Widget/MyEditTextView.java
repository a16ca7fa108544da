/*
 * Wraps a ClearableEditText, an indicator image and a container layout inflated from one layout,
 * and checks the entered text. The watcher added in init shows the image only while the trimmed
 * text is blank, when isShow is set. When inputtype is "2" or "3" and inputmes is nonzero, the
 * same watcher also clears entries that exceed inputmes or start with a leading zero. Callers set
 * setEditTextType, setMsg and setInputmes after construction, then call getIsTj to validate and
 * getMseg for an error text. The keyboard type from inputtype is applied only inside init, so it
 * takes effect only through the three-argument constructor.
 */
package com.valvotor.dinggangshixi.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valvotor.dinggangshixi.R;
import com.valvotor.dinggangshixi.util.ToastUtil;

/**
 * 获取信息输入组件
 */
public class MyEditTextView extends LinearLayout {
	private ClearableEditText editText;
	private ImageView imageView;
	private LinearLayout layout;
	/**
	 * When true the field counts as required: getIsTj rejects blank text with a toast, and the
	 * image is visible while the text is blank.
	 */
	private Boolean isShow=false;
	/**
	 * "2" selects whole-number input and "3" decimal input; any other value keeps the layout's
	 * input type.
	 */
	private String inputtype="";

	/**
	 * Upper limit for numeric input, as a string; "0" turns the range check off. Integer.parseInt
	 * reads it on every text change when inputtype is "2" or "3", so it must hold an integer.
	 */
	private String inputmes="0";
	private String Mseg="";

	private String editTextType="0";// 0 非空验证   1 电话号码验证 2 邮政编码验证 3 邮箱验证 4 验证身份证号码  5 验证电话座机
	/**
	 * Field label placed in the toast messages shown by getIsTj.
	 */
	private String msg="";
	private Context context;

	/**
	 * init runs while isShow still has its default false and inputtype is empty, so no keyboard
	 * type is applied here. context is stored after init, which uses its own parameter instead.
	 */
	public MyEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		this.context=context;
		if (isShow) {
			if ( editText.getText().toString().replaceAll("\\s*", "").length()>0) {
				imageView.setVisibility(View.INVISIBLE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}
			editText.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				@Override
				public void afterTextChanged(Editable editable) {
					if ( editText.getText().toString().replaceAll("\\s*", "").length()>0) {
						imageView.setVisibility(View.INVISIBLE);
					} else {
						imageView.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	public MyEditTextView(Context context, Boolean isShow, String inputtype) {

		super(context);
		this.inputtype = inputtype;
		this.isShow = isShow;
		this.context=context;
		init(context);
	}

	/**
	 * Inflates the layout into this view and looks up the three children; it must run before any
	 * method that touches editText.
	 */
	public void init(final Context context) {
		View.inflate(context, R.layout.my_edit_text_view_text, this);
		editText=(ClearableEditText) findViewById(R.id.myEditview);
		imageView=(ImageView) findViewById(R.id.myImageview);
		layout=(LinearLayout) findViewById(R.id.myLayout);
		if (inputtype.equals("2")) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if (inputtype.equals("3")) {
			editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_CLASS_NUMBER);
		}
		if (isShow) {
			if ( editText.getText().toString().replaceAll("\\s*", "").length()>0) {
				imageView.setVisibility(View.INVISIBLE);
			} else {
				imageView.setVisibility(View.VISIBLE);
			}
		}
		
		{
			
			// Calling setText inside afterTextChanged fires this watcher again; the cleared text
			// has length 0 and fails both range branches, so the second pass ends there.
			editText.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
				}
				
				@Override
				public void afterTextChanged(Editable editable) {
					editText.setTextColor(context.getResources().getColor(R.color.text_balck_3));
					if (isShow) {
						if (editable.toString().replaceAll("\\s*", "").length()>0) {
							imageView.setVisibility(View.INVISIBLE);
						} else {
							imageView.setVisibility(View.VISIBLE);
						}
					}
						// Example with inputmes "100": "150" is cleared because 150 > 100, and
						// "05" is cleared for its leading zero, while "0" alone stays.
						if (inputtype.equals("2")&&Integer.parseInt(inputmes)!=0&&editable.toString().length()>0) {
							if (Double.parseDouble(editable.toString())> Integer.parseInt(inputmes)) {
								editText.setText("");
							}else if (editable.toString().length()>1&&editable.toString().indexOf("0")==0) {
								editText.setText("");
							}
						}else if (inputtype.equals("3")&&Integer.parseInt(inputmes)!=0&&editable.toString().length()>0) {
							// Decimal mode: ".5" is cleared. "12." becomes "12.00" with the cursor
							// just after the dot, and the next pass compares 12.00 with the limit.
							// "150.5" is cleared when inputmes is "100".
							if (editable.toString().indexOf(".")!=-1) {
								if (editable.toString().indexOf(".")==0) {
									editText.setText("");
								}else if (editable.toString().indexOf(".")==editable.toString().length()-1) {
									editText.setText(editable.toString()+"00");
									editText.setSelection(editText.getText().toString().indexOf(".")+1);
								}else if (Double.parseDouble(editable.toString())> Double.parseDouble(inputmes)) {
									editText.setText("");
								}
							}else if (editable.toString().indexOf("0")==0&&editable.toString().length()>1) {
								editText.setText("");
							}else if (editable.toString().length()>0&&Double.parseDouble(editable.toString())> Integer.parseInt(inputmes)) {
								editText.setText("");
							}
						}

				}
			});
		}

	}

	public ClearableEditText getEditText() {
		return editText;
	}

	/**
	 * Returns whether the text passes the check chosen by editTextType. With isShow set, blank
	 * text (after removing whitespace) fails with a toast asking for msg, and a pattern mismatch
	 * fails with msg plus an error toast. Without isShow the same patterns apply silently and
	 * blank text is not exempt, so types 1 to 5 return false for it. Type "0" and unknown types
	 * return true.
	 */
	public Boolean getIsTj() {

		if (isShow) {
			if ( editText.getText().toString().replaceAll("\\s*", "").length()>0) {
				if (editTextType.equals("0")) {
					return true;
				}else if(editTextType.equals("1"))//电话号码验证
				{
					// Eleven digits starting 13, 14, 15, 17 or 18; matches() requires the whole
					// text to fit.
					boolean isTure=editText.getText().toString().matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}");
					if (isTure) {
						return true;
					}else {
						ToastUtil.show(context, msg+"校验错误");
						return false;
					}


				} else if (editTextType.equals("2")) { // 邮政编码验证
					// Exactly six digits.
					boolean isTure=editText.getText().toString().matches("[0-9]\\d{5}");
					if (isTure) {
						return true;
					}else {
						ToastUtil.show(context, msg+"校验错误");
						return false;
					}
				} else if (editTextType.equals("3")) { // 邮箱验证
					boolean isTure=editText.getText().toString().matches("([0-9a-zA-Z]([0-9a-zA-Z]*[-_.]?[0-9a-zA-Z]+)*@([0-9a-zA-Z]*[-_]?[0-9a-zA-Z]+)+[\\.][a-zA-Z]{2,3}([\\.][a-zA-Z]{2})?)");
					if (isTure) {
						return true;
					}else {
						ToastUtil.show(context, msg+"校验错误");
						return false;
					}
				}
				else if (editTextType.equals("4")) { // 身份证号码验证
					// The first pattern takes 15 digits: a nonzero digit, seven digits, a month
					// group, a day group and three digits. The second takes 18 characters with a
					// four-digit part starting 1-9 and a final digit or X.
					if (editText.getText().toString().matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}")) {
						return true;
					}else if(editText.getText()
							.toString()
							.matches(
									"^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)"))
					{
						return true;
				}else {
					ToastUtil.show(context, msg+"校验错误");
					return false;
				}
			}else if (editTextType.equals("5")) { // 验证电话座机
				// Either 11 digits starting with 1, or a three- or four-digit code starting with
				// 0, a hyphen and 7 or 8 digits, e.g. 010-12345678.
				boolean result = editText.getText().toString().matches("(1[0-9]{10})|^0\\d{2,3}-\\d{7,8}$");
				if (result) {
					return true;
				}else {
					ToastUtil.show(context, msg+"校验错误");
					return false;
				}
			}else {
				return true;
			}
		} else {
			
			ToastUtil.show(context, "请确认您的"+msg+"已经填写");
			return false;
		}
	}else {
		if (editTextType.equals("0")) {
			return true;
		}else if(editTextType.equals("1"))//电话号码验证
		{
			boolean isTure=editText.getText().toString().matches("(13[0-9]|15[0-9]|17[0-9]|18[0-9]|14[0-9])[0-9]{8}");
			if (isTure) {
				return true;
			}else {
				return false;
			}


		} else if (editTextType.equals("2")) { // 邮政编码验证
			boolean isTure=editText.getText().toString().matches("[0-9]\\d{5}");
			if (isTure) {
				return true;
			}else {
				return false;
			}
		} else if (editTextType.equals("3")) { // 邮箱验证
			boolean isTure=editText.getText().toString().matches("([0-9a-zA-Z]([0-9a-zA-Z]*[-_.]?[0-9a-zA-Z]+)*@([0-9a-zA-Z]*[-_]?[0-9a-zA-Z]+)+[\\.][a-zA-Z]{2,3}([\\.][a-zA-Z]{2})?)");
			if (isTure) {
				return true;
			}else {
				return false;
			}
		}
		else if (editTextType.equals("4")) { // 身份证号码验证
			if (editText.getText().toString().matches("^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}")) {
				return true;
			}else if(editText.getText()
					.toString()
					.matches(
							"^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)"))
			{
				return true;
			}else {
				return false;
			}
		}else if (editTextType.equals("5")) { // 验证电话座机
			boolean result = editText.getText().toString().matches("(1[0-9]{10})|^0\\d{2,3}-\\d{7,8}$");
			if (result) {
				return true;
			}else {
				return false;
			}
		}else {
			return true;
		}

	}
}

public LinearLayout getLayout() {
	return layout;
}

/**
 * The message depends only on editTextType, not on the current text; type "0" and unknown types
 * get the generic required-field text.
 */
public String getMseg() {
	if (editTextType.equals("1")) {
		Mseg="手机号码填写不正确";
	}else if (editTextType.equals("2")) {
		Mseg="邮政号码填写不正确";
	}else if (editTextType.equals("3")){
		Mseg="邮箱号码填写不正确";
	}else if (editTextType.equals("4")){
		Mseg="身份证号填写不正确";
	}else if (editTextType.equals("5")){
		Mseg="电话号码填写不正确";
	}else {
		Mseg="请确认必填项目是否全部填写";
	}
	return Mseg;
}

public void setEditText(ClearableEditText editText) {
	this.editText = editText;
}

/**
 * Must be called after init because it changes editText's keyboard. Types "1" and "2" restrict it
 * to digits and "3" and "4" set plain text. "5" installs a key listener that accepts digits and
 * hyphens, and "0" leaves the input type as it was.
 */
public void setEditTextType(String editTextType) {
	this.editTextType = editTextType;
	if(editTextType.equals("1"))//电话号码验证
	{
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	} else if (editTextType.equals("2")) { // 邮政编码验证
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	} else if (editTextType.equals("3")) { // 邮箱验证
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	else if (editTextType.equals("4")) { // 身份证号码验证
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}else if (editTextType.equals("5")) { // 验证电话座机
		editText.setKeyListener(DigitsKeyListener.getInstance("0123456789-"));
	}
}

public void setInputmes(String inputmes) {
	this.inputmes = inputmes;
}

/**
 * Only the watcher's range checks read this afterwards; the keyboard type set in init stays as it
 * was.
 */
public void setInputtype(String inputtype) {
	this.inputtype = inputtype;
}

/**
 * Affects later getIsTj calls and the watcher; the image visibility is recomputed only on the next
 * text change.
 */
public void setIsshow(Boolean isShow) {
	this.isShow =isShow;
}

public void setMsg(String msg) {
	this.msg=msg;
}

}
