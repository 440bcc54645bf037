/*
 * Converts values between the three forms a MappingValue holds (the typed app value, the database
 * string and the web-service value) and moves them to and from Android form views and database
 * cursors. Type dispatch compares the MappingValue's app value type name with Integer, Double,
 * Date, Boolean and String. Users see and type dates in a day/month/year pattern, while database
 * and web-service strings use a pattern with the time. Parse helpers return null rather than
 * throwing, so bad input ends up as null.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zensaza.feralscan_pest_mapping.mapping.MappingValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {

    private static final String allowedInputValues = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890\'\"!@#$%^&*()_-+=[]{}\\|<>,.?/;:ÀÈÌÒÙàèìòùÁÉÍÓÚÝáéíóúýÂÊÎÔÛâêîôûÃÑÕãñõÄËÏÖÜŸäëïöüÿ";

    /**
     * Both formats are single static instances shared by every date helper here; Locale.US keeps
     * the output independent of the device locale.
     */
    private static final SimpleDateFormat dateFormatDisplay = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private static final SimpleDateFormat dateFormatStore = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Any failure, including a null argument or text such as "abc", gives null; "1e3" parses to
     * 1000.0 because Double.valueOf accepts exponent notation.
     */
    public static Double stringToDouble(String value) {
        Double valueDouble;
        try {
            valueDouble = Double.valueOf(value);
        }
        catch (Throwable t) {
            valueDouble = null;
        }
        return valueDouble;
    }

    /**
     * Null, non-integer text such as "12.5" and numbers beyond the int range all give null.
     */
    public static Integer stringToInteger(String value) {
        Integer valueInt;
        try {
            valueInt = Integer.valueOf(value);
        }
        catch (Throwable t) {
            valueInt = null;
        }
        return valueInt;
    }

    public static String getDisplayDateString(Date date) {
        if (date != null) {
            return dateFormatDisplay.format(date);
        }
        else {
            return null;
        }
    }

    public static String getStoreDateString(Date date) {
        if (date != null) {
            return dateFormatStore.format(date);
        }
        else {
            return null;
        }
    }

    /**
     * Null and unparseable text give null. DateFormat.parse reads from the start and may stop
     * early, so trailing characters after a full date are ignored, and being lenient by default it
     * rolls an out-of-range day into the next month instead of failing.
     */
    public static Date getDisplayDateFromString(String dateString) {
        Date date;
        try {
            if (dateString != null) {
                date = dateFormatDisplay.parse(dateString);
            }
            else {
                date = null;
            }
        } catch (ParseException ex) {
            date = null;
        }

        return date;
    }

    /**
     * Same rules as the display parser, but with the store pattern, which includes hours, minutes
     * and seconds.
     */
    public static Date getStoreDateFromString(String dateString) {
        Date date;
        try {
            if (dateString != null) {
                date = dateFormatStore.parse(dateString);
            }
            else {
                date = null;
            }
        } catch (ParseException ex1) {
            date = null;
        }

        return date;
    }

    /**
     * Only exactly 1 and 0 map to true and false; null or any other number, such as 2, gives null.
     */
    public static Boolean getBooleanFromInt(Integer i) {
        if (i == null) {
            return null;
        }
        else if (i == 1) {
            return true;
        }
        else if (i == 0) {
            return false;
        }
        else {
            return null;
        }
    }

    public static String getDbInteger(Integer val) {
        if (val == null) {
            return null;
        }
        else {
            return val.toString();
        }
    }

    public static String getDbDouble(Double val) {
        if (val == null) {
            return null;
        }
        else {
            return val.toString();
        }
    }

    public static String getDbDate(Date date) {
        String strDate = getStoreDateString(date);
        if (strDate == null) {
            return null;
        }
        else {
            return "" + strDate;
        }
    }

    public static String getDbBoolean(Boolean val) {
        if (val == null) {
            return null;
        }
        else {
            if (val) {
                return "1";
            }
            else {
                return "0";
            }
        }
    }

    public static String getDbString(String val) {
        if (val == null) {
            return null;
        }
        else {
            return "" + val;
        }
    }

    public static String getDbString(Double val) {
        if (val == null) {
            return null;
        }
        else {
            return "" + val.toString();
        }
    }

    /**
     * Fills all three forms from one cursor column. A SQL NULL clears all three. Otherwise the app
     * value is read as the declared type, and the web-service value is derived from it only when a
     * web-service id is set. The app value type must be set, because its name is read for every
     * non-null column.
     */
    public static void getValueFromDbCursor(MappingValue mappingValue, Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            mappingValue.setAppValue(null);
            mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
            mappingValue.setWebServiceValue(null);
        }
        else {
            if (mappingValue.getAppValueType().getName().equals(Integer.class.getName())) {
                mappingValue.setAppValue(cursor.getInt(index));
            }
            else if (mappingValue.getAppValueType().getName().equals(Double.class.getName())) {
                mappingValue.setAppValue(cursor.getDouble(index));
            }
            else if (mappingValue.getAppValueType().getName().equals(Date.class.getName())) {
                mappingValue.setAppValue(DataUtils.getStoreDateFromString(cursor.getString(index)));
            }
            else if (mappingValue.getAppValueType().getName().equals(Boolean.class.getName())) {
                // Any positive stored integer counts as true, so 2 becomes true and 0 or a
                // negative becomes false, unlike getBooleanFromInt.
                mappingValue.setAppValue(cursor.getInt(index) > 0);
            }
            else if (mappingValue.getAppValueType().getName().equals(String.class.getName())) {
                mappingValue.setAppValue(cursor.getString(index));
            }

            // The database value is the raw column text. It is taken even when no type branch
            // matched, in which case the app value keeps whatever it held before.
            mappingValue.setDatabaseValue(DataUtils.getDbString(cursor.getString(index)));

            if (mappingValue.getWebServiceId() != null) {
                // Equal type names copy the app value, and a Date app value with a String web type
                // is written in the store pattern; any other pairing leaves the web-service value
                // unchanged.
                if (mappingValue.getWebServiceValueType().getName().equals(mappingValue.getAppValueType().getName())) {
                    mappingValue.setWebServiceValue(mappingValue.getAppValue());
                }
                else if (mappingValue.getAppValueType().getName().equals(Date.class.getName()) && mappingValue.getWebServiceValueType().getName().equals(String.class.getName())) {
                    mappingValue.setWebServiceValue(DataUtils.getStoreDateString((Date) mappingValue.getAppValue()));
                }
            }
            else {
                mappingValue.setWebServiceValue(null);
            }
        }
    }

    /**
     * Reads a form view into all three forms only when the view is shown and enabled, or the value
     * is flagged to save while hidden. Otherwise a CheckBox records false and any other view
     * records null. A readable view that is not an EditText, CheckBox or RadioGroup leaves the
     * MappingValue untouched.
     */
    public static void getValueFromView(MappingValue mappingValue, View view) {
        if ((view.isShown() && view.isEnabled()) || mappingValue.getSaveWhenHidden()) {
            if (view instanceof EditText) {
                EditText t = (EditText)view;
                String s = t.getText().toString();

                if (s.equals("")) {
                    mappingValue.setAppValue(null);
                    mappingValue.setWebServiceValue(null);
                    mappingValue.setDatabaseValue(DataUtils.getDbString((String)null));
                }
                else {
                    if (mappingValue.getAppValueType().getName().equals(Integer.class.getName())) {
                        // Unparseable text such as "1.5" in an Integer field becomes null in all
                        // three forms rather than raising an error.
                        Integer i = DataUtils.stringToInteger(s);
                        mappingValue.setAppValue(i);
                        mappingValue.setWebServiceValue(i);
                        mappingValue.setDatabaseValue(DataUtils.getDbInteger(i));
                    }
                    else if (mappingValue.getAppValueType().getName().equals(Double.class.getName())) {
                        Double i = DataUtils.stringToDouble(s);
                        mappingValue.setAppValue(i);
                        mappingValue.setWebServiceValue(i);
                        mappingValue.setDatabaseValue(DataUtils.getDbDouble(i));
                    }
                    else if (mappingValue.getAppValueType().getName().equals(String.class.getName())) {
                        mappingValue.setAppValue(s);
                        mappingValue.setWebServiceValue(s);
                        mappingValue.setDatabaseValue(DataUtils.getDbString(s));
                    }
                    else if (mappingValue.getAppValueType().getName().equals(Date.class.getName())) {
                        // Text is parsed with the display pattern and re-written in the store
                        // pattern, so the web-service string has a midnight time part; text that
                        // does not parse leaves all three forms null.
                        Date date = DataUtils.getDisplayDateFromString(s);
                        String webDate = DataUtils.getStoreDateString(date);
                        mappingValue.setAppValue(date);
                        mappingValue.setWebServiceValue(webDate);
                        mappingValue.setDatabaseValue(DataUtils.getDbDate(date));
                    }
                }
            }
            else if (view instanceof CheckBox) {
                CheckBox cb = (CheckBox)view;
                Boolean b = cb.isChecked();
                mappingValue.setAppValue(b);
                mappingValue.setWebServiceValue(b);
                mappingValue.setDatabaseValue(DataUtils.getDbBoolean(b));
            }
            else if (view instanceof RadioGroup) {
                RadioGroup rg = (RadioGroup) view;
                Integer checkedId = null;
                if (rg.getCheckedRadioButtonId() != -1) {
                    checkedId = rg.getCheckedRadioButtonId();
                }
                if (checkedId != null) {
                    // The value comes from the checked button's tag. No tag or an empty tag uses
                    // the button's position among the group's children, so the third child gives
                    // 2. The tag "NULL" records null, and any other tag is parsed as an integer,
                    // giving null if it is not numeric.
                    View rb = rg.findViewById(checkedId);
                    String tag = (String) rb.getTag();
                    if (tag == null || !tag.equals("NULL")) {
                        if (tag == null || tag.equals("")) {
                            checkedId = rg.indexOfChild(rb);
                        } else {
                            checkedId = stringToInteger(tag);
                        }
                    }
                    else {
                        checkedId = null;
                    }
                }
                mappingValue.setAppValue(checkedId);
                mappingValue.setWebServiceValue(checkedId);
                mappingValue.setDatabaseValue(DataUtils.getDbInteger(checkedId));
            }
        }
        else {
            if (view instanceof CheckBox) {
                mappingValue.setAppValue(false);
                mappingValue.setWebServiceValue(false);
                mappingValue.setDatabaseValue(DataUtils.getDbBoolean(false));
            }
            else {
                mappingValue.setAppValue(null);
                mappingValue.setWebServiceValue(null);
                mappingValue.setDatabaseValue(DataUtils.getDbString((String) null));
            }
        }
    }

    /**
     * Fills only an empty EditText, and only with non-null text, so anything the user already
     * typed is kept; other view types are ignored.
     */
    public static void setTextBoxValueInView(String textValue, View view) {
        if (view instanceof EditText) {
            EditText t = (EditText) view;
            String s = t.getText().toString();

            if (textValue != null && s.equals("")) {
                t.setText(textValue);
            }
        }
    }

    /**
     * A null app value leaves the view untouched, and EditTexts are written only when empty, so
     * restoring never overwrites typed text.
     */
    public static void setValueInView(MappingValue mappingValue, View view) {
        Object appValue = mappingValue.getAppValue();

        if (appValue == null)
            return;

        if (view instanceof EditText) {
            EditText t = (EditText) view;
            String s = t.getText().toString();

            if (s.equals("")) {
                if (mappingValue.getAppValueType().getName().equals(Integer.class.getName())) {
                    String i = mappingValue.getAppValue().toString();
                    t.setText(i);
                }
                else if (mappingValue.getAppValueType().getName().equals(Double.class.getName())) {
                    String i = appValue.toString();
                    t.setText(i);
                }
                else if (mappingValue.getAppValueType().getName().equals(String.class.getName())) {
                    String i = mappingValue.getAppValue().toString();
                    t.setText(i);
                }
                else if (mappingValue.getAppValueType().getName().equals(Date.class.getName())) {
                    // Written in the display pattern, which is the one the form reads back.
                    t.setText(DataUtils.getDisplayDateString((Date) appValue));
                }
            }
        }
        else if (view instanceof CheckBox) {
            CheckBox cb = (CheckBox) view;
            Boolean b = false;

            // A String app value counts as checked only when it is "1". The box is only ever
            // checked here, never cleared, so a false value keeps an already checked box checked.
            if (appValue instanceof String) {
                b = ((String)appValue).equalsIgnoreCase("1");
            }
            else {
                b = (Boolean) appValue;
            }

            if (b) {
                cb.setChecked(true);
            }
        }
        else if (view instanceof RadioGroup) {
            RadioGroup rg = (RadioGroup) view;
            Integer i = (Integer) appValue;

            // Negative values are skipped. Otherwise the button is found by a tag equal to the
            // number's decimal text, so 3 looks for tag "3", and nothing happens if no button
            // carries that tag.
            if (i >= 0) {
                RadioButton rb = (RadioButton) rg.findViewWithTag(appValue.toString());
                if (rb != null) {
                    rb.setChecked(true);
                }
            }
        }
        else if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
        }
    }

    /**
     * Applies the default only while the view is still blank: an empty EditText, or a RadioGroup
     * with no checked button.
     */
    public static void setDefaultValue(MappingValue mappingValue, View view) {
        if (view instanceof EditText) {
            EditText t = (EditText)view;
            String s = t.getText().toString();

            if (s.equals("")) {
                if (mappingValue.getAppValueType().getName().equals(Integer.class.getName())) {
                    t.setText(String.valueOf(mappingValue.getAppDefaultValue()));
                }
                else if (mappingValue.getAppValueType().getName().equals(Double.class.getName())) {
                    t.setText(String.valueOf(mappingValue.getAppDefaultValue()));
                }
                else if (mappingValue.getAppValueType().getName().equals(String.class.getName())) {
                    t.setText((String)mappingValue.getAppDefaultValue());
                }
                else if (mappingValue.getAppValueType().getName().equals(Date.class.getName())) {
                    // The default must be a Date here; it is shown in the display pattern so
                    // getValueFromView can parse it back.
                    String s2 = DataUtils.getDisplayDateString((Date)mappingValue.getAppDefaultValue());
                    t.setText(s2);
                }
            }
        }
        else if (view instanceof RadioGroup) {
            RadioGroup rg = (RadioGroup) view;
            Integer checkedId = rg.getCheckedRadioButtonId();
            if (checkedId == -1) {
                // XML tags are strings, so an Integer default is looked up as its text.
                RadioButton rb = (RadioButton) rg.findViewWithTag(String.valueOf(mappingValue.getAppDefaultValue()));
                if (rb != null) {
                    rb.setChecked(true);
                }
            }
        }
    }

    /**
     * Joins the asset's lines with '\n' and places the separator only between lines, so "a" and
     * "b" give "a\nb" and '\r\n' endings come back as '\n'. An IOException is logged under the
     * given tag and null is returned; once the reader is opened, it is closed on every path.
     */
    public static String loadAssetTextAsString(Context context, String tag, String name) {
        BufferedReader in = null;
        try {
            StringBuilder buf = new StringBuilder();
            InputStream is = context.getAssets().open(name);
            in = new BufferedReader(new InputStreamReader(is));

            String str;
            boolean isFirst = true;
            while ( (str = in.readLine()) != null ) {
                if (isFirst)
                    isFirst = false;
                else
                    buf.append('\n');
                buf.append(str);
            }
            return buf.toString();
        }
        catch (IOException e) {
            Log.e(tag, "Error opening asset " + name);
        }
        finally {
            if (in != null)
                try {
                    in.close();
                }
                catch (IOException e) {
                    Log.e(tag, "Error closing asset " + name);
                }
        }

        return null;
    }

    /**
     * The TextWatcher trims characters from the end while the database length exceeds maxLength.
     * With maxLength 5, "ab'cde" counts 7, so it drops "e" (6) and then "d" (5), and nothing more
     * is removed.
     */
    public static void setEditTextMaxLength(EditText editText, final int maxLength) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                final int pos = editable.toString().length() - 1;
                for (int i = pos; i >= 0; i--) {
                    if (countDbStringLength(editable.toString()) > maxLength)
                        editable.replace(i, i+1, "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    public static int countDbStringLength(String value) {
        // for the database value add 1 length for each ' found in the value
        return value.length() + countOccurrences(value, "'");
    }

    /**
     * split treats findString as a regular expression, and the limit of -1 keeps trailing empty
     * pieces, so "''x" and "x''" both split into three pieces and count 2.
     */
    public static int countOccurrences(String input, String findString) {
        return input.split(findString,-1).length-1;
    }

    /**
     * Rounds half up on the exact binary value of the double: 2.5 at 0 places gives 3.0, but 1.005
     * at 2 places gives 1.0 because 1.005 is stored slightly below it. Negative places throw
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

}
