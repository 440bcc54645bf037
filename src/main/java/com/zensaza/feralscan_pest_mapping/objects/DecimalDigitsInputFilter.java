/*
 * An input filter that rejects any edit whose resulting text is not an optionally negative decimal
 * within the set digit counts; returning "" drops the edit and null keeps it.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {
    Pattern mPatternBoth;

    public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
        // With (3, 2), "-12.34", "12." and empty text match but "1234" does not, so deleting the
        // dot from "123.4" is rejected.
        mPatternBoth = Pattern.compile("^-?[0-9]{0," + (digitsBeforeZero) + "}(\\.[0-9]{0," + (digitsAfterZero) + "}|\\.)?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        // Build the result string from the source seq and current dest seq
        CharSequence cs = TextUtils.concat(dest.subSequence(0, dstart),
                source.subSequence(start, end),
                dest.subSequence(dend, dest.length()));

        Matcher matcherBoth = mPatternBoth.matcher(cs);
        if (!matcherBoth.matches())
            return "";
        return null;
    }
}
