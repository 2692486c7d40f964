/*
 * Keeps emoji out of the text by appending one InputFilter to the view's filters at construction.
 * The filter scans each insert and returns either null, which lets the text through unchanged, or
 * a copy without the matched characters.
 */
package com.cn.milezo.patient;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * An EditText that drops emoji: characters outside the Basic Multilingual Plane (surrogate pairs)
 * and the symbol blocks U+2600-U+27BF.
 */
public class NoEmojiEditText extends AppCompatEditText {

    public NoEmojiEditText(Context context) {
        super(context);
        init();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The emoji filter is added after any filters from XML, such as maxLength.
     */
    private void init() {
        // When no filters came from XML, old is empty and the emoji filter becomes the only one.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null until the first emoji is found, so an insert without any emoji
                // makes no copy and returns null, which InputFilter takes as accepting the source
                // unchanged.
                StringBuilder sb = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Both halves of a surrogate pair match, so a pair is removed whole. For
                    // example, the input a, a surrogate pair, b gives sb = a at the high half,
                    // skips the low half, appends b and returns ab.
                    boolean emoji = Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
                    if (emoji && sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    } else if (!emoji && sb != null) {
                        sb.append(c);
                    }
                }
                // A non-null result replaces source[start, end) in dest; an insert made only of
                // emoji returns an empty builder, so nothing is inserted.
                return sb;
            }
        };
        setFilters(filters);
    }
}
