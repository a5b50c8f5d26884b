/*
 * Types into one EditText through an in-layout keyboard. The constructor finds the KeyboardView,
 * loads the key layout and wires the key listener. showKeyboard and hideKeyboard toggle the
 * keyboard's visibility, and hideSoftInputMethod keeps the system keyboard from appearing.
 */
package com.bellatro.agent.function.common.activity;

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
 * 身份证号键盘：数字、X 和删除。界面里要有 R.id.soft_board_idcard（KeyboardView）
 */
public class SoftBoard {

    private Activity activity;
    private EditText editText;
    private KeyboardView keyboardView;

    public SoftBoard(Activity activity, Context context, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        // The activity's layout must already be set; if the ID is absent, findViewById returns
        // null and the next line throws.
        keyboardView = (KeyboardView) activity.findViewById(R.id.soft_board_idcard);
        keyboardView.setKeyboard(new Keyboard(context, R.xml.soft_board_idcard));
        keyboardView.setPreviewEnabled(false);
        // listener is already assigned here: field initializers run before the constructor body,
        // even though it is declared below.
        keyboardView.setOnKeyboardActionListener(listener);
    }

    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // Only the selection start is used, so a selected range is neither replaced nor fully
            // deleted.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // At the start of the text there is nothing before the cursor, so delete does
                // nothing.
                if (start > 0) {
                    editable.delete(start - 1, start);
                }
            } else {
                // Any other key inserts the char whose code is primaryCode; for example, 55
                // inserts "7".
                editable.insert(start, Character.toString((char) primaryCode));
            }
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

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    /**
     * 不让系统输入法弹出，光标仍可见
     */
    public void hideSoftInputMethod() {
        // From Lollipop on, the field keeps its cursor and editing, but the system keyboard stays
        // closed on focus. Older versions fall back to TYPE_NULL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            editText.setInputType(InputType.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes a system keyboard that is already open for this window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
