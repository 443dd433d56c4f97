/*
 * Creates TextWatchers that strip disallowed characters from an EditText after each change, with
 * the rule picked by type.
 */
package com.eldero.android.product.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watchers that keep what a user field may hold: 1 (account, e-mail) no blanks; 2 (nickname)
 * letters, digits, Chinese characters and underscores; 3 (phone, code, password) visible ASCII
 * characters only. Whatever else is typed or pasted is taken out again.
 */
public class InputWatcherFactory {

    public static final int TYPE_ACCOUNT = 1;
    public static final int TYPE_NICKNAME = 2;
    public static final int TYPE_PASSWORD = 3;

    private InputWatcherFactory() {
    }

    public static TextWatcher create(int type, EditText editText) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                String filtered = filter(type, text);
                // Rewrites the field only when something was removed; setText fires this watcher
                // again, and that second pass finds nothing to remove, which ends the loop.
                if (!filtered.equals(text)) {
                    editText.setText(filtered);
                    // Puts the cursor at the end, since the removed characters shift its old
                    // position.
                    editText.setSelection(filtered.length());
                }
            }
        };
    }

    /**
     * Any type other than 2 or 3, not only 1, gets the no-blanks rule.
     */
    static String filter(int type, String text) {
        switch (type) {
            case TYPE_NICKNAME:
                // \w covers ASCII letters, digits and the underscore; the range adds the common
                // CJK ideographs.
                return text.replaceAll("[^\\w\\u4e00-\\u9fa5]", "");
            case TYPE_PASSWORD:
                return text.replaceAll("[^\\x21-\\x7e]", "");
            default:
                return text.replaceAll("\\s", "");
        }
    }
}
