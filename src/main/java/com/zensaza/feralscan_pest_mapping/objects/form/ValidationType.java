/*
 * Validates a single form field, or a pair of fields, found under a root View, using a type key
 * chosen when the object is built, and records a message for the failure. Callers build an
 * instance with a type constant, optional custom error text and an optional second field id. They
 * then call isValid(root, id) and read getErrorMessage() afterwards. A private dispatcher maps
 * each type to a check method. Most checks first call the dispatcher again with a simpler type, so
 * STRING (the view is an EditText) underlies the text checks and DOUBLE underlies the numeric
 * comparisons.
 */
package com.zensaza.feralscan_pest_mapping.objects.form;

import android.view.View;
import android.widget.EditText;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.objects.DataUtils;

import java.util.Calendar;
import java.util.Date;

public class ValidationType {
	// constants for lookups
	public static final String STRING = "string";
	public static final String COMPARE_STRING = "compare_string";
	public static final String INTEGER = "integer";
	public static final String DOUBLE = "double";
	public static final String COMPARE_DATE_NOT_FUTURE = "compare_date_not_future";
	public static final String DATE_NOT_FUTURE = "date_not_future";
	public static final String EMAIL_ADDRESS = "email_address";
	public static final String PHONE = "phone";
	public static final String HOME_PHONE = "home_phone";
	public static final String MOBILE_PHONE = "mobile_phone";
	public static final String LESSER_EQUAL_DOUBLE = "lesser_equal_double";
	public static final String GREATER_EQUAL_DOUBLE = "greater_equal_double";
	public static final String LOCATION_IN_AUSTRALIA = "location_in_australia";

    /* private Members */
	private String type;
	/**
	 * Id of the second field for pair checks; for LOCATION_IN_AUSTRALIA it is the longitude field,
	 * with the main id as latitude.
	 */
	private Integer compareViewId;
    /**
     * Text that replaces the built-in failure message whenever it is neither null nor empty.
     */
    private String errorCustom;
	/**
	 * Reset to an empty string on each public isValid call and written only when a check fails, so
	 * it stays empty after a pass unless a nested check failed along the way.
	 */
	private String errorMessage;

	/**
	 * Leaves type null, and isValid must not be called on such an instance, because switching on a
	 * null String throws NullPointerException.
	 */
	public ValidationType()
	{
		this.type = null;
		this.compareViewId = null;
		this.errorCustom = null;
	}

	public ValidationType(String type, String errorCustom)
	{
		this.type = type;
		this.compareViewId = null;
		this.errorCustom = errorCustom;
	}

	public ValidationType(String type, String errorCustom, Integer compareViewId)
	{
		this.type = type;
		this.compareViewId = compareViewId;
		this.errorCustom = errorCustom;
	}

	public String getErrorMessage() {
		return errorMessage;	
	}

	/**
	 * Clears the previous message before dispatching, so one instance can be reused across
	 * validation passes.
	 */
	public boolean isValid(View root, Integer id)
	{
		errorMessage = "";
		return isValid(this.type, root, id, this.compareViewId);
	}

	/**
	 * Unknown type keys fall to the default branch and count as valid. Checks call back into this
	 * method with a simpler type, such as STRING or DOUBLE, to reuse the EditText and parse tests
	 * before applying their own rule.
	 */
	private boolean isValid(String type, View root, Integer id, Integer compareViewId)
	{
		boolean isValid = true;
		switch(type)
		{
		case MOBILE_PHONE:
			isValid = isValidMobilePhone(root, id);
			break;
		case DOUBLE:
			isValid = isValidDouble(root, id);
			break;
		case DATE_NOT_FUTURE:
			isValid = isValidDateNotFuture(root, id);
			break;
		case STRING:
			isValid = isValidString(root, id);
			break;
		case EMAIL_ADDRESS:
			isValid = isValidEmailAddress(root, id);
			break;
		case PHONE:
			isValid = isValidPhone(root, id);
			break;
		case LESSER_EQUAL_DOUBLE:
			isValid = isValidLesserOrEqualDouble(root, id, compareViewId);
			break;
		case COMPARE_STRING:
			isValid = isValidCompareString(root, id, compareViewId);
			break;
		case HOME_PHONE:
			isValid = isValidHomePhone(root, id);
			break;
		case LOCATION_IN_AUSTRALIA:
			isValid = isValidLocationInAustralia(root, id, compareViewId);
			break;
		case GREATER_EQUAL_DOUBLE:
			isValid = isValidGreaterOrEqualDouble(root, id, compareViewId);
			break;
		case COMPARE_DATE_NOT_FUTURE:
			isValid = isValidCompareDateNotFuture(root, id, compareViewId);
			break;
		case INTEGER:
			isValid = isValidInteger(root, id);
			break;
		default:
			break;
		}
		return isValid;
	}
	

	/**
	 * Uses the custom text when one was given, otherwise the supplied default.
	 */
	private void setErrorMessage(String defaultMStr) {
		String msg = this.errorCustom;
	    if( msg == null || msg == "" ) {
	    	msg = defaultMStr;
	    }
	    this.errorMessage = msg;
	}

	private boolean isValidDateNotFuture(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		
		if( isValid ) 
		{
			// Only reached once the view is known to be an EditText; DataUtils parses the text in
			// its display date format.
			Date date = DataUtils.getDisplayDateFromString(((EditText)root.findViewById(id)).getText().toString());
			Calendar now = Calendar.getInstance();
			Calendar min = Calendar.getInstance();
			// Calendar months count from zero, so the lower bound is 1 February 1900 at 00:00:00;
			// milliseconds keep the value from getInstance.
			min.set(1900, 1, 1, 0, 0, 0);

			// Both bounds are inclusive, so a date equal to now or to the lower bound passes.
			if( date.getTime() < min.getTimeInMillis() || date.getTime() > now.getTimeInMillis())
			{
				isValid = false;
				setErrorMessage("Date outside of valid range.");
			}
		}
		
		return isValid;
	}

	private boolean isValidCompareDateNotFuture(View root, Integer id, Integer compareId) {
		// Both dates are checked without short-circuiting so the messages below can tell which one
		// failed; id is the start field and compareId is the finish field.
		boolean isValidId = isValid(DATE_NOT_FUTURE, root, id, null);
		boolean isValidCompareId = isValid(DATE_NOT_FUTURE, root, compareId, null);
		
		boolean isValid = isValidId && isValidCompareId;
		if (isValid)
		{
			Date date = DataUtils.getDisplayDateFromString(((EditText)root.findViewById(id)).getText().toString());
			Date compareDate = DataUtils.getDisplayDateFromString(((EditText)root.findViewById(compareId)).getText().toString());
			// Equal dates pass; only a finish date earlier than the start date fails.
			if (compareDate.getTime() < date.getTime())
			{
				isValid = false;
				setErrorMessage("Question 1 start date must not be greater than finish date.");
			}
		} 
		else
		{
			// These messages replace any message set by the nested date checks.
			if (!isValidId && !isValidCompareId)
				setErrorMessage("Question 1 date range must not be in the future.");			
			else if (!isValidId)
				setErrorMessage("Question 1 start date must not be a future date.");
			else if (!isValidCompareId)
				setErrorMessage("Question 1 finish date must not be a future date.");
		}
			
		return isValid;
	}
	
	private boolean isValidEmailAddress(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		
		if( isValid ) 
		{
			String email = ((EditText)root.findViewById(id)).getText().toString();
			if(!email.matches("^[\\w\\.=-]+@[\\w\\.-]+\\.[\\w]{2,3}$"))
			{
				isValid = false;
				setErrorMessage("Invalid email address.");
			}
		}
		
		return isValid;
	}

	
	private boolean isValidMobilePhone(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		if( isValid ) 
		{
			EditText etVal = (EditText)root.findViewById(id);
			// The text must parse as an int and be exactly ten characters long. For example,
			// "0412345678" parses to 412345678 and passes, while "04123" parses but fails on
			// length; a leading minus sign counts toward the ten.
			if(isInteger(etVal.getText().toString()))
			{
				isValid = (etVal.getText().toString().length() == 10);
			}
			else
			{
				isValid = false;
			}
			
			if( !isValid )
				setErrorMessage("Invalid mobile number.");
		}
		return isValid;
	}
	
	private boolean isValidHomePhone(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		if( isValid ) 
		{
			EditText etVal = (EditText)root.findViewById(id);
			// Same rule as the mobile check, ten characters that parse as an int; only the failure
			// message differs.
			if(isInteger(etVal.getText().toString()))
			{
				isValid = (etVal.getText().toString().length() == 10);
			}
			else
			{
				isValid = false;
			}
			
			if( !isValid )
			{
				setErrorMessage("Invalid phone number.");
			}
		}
		return isValid;
	}
	
	private boolean isValidPhone(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		if( isValid ) 
		{
			// Accepts the value if either the home rule or the mobile rule passes; the message set
			// below replaces any message set by the home attempt.
			isValid = isValid(HOME_PHONE, root, id, null) || isValid(MOBILE_PHONE, root, id, null);
			
			if( !isValid )
				setErrorMessage("Invalid phone number.");
		}
		return isValid;
	}
	
	private boolean isValidString(View root, Integer id)
	{
		// Passes whenever the view with this id is an EditText, whatever its text, so an empty
		// field passes; a missing view or a view of another type fails without setting a message.
		return (root.findViewById(id) instanceof EditText);
	}
	
	private boolean isValidCompareString(View root, Integer id1, Integer id2)
	{
		boolean isValid = isValid(STRING, root, id1, null) && isValid(STRING, root, id2, null);
		if( isValid ) 
		{
			EditText editText_Password = (EditText) root.findViewById(id1);
			EditText editText_PasswordConfirm = (EditText) root.findViewById(id2);
			
			// An empty second field passes, so the match is only enforced once it has text; e.g.
			// "abc" against "" is valid, but "abc" against "abd" is not.
			if (!editText_PasswordConfirm.getText().toString().equals("")) {
				if (!editText_Password.getText().toString().equals(editText_PasswordConfirm.getText().toString()))
				{
					setErrorMessage("Fields do not match.");
					isValid = false;
				}
			}
		}
		return isValid;
	}
	
	private boolean isValidInteger(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		if( isValid ) 
		{
			EditText etVal = (EditText)root.findViewById(id);
			// Uses Integer.parseInt, so values outside the int range, such as "3000000000", fail.
			if( !isInteger(etVal.getText().toString()) )
			{
				isValid = false;
				setErrorMessage("Invalid integer.");			
			}			
		}
		return isValid;
	}
	
	private boolean isValidDouble(View root, Integer id)
	{
		boolean isValid = isValid(STRING, root, id, null);
		if( isValid ) 
		{
			EditText etVal = (EditText)root.findViewById(id);
			if( !isDouble(etVal.getText().toString()) )
			{
				isValid = false;
				setErrorMessage("Invalid double.");			
			}			
		}
		return isValid;
	}
	
	private boolean isValidLesserOrEqualDouble(View root, Integer id, Integer compareId)
	{
		// Both fields must parse as doubles before they are compared.
		boolean isValid = isValid(DOUBLE, root, id, null) && isValid(DOUBLE, root, compareId, null);
		if( isValid ) 
		{
			EditText etVal1 = (EditText)root.findViewById(id);
			EditText etVal2 = (EditText)root.findViewById(compareId);

			Double val = Double.parseDouble(etVal1.getText().toString());
			Double val2 = Double.parseDouble(etVal2.getText().toString());
			
			// Fails only when the first value is strictly greater, so equal values pass; with no
			// custom text the message is left empty.
			if ( val > val2 )
			{
				isValid = false;
				setErrorMessage("");
			}
		}
		return isValid;
	}
	
	private boolean isValidGreaterOrEqualDouble(View root, Integer id, Integer compareId)
	{
		boolean isValid = isValid(DOUBLE, root, id, null) && isValid(DOUBLE, root, compareId, null);
		if( isValid ) 
		{
			EditText etVal1 = (EditText)root.findViewById(id);
			EditText etVal2 = (EditText)root.findViewById(compareId);

			Double val = Double.parseDouble(etVal1.getText().toString());
			Double val2 = Double.parseDouble(etVal2.getText().toString());
			
			// Fails only when the first value is strictly smaller, so equal values pass; with no
			// custom text the message is empty.
			if ( val < val2 )
			{
				isValid = false;
				setErrorMessage("");
			}
		}
		return isValid;
	}
	
	private boolean isValidLocationInAustralia(View root, Integer latId, Integer lngId)
	{
		boolean isValid = isValid(DOUBLE, root, latId, null) && isValid(DOUBLE, root, lngId, null);
		if( isValid ) 
		{
			EditText etVal1 = (EditText)root.findViewById(latId);
			EditText etVal2 = (EditText)root.findViewById(lngId);
			
			// The bounds come from four fixed EditTexts, which must exist under root and hold
			// numbers that parse; otherwise the cast, the lookup or the parse throws instead of
			// returning false.
			EditText etValUpperLat = (EditText)root.findViewById(R.id.form_field_latitude_upper_limit);
			EditText etValLowerLat = (EditText)root.findViewById(R.id.form_field_latitude_lower_limit);
			
			EditText etValUpperLng = (EditText)root.findViewById(R.id.form_field_longitude_upper_limit);
			EditText etValLowerLng = (EditText)root.findViewById(R.id.form_field_longitude_lower_limit);
			

			Double val1 = Double.parseDouble(etVal1.getText().toString());
			Double val2 = Double.parseDouble(etVal2.getText().toString());
			Double valUpperLat = Double.parseDouble(etValUpperLat.getText().toString());
			Double valLowerLat = Double.parseDouble(etValLowerLat.getText().toString());
			Double valUpperLng = Double.parseDouble(etValUpperLng.getText().toString());
			Double valLowerLng = Double.parseDouble(etValLowerLng.getText().toString());
			
			// Bounds are inclusive: with latitude limits of -44 to -10, a latitude of -10 passes
			// and -9.5 fails.
			if ( val1 < valLowerLat || val1 > valUpperLat || val2 < valLowerLng || val2 > valUpperLng )
			{
				isValid = false;
				setErrorMessage("Please specify a location inside Australia");
			}
		}
		
		return isValid;
	}
	
	// static helpers
	public static boolean isInteger(String str)
	{
    	// Any text that parseInt rejects returns false, and a null input also yields false rather
    	// than an exception.
    	try 
    	{
	        Integer.parseInt(str);
    	} 
    	catch (NumberFormatException nfe) 
	    {
	    	return false;
	    }
    	catch (NullPointerException nfe)
    	{
    		return false;
    	}
		return true;
	}
	
	public static boolean isDouble(String str)
	{
    	// Double.parseDouble accepts forms such as "1e3", "NaN" and "Infinity", so these count as
    	// doubles; null yields false.
    	try 
    	{
	        Double.parseDouble(str);
    	} 
    	catch (NumberFormatException nfe) 
	    {
	    	return false;
	    }
    	catch (NullPointerException nfe)
    	{
    		return false;
    	}
		return true;
	}
}
