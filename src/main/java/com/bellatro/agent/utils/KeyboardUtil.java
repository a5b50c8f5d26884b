/*
 * Runs a plate-entry keyboard in a KeyboardView taken from the activity's layout and writes each
 * key straight into the EditText at the cursor. After every key, and on showKeyboard, it shows the
 * province-abbreviation layout when the field is empty and the letter-and-digit layout otherwise.
 * That way the first character is a province and the rest are letters or digits.
 * hideSoftInputMethod keeps the system keyboard from covering this one.
 */
package com.bellatro.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bellatro.agent.R;

/**
 * 车牌号键盘：界面里要有 layout/keyboard_plate（R.id.keyboard_view）。
 * 号码空着时用省份简称键盘，之后用字母数字键盘
 */
public class KeyboardUtil {

    private Activity activity;
    private EditText editText;
    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;
    private Keyboard letterKeyboard;

    public KeyboardUtil(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        provinceKeyboard = new Keyboard(activity, R.xml.keyboard_plate_province);
        letterKeyboard = new Keyboard(activity, R.xml.keyboard_plate_letter);
        // The activity's current layout must already contain R.id.keyboard_view, so construct this
        // after setContentView.
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
        switchKeyboard();
    }

    /**
     * Field initializers run before the constructor body, so listener is already set when the
     * constructor registers it.
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // Edits happen at the selection start; a selected range is not replaced.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Delete removes the character before the cursor and does nothing at position 0.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // Any other key code is used as a character code, so each key in the keyboard XML
                // must carry its character's code.
                editable.insert(start, Character.toString((char) primaryCode));
            }
            // Checked after every edit, so deleting the only character brings the province layout
            // back.
            switchKeyboard();
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * 空着时输入省份简称，否则输入字母数字
     */
    private void switchKeyboard() {
        keyboardView.setKeyboard(editText.length() == 0 ? provinceKeyboard : letterKeyboard);
    }

    public void showKeyboard() {
        switchKeyboard();
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * 不让系统输入法弹出，光标仍可见
     */
    public void hideSoftInputMethod() {
        // setShowSoftInputOnFocus exists from API 21 and keeps the cursor. Older versions fall
        // back to the TYPE_NULL input type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Also closes a system keyboard that is already open.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
