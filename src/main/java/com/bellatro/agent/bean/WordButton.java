package com.bellatro.agent.bean;

import android.widget.Button;

/** 自定义按钮类 */
public class WordButton {

	/**
	 * Public mutable fields; mWordString starts non-null and mViewButton starts null.
	 */
	public boolean mIsVisiable=true; // 按钮是否可见
	public Button mViewButton; // 按钮实例
	public String mWordString = ""; // 按钮上的文字
	public int mIndex; // 按钮索引

}
