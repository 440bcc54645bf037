/*
 * Static helpers that tint views and size a header. They apply PorterDuff colour filters to the
 * platform overscroll drawables, to button backgrounds and to image drawables. On touch-down and
 * on touch-up or cancel they swap those filters to show a pressed state, with darkenColour
 * supplying the pressed shade for buttons. setHeaderDimensions shrinks a bitmap logo to fit the
 * shorter screen side minus a margin and gives its background strip the same height. The class
 * keeps no state of its own; every effect lives on the views and drawables passed in.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zensaza.feralscan_pest_mapping.R;

public class LayoutUtils {
    public static void setOverScrollColour(Context context, int colour) {
        // The platform drawable is looked up by name at run time because it has no public resource
        // constant; getIdentifier returns 0 when no such resource exists, which the check below
        // relies on.
        @SuppressLint("ResourceType") int glowDrawableId = context.getResources().getIdentifier(
                "overscroll_glow", "drawable", "android");
        if (glowDrawableId > 0) {
            Drawable androidGlow = ContextCompat.getDrawable(context, glowDrawableId);
            // SRC_IN keeps the drawable's alpha shape but replaces its colour with the given one.
            androidGlow.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
        }
        @SuppressLint("ResourceType") int edgeDrawableId = context.getResources().getIdentifier(
                "overscroll_edge", "drawable", "android");
        if (edgeDrawableId > 0) {
            Drawable androidEdge = ContextCompat.getDrawable(context, edgeDrawableId);
            androidEdge.setColorFilter(colour, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setButtonColours(final Button button, final int backgroundColour, final int textColour) {
        // Elevation is zeroed only on API 21 exactly, not on any later release.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            button.setElevation(0);
        }
        button.setBackgroundResource(R.drawable.button_bg);
        // SRC_ATOP paints the colour only where the background is opaque, so the shape of
        // button_bg is kept.
        button.getBackground().setColorFilter(new PorterDuffColorFilter(backgroundColour, PorterDuff.Mode.SRC_ATOP));
        button.setTextColor(textColour);
        button.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press the background takes 75% of the base colour from darkenColour, and on
                // release or cancel the base colour is restored; other actions such as MOVE leave
                // the current filter in place.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((Button)v).getBackground().setColorFilter(
                            new PorterDuffColorFilter(LayoutUtils.darkenColour(backgroundColour, 0.75), PorterDuff.Mode.SRC_ATOP));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    ((Button)v).getBackground().setColorFilter(new PorterDuffColorFilter(backgroundColour, PorterDuff.Mode.SRC_ATOP));
                }
                // Returning false leaves the event unconsumed, so the button's normal click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * A disabled view gets DST_IN with the given colour, which keeps the image's pixels scaled by
     * that colour's alpha. An enabled view gets SRC_ATOP with colour 0, which is fully transparent
     * and so leaves the image unchanged.
     */
    public static void setImageViewEnabledColours(ImageView imageView, int colour) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(0);
        }
        if (imageView.isEnabled() == false) {
            Drawable d = imageView.getDrawable();
            d.setColorFilter(new PorterDuffColorFilter(colour, PorterDuff.Mode.DST_IN));
        } else {
            Drawable d = imageView.getDrawable();
            d.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
        }
    }

    /**
     * Here the colour is only the pressed tint. Touch-down paints it over the image's opaque
     * pixels, and release or cancel puts back a transparent filter so the image shows its own
     * colours. Nothing is applied before the first touch.
     */
    public static void setImageViewColours(final ImageView imageView, final int backgroundColour) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            imageView.setElevation(0);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Drawable d = ((ImageView)v).getDrawable();
                    d.setColorFilter(new PorterDuffColorFilter(backgroundColour, PorterDuff.Mode.SRC_ATOP));
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    Drawable d = ((ImageView)v).getDrawable();
                    d.setColorFilter(new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP));
                }
                // False keeps any click listener on the image view working.
                return false;
            }
        });
    }

    //This method is used to duplicate an android-like highlight on a button when pressed
    public static int darkenColour(int colour, double fraction) {
        // Each RGB channel is scaled by fraction and truncated, while alpha is kept. For example,
        // 0xFF4080C0 with 0.75 gives red 64 to 48, green 128 to 96 and blue 192 to 144, which is
        // 0xFF306090.
        int red = Color.red(colour);
        int green = Color.green(colour);
        int blue = Color.blue(colour);
        red = new Double(red * fraction).intValue();
        green = new Double(green * fraction).intValue();
        blue = new Double(blue * fraction).intValue();
        return Color.argb(Color.alpha(colour), red, green, blue);
    }

    /**
     * This clears whatever filter setButtonColours or a touch left on the background; the touch
     * listener stays attached, so the next press applies a filter again.
     */
    public static void removeButtonColours(Button button) {
        Drawable buttonDrawable = button.getBackground();
        button.invalidateDrawable(buttonDrawable);
        buttonDrawable.clearColorFilter();
    }

    /**
     * logoDrawable must be a BitmapDrawable, because its bitmap supplies the natural size. The
     * logo is only ever shrunk, never enlarged.
     */
    public static void setHeaderDimensions(Context context, ImageView logo, ImageView logoBackground,
            Drawable logoDrawable, Drawable backgroundDrawable) {
        //Set up size of container for header

        //Get the width and height of the logo rectangle
        int height = ((BitmapDrawable)logoDrawable).getBitmap().getHeight();
        int width = ((BitmapDrawable)logoDrawable).getBitmap().getWidth();

        //Get the screen size
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Metrics come from the default display, so the size is the full screen rather than the
        // parent view.
        windowManager.getDefaultDisplay().getMetrics(metrics);

        //Set width to the smallest of screen with and height
        int width_pixels = (metrics.widthPixels > metrics.heightPixels) ? metrics.heightPixels : metrics.widthPixels;

        //Get border required around logo
        int padding = context.getResources().getDimensionPixelSize(R.dimen.header_margin);

        //Account for padding around logo
        width_pixels = width_pixels - 2 * padding;

        //If logo width is greater than the screen with, change logo size (but keep constant proportions)
        if (width >= width_pixels) {
            // For example, a 1200x400 logo on a 1080-wide portrait screen with a 40px margin gives
            // width_pixels 1000 and a fraction of 0.8333, so the logo becomes 1000x333 after
            // truncation. Because the test is >=, an exact fit passes here with fraction 1.
            double fraction_change = (double) width_pixels / (double) width;
            height = new Double(fraction_change * height).intValue();
            width = width_pixels;
        }

        //Set layout params for logo - sized to the (scaled) logo image, centred
        RelativeLayout.LayoutParams logoLayout = new RelativeLayout.LayoutParams(width, height);
        // -1 is RelativeLayout.TRUE, which switches the centring rule on.
        logoLayout.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        logo.setImageDrawable(logoDrawable);
        logo.setLayoutParams(logoLayout);
        // FIT_XY stretches the bitmap to exactly the computed size; the aspect ratio still holds
        // because both sides were scaled by the same fraction.
        logo.setScaleType(ImageView.ScaleType.FIT_XY);

        //Set layout params for logo background - full width, same height as the logo
        RelativeLayout.LayoutParams logoBackgroundLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, height);
        logoBackground.setImageDrawable(backgroundDrawable);
        // The background spans the parent's width but shares the scaled logo height, so the
        // header's height follows the logo.
        logoBackground.setLayoutParams(logoBackgroundLayout);
        logoBackground.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
